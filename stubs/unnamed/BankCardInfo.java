// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a card check (M006): the card, its expiry and CVV2, the holder, the document and the phone.
package unnamed;

public class BankCardInfo extends PayMessage {
	public void setBankId(String value) {
		put("bankId", value);
	}

	public void setShortPan(String value) {
		put("shortPan", value);
	}

	public void setBankName(String value) {
		put("bankName", value);
	}

	public void setCardType(String value) {
		put("cardType", value);
	}

	public void setStatus(int value) {
		put("status", value);
	}

	public void setPhone(String value) {
		put("phone", value);
	}

	public void setBankLogo(String value) {
		put("bankLogo", value);
	}

	public void setBankCode(String value) {
		put("bankCode", value);
	}

	public void setAuthBank(String value) {
		put("authBank", value);
	}

	public void setRetryCount(int value) {
		put("retryCount", value);
	}

	public String getCardType() {
		return get("cardType");
	}
}
