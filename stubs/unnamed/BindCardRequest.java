// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): the sign-in messages, one object for both: the account level (M011: the account; the answer
// leaves the user id in cvv2, the bind type, the channel and the card check hints) and the sign-in (M001: the password
// in shortPan, the shield password in validateCode, the card check parts).
package unnamed;

public class BindCardRequest extends PayMessage {
	public void setCustomerId(String value) {
		put("customerId", value);
	}

	public void setShortPan(String value) {
		put("shortPan", value);
	}

	public void setValidateCode(String value) {
		put("validateCode", value);
	}

	public void setExpireDate(String value) {
		put("expireDate", value);
	}

	public void setCardHolder(String value) {
		put("cardHolder", value);
	}

	public void setPhone(String value) {
		put("phone", value);
	}

	public String getCvv2() {
		return get("cvv2");
	}

	public String getToken() {
		return get("token");
	}

	public String getBankName() {
		return get("bankName");
	}

	public String getMebCode() {
		return get("mebCode");
	}

	public int getBindType() {
		return get("bindType") == null ? 0 : Integer.parseInt(get("bindType"));
	}

	public int getChannel() {
		return get("channel") == null ? 0 : Integer.parseInt(get("channel"));
	}
}
