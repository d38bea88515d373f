/*
 * Asks the server (c=server, a=domains) which host prefix serves which actions, and writes the
 * answer into ApiHostResolver's action table. The response's DMList is an object of groups, and
 * each group maps a prefix to an array of entries. An "action=X" entry registers X, and a
 * "c=C&a=A" entry registers the joined key C,A. Each method first asks PatchProxy and returns when
 * it reports the call as handled.
 */
package com.dangdang.core.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DomainConfigRequest
        extends ApiRequest
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public DomainConfigRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 24039, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base parameters are added first, so the a and c set here override any values super
        // put under those keys.
        super.request(params);
        params.put("a", "domains");
        params.put("c", "server");
    }

    @Override
    public final void hanler(JSONObject response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 24040, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!checkResponse()) {
            return;
        }

        JSONObject dmList = response.optJSONObject("DMList");
        // JSONObject.NULL.equals is true for a Java null, so a missing or non-object DMList ends
        // handling here; the same check skips bad groups below.
        if (JSONObject.NULL.equals(dmList)) {
            return;
        }

        Iterator<String> iterKey = dmList.keys();
        while (iterKey.hasNext()) {
            String typeKey = iterKey.next();
            JSONObject dmInfo = dmList.optJSONObject(typeKey);
            if (JSONObject.NULL.equals(dmInfo)) {
                continue;
            }
            Iterator<String> valueKey = dmInfo.keys();
            while (valueKey.hasNext()) {
                // host prefix that the listed actions are served from
                String domain = valueKey.next();
                JSONArray actionArray = dmInfo.optJSONArray(domain);
                int arraySize = actionArray.length();
                for (int index = 0; index < arraySize; index++) {
                    String apiServiceId = null;
                    try {
                        apiServiceId = actionArray.getString(index);
                        // Example: under prefix "cart", "action=cart_sync" maps cart_sync to
                        // "cart.", and "c=order&a=list" maps "order,list". "a=list&c=order"
                        // registers nothing, because c must be the first part and a the second.
                        if (apiServiceId.startsWith("action=")) {
                            apiServiceId = apiServiceId.replace("action=", "");
                            ApiHostResolver.registerPrefix(apiServiceId, domain);
                        } else if (apiServiceId.contains("&") && apiServiceId.contains("a=") && apiServiceId.contains("c=")) {
                            String api_c = null;
                            String api_a = null;
                            String[] ca = apiServiceId.split("&");
                            if (ca[0] != null && ca[0].startsWith("c=")) {
                                api_c = ca[0].replace("c=", "");
                            }
                            if (ca[1] != null && ca[1].startsWith("a=")) {
                                api_a = ca[1].replace("a=", "");
                            }
                            if (api_a != null && api_c != null) {
                                ApiHostResolver.registerServicePrefix(api_a, api_c, domain);
                            }
                        }
                    } catch (JSONException e) {
                        // A bad entry is only printed, and the loop goes on with the next index.
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
