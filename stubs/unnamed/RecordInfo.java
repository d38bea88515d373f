// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): an SMS code request (M005): the card, the phone, the amount in cents, the order; the answer leaves its token in remark.
package unnamed;

public class RecordInfo extends PayMessage {
	public void setCardNumber(String value) {
		put("cardNumber", value);
	}

	public void setName(String value) {
		put("name", value);
	}

	public void setCardType(String value) {
		put("cardType", value);
	}

	public void setAddress(String value) {
		put("address", value);
	}

	public void setIssuer(String value) {
		put("issuer", value);
	}

	public void setStatus(int value) {
		put("status", value);
	}

	public void setBirthday(String value) {
		put("birthday", value);
	}

	public String getRemark() {
		return get("remark");
	}

	public String getIssuer() {
		return get("issuer");
	}
}
