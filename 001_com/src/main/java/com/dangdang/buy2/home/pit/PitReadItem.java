/*
 * Parses a reading card from flat camelCase keys on the given object and reports view type 35.
 * PitInvolveItem overrides both methods to fill the same fields from a different layout.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.buy2.home.display.HomeDataCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PitReadItem implements HomeDataCallback, ViewTypeItem {
    public static ChangeQuickRedirect patchRedirect;
    public boolean ifShowSingle = false;
    public String composeImage;
    public String title;
    public String authorAvatar;
    public String authorName;
    public String pointInfo;
    public String linkUrl;
    public int bookNum;
    public String readNum;
    public CertifiedInfoModel certifiedInfo;

    @Override
    public void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14191, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.composeImage = json.optString("composeImage");
        this.title = json.optString("title");
        this.authorAvatar = json.optString("authorAvatar");
        this.authorName = json.optString("authorName");
        this.readNum = json.optString("readNum");
        this.pointInfo = json.optString("pointInfo");
        this.linkUrl = json.optString("linkUrl");
        this.bookNum = json.optInt("bookNum");
        // optBoolean is false when the key is absent, so every parse resets ifShowSingle.
        this.ifShowSingle = json.optBoolean("ifShowSingle");
        // certifiedInfo is replaced on every call and parses its own keys from the same object.
        this.certifiedInfo = new CertifiedInfoModel();
        this.certifiedInfo.parser(json);
    }

    @Override
    public int getViewType() {
        return 35;
    }
}
