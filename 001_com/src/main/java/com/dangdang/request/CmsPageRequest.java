/*
 * Fetches one CMS page by its id and turns each component object of the answer's ret array into a
 * CmsBean, with every field of every value object kept as a string. After parsing, hanler takes
 * the bean that matches the page id, or else the first bean, and keeps the link_url of its first
 * value as the jump link. If there is no bean, no value or no link_url key, the jump link keeps
 * its earlier value, which is empty at first. Beans are never cleared, so they accumulate across
 * responses.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.CmsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One CMS page by its page id (list_cms_info): each component of the page with the string fields of
 * its values. The guide screen keeps the first value's link as the page to open after it.
 */
public class CmsPageRequest extends ApiRequest {
    private final String pageId;
    private final ArrayList<CmsBean> cmsBeans = new ArrayList<>();
    private String jumpLinkUrl = "";

    public CmsPageRequest(Context context, String pageId) {
        super(context);
        this.pageId = pageId;
    }

    public final String getJumpLinkUrl() {
        return jumpLinkUrl;
    }

    /** The first component of the requested page, or null when the page has none. */
    public final CmsBean getMatchingCms() {
        // A bean matches when its page_id equals this request's id. Because hanler falls back to
        // the request's own id, a component without page_id also matches.
        for (CmsBean bean : cmsBeans) {
            if (pageId.equals(bean.page_id)) {
                return bean;
            }
        }
        // With no match, the first bean stands in even if it belongs to another page. The result
        // is null only when no bean was ever parsed.
        return cmsBeans.isEmpty() ? null : cmsBeans.get(0);
    }

    @Override
    public void request(Map<String, String> params) {
        params.put("action", "list_cms_info");
        params.put("pageid", pageId);
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        super.hanler(json);
        // A null answer, or one without a ret array, leaves the beans and the jump link unchanged.
        JSONArray ret = json == null ? null : json.optJSONArray("ret");
        if (ret == null) {
            return;
        }
        for (int i = 0; i < ret.length(); i++) {
            JSONObject component = ret.optJSONObject(i);
            if (component == null) {
                continue;
            }
            CmsBean bean = new CmsBean();
            bean.component_id = component.optString("component_id");
            bean.page_name = component.optString("page_name");
            bean.page_id = component.optString("page_id", pageId);
            bean.values = new ArrayList<>();
            JSONObject content = component.optJSONObject("content");
            // A component with no content object or no value array still gets a bean, with an
            // empty values list.
            JSONArray array = content == null ? null : content.optJSONArray("value");
            for (int j = 0; array != null && j < array.length(); j++) {
                JSONObject value = array.optJSONObject(j);
                if (value == null) {
                    continue;
                }
                HashMap<String, String> item = new HashMap<>();
                // Every key is copied with optString, so numbers and nested objects are stored in
                // their string form.
                for (Iterator<String> keys = value.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    item.put(key, value.optString(key));
                }
                bean.values.add(item);
            }
            cmsBeans.add(bean);
        }
        // Since beans accumulate, the bean chosen here can come from an earlier response.
        CmsBean first = getMatchingCms();
        if (first != null && !first.values.isEmpty()) {
            String link = first.values.get(0).get("link_url");
            jumpLinkUrl = link == null ? "" : link;
        }
    }
}
