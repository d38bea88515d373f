/*
 * Stand-in for the app's API server (see ApiServer): the account screens of the activities-a-m part: the signed-in
 * user's e-book account, its gold bells and the e-books bought (MyGoldBellActivity, ebookbalance://), from the data
 * file's "activities-a-m" "ebook_accounts"; and binding a new e-mail after the identity check (BindEmailActivity):
 * the code mailed to the new address (the stand-in mails none: the code is PayPasswordHandlers.codeFor the address,
 * written to its log) and the bind, which needs the checked identity code (or the pay password) and the new code.
 * The colour/size panel of the add-to-cart screen (AddCartActivity, addcart://) adds a variant of the data file's
 * "business-live" "specs": the stand-in's cart and stock keep products, so a variant goes in as its product.
 * Register it after PayPasswordHandlers and CheckoutCartPayHandlers: it hands the codes to the user's own contacts and
 * the cart adds on to their handlers.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class ActivitiesAmAccountHandlers {
    private ActivitiesAmAccountHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("e-book/get-account", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::ebookAccount));
        table.put("e-book/purchased-record", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::purchasedEbooks));
        Handler ownContact = table.get("loginapi_send_email_vcode");
        table.put("loginapi_send_email_vcode", CheckoutCartPayHandlers.signedIn(c -> sendBindEmailCode(c, ownContact)));
        table.put("account_bind_email", CheckoutCartPayHandlers.signedIn(ActivitiesAmAccountHandlers::bindEmail));
        Handler append = table.get("cart_append_products_v3");
        table.put("cart_append_products_v3", c -> append.handle(variantsAsProducts(c)));
    }

    /** AddCartRequest's product_ids "id.count,..." with each colour/size variant's id replaced by its product's. */
    static Call variantsAsProducts(Call call) throws JSONException {
        JSONObject specs = call.data.file.getJSONObject("business-live").getJSONObject("specs");
        StringBuilder ids = new StringBuilder();
        for (String line : call.param("product_ids").split(",")) {
            String id = line.split("\\.")[0];
            for (String product : specs.keySet()) {
                JSONArray variants = specs.getJSONObject(product).getJSONArray("variants");
                for (int i = 0; i < variants.length(); i++) {
                    if (variants.getJSONObject(i).getString("id").equals(id)) {
                        line = product + line.substring(id.length());
                    }
                }
            }
            ids.append(ids.length() == 0 ? "" : ",").append(line);
        }
        call.params.put("product_ids", ids.toString());
        return call;
    }

    private static JSONObject ebookAccountOf(Call call) {
        JSONObject accounts = call.data.file.optJSONObject("activities-a-m").optJSONObject("ebook_accounts");
        return accounts == null ? null : accounts.optJSONObject(call.user());
    }

    /** EbookAccountRequest: the user's gold bells as "data": {"account": {"masterAccountMoney"}}; none without an account. */
    static JSONObject ebookAccount(Call call) throws JSONException {
        JSONObject account = ebookAccountOf(call);
        return Call.ok().put("data", new JSONObject().put("account", new JSONObject()
                .put("masterAccountMoney", String.valueOf(account == null ? 0 : account.optInt("gold_bells")))));
    }

    /** PurchasedEbookRequest: page (from 0) of pageSize of the e-books the user bought, under "data". */
    static JSONObject purchasedEbooks(Call call) throws JSONException {
        JSONObject account = ebookAccountOf(call);
        JSONArray bought = account == null ? new JSONArray() : account.getJSONArray("ebooks");
        int size = Math.max(1, call.intParam("pageSize", 10));
        int page = Math.max(0, call.intParam("page", 0));
        JSONArray list = new JSONArray();
        for (int i = page * size; i < Math.min(bought.length(), (page + 1) * size); i++) {
            JSONObject p = call.data.product(bought.getString(i));
            list.put(new JSONObject().put("ebook_id", p.getString("id")).put("ebook_name", p.optString("name"))
                    .put("ebook_price", ActivitiesNzHandlers.money(p.optDouble("price")))
                    .put("ebook_image_url", call.image(p.getJSONArray("images").getString(0))));
        }
        return Call.ok().put("data", list);
    }

    private static String decoded(Call call, String name) {
        return URLDecoder.decode(call.param(name), StandardCharsets.UTF_8);
    }

    /**
     * EmailCodeRequest: a code to the user's own e-mail goes on to PayPasswordHandlers; one to a new address that no
     * account holds is the bind's code, and the identity code sent before it is kept as the checked one.
     */
    static JSONObject sendBindEmailCode(Call call, Handler ownContact) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        String email = decoded(call, "email");
        if (email.equals(user.optString("email")) || !call.param("mobile").isEmpty()) {
            return ownContact.handle(call);
        }
        for (JSONObject other : call.data.list("users")) {
            if (email.equalsIgnoreCase(other.optString("email"))) {
                return Call.error(2, "This e-mail is bound to an account already");
            }
        }
        JSONObject identity = user.optJSONObject("sent_code");
        if (identity != null && !identity.optString("to").contains("@")) {
            user.put("checked_code", identity);
        }
        user.put("sent_code", new JSONObject().put("to", email).put("code", PayPasswordHandlers.codeFor(email)));
        ApiServer.log("code to " + email + ": " + PayPasswordHandlers.codeFor(email));
        return Call.ok();
    }

    /**
     * BindEmailRequest (account_bind_email): the identity (the pay password, the code checked on the mobile or e-mail
     * it names, or the pId an earlier check handed over) and the code mailed to new_email, which becomes the account's.
     */
    static JSONObject bindEmail(Call call) throws JSONException {
        JSONObject user = LoginSettingSdksHandlers.findUser(call, call.user());
        JSONObject checked = user.optJSONObject("checked_code");
        String contact = call.param("email").isEmpty() ? call.param("mobile") : decoded(call, "email");
        boolean identity = !call.param("pid").isEmpty()
                || !call.param("payment_password").isEmpty() && decoded(call, "payment_password").equals(user.optString("pay_password"))
                || checked != null && checked.optString("to").equals(contact) && checked.optString("code").equals(call.param("vcode"));
        if (!identity) {
            return Call.error(1, "Check your identity again");
        }
        JSONObject sent = user.optJSONObject("sent_code");
        String email = decoded(call, "new_email");
        if (sent == null || !sent.optString("to").equals(email) || !sent.optString("code").equals(call.param("new_vcode"))) {
            return Call.error(3, "Wrong verification code");
        }
        user.remove("sent_code");
        user.remove("checked_code");
        user.put("email", email);
        return Call.ok();
    }
}
