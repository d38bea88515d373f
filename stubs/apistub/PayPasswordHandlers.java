/*
 * Stand-in for the app's API server (see ApiServer): the identity check before a security change and
 * the pay-password and phone-binding steps after it (PayPwdActivity, SetPayPwdActivity,
 * ModifyPayPwdActivity, BindingPhoneActivity): the signed-in user's contacts, texting or mailing a
 * code (the stand-in sends none: the code is the contact's last six digits, written to its log),
 * checking it or the pay password, changing the pay password and binding a new mobile.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class PayPasswordHandlers {
    private PayPasswordHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_user_tels_and_email", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::contacts));
        table.put("get_captcha", c -> LoginSettingSdksHandlers.captcha(c));
        table.put("loginapi_send_sms_vcode", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::sendCode));
        table.put("loginapi_send_email_vcode", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::sendCode));
        table.put("loginapi_check_sms_vcode", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::checkCode));
        table.put("loginapi_check_email_vcode", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::checkCode));
        table.put("check_payment_password", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::checkPayPassword));
        // AsyncRequestDialog (the checkout's e-card row, its pay-password tab): whether the user has a pay password
        table.put("get_payment_password_isset", CheckoutCartPayHandlers.signedIn(c -> Call.ok()
                .put("PaymentPassIsset_flg", user(c) == null || user(c).optString("pay_password").isEmpty() ? "0" : "1")));
        table.put("change_payment_password", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::changePayPassword));
        table.put("bind_mobile", CheckoutCartPayHandlers.signedIn(PayPasswordHandlers::bindMobile));
    }

    private static JSONObject user(Call call) {
        return LoginSettingSdksHandlers.findUser(call, call.user());
    }

    private static String decoded(Call call, String name) {
        return URLDecoder.decode(call.param(name), StandardCharsets.UTF_8);
    }

    /** The code texted or mailed to a contact: its last six digits (a mail address: of its hash). */
    static String codeFor(String contact) {
        String digits = contact.replaceAll("\\D", "");
        return digits.length() >= 6 ? digits.substring(digits.length() - 6)
                : String.format("%06d", Math.abs(contact.hashCode()) % 1000000);
    }

    /** LoginCheckRequest2: the user's mobile and e-mail, and the other phones its orders were sent to. */
    static JSONObject contacts(Call call) throws JSONException {
        JSONObject user = user(call);
        Set<String> tels = new LinkedHashSet<>();
        for (JSONObject order : call.data.orders) {
            JSONObject address = order.optJSONObject("address");
            if (call.user().equals(order.optString("user")) && address != null) {
                String mobile = address.optString("mobile");
                if (!mobile.isEmpty() && !mobile.equals(user.optString("phone"))) {
                    tels.add(mobile);
                }
            }
        }
        return Call.ok().put("mobile_phone", user.optString("phone")).put("email", user.optString("email"))
                .put("order_tels", new JSONArray(tels)).put("mobile_task_tips", "").put("email_task_tips", "");
    }

    /** EmailCodeRequest: a code to the user's own mobile or e-mail (an order phone of theirs too); verify_type 1
     * (a bind) to a new mobile that no account holds. */
    static JSONObject sendCode(Call call) throws JSONException {
        JSONObject user = user(call);
        boolean email = !call.param("email").isEmpty() && call.param("mobile").isEmpty();
        String contact = email ? call.param("email") : call.param("mobile");
        boolean bind = "1".equals(call.param("verify_type")) && !email;
        if (bind) {
            if (!contact.matches("\\d{11}")) {
                return Call.error(1, "Not a mobile number: " + contact);
            }
            for (JSONObject other : call.data.list("users")) {
                if (contact.equals(other.optString("phone"))) {
                    return Call.error(2, "This number is bound to an account already");
                }
            }
        } else if (!contact.equals(user.optString(email ? "email" : "phone"))
                && !contacts(call).getJSONArray("order_tels").toString().contains("\"" + contact + "\"")) {
            return Call.error(3, "Not a contact of this account");
        }
        user.put("sent_code", new JSONObject().put("to", contact).put("code", codeFor(contact)));
        ApiServer.log("code to " + contact + ": " + codeFor(contact));
        return Call.ok();
    }

    /** LoginCheckRequest: the code last sent to that contact. */
    static JSONObject checkCode(Call call) throws JSONException {
        JSONObject sent = user(call).optJSONObject("sent_code");
        String contact = call.param("email").isEmpty() ? call.param("mobile") : call.param("email");
        if (sent == null || !sent.optString("to").equals(contact) || !sent.optString("code").equals(decoded(call, "vcode"))) {
            return Call.error(1, "Wrong verification code");
        }
        return Call.ok();
    }

    /** LoginCheckRequest with the pay password as its channel. */
    static JSONObject checkPayPassword(Call call) throws JSONException {
        JSONObject user = user(call);
        if (user.optString("pay_password").isEmpty()) {
            return Call.error(2, "No pay password is set");
        }
        return user.optString("pay_password").equals(decoded(call, "payment_password")) ? Call.ok()
                : Call.error(1, "Wrong pay password");
    }

    /** ChangePaymentPasswordRequest: the old pay password, and a new one of 6 to 20 characters. */
    static JSONObject changePayPassword(Call call) throws JSONException {
        JSONObject user = user(call);
        if (user.optString("pay_password").isEmpty() || !user.optString("pay_password").equals(decoded(call, "old_password"))) {
            return Call.error(1, "Wrong pay password");
        }
        String password = decoded(call, "new_password");
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(2, "The password must have 6 to 20 characters");
        }
        user.put("pay_password", password);
        return Call.ok();
    }

    /** BindPhoneRequest (the signed-in user's bind): the code last sent to the new mobile, which becomes the
     * account's phone. */
    static JSONObject bindMobile(Call call) throws JSONException {
        JSONObject user = user(call);
        JSONObject sent = user.optJSONObject("sent_code");
        String mobile = call.param("mobile");
        if (sent == null || !sent.optString("to").equals(mobile) || !sent.optString("code").equals(call.param("vcode"))) {
            return Call.error(1, "Wrong verification code");
        }
        user.remove("sent_code");
        user.put("phone", mobile);
        return Call.ok();
    }
}
