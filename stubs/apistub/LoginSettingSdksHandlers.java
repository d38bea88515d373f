/*
 * Stand-in for the app's API server (see ApiServer): the actions of the login-setting-sdks part's
 * screens: sign-in with name (or phone, or e-mail) and password, sign-out, and the third-party
 * accounts bound to the user (listed and unbound; binding needs a sign-in SDK, which is a stand-in),
 * and what the security center shows: the bound mobile and e-mail, the payment password's status and
 * the identity check; and the sign-in to the shop account that a WeChat account is then bound to.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

final class LoginSettingSdksHandlers {
    private LoginSettingSdksHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("login_user_v2", LoginSettingSdksHandlers::login);
        table.put("logout_user", LoginSettingSdksHandlers::logout);
        table.put("show", LoginSettingSdksHandlers::thirdAccounts);
        table.put("unbind", LoginSettingSdksHandlers::unbindThirdAccount);
        table.put("get_paypwd_status", LoginSettingSdksHandlers::payPasswordStatus);
        table.put("get_user_tels_email", LoginSettingSdksHandlers::bindInfo);
        table.put("user-info/check-user-identify", LoginSettingSdksHandlers::identity);
        table.put("account-merge/bind-login", LoginSettingSdksHandlers::bindLogin);
        table.put("get_cancel_status", LoginSettingSdksHandlers::cancelStatus);
    }

    /** The data file's user whose name, phone or e-mail is given, or null. */
    static JSONObject findUser(Call call, String login) {
        for (JSONObject user : call.data.list("users")) {
            if (login.equals(user.optString("name")) || login.equals(user.optString("phone")) || login.equals(user.optString("email"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * LoginRequest: a user of the data file with the right password gets a new session token
     * ("userinfo": custid, nickname, token_id ...), kept for the token and the device; otherwise
     * the error that the login screen shows.
     */
    static JSONObject login(Call call) throws JSONException {
        JSONObject user = findUser(call, call.param("username"));
        if (user == null || !user.optString("password").equals(call.param("password"))) {
            return Call.error(1, "Wrong user name or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        call.data.sessions.put(token, user.optString("name"));
        call.data.devices.put(call.param("udid"), user.optString("name"));
        return Call.ok().put("userinfo", userInfo(call, user).put("token_id", token));
    }

    /** The fields the app keeps of a signed-in user. */
    static JSONObject userInfo(Call call, JSONObject user) throws JSONException {
        return new JSONObject().put("custid", user.optString("id")).put("nickname", user.optString("nickname"))
                .put("viptype", user.optString("viptype")).put("email", user.optString("email"))
                .put("phone", user.optString("phone")).put("mdd_code", user.optString("id"))
                .put("display_id", user.optString("name")).put("faceurl", call.image("face-" + user.optString("name")));
    }

    /** LogoutRequest: ends the device's session and the token's. */
    static JSONObject logout(Call call) throws JSONException {
        call.data.devices.remove(call.param("udid"));
        call.data.sessions.remove(call.param("token"));
        return Call.ok();
    }

    /** The part's own data: third-party account kinds and the users' bindings. */
    private static JSONObject part(Call call) {
        return call.data.file.optJSONObject("login-setting-sdks");
    }

    /** Index in the bindings of the user's account of the given kind, or -1. */
    private static int binding(Call call, String user, String thirdId) {
        JSONArray bindings = part(call).optJSONArray("third_bindings");
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject b = bindings.optJSONObject(i);
            if (user.equals(b.optString("user")) && thirdId.equals(b.optString("thirdId"))) {
                return i;
            }
        }
        return -1;
    }

    /** ThirdAccountListRequest (/jmapi/thirdAccount/show): each account kind, bound or not, for the signed-in user. */
    static JSONObject thirdAccounts(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONArray accounts = new JSONArray();
        JSONArray kinds = part(call).optJSONArray("third_kinds");
        for (int i = 0; i < kinds.length(); i++) {
            JSONObject kind = kinds.optJSONObject(i);
            int at = binding(call, user, kind.optString("thirdId"));
            JSONObject account = new JSONObject(kind.toString()).put("isBind", at >= 0);
            if (at >= 0) {
                JSONObject b = part(call).optJSONArray("third_bindings").optJSONObject(at);
                account.put("thirdAccountId", b.optString("thirdAccountId")).put("thirdAccountNikeName", b.optString("thirdAccountNikeName"));
            }
            accounts.put(account);
        }
        return Call.ok().put("data", new JSONObject().put("thirdAccounts", accounts));
    }

    /** UnbindThirdAccountRequest: removes the user's binding; a user with no phone must bind one first (100). */
    static JSONObject unbindThirdAccount(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        int at = binding(call, user, call.param("thirdId"));
        if (at < 0) {
            return Call.error(101, "This account is not bound");
        }
        if (findUser(call, user).optString("phone").isEmpty()) {
            return Call.error(100, "Bind a mobile number first");
        }
        part(call).optJSONArray("third_bindings").remove(at);
        return Call.ok();
    }

    /** PayPasswordStatusRequest: "1" once the user has set a payment password. */
    static JSONObject payPasswordStatus(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        return Call.ok().put("paypwd_status", user.optString("pay_password").isEmpty() ? "0" : "1");
    }

    /** UserBindInfoRequest: the user's mobile, e-mail and bound third-party account kinds. */
    static JSONObject bindInfo(Call call) throws JSONException {
        String name = call.user();
        JSONObject user = name == null ? null : findUser(call, name);
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONArray accounts = new JSONArray();
        JSONArray bindings = part(call).optJSONArray("third_bindings");
        for (int i = 0; i < bindings.length(); i++) {
            if (name.equals(bindings.optJSONObject(i).optString("user"))) {
                accounts.put(bindings.optJSONObject(i).optString("thirdId"));
            }
        }
        return Call.ok().put("mobile", user.optString("phone")).put("email", user.optString("email"))
                .put("bind_tips", "").put("email_tips", "").put("bind_accounts", accounts);
    }

    /**
     * UserIdentifyRequest: 1 once the user's identity is checked, 2 while it is not, 5 when no
     * mobile is bound yet (the check needs one).
     */
    static JSONObject identity(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        int status = !user.optString("identity_name").isEmpty() ? 1 : user.optString("phone").isEmpty() ? 5 : 2;
        String message = status == 1 ? "Identity checked: " + user.optString("identity_name") : "Identity not checked";
        return Call.ok().put("result", new JSONObject().put("is_identify", status).put("message", message));
    }

    /**
     * LoginRequest of the WeChat bind (account-merge/bind-login, go_operate "login"): the shop
     * account's name and password sign in as login_user_v2 does ("userinfo" with cust_id). No text
     * code is asked for, so the code steps are refused.
     */
    static JSONObject bindLogin(Call call) throws JSONException {
        if (!"login".equals(call.param("go_operate"))) {
            return Call.error(2, "No code was sent");
        }
        JSONObject answer = login(call);
        JSONObject info = answer.optJSONObject("userinfo");
        if (info != null) {
            info.put("cust_id", info.optString("custid"));
        }
        return answer;
    }

    /** CancelStatusRequest: whether the signed-in user has applied to close the account ("applyStatus" "1"). */
    static JSONObject cancelStatus(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        return Call.ok().put("status", "0").put("applyStatus", user.optBoolean("cancel_applied") ? "1" : "0").put("dictType", "");
    }
}
