/*
 * Extends the base home item with product image, name, small image, link and secondaryPath read
 * from JSON; its key is the parent's key unchanged.
 */
package com.dangdang.buy2.home.pit;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * <p>
 * Title: ProductItem2
 * Description: PIT 商品相关
 */
public class ProductItem2 extends BaseHomeItem {

    public static ChangeQuickRedirect patchRedirect;
    public String imgUrl;
    public String productName;
    public String smallImgUrl;
    public String secondaryPath;
    public String linkUrl;

    @Override
    public final void handleJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 14223, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The parent parses first and receives json even when it is null; the fields below are
        // read only for a non-null object, otherwise they stay null.
        super.handleJson(json);
        if (json != null) {
            imgUrl = json.optString("imgUrl");
            productName = json.optString("productName");
            smallImgUrl = json.optString("smallImgUrl");
            linkUrl = json.optString("linkUrl");
            secondaryPath = json.optString("secondaryPath");
        }
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14224, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return super.getKey();
    }
}
