/*
 * Stand-in for the app's API server (see ApiServer): the actions of the request-model-adapter part's
 * request classes that no other part's handlers answer: the user's feedback threads
 * (FeedbackListRequest, which the "my questions" list sends) and the floors of a guan page (RecommendNewRoute,
 * which GuanActivity's fragment sends as list_cms_info).
 */
package apistub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

final class RequestModelAdapterHandlers {
    private RequestModelAdapterHandlers() {
    }

    static void register(Map<String, Handler> table) {
        table.put("get_user_feedback_list", CheckoutCartPayHandlers.signedIn(RequestModelAdapterHandlers::feedbackList));
    }

    /**
     * RecommendNewRoute (list_cms_info for a pageid that the data file's "request-model-adapter" "guan_pages"
     * holds): the page's floors, each with its component_id, the page's name, and under "content" its "conf"
     * and its entries ("value"), each entry's picture as "img_url"; page_no past 1 has no more floors.
     */
    static JSONObject guanPage(Call call) throws JSONException {
        JSONObject part = call.data.file.optJSONObject("request-model-adapter");
        JSONObject pages = part == null ? null : part.optJSONObject("guan_pages");
        JSONObject page = pages == null ? null : pages.optJSONObject(call.param("pageid"));
        if (page == null) {
            return Call.error(1, "no such page");
        }
        JSONArray floors = page.getJSONArray("floors");
        JSONArray ret = new JSONArray();
        for (int i = 0; call.intParam("page_no", 1) <= 1 && i < floors.length(); i++) {
            JSONObject floor = floors.getJSONObject(i);
            JSONArray entries = new JSONArray();
            JSONArray value = floor.getJSONArray("value");
            for (int j = 0; j < value.length(); j++) {
                JSONObject e = value.getJSONObject(j);
                entries.put(new JSONObject().put("show_word", e.optString("show_word"))
                        .put("link_url", e.optString("link_url")).put("img_url", call.image(e.optString("img"))));
            }
            ret.put(new JSONObject().put("component_id", floor.getString("component_id"))
                    .put("page_name", page.optString("name"))
                    .put("content", new JSONObject().put("conf", floor.optJSONObject("conf")).put("value", entries)));
        }
        return Call.ok().put("ret", ret);
    }

    /**
     * FeedbackListRequest: the signed-in user's feedback threads (the ones user_publish_feedback opens),
     * newest first, paged by page (from 1) and page_size; each with its first and its last message.
     */
    static JSONObject feedbackList(Call call) throws JSONException {
        List<JSONObject> threads = ApiData.of(call.data.comments, "feedback:" + call.user());
        int size = Math.max(1, call.intParam("page_size", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * size;
        JSONArray list = new JSONArray();
        for (int i = threads.size() - 1 - from; i >= 0 && list.length() < size; i--) {
            JSONObject thread = threads.get(i);
            JSONArray messages = thread.getJSONArray("messages");
            if (messages.length() == 0) {
                continue;
            }
            JSONObject first = messages.getJSONObject(0);
            JSONObject last = messages.getJSONObject(messages.length() - 1);
            list.put(new JSONObject().put("is_have_unread", "0").put("relation_id", thread.optString("relation_id"))
                    .put("content", new JSONObject()
                            .put("first", new JSONObject().put("content", first.optString("content"))
                                    .put("is_read", "1").put("content_type", first.optString("content_type")))
                            .put("last", new JSONObject().put("content", last.optString("content"))
                                    .put("creation_date", last.optString("creation_date"))
                                    .put("user_feedback_id", thread.getString("id"))
                                    .put("content_type", last.optString("content_type")))));
        }
        return Call.ok().put("pagedata", new JSONObject().put("total", String.valueOf(threads.size()))
                        .put("page_count", String.valueOf((threads.size() + size - 1) / size)))
                .put("message_type_id", "").put("feedback_list", list);
    }
}
