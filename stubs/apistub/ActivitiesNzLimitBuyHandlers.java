/*
 * Stand-in for the app's API server (see ApiServer): the limit-buy page of the activities-n-z part
 * (NewLimitBuyActivity, whose CmsInfoRequest5 asks list_cms_info for its pageid and page_no). Its sessions come from
 * the data file's "activities-n-z" "limit_buy_pages": each session opens and closes some hours after the hour the
 * stand-in started, and offers the data file's products at their price, with their stock left. Register it after
 * ActivitiesNzOrderHandlers, whose CMS pages it hands the other pages on to.
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

final class ActivitiesNzLimitBuyHandlers {
    /** The hour the stand-in started (seconds since the epoch): the sessions' times count from it, so pages agree. */
    private static final long BASE = System.currentTimeMillis() / 1000 / 3600 * 3600;

    private ActivitiesNzLimitBuyHandlers() {
    }

    static void register(Map<String, Handler> table) {
        Handler otherPages = table.get("list_cms_info");
        table.put("list_cms_info", c -> pages(c).has(c.param("pageid")) ? limitBuyPage(c) : otherPages.handle(c));
    }

    private static JSONObject pages(Call call) throws JSONException {
        return call.data.file.getJSONObject("activities-n-z").getJSONObject("limit_buy_pages");
    }

    /**
     * One component 117 a session not yet over, in the data file's order: its page count (page_size products a page),
     * the conf's page_size, and the products of page page_no, each with its session's label, type (1 under way, its
     * advance_date the end; 2 to come, its advance_date the start), the page's banner and the price cut.
     */
    static JSONObject limitBuyPage(Call call) throws JSONException {
        String pageId = call.param("pageid");
        JSONObject page = pages(call).getJSONObject(pageId);
        int size = page.getInt("page_size");
        int pageNo = Math.max(1, call.intParam("page_no", 1));
        long now = System.currentTimeMillis() / 1000;
        JSONArray ret = new JSONArray();
        JSONArray sessions = page.getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject session = sessions.getJSONObject(i);
            long start = BASE + session.getLong("starts_hour") * 3600;
            long end = BASE + session.getLong("ends_hour") * 3600;
            if (end <= now) {
                continue;
            }
            boolean open = start <= now;
            JSONArray ids = session.getJSONArray("products");
            JSONArray value = new JSONArray();
            for (int j = (pageNo - 1) * size; j < Math.min(ids.length(), pageNo * size); j++) {
                JSONObject p = call.data.product(ids.getString(j));
                double price = p.getDouble("price");
                double original = p.optDouble("original_price", price);
                int left = call.data.stock.getOrDefault(p.getString("id"), 0);
                value.put(new JSONObject().put("page_id", pageId).put("label_word", session.getString("label_word"))
                        .put("label_seq", String.valueOf(i + 1)).put("banner_url", call.image(page.getString("banner")))
                        .put("section_type", open ? "1" : "2").put("advance_date", open ? end : start)
                        .put("product_id", p.getString("id")).put("product_name", p.getString("name"))
                        .put("img_url", call.image(p.getJSONArray("images").getString(0)))
                        .put("original_price", ActivitiesNzHandlers.money(original)).put("sale_price", ActivitiesNzHandlers.money(price))
                        .put("discount", String.format(Locale.ROOT, "%.1f", price * 10 / original))
                        .put("stock_status", left <= 0 ? "0" : left <= 5 ? "2" : "1").put("apply_id", "-1"));
            }
            ret.put(new JSONObject().put("component_id", "117").put("page_name", page.getString("page_name"))
                    .put("page_count", (ids.length() + size - 1) / size)
                    .put("content", new JSONObject().put("conf", new JSONObject().put("page_size", String.valueOf(size))).put("value", value)));
        }
        return Call.ok().put("ret", ret);
    }
}
