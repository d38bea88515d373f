/*
 * Holds one tab of a book topic page, a type and a title, filled by parse; BookTopicModel builds
 * one per tabList entry.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

import org.json.JSONObject;

public class BookTopicIndicatorItem  implements Serializable {
    public String tabType;
    public String tabTitle;

    public void parse(org.json.JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 32574, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves both fields as they were.
        if(json != null) {
            tabType = json.optString("tabType");
            tabTitle = json.optString("tabTitle");
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect  ;
}
