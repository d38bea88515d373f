package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches, for one channel, two lists of id strings from the "disable-msg-list" action of the
 * "live" module. data.admin goes into one list and data.malice into the other. Both lists are
 * created along with the object, so the getters never return null. A reply that fails
 * checkResponse leaves both lists empty.
 */
public class DisableMsgListRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The same list instance is returned by getAdminList, so callers see later additions.
     */
    private List<String> admins = new ArrayList();
    private String channelId;
    private List<String> malice = new ArrayList();

    public DisableMsgListRequest(Context context, String str) {
        super(context);
        this.channelId = str;
    }

    @Override
    public void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35510, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("a", "disable-msg-list");
        map.put("c", "live");
        map.put("channelId", this.channelId);
        super.request(map);
    }

    @Override
    public void hanler(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 35511, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jSONObject);
        // Parsing is gated on the superclass's checkResponse after base handling, not on a null
        // check of the reply.
        if (checkResponse()) {
            JSONObject optJSONObject = jSONObject.optJSONObject("data");
            if (!StringUtils.isEmpty(optJSONObject)) {
                JSONArray optJSONArray = optJSONObject.optJSONArray("admin");
                if (!StringUtils.isEmpty(optJSONArray)) {
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        // Entries are appended and never cleared, so handling two replies on one
                        // instance holds both sets: two admins each time gives a list of 4,
                        // duplicates included.
                        this.admins.add(optJSONArray.optString(i));
                    }
                }
                // The malice array is read on its own, so a missing admin array does not stop it.
                JSONArray optJSONArray2 = optJSONObject.optJSONArray("malice");
                if (!StringUtils.isEmpty(optJSONArray2)) {
                    for (int j = 0; j < optJSONArray2.length(); j++) {
                        this.malice.add(optJSONArray2.optString(j));
                    }
                }
            }
        }
    }

    public final List<String> getAdminList() {
        return this.admins;
    }

    public final List<String> getMaliceList() {
        return this.malice;
    }
}
