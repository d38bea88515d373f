// Stand-in for the pay SDK's pay server (a payment service that can't be had): answers the SDK's messages
// in-process from the fields each request carries and its accounts (the API stand-in's data file, under
// "login-setting-sdks": pay_accounts with their bound cards, pay_banks). It checks what the messages give it (the card, its expiry and
// CVV2, the holder, the phone, the SMS code it sent for an order, which it writes to the log) and takes no payment: a payment is answered unpaid.
package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

final class PayServerStandIn {
	static final String SUCCESS = "00";
	static final String REFUSED = "01";
	static final String UNPAID = "51";
	/** Order number to the SMS code and token sent for it. */
	private static final Map<String, String[]> smsCodes = new HashMap<>();
	private static final Random random = new Random();
	/** The user ids signed in. */
	private static final Set<String> signedIn = new HashSet<>();
	private static JSONObject data;

	private PayServerStandIn() {
	}

	static synchronized <T extends XmlResponse> T exchange(PayMessage request, T answer) {
		String messageCode = String.valueOf(request.get("messageCode"));
		String refusal;
		switch (messageCode) {
		case "M006":
			refusal = checkCard(request.get("shortPan"), request.get("bankCode"), request.get("authBank"));
			if (refusal == null && isBlank(request.get("bankLogo"))) {
				refusal = "Enter the card holder's name.";
			} else if (refusal == null && isBlank(request.get("phone"))) {
				refusal = "Enter the document number.";
			} else if (refusal == null && !digits(request.get("cardType"), 11, 11)) {
				refusal = "The phone number must have 11 digits.";
			}
			break;
		case "M011":
		case "M001":
			JSONObject account = account("name", request.get("customerId"));
			refusal = account == null ? "No such account."
					: messageCode.equals("M001") && !account.optString("password").equals(request.get("shortPan")) ? "The password is wrong." : null;
			if (refusal == null) {
				request.put("cvv2", account.optString("userId"));
				request.put("bindType", account.optInt("bindType"));
				request.put("channel", account.optInt("channel"));
				if (messageCode.equals("M001")) {
					signedIn.add(account.optString("userId"));
				}
			}
			break;
		case "M007":
			JSONObject user = account("userId", request.get("userId"));
			refusal = user == null || !signedIn.contains(user.optString("userId")) ? "Sign in first." : null;
			if (refusal == null) {
				StringBuilder pans = new StringBuilder();
				StringBuilder banks = new StringBuilder();
				JSONArray cards = user.optJSONArray("cards");
				for (int i = 0; cards != null && i < cards.length(); i++) {
					pans.append(i > 0 ? "#" : "").append(cards.optJSONObject(i).optString("shortPan"));
					banks.append(i > 0 ? "#" : "").append(cards.optJSONObject(i).optString("bank"));
				}
				request.put("userAvatar", pans);
				request.put("sessionKey", banks);
				request.put("ssoToken", data().optString("pay_banks"));
			}
			break;
		case "M008":
			JSONObject owner = account("userId", request.get("userId"));
			JSONArray owned = owner == null ? null : owner.optJSONArray("cards");
			int found = -1;
			for (int i = 0; owned != null && i < owned.length(); i++) {
				if (owned.optJSONObject(i).optString("shortPan").equals(request.get("shortPan"))
						&& owned.optJSONObject(i).optString("bank").equals(request.get("bankId"))) {
					found = i;
				}
			}
			refusal = owner == null || !signedIn.contains(owner.optString("userId")) ? "Sign in first."
					: found < 0 ? "No such bound card." : null;
			if (refusal == null) {
				owned.remove(found);
			}
			break;
		case "M003":
			String pan = request.get("currency");
			refusal = isBlank(request.get("orderNo")) ? "Enter your name."
					: request.get("amount") == null || !request.get("amount").matches("[0-9]{15}|[0-9]{17}[0-9Xx]") ? "The document number is not valid."
					: !digits(pan, 13, 19) ? "The card number is not valid." : null;
			if (refusal == null) {
				request.put("payerPhone", request.get("orderNo").trim() + ", your name is checked for the card ending " + pan.substring(pan.length() - 4) + ".");
			}
			break;
		case "M005":
			// a card typed in (its number and phone) or a bound card (its short number; the phone is on file)
			boolean bound = request.get("name") == null;
			refusal = bound ? (!digits(request.get("birthday"), 10, 19) ? "No bound card is chosen." : null)
					: !digits(request.get("name"), 13, 19) ? "The card number is not valid."
					: !digits(request.get("cardType"), 11, 11) ? "The phone number must have 11 digits." : null;
			if (refusal == null) {
				refusal = !digits(request.get("address"), 1, 9) || Long.parseLong(request.get("address")) == 0 ? "The amount is not valid."
						: isBlank(request.get("issuer")) ? "The order has no number." : null;
			}
			if (refusal == null) {
				String[] sent = {String.format("%06d", random.nextInt(1000000)), "T" + Long.toHexString(random.nextLong())};
				smsCodes.put(request.get("issuer"), sent);
				request.put("remark", sent[1]);
				// the SMS itself: this stand-in has no SMS gateway, so the code goes to the log
				Log.i("PayServer", "SMS to " + (bound ? "the phone of card " + request.get("birthday") : request.get("cardType"))
						+ ": code " + sent[0]);
			}
			break;
		case "M009":
		case "M010":
			// the card payment names the order, token and code issuer, remark and smsCode; the bound card one orderId,
			// token and validateCode
			boolean card = messageCode.equals("M009");
			String order = request.get(card ? "issuer" : "orderId");
			String[] sent = smsCodes.get(order);
			refusal = sent == null || !sent[1].equals(request.get(card ? "remark" : "token")) ? "Ask for an SMS code first."
					: !sent[0].equals(request.get(card ? "smsCode" : "validateCode")) ? "The SMS code is wrong."
					: !card && !digits(request.get("cvv2"), 3, 3) ? "The CVV2 must have 3 digits." : null;
			if (refusal == null) {
				answer.code = UNPAID;
				answer.message = "Order " + order + " is not paid: this pay server stand-in takes no payment.";
				return answer;
			}
			break;
		default:
			refusal = "Message " + messageCode + " is not served.";
		}
		answer.code = refusal == null ? SUCCESS : REFUSED;
		answer.message = refusal == null ? "OK" : refusal;
		return answer;
	}

	private static JSONObject data() {
		if (data == null) {
			String path = System.getProperty("api.data", "stubs/apistub/data.json");
			try {
				data = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
						.getJSONObject("login-setting-sdks");
			} catch (IOException | JSONException e) {
				throw new IllegalStateException("pay server stand-in: cannot read its accounts from " + path, e);
			}
		}
		return data;
	}

	private static JSONObject account(String key, String value) {
		JSONArray accounts = data().optJSONArray("pay_accounts");
		for (int i = 0; value != null && accounts != null && i < accounts.length(); i++) {
			if (value.trim().equals(accounts.optJSONObject(i).optString(key))) {
				return accounts.optJSONObject(i);
			}
		}
		return null;
	}

	private static String checkCard(String pan, String expiry, String cvv2) {
		if (!digits(pan, 13, 19)) {
			return "The card number is not valid.";
		}
		if (!digits(expiry, 4, 4) || Integer.parseInt(expiry.substring(0, 2)) < 1 || Integer.parseInt(expiry.substring(0, 2)) > 12) {
			return "The expiry date is not valid (MMYY).";
		}
		return digits(cvv2, 3, 3) ? null : "The CVV2 must have 3 digits.";
	}

	private static boolean digits(String value, int min, int max) {
		return value != null && value.length() >= min && value.length() <= max && value.matches("[0-9]+");
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
