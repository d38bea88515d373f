/*
 * Component with an image, link, main title and English name, parsed from JSON or built directly
 * with an index and a name. Its key depends on tag, which parsing never fills, so only callers set
 * it.
 */
package com.dangdang.buy2.home.component2;

import android.text.TextUtils;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * 首页有主标题的组件
 */
public final class TitledItem extends HomeComponent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String imageUrl;
    public String linkUrl;
    public String mainTitle;
    public String enName;
    public String tag;

    public TitledItem() {
    }

    /**
     * parseJson later overwrites enName with content_enname, or with an empty string when that key
     * is missing.
     */
    public TitledItem(int index, String enName) {
        setIndex(index);
        this.enName = enName;
    }

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11863, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.imageUrl = json.optString("img_url");
        this.linkUrl = json.optString("link_url");
        this.mainTitle = json.optString("main_title");
        this.enName = json.optString("content_enname");
    }

    @Override
    public final String buildKey() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11865, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }

        // With no tag, the base key is used. With a tag, the key is module-tag-index: m, t and 2
        // give m-t2. #src=source is added only when source is non-empty and enName is not horn, so
        // horn items never carry the source.
        return TextUtils.isEmpty(tag) ? super.buildKey()
                : CommonUtils.isEmptyString(getSource()) || "horn".equals(enName) ? getModuleName() + '-' + tag + getIndex2()
                : getModuleName() + '-' + tag + getIndex2() + "#src=" + getSource();
    }

}
