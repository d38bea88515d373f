/*
 * Holds one activity entry of a topic, a title and content read by parse; BookTopicModel creates
 * one per activityInfo element, and a null object changes nothing.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class CombineActivityInfoItem implements Serializable {     //合辑活动

    public String title;
    public String content;
    public static ChangeQuickRedirect changeQuickRedirect  ;

    public void parse(org.json.JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32576, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if(json != null) {
            title = json.optString("title");
            content = json.optString("content");
        }
    }
}
