/*
 * Floor item that carries the cids string read from the floor JSON; parseJson sets only that field
 * and leaves the inherited fields untouched.
 */
package com.dangdang.buy2.index.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class CidsItem extends FloorItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String cids;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 16521, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // Empty string, not null, when the key is missing.
        cids = json.optString("cids");
    }
}
