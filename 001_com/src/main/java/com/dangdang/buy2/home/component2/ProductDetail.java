/*
 * Product display model whose fields are assigned directly by callers; it adds no JSON parsing of
 * its own. Style codes "1" to "4" mark a styled product and choose a default style color. The
 * primary and secondary colors pass their custom color strings to CommonUtils.parseColorOr, with
 * that style color as the fallback value.
 */
package com.dangdang.buy2.home.component2;

import android.graphics.Color;

import com.dangdang.buy2.recommend.item.ItemStyle;
import com.dangdang.buy2.recommend.item.RecommendLabel;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ProductDetail extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 商品样式
     */
    public String styleCode;

    public String imageUrl;

    public String productName;

    public String title;

    public String salePrice;

    public String originPrice;

    public String remark;

    public int sortOrder;

    public String extraInfo;

    public String subTitle;

    public List<ProductTag> tags;

    public String brand;

    public String shopName;

    /**
     * 商品自定义副色
     */
    public String secondaryColorKey;

    /**
     * 商品自定义主色
     */
    public String primaryColorKey;

    public String tagText;

    public String badgeText;

    public List<ProductTag> serviceTags;

    public List<RecommendLabel> recommendProducts;

    public ItemStyle recommendExtra;

    /**
     * Set by callers only; nothing here reads it.
     */
    public boolean soldOut;

    /**
     * 商品是否有样式
     *
     * @return 返回商品是否有样式
     */
    public final boolean isStyled() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11884, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }

        // Exact string match only: "01", " 1" and null are not styled.
        return "1".equals(styleCode) || "2".equals(styleCode) || "3".equals(styleCode) || "4".equals(styleCode);
    }

    public final int getPrimaryColor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11885, new Class[]{}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        // getStyleColor runs on every call, even when the custom color is used, because Java
        // evaluates arguments before the call.
        return CommonUtils.parseColorOr(primaryColorKey, getStyleColor());
    }

    public final int getSecondaryColor() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11886, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        return CommonUtils.parseColorOr(secondaryColorKey, getStyleColor());
    }

    /**
     * Codes 1 to 4 each map to a fixed color. Any other code, including null, gets the same color
     * as code 1, so an unstyled product still has a fallback.
     */
    private int getStyleColor() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11887, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        if ("1".equals(styleCode)) {
            return Color.parseColor("#e0bbaa");
        } else if ("2".equals(styleCode)) {
            return Color.parseColor("#c1b4e6");
        } else if ("3".equals(styleCode)) {
            return Color.parseColor("#eeb0b0");
        } else if ("4".equals(styleCode)) {
            return Color.parseColor("#b4d6c6");
        }
        return Color.parseColor("#e0bbaa");
    }
}
