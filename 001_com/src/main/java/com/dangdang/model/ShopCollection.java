/*
 * Holds a shop entry's id, logo, name, link, grade text and type code, with helpers that parse the
 * grade and test the type.
 */
package com.dangdang.model;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ShopCollection {

    public static final String OTHER_SHOP = "2";
    public static final String SELF_SHOP = "1";
    public static ChangeQuickRedirect changeQuickRedirect;

    public String shopId;
    public String shopLogo;
    public String shopName;
    public String linkUrl;
    // 店铺评分
    public String shopGrade;

    public String shopType;

    /**
     * Parses shopGrade as a float, so "4.5" gives 4.5f. shopGrade must hold numeric text, because
     * Float.valueOf throws on anything else, null included.
     */
    public float getShopGrade() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 36721, new Class[]{},
                float.class);
        if (result.isSupported) {
            return (Float) result.result;
        }
        return Float.valueOf(shopGrade);
    }

    public boolean isSelfShop()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 36722, new Class[]{},
                boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // An empty type returns false. Otherwise only the exact string "1" returns true, so "2" or
        // any other code returns false.
        if (StringUtils.isEmptyText(shopType)) {
            return false;
        }
        return TextUtils.equals(shopType, SELF_SHOP);
    }

}
