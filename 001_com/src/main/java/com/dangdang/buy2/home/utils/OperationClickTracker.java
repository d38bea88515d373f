/*
 * Builds an OperationClick event and sends it through AppLogger. Its JSON body names the clicked
 * component and gives the pit position, go path, source type and source content. One method takes
 * the component id and name directly; the other first parses them out of a url and then fills the
 * same remaining keys.
 */
package com.dangdang.buy2.home.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final class OperationClickTracker {

    public static ChangeQuickRedirect redirect;

    public static void trackOperationClick(Context context, String componentId, String componentName, String goPath, String sourceType, String sourceContent, String pitPosition) {
        if (PatchProxy.proxy(new Object[]{context, componentId, componentName, goPath, sourceType, sourceContent, pitPosition}, null, redirect, true, 14393, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("component_id", componentId);
            jSONObject.put("component_name", componentName);
            jSONObject.put("pit_position", pitPosition);
            jSONObject.put("go_path", goPath);
            jSONObject.put("source_type", sourceType);
            jSONObject.put("source_content", sourceContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.trackEvent(context, "OperationClick", jSONObject);
    }

    // The url holds "#"-separated key=value pairs; requestid and model_name name the component.
    public static void trackOperationClickFromUrl(Context context, String url, String goPath, String sourceType, String sourceContent, String pitPosition) {
        if (PatchProxy.proxy(new Object[]{context, url, goPath, sourceType, sourceContent, pitPosition}, null, redirect, true, 14394, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        // A null or empty url leaves both component keys out of the event.
        if (!TextUtils.isEmpty(url)) {
            // Example: "a=1#requestid=77#model_name=banner" gives component_id 77 and
            // component_name banner, and the a pair is ignored.
            String[] split = url.split("#");
            for (String str : split) {
                String[] split2 = str.split("=");
                // A part with no '=' or nothing after it splits into one element and is skipped.
                // For "k=a=b" only "a" is kept as the value.
                if (split2.length > 1) {
                    if (split2[0].equals("requestid")) {
                        try {
                            // If a key appears more than once, each put overwrites the earlier
                            // value, so the last occurrence wins.
                            jSONObject.put("component_id", split2[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    if (split2[0].equals("model_name")) {
                        try {
                            jSONObject.put("component_name", split2[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        try {
            jSONObject.put("pit_position", pitPosition);
            jSONObject.put("go_path", goPath);
            jSONObject.put("source_type", sourceType);
            jSONObject.put("source_content", sourceContent);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        AppLogger.trackEvent(context, "OperationClick", jSONObject);
    }
}
