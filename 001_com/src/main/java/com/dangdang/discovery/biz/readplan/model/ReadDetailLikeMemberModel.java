/*
 * Holds one liking user's picture, name and id, filled by parseData from one JSON element of the
 * plan detail payload.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ReadDetailLikeMemberModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String headUrl;
    public String name;
    public String custId;

    public void parseData(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 27121, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null object leaves all three fields as they were; a missing key yields an empty
        // string, since optString returns "" for absent values.
        if (object != null) {
            headUrl = object.optString("custHeadPic");
            name = object.optString("custName");
            custId = object.optString("custId");
        }
    }
}
