// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a real-name check (M003): the name, the document number and the card; the answer leaves the
// server's check message in payerPhone.
package unnamed;

public class TransactionInfo extends PayMessage {
	public void setOrderNo(String value) {
		put("orderNo", value);
	}

	public void setAmount(String value) {
		put("amount", value);
	}

	public void setCurrency(String value) {
		put("currency", value);
	}

	public void setPayerName(String value) {
		put("payerName", value);
	}

	public void resetStatus() {
		put("status", null);
	}

	public String getOrderNo() {
		return get("orderNo");
	}

	public String getAmount() {
		return get("amount");
	}

	public String getCurrency() {
		return get("currency");
	}

	public String getPayerName() {
		return get("payerName");
	}

	public String getPayerPhone() {
		return get("payerPhone");
	}
}
