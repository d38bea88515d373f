/*
 * Stand-in for the app's API server (see ApiServer): the actions of the login-setting-sdks part's
 * screens: sign-in with name (or phone, or e-mail) and password, sign-out, and the third-party
 * accounts bound to the user (listed and unbound; binding needs a sign-in SDK, which is a stand-in),
 * and what the security center shows: the bound mobile and e-mail, the payment password's status and
 * the identity check; and the sign-in to the shop account that a WeChat account is then bound to;
 * the SMS check a risky account's sign-in goes through; a forgotten password reset with a code sent to the account's mobile; sign-up with a mobile and
 * a code sent to it; the user's VAT invoice
 * qualification (shown, filled again, and revoked); the change of the bound mobile (the current one checked by a
 * code, then the new one bound with a code sent to it); and the sign-in's background requests: the new-message check,
 * the device's push client, the guest cart joining the user's, the captcha after wrong passwords, the WeChat binding's
 * status, the certification before a post, the one-click sign-in's strategy and the app's config switches; whether the
 * mobile that the SMS tab opens with is a user's.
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
        table.put("get_captcha_v2", LoginSettingSdksHandlers::captcha);
        table.put("account_reset_password_v2", LoginSettingSdksHandlers::resetPassword);
        table.put("invoice/tax-invoice-select", LoginSettingSdksHandlers::taxInvoices);
        table.put("reg_in_quickly_v2", LoginSettingSdksHandlers::register);
        table.put("invoice/tax-invoice-delete", LoginSettingSdksHandlers::deleteTaxInvoice);
        table.put("login_sms_check", LoginSettingSdksHandlers::smsCheck);
        table.put("account_mobile_check", LoginSettingSdksHandlers::mobileCode);
        table.put("account_bind_mobile", LoginSettingSdksHandlers::bindMobile);
        table.put("account_merge_info", LoginSettingSdksHandlers::mergeInfo);
        table.put("account_merge", LoginSettingSdksHandlers::merge);
        // GetUserIdentifyInfoRequest names its action with no parameter name (see Call.key)
        table.put("get-user-identify-info", LoginSettingSdksHandlers::identityInfo);
        table.put("account_login", LoginSettingSdksHandlers::mergedLogin);
        table.put("getSmsCode", LoginSettingSdksHandlers::bindCode);
        table.put("getSmsCodeNew", LoginSettingSdksHandlers::bindCode);
        table.put("commitSmsCode", LoginSettingSdksHandlers::commitBindCode);
        table.put("account-merge/bind-result", LoginSettingSdksHandlers::bindResult);
        table.put("account-merge/make-weixin-list", LoginSettingSdksHandlers::weixinBindOffer);
        // the sign-in's background requests; checkNew, maintainClient, route: keyed by the path's last segment
        table.put("checkNew", LoginSettingSdksHandlers::checkNew);
        table.put("maintainClient", c -> Call.ok());
        table.put("cart_sync", LoginSettingSdksHandlers::cartSync);
        table.put("show_rotate_captcha", LoginSettingSdksHandlers::rotateCaptcha);
        table.put("account-merge/basic-info", LoginSettingSdksHandlers::wechatBindStatus);
        table.put("certification/status", LoginSettingSdksHandlers::certification);
        table.put("route", c -> Call.ok().put("statusCode", 0).put("type", part(c).optInt("one_click_type", 100)));
        table.put("get_config", LoginSettingSdksHandlers::config);
        table.put("invoice/tax-invoice-modify", CheckoutCartPayHandlers.signedIn(LoginSettingSdksHandlers::modifyTaxInvoice));
        // the qualification's pictures
        table.put("invoice/upload-img", CheckoutCartPayHandlers.signedIn(LoginSettingSdksHandlers::uploadInvoicePicture));
        // the SMS sign-in, the shop account a WeChat account is bound to, and the WeChat binding undone
        table.put("mobile_login", LoginSettingSdksHandlers::mobileLogin);
        table.put("account-merge/get-weixin-bind-custid", LoginSettingSdksHandlers::wechatBoundAccount);
        table.put("unbind_account", LoginSettingSdksHandlers::unbindWechat);
    }

    /**
     * MobileLoginRequest (mobile_login, the login screen's SMS tab): step 1 sends a code (the mobile's last four digits,
     * to the log: no SMS gateway) to the mobile of a data file's user, 10034 for a mobile with no account (the screen
     * offers to register it); step 2 with that code (vcode) signs the user in as login_user_v2 does, 46 for another code.
     */
    static JSONObject mobileLogin(Call call) throws JSONException {
        String mobile = call.param("mobile");
        JSONObject user = mobile.matches("1\\d{10}") ? findUser(call, mobile) : null;
        if (user == null || user.has("merged_into")) {
            return Call.error(10034, "This number has no account yet: register it");
        }
        if ("1".equals(call.param("step"))) {
            smsChecks(call).put("mobile-" + mobile, mobile.substring(7));
            ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(7));
            return Call.ok();
        }
        if (!"2".equals(call.param("step")) || !call.param("vcode").equals(smsChecks(call).optString("mobile-" + mobile, null))) {
            return Call.error(46, "Wrong verification code");
        }
        smsChecks(call).remove("mobile-" + mobile);
        return session(call, user);
    }

    /** The SMS tab's check of the number it opens with, keyed by its path's last two segments (no action). */
    static void registerVerifyPhone(Map<String, Handler> table) {
        table.put("strategy/verifyPhone", LoginSettingSdksHandlers::verifyPhone);
    }

    /**
     * PhoneVerifyRequest (/customer/strategy/verifyPhone, the login screen's SMS tab opened with the account typed on
     * the password tab): "data" true when account is the mobile of a data file's user whom the SMS sign-in takes.
     */
    static JSONObject verifyPhone(Call call) throws JSONException {
        String account = call.param("account");
        JSONObject user = account.isEmpty() ? null : findUser(call, account);
        return Call.ok().put("data", user != null && account.equals(user.optString("phone")) && !user.has("merged_into"));
    }

    /** The kind of third-party account titled WeChat ("third_kinds"). */
    private static String wechatKind(Call call) {
        JSONArray kinds = part(call).optJSONArray("third_kinds");
        for (int i = 0; i < kinds.length(); i++) {
            if ("WeChat".equals(kinds.optJSONObject(i).optString("thirdAccountTitle"))) {
                return kinds.optJSONObject(i).optString("thirdId");
            }
        }
        return "";
    }

    /**
     * WeixinCustIdRequest (account-merge/get-weixin-bind-custid): the mobile and e-mail ("userinfo.ids") of the shop
     * account that the WeChat account "uid" (the open id its sign-in saved) is bound to; nothing for an unbound one.
     */
    static JSONObject wechatBoundAccount(Call call) throws JSONException {
        JSONArray bindings = part(call).optJSONArray("third_bindings");
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject b = bindings.optJSONObject(i);
            JSONObject user = findUser(call, b.optString("user"));
            if (b.optString("thirdAccountId").equals(call.param("uid")) && user != null) {
                return Call.ok().put("userinfo", new JSONObject().put("cust_id", user.optString("id"))
                        .put("ids", new JSONObject().put("mobile", user.optString("phone")).put("email", user.optString("email"))));
            }
        }
        return Call.error(1, "This WeChat account is bound to no account");
    }

    /** UnbindAccountRequest (unbind_account, the security center): the signed-in user's WeChat account is unbound. */
    static JSONObject unbindWechat(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        int at = binding(call, user, wechatKind(call));
        if (at < 0) {
            return Call.error(101, "No WeChat account is bound");
        }
        part(call).optJSONArray("third_bindings").remove(at);
        return Call.ok().put("errorMsg", "WeChat account unbound");
    }

    /** The data file's user whose name, phone or e-mail is given, or null. */
    static JSONObject findUser(Call call, String login) {
        for (JSONObject user : call.data.list("users")) {
            if (login.equals(user.optString("name")) || login.equals(user.optString("phone")) || login.equals(user.optString("email"))) {
                return user;
            }
        }
        JSONArray checked = call.data.file.optJSONObject("login-setting-sdks").optJSONArray("sms_check_users");
        for (int i = 0; checked != null && i < checked.length(); i++) {
            JSONObject user = checked.optJSONObject(i);
            if (login.equals(user.optString("name")) || login.equals(user.optString("phone")) || login.equals(user.optString("email"))) {
                return user;
            }
        }
        return null;
    }

    /**
     * LoginRequest: a user of the data file with the right password gets a new session token
     * ("userinfo": custid, nickname, token_id ...), kept for the token and the device; an account
     * that must pass an SMS check gets 100021 with its mobile and a key for the check; otherwise
     * the error that the login screen shows.
     */
    static JSONObject login(Call call) throws JSONException {
        JSONObject user = findUser(call, call.param("username"));
        if (user == null || !user.optString("password").equals(call.param("password"))) {
            if (user != null) {
                wrongPasswords(call).put(user.optString("name"), wrongPasswords(call).optInt(user.optString("name")) + 1);
            }
            return Call.error(1, "Wrong user name or password");
        }
        wrongPasswords(call).remove(user.optString("name"));
        if (user.has("merged_into")) {
            return Call.error(1, "This account is merged into another: sign in with its mobile");
        }
        if (user.optBoolean("sms_check")) {
            // a risky account: the sign-in goes on with a code sent to its mobile (login_sms_check)
            String key = UUID.randomUUID().toString().replace("-", "");
            smsChecks(call).put(key, user.optString("name"));
            // or by picking, among the shop's first products, the one that the user bought
            JSONArray products = new JSONArray();
            for (JSONObject product : call.data.list("products")) {
                if (products.length() < 4 || product.optString("id").equals(user.optString("bought"))) {
                    products.put(new JSONObject().put("pid", product.optString("id")).put("url", call.image(product.optString("id"))));
                }
            }
            return Call.error(100021, "Please verify your account").put("mobile", user.optString("phone")).put("code", key)
                    .put("order_recorder", new JSONObject().put("remain_time", 0).put("product_ids", products));
        }
        if (user.optString("phone").isEmpty()) {
            // an account with no mobile binds one first (account_bind_mobile), from this device
            smsChecks(call).put("device-" + call.param("udid"), user.optString("name"));
            return Call.error(100023, "Bind a mobile number to sign in");
        }
        return session(call, user);
    }

    /** MobileCheckRequest (account_mobile_check): sends a code to the mobile (its last four digits, to the log). */
    static JSONObject mobileCode(Call call) throws JSONException {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return Call.error(2, "Wrong mobile number").put("statusCode", 2);
        }
        ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(7));
        return Call.ok().put("statusCode", 0);
    }

    /**
     * AccountBindMobileRequest (account_bind_mobile): with the code sent to it, the mobile is bound
     * to the account that signed in from this device without one, which is then signed in
     * ("userInfo"); a mobile of another account asks for the two accounts to be merged (-11).
     */
    static JSONObject bindMobile(Call call) throws JSONException {
        String name = smsChecks(call).optString("device-" + call.param("udid"), null);
        String mobile = call.param("mobile");
        if (name == null) {
            return Call.error(2, "Sign in again").put("statusCode", 2);
        }
        if (mobile == null || mobile.length() != 11 || !mobile.substring(7).equals(call.param("vcode"))) {
            return Call.error(46, "Wrong verification code").put("statusCode", 46);
        }
        if (findUser(call, mobile) != null) {
            return Call.ok().put("statusCode", -11).put("errorMsg", "This number has an account already: merge the two");
        }
        JSONObject user = findUser(call, name);
        user.put("phone", mobile);
        smsChecks(call).remove("device-" + call.param("udid"));
        JSONObject answer = session(call, user);
        return answer.put("statusCode", 0).put("userInfo", answer.get("userinfo"));
    }

    /**
     * AccountMergeInfoRequest (account_merge_info): the account of the mobile (the parent, with its
     * mobile) and the one binding it from this device, with what merging them does.
     */
    static JSONObject mergeInfo(Call call) throws JSONException {
        String name = smsChecks(call).optString("device-" + call.param("udid"), null);
        JSONObject owner = call.param("mobile") == null ? null : findUser(call, call.param("mobile"));
        if (name == null || owner == null) {
            return Call.error(2, "Nothing to merge");
        }
        JSONArray accounts = new JSONArray();
        for (JSONObject user : new JSONObject[] {owner, findUser(call, name)}) {
            accounts.put(new JSONObject().put("custId", user.optString("id")).put("nickName", user.optString("nickname"))
                    .put("mobilePhone", user.optString("phone")).put("displayUrl", call.image("face-" + user.optString("name"))));
        }
        JSONArray tips = new JSONArray().put("The orders of both accounts are kept in the account of the mobile")
                .put("The other account can no longer sign in");
        return Call.ok().put("data", new JSONObject().put("loginType", "merge").put("accounts", accounts).put("tips", tips));
    }

    /**
     * AccountMergeRequest (account_merge: custid_parent, custid_child, as the merge page got them): merges the account
     * binding a mobile from this device into the mobile's account: its orders, cart and addresses go to the parent,
     * it can no longer sign in, and this device's next merge sign-in (account_login) is the parent's. "data.content":
     * what was merged.
     */
    static JSONObject merge(Call call) throws JSONException {
        JSONObject parent = call.data.find("users", call.param("custid_parent"));
        String binding = smsChecks(call).optString("device-" + call.param("udid"), null);
        JSONObject child = binding == null ? null : findUser(call, binding);
        if (parent == null || child == null || !child.optString("id").equals(call.param("custid_child"))) {
            return Call.error(2, "Nothing to merge");
        }
        String from = child.optString("name");
        String into = parent.optString("name");
        int orders = 0;
        for (JSONObject order : call.data.orders) {
            if (order.optString("user").equals(from)) {
                order.put("user", into);
                orders++;
            }
        }
        java.util.LinkedHashMap<String, Integer> cart = call.data.carts.remove(from);
        if (cart != null) {
            cart.forEach((product, count) -> call.data.cart(into).merge(product, count, Integer::sum));
        }
        java.util.List<JSONObject> addresses = call.data.addresses.remove(from);
        if (addresses != null) {
            ApiData.of(call.data.addresses, into).addAll(addresses);
        }
        child.put("merged_into", into);
        smsChecks(call).remove("device-" + call.param("udid"));
        smsChecks(call).put("merged-" + call.param("udid"), into);
        return Call.ok().put("data", new JSONObject().put("content", child.optString("nickname") + "'s account ("
                + orders + " orders) is merged into " + parent.optString("nickname") + "'s"));
    }

    /** AccountLoginRequest (account_login, loginType "merge"): signs this device in to the account it merged into. */
    static JSONObject mergedLogin(Call call) throws JSONException {
        String merged = smsChecks(call).optString("merged-" + call.param("udid"), null);
        JSONObject user = merged == null ? null : findUser(call, merged);
        if (!"merge".equals(call.param("loginType")) || user == null) {
            return Call.error(2, "Nothing was merged");
        }
        smsChecks(call).remove("merged-" + call.param("udid"));
        JSONObject answer = session(call, user);
        return answer.put("data", new JSONObject().put("userInfo", answer.remove("userinfo")));
    }

    /** The sign-in keys handed out for an SMS check, and the devices binding a mobile, each with its user's name. */
    private static JSONObject smsChecks(Call call) throws JSONException {
        JSONObject checks = part(call).optJSONObject("sms_checks");
        if (checks == null) {
            checks = new JSONObject();
            part(call).put("sms_checks", checks);
        }
        return checks;
    }

    /**
     * SmsCheckRequest / SmsLoginRequest (login_sms_check) for the key a sign-in was given (code):
     * step 3 sends the code (the mobile's last four digits, written to the log: no SMS gateway) to
     * the account's mobile, step 4 with that code (vcode) signs the user in, and so does step 2 with
     * the product that the user bought (AccountCheckRequest: the order check).
     */
    static JSONObject smsCheck(Call call) throws JSONException {
        String name = smsChecks(call).optString(call.param("code"), null);
        JSONObject user = name == null ? null : findUser(call, name);
        if (user == null || !user.optString("phone").equals(call.param("mobile"))) {
            return Call.error(2, "The check has expired, sign in again");
        }
        String phone = user.optString("phone");
        if ("2".equals(call.param("step"))) {
            if (!user.optString("bought").equals(call.param("product_id"))) {
                return Call.error(11002, "This is not a product that you bought");
            }
            smsChecks(call).remove(call.param("code"));
            return session(call, user);
        }
        if ("3".equals(call.param("step"))) {
            ApiServer.log("text to " + phone + ": your code is " + phone.substring(7));
            return Call.ok();
        }
        if (!"4".equals(call.param("step")) || !phone.substring(7).equals(call.param("vcode"))) {
            return Call.error(46, "Wrong verification code");
        }
        smsChecks(call).remove(call.param("code"));
        return session(call, user);
    }

    /** A new session token for the user ("userinfo"), kept for the token and the device. */
    private static JSONObject session(Call call, JSONObject user) throws JSONException {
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

    /**
     * BindResultRequest (account-merge/bind-result): after a merge, one row per third-party account
     * kind: status "1" with the nickname where the signed-in user's account is bound, else "2".
     */
    static JSONObject bindResult(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONArray rows = new JSONArray();
        JSONArray kinds = part(call).optJSONArray("third_kinds");
        for (int i = 0; i < kinds.length(); i++) {
            JSONObject kind = kinds.optJSONObject(i);
            int at = binding(call, user, kind.optString("thirdId"));
            String msg = kind.optString("thirdAccountTitle") + (at >= 0
                    ? ": " + part(call).optJSONArray("third_bindings").optJSONObject(at).optString("thirdAccountNikeName") : ": not bound");
            rows.put(new JSONObject().put("msg", msg).put("status", at >= 0 ? "1" : "2"));
        }
        return Call.ok().put("data", new JSONObject().put("result", new JSONObject().put("bindResult", rows)));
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
     * UserIdentifyRequest: 1 once the user's identity is checked (identity_checked: name by user), 2 while it is not, 5 when no
     * mobile is bound yet (the check needs one).
     */
    static JSONObject identity(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONObject checked = part(call).optJSONObject("identity_checked");
        String name = user.optString("identity_name", checked == null ? "" : checked.optString(user.optString("name")));
        int status = !name.isEmpty() ? 1 : user.optString("phone").isEmpty() ? 5 : 2;
        String message = status == 1 ? "Identity checked: " + name : "Identity not checked";
        return Call.ok().put("result", new JSONObject().put("is_identify", status).put("message", message));
    }

    /**
     * GetUserIdentifyInfoRequest (the identity status page, VerifiedStatusActivity): "result" the checked identity of
     * the signed-in user: the name checked (identity_checked), the masked id number (identity_numbers), the picture.
     */
    static JSONObject identityInfo(Call call) throws JSONException {
        if (call.user() == null) {
            return Call.error(96, "Please sign in");
        }
        String name = part(call).getJSONObject("identity_checked").optString(call.user());
        if (name.isEmpty()) {
            return Call.error(2, "Identity not checked");
        }
        return Call.ok().put("result", new JSONObject().put("username", name).put("headImg", call.image("face-" + call.user()))
                .put("idNumber", part(call).getJSONObject("identity_numbers").optString(call.user())));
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

    /** TextVerifyRequest: a new picture captcha, its key and the placeholder picture to turn. */
    static JSONObject captcha(Call call) throws JSONException {
        String key = UUID.randomUUID().toString().replace("-", "");
        return Call.ok().put("captcha_key", key).put("captcha_url", call.image("captcha-" + key.substring(0, 6)));
    }

    /**
     * ResetPasswordRequest (account_reset_password_v2) for the account named by mobile_or_email:
     * with no step, the ways to get it back (its mobile and e-mail); step 2 sends a code to the
     * account's mobile (an account given by e-mail is first asked for that mobile: errCode 0 with it
     * masked); step 3 checks the code; step 4 sets the new password (6 to 20 characters, sent
     * URL-encoded twice) with the same code. The stand-in has no SMS gateway: the code is the
     * mobile's last four digits (the code page has four boxes), written to its log.
     */
    static JSONObject resetPassword(Call call) throws JSONException {
        String account = call.param("mobile_or_email");
        JSONObject user = findUser(call, account);
        if (user == null) {
            return Call.error(1, "No account " + account);
        }
        String phone = user.optString("phone");
        String step = call.param("step");
        if (step.isEmpty()) {
            return Call.ok().put("mobile", phone).put("email", user.optString("email")).put("order_tels", new JSONArray());
        }
        JSONObject codes = part(call).optJSONObject("reset_codes");
        if (codes == null) {
            codes = new JSONObject();
            part(call).put("reset_codes", codes);
        }
        String name = user.optString("name");
        if ("2".equals(step)) {
            String mobile = call.param("mobile");
            if (mobile.isEmpty() && !account.equals(phone)) {
                return Call.ok().put("errCode", 0).put("data", new JSONObject()
                        .put("mobile", phone.substring(0, 3) + "****" + phone.substring(7)).put("email", user.optString("email")));
            }
            if (!mobile.isEmpty() && !mobile.equals(phone)) {
                return Call.error(46, "This is not the account's mobile");
            }
            codes.put(name, phone.substring(7));
            ApiServer.log("text to " + phone + ": your code is " + phone.substring(7));
            return Call.ok().put("errorMsg", "A code was sent to " + phone.substring(0, 3) + "****" + phone.substring(7));
        }
        if (!codes.has(name) || !codes.optString(name).equals(call.param("vcode"))) {
            return Call.error(46, "Wrong verification code");
        }
        if ("3".equals(step)) {
            return Call.ok().put("need_bind_phone", 0).put("email", user.optString("email"));
        }
        String password = java.net.URLDecoder.decode(call.param("password"), java.nio.charset.StandardCharsets.UTF_8);
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(4, "The password must have 6 to 20 characters");
        }
        codes.remove(name);
        user.put("password", password);
        return Call.ok();
    }

    /**
     * TaxInvoiceListRequest: the signed-in user's VAT invoice qualifications, with their pictures
     * ("isShow": the settings screen offers the row); none while signed out.
     */
    static JSONObject taxInvoices(Call call) throws JSONException {
        String user = call.user();
        JSONArray mine = new JSONArray();
        JSONArray all = part(call).optJSONArray("tax_invoices");
        for (int i = 0; user != null && i < all.length(); i++) {
            JSONObject invoice = all.optJSONObject(i);
            if (user.equals(invoice.optString("user"))) {
                JSONObject copy = new JSONObject(invoice.toString());
                for (String picture : new String[]{"licenseImgUrl", "taxpayerImgUrl", "accountPermitImgUrl"}) {
                    copy.put(picture, call.image(picture + "-" + invoice.optString("id")));
                }
                mine.put(copy);
            }
        }
        return Call.ok().put("isShow", true).put("data", mine);
    }

    /**
     * ModifyInvoiceRequest (c=invoice, a=tax-invoice-modify, the qualification filled again): the signed-in user's
     * qualification id takes the fields sent (each required) and goes back to review.
     */
    static JSONObject modifyTaxInvoice(Call call) throws JSONException {
        JSONArray all = part(call).optJSONArray("tax_invoices");
        for (int i = 0; i < all.length(); i++) {
            JSONObject invoice = all.optJSONObject(i);
            if (invoice.optString("user").equals(call.user()) && invoice.optString("id").equals(call.param("id"))) {
                String[] keys = {"companyName", "taxpayerCode", "companyAddress", "companyTel", "depositBank", "bankAccount",
                        "licenseImgUrl", "taxpayerImgUrl", "accountPermitImgUrl"};
                for (String key : keys) {
                    if (java.net.URLDecoder.decode(call.param(key), java.nio.charset.StandardCharsets.UTF_8).trim().isEmpty()) {
                        return Call.error(2, "Fill in " + key);
                    }
                }
                for (String key : keys) {
                    invoice.put(key, java.net.URLDecoder.decode(call.param(key), java.nio.charset.StandardCharsets.UTF_8).trim());
                }
                invoice.put("reviewState", 0).put("reviewStateDesc", "Under review");
                return Call.ok().put("data", new JSONObject().put("result_info", "Qualification sent for review")
                        .put("status_info", "Under review"));
            }
        }
        return Call.error(1, "No such qualification");
    }

    /**
     * UploadInvoiceImageRequest (c=invoice, a=upload-img, a qualification's picture): the picture sent is kept for the
     * signed-in user, and "image_url" is where it is served, which the qualification then sends.
     */
    static JSONObject uploadInvoicePicture(Call call) throws JSONException {
        if (call.param("picture").isEmpty()) {
            return Call.error(1, "No picture sent");
        }
        String id = call.data.newId("invoice-picture-");
        ApiData.of(call.data.comments, "invoice_pictures:" + call.user()).add(new JSONObject().put("id", id)
                .put("size", call.param("picture").length()));
        return Call.ok().put("image_url", call.image(id));
    }

    /** DeleteInvoiceRequest: revokes the signed-in user's qualification of the given id. */
    static JSONObject deleteTaxInvoice(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        JSONArray all = part(call).optJSONArray("tax_invoices");
        for (int i = 0; i < all.length(); i++) {
            JSONObject invoice = all.optJSONObject(i);
            if (user.equals(invoice.optString("user")) && invoice.optString("id").equals(call.param("id"))) {
                all.remove(i);
                return Call.ok().put("data", new JSONObject().put("result_info", "Qualification revoked"));
            }
        }
        return Call.error(1, "No such qualification");
    }

    /**
     * RegisterQuicklyRequest (reg_in_quickly_v2) for a mobile that no account has: step 2 sends it a
     * code (the number's last four digits, written to the log: no SMS gateway), step 3 checks the
     * code, step 4 with the code and a password (6 to 20 characters, URL-encoded) makes the account,
     * named by the number, and signs it in as login_user_v2 does.
     */
    static JSONObject register(Call call) throws JSONException {
        String mobile = call.param("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Call.error(1, "Not a mobile number: " + mobile);
        }
        if (findUser(call, mobile) != null) {
            return Call.error(1, "This number has an account already");
        }
        JSONObject codes = part(call).optJSONObject("register_codes");
        if (codes == null) {
            codes = new JSONObject();
            part(call).put("register_codes", codes);
        }
        String step = call.param("step");
        if ("2".equals(step)) {
            codes.put(mobile, mobile.substring(7));
            ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(7));
            return Call.ok();
        }
        if (!codes.optString(mobile, "-").equals(call.param("verify"))) {
            return Call.error(46, "Wrong verification code");
        }
        if ("3".equals(step)) {
            return Call.ok();
        }
        String password = java.net.URLDecoder.decode(call.param("password"), java.nio.charset.StandardCharsets.UTF_8);
        if (password.length() < 6 || password.length() > 20) {
            return Call.error(4, "The password must have 6 to 20 characters");
        }
        codes.remove(mobile);
        JSONObject user = new JSONObject().put("id", call.data.newId("9")).put("name", mobile).put("password", password)
                .put("nickname", mobile).put("phone", mobile).put("email", "").put("viptype", "0");
        call.data.file.getJSONArray("users").put(user);
        String token = UUID.randomUUID().toString().replace("-", "");
        call.data.sessions.put(token, mobile);
        call.data.devices.put(call.param("udid"), mobile);
        JSONObject info = userInfo(call, user).put("token_id", token).put("url", call.image("face-" + mobile));
        JSONObject answer = Call.ok();
        for (java.util.Iterator<String> it = info.keys(); it.hasNext(); ) {
            String key = it.next();
            answer.put(key, info.get(key));
        }
        return answer;
    }

    /**
     * GetSmsCodeRequest / GetSmsCodeNewRequest (/jmapi/vcode/getSmsCode[New]) for the signed-in user: type
     * UNBIND_GET_SMS_CODE checks the bound mobile, BIND_ / CHANGE_GET_SMS_CODE a new one (100 when another
     * account has it); the code (the mobile's last four digits) goes to the log.
     */
    static JSONObject bindCode(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        String mobile = call.param("mobile");
        String type = call.param("type");
        if (!mobile.matches("1\\d{10}") || !type.endsWith("_GET_SMS_CODE")) {
            return Call.error(101, "Wrong mobile number");
        }
        type = type.substring(0, type.indexOf('_'));
        if (type.equals("UNBIND") != mobile.equals(user.optString("phone"))) {
            if (!type.equals("UNBIND") && findUser(call, mobile) != null) {
                return Call.error(100, "This number is bound to another account");
            }
            return Call.error(101, type.equals("UNBIND") ? "This is not the account's mobile" : "This number is bound already");
        }
        JSONObject codes = part(call).optJSONObject("bind_codes");
        if (codes == null) {
            codes = new JSONObject();
            part(call).put("bind_codes", codes);
        }
        codes.put(user.optString("name"), new JSONObject().put("mobile", mobile).put("type", type).put("code", mobile.substring(7)));
        ApiServer.log("text to " + mobile + ": your code is " + mobile.substring(7));
        return Call.ok().put("errorMsg", "A code was sent to " + mobile.substring(0, 3) + "****" + mobile.substring(7));
    }

    /**
     * CommitSmsCodeRequest (/jmapi/vcode/commitSmsCode): the code sent for this mobile and type; UNBIND lets
     * the user change the mobile, BIND (or CHANGE, after that check) binds the new one.
     */
    static JSONObject commitBindCode(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        String name = user.optString("name");
        JSONObject codes = part(call).optJSONObject("bind_codes");
        JSONObject sent = codes == null ? null : codes.optJSONObject(name);
        if (sent == null || !sent.optString("mobile").equals(call.param("mobile")) || !sent.optString("type").equals(call.param("type"))
                || !sent.optString("code").equals(call.param("smscode"))) {
            return Call.error(46, "Wrong verification code");
        }
        codes.remove(name);
        String type = sent.optString("type");
        if (type.equals("UNBIND")) {
            codes.put(name + ":checked", true);
        } else if (type.equals("BIND") || codes.remove(name + ":checked") != null || user.optString("phone").isEmpty()) {
            user.put("phone", sent.optString("mobile"));
        } else {
            return Call.error(101, "Check the current mobile first");
        }
        return Call.ok();
    }
    /**
     * WeixinBindListRequest (the WeChat bind page): the user whose WeChat account (the data file's "third_bindings") is
     * "uid", the open id a WeChat sign-in saved, as "userinfo", an error for an unknown one; either way "errorInfo.bind",
     * the coupon the data file's "wx_bind_offer" gives for binding.
     */
    static JSONObject weixinBindOffer(Call call) throws JSONException {
        JSONObject user = null;
        JSONArray bindings = part(call).optJSONArray("third_bindings");
        for (int i = 0; bindings != null && i < bindings.length(); i++) {
            if (bindings.optJSONObject(i).optString("thirdAccountId").equals(call.param("uid"))) {
                user = findUser(call, bindings.optJSONObject(i).optString("user"));
            }
        }
        JSONObject offer = part(call).optJSONObject("wx_bind_offer");
        JSONObject answer = user == null ? Call.error(1, "No such customer: " + call.param("uid"))
                : Call.ok().put("userinfo", new JSONObject().put("cust_id", user.optString("id")).put("nickname", user.optString("nickname"))
                        .put("viptype", user.optString("viptype")));
        return answer.put("errorInfo", new JSONObject().put("bind", new JSONObject().put("text", offer.optString("text"))
                .put("money", offer.optString("money")).put("coupon", 1)));
    }

    /** The wrong passwords given for each user since the user last signed in (name -> count). */
    private static JSONObject wrongPasswords(Call call) throws JSONException {
        JSONObject counts = part(call).optJSONObject("wrong_passwords");
        if (counts == null) {
            counts = new JSONObject();
            part(call).put("wrong_passwords", counts);
        }
        return counts;
    }

    /**
     * RotateCaptchaRequest (show_rotate_captcha) for the account typed on the login screen: "data.need_captcha" 1 once
     * "captcha_after_wrong" wrong passwords were given for it since its last sign-in, else 0.
     */
    static JSONObject rotateCaptcha(Call call) throws JSONException {
        JSONObject user = findUser(call, call.param("username"));
        int wrong = user == null ? 0 : wrongPasswords(call).optInt(user.optString("name"));
        boolean need = user != null && wrong >= part(call).optInt("captcha_after_wrong", 3);
        return Call.ok().put("data", new JSONObject().put("need_captcha", need ? 1 : 0));
    }

    /**
     * NewMessageCheckRequest / CheckNewMessageRequest (messageFetch/checkNew): "data.new_data" "true" while the
     * signed-in user has unread messages in the message center (its count, BuyRestHandlers.messageList).
     */
    static JSONObject checkNew(Call call) throws JSONException {
        int unread = call.user() == null ? 0
                : BuyRestHandlers.messageList(call).getJSONObject("data").getJSONObject("unreadCount").optInt("number");
        return Call.ok().put("data", new JSONObject().put("new_data", String.valueOf(unread > 0)).put("number", String.valueOf(unread)));
    }

    /**
     * CartSyncRequest (cart_sync, after a sign-in): the device's cart, kept while signed out (the request's udid), joins
     * the signed-in user's, each line up to the product's stock, an unchecked line staying unchecked where it is new;
     * answers the cart's product_total.
     */
    static JSONObject cartSync(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        String device = "device:" + call.param("udid");
        java.util.LinkedHashMap<String, Integer> guest = call.data.carts.remove(device);
        java.util.List<String> unchecked = call.data.unchecked.remove(device);
        java.util.LinkedHashMap<String, Integer> cart = call.data.cart(user);
        for (Map.Entry<String, Integer> line : guest == null ? java.util.Collections.<Map.Entry<String, Integer>>emptySet() : guest.entrySet()) {
            if (!cart.containsKey(line.getKey()) && unchecked != null && unchecked.contains(line.getKey())) {
                ApiData.of(call.data.unchecked, user).add(line.getKey());
            }
            cart.merge(line.getKey(), line.getValue(), (had, added) -> Math.min(had + added, Math.max(had, call.data.stock.get(line.getKey()))));
        }
        return Call.ok().put("product_total", CheckoutCartPayHandlers.total(call));
    }

    /**
     * AccountMergeRequest / AccountMergeInfo / BindStatusRequest (account-merge/basic-info): "data.result.bind_status" 1
     * when the signed-in user's account is bound to a WeChat account (the "third_kinds" kind titled WeChat in
     * "third_bindings"), else 0; with bind=1 an unbound user also gets "data.award", the "wx_bind_offer" for binding.
     */
    static JSONObject wechatBindStatus(Call call) throws JSONException {
        String user = call.user();
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        boolean bound = false;
        JSONArray kinds = part(call).optJSONArray("third_kinds");
        for (int i = 0; i < kinds.length(); i++) {
            bound |= "WeChat".equals(kinds.optJSONObject(i).optString("thirdAccountTitle"))
                    && binding(call, user, kinds.optJSONObject(i).optString("thirdId")) >= 0;
        }
        JSONObject data = new JSONObject().put("result", new JSONObject().put("bind_status", bound ? 1 : 0));
        if (!bound && "1".equals(call.param("bind"))) {
            JSONObject offer = part(call).optJSONObject("wx_bind_offer");
            data.put("award", new JSONObject().put("text", offer.optString("text")).put("money", offer.optString("money")));
        }
        return Call.ok().put("data", data);
    }

    /**
     * CertificationRequest / CertificationStatusRequest (certification/status, before a post): the signed-in user is
     * certified by a bound mobile; one without gets "certificationStatus" false and the page that binds one.
     */
    static JSONObject certification(Call call) throws JSONException {
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        if (user == null) {
            return Call.error(96, "Please sign in");
        }
        boolean certified = !user.optString("phone").isEmpty();
        return Call.ok().put("data", new JSONObject().put("certificationStatus", certified)
                .put("certificationUrl", certified ? "" : part(call).optString("certification_url")));
    }

    /**
     * ConfigRequest / GetConfigRequest (get_config): the data file's "config" switches, the login background's picture,
     * and "verify_by_paypassword" "1" for a signed-in user with a bound mobile.
     */
    static JSONObject config(Call call) throws JSONException {
        JSONObject answer = Call.ok();
        JSONObject config = part(call).optJSONObject("config");
        for (java.util.Iterator<String> it = config.keys(); it.hasNext(); ) {
            String key = it.next();
            answer.put(key, config.get(key));
        }
        JSONObject user = call.user() == null ? null : findUser(call, call.user());
        return answer.put("loginreg_img_url", call.image(config.optString("loginreg_img_url")))
                .put("verify_by_paypassword", user != null && !user.optString("phone").isEmpty() ? "1" : "0");
    }
}
