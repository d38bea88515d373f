/*
 * Stand-in for the app's API server (see ApiServer): the actions of the login-setting-sdks part's
 * screens: sign-in with name (or phone, or e-mail) and password, and sign-out.
 */
package apistub;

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
}
