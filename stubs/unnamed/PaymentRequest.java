// Stand-in for an internal class of the pay SDK bundled under com.brilavia.ui (its own package is not
// in the tree): a card payment (M009: the card and its holder, the order, the amount in cents, the token and the
// SMS code) or a bound card payment (M010: the bound card, its CVV2, the order, the amount, the token and the SMS code).
package unnamed;

public class PaymentRequest extends PayMessage {
	public void setUserId(String value) {
		put("userId", value);
	}

	public void setCardNumber(String value) {
		put("cardNumber", value);
	}

	public void setPhoneNo(String value) {
		put("phoneNo", value);
	}

	public void setRemark(String value) {
		put("remark", value);
	}

	public void setExpiryDate(String value) {
		put("expiryDate", value);
	}

	public void setNumber(int value) {
		put("number", value);
	}

	public void setIdNumber(String value) {
		put("idNumber", value);
	}

	public void setHolderName(String value) {
		put("holderName", value);
	}

	public void setCvv2(String value) {
		put("cvv2", value);
	}

	public void setIssuer(String value) {
		put("issuer", value);
	}

	public void setAmount(String value) {
		put("amount", value);
	}

	public void setSmsCode(String value) {
		put("smsCode", value);
	}

	public void setAppId(String value) {
		put("appId", value);
	}

	public void setSsoServer(String value) {
		put("ssoServer", value);
	}

	public void setToken(String value) {
		put("token", value);
	}

	public void setShortPan(String value) {
		put("shortPan", value);
	}

	public void setValidateCode(String value) {
		put("validateCode", value);
	}

	public void setProductName(String value) {
		put("productName", value);
	}

	public void setTotal(String value) {
		put("total", value);
	}

	public void setAmt(String value) {
		put("amt", value);
	}

	public void setOrderId(String value) {
		put("orderId", value);
	}

	public void setCustomerId(String value) {
		put("customerId", value);
	}
}
