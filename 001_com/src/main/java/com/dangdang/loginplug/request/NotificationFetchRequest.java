/*
 * Fetches notification messages for a chosen action. Callers set the action and, for
 * news_notification_fetch, the module, class, cursor and page size. request copies these into the
 * parameter map, and hanler turns the data array into Message objects sorted by their natural
 * order. reset restores the paging fields and empties the lists so the object can be reused, and
 * getMessages exposes the last parsed list.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.loginplug.model.MessagSettings;
import com.dangdang.loginplug.model.Message;
import com.dangdang.loginplug.model.MessageNew;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationFetchRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String module;
    private int className;
    private int cursor;
    private int size;
    private int pageIndex;
    private String mode;
    private int sinceId = -1;
    private int sinceTime = -1;
    private String action;
    /**
     * Null until the first non-empty news reply; each such reply replaces it with a new list.
     */
    private List<Message> messages;
    private List<MessageNew> newsMessages;
    private MessagSettings settings;

    public NotificationFetchRequest(Context context) {
        super(context);
    }

    public final void setModule(String module) {
        this.module = module;
    }

    public final void setClassName(int className) {
        this.className = className;
    }

    public final void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    /**
     * Clears the lists in place, so a list already returned by getMessages is emptied too. It also
     * nulls action, so setAction is needed again before the next request. module, className,
     * cursor and size keep their values.
     */
    public final void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31610, new Class[0], void.class).isSupported) {
            return;
        }
        mode = "get";
        pageIndex = 0;
        sinceId = -1;
        sinceTime = -1;
        if (messages != null) {
            messages.clear();
        }
        if (newsMessages != null) {
            newsMessages.clear();
        }
        action = null;
        settings = null;
    }

    public final List<Message> getMessages() {
        return messages;
    }

    public final void setAction(String action) {
        this.action = action;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31611, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        // The action is put even when null, as it is after reset.
        params.put("action", action);
        // Only the news action carries module and paging fields, e.g. cursor 20 and size 10 go out
        // as "20" and "10".
        if ("news_notification_fetch".equals(action)) {
            params.put("m", module);
            params.put("class_name", String.valueOf(className));
            params.put("cursor", String.valueOf(cursor));
            params.put("size", String.valueOf(size));
        }
        super.request(params);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31612, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // Replies to other actions are not parsed, so messages keeps its earlier contents.
        if ("news_notification_fetch".equals(action)) {
            JSONArray array = json.optJSONArray("data");
            // A missing or empty data array leaves messages as it was rather than clearing it.
            if (array != null && array.length() > 0) {
                messages = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    try {
                        // getJSONObject throws for an entry that is not an object; the catch skips
                        // that entry and the loop goes on.
                        JSONObject item = array.getJSONObject(i);
                        if (item != null) {
                            Message msg = new Message();
                            msg.content = item.optString("content");
                            msg.creation_date = item.optString("creation_date");
                            msg.id = item.optString("id");
                            msg.jump = item.optString("jump");
                            msg.template_id = item.optString("template_id");
                            msg.title = item.optString("title");
                            msg.cname = item.optString("cname");
                            JSONArray imgs = item.optJSONArray("imgs");
                            if (imgs != null && imgs.length() > 0) {
                                // Only the first entry of imgs is kept.
                                msg.img = imgs.getString(0);
                            }
                            messages.add(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Sorting relies on Message's compareTo, so Message must be Comparable.
                Collections.sort(messages);
            }
        }
    }

}
