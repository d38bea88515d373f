/*
 * Builds the tracking parameter strings for the product screen. These are a tab label from
 * MagicTabConfig.tabNames, a product's request id, id and 1-based position, a model name for five
 * extension codes, and a floor label from a floor type or a gift flag. Unmatched tabs, extensions
 * and floor types give an empty string.
 */
package com.dangdang.buy2.magicproduct.track;

import android.text.TextUtils;

import com.dangdang.buy2.magicproduct.main.MagicTabConfig;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *  魔屏埋点参数
 */
public final class MagicTabTitles
{
    public static ChangeQuickRedirect patchRedirect;
    public static String getTabParam(int tab)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tab}, null, patchRedirect, true, 16259, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An index outside 0..tabNames.length-1, such as -1, leaves the result empty. Index 0
        // gives "tab=" plus the first name.
        String tabParam = "";
        // 埋点打上tab参数
        if (tab >= 0 && tab < MagicTabConfig.tabNames.length)
        {
            tabParam += "tab=" + MagicTabConfig.tabNames[tab];
        }
        return tabParam;
    }

    // 商品的埋点参数
    public static String getProductParam(BaseProductInfo product)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{product}, null, patchRedirect, true, 16261, new Class[]{BaseProductInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // product must be non-null, because its fields are read directly. The second patch check
        // also receives the request id.
        String requestId = product.requestId;
        PatchProxyResult paramResult = PatchProxy.proxy(new Object[]{product, requestId}, null, patchRedirect, true, 16262, new Class[]{BaseProductInfo.class, String.class}, String.class);
        if (paramResult.isSupported) {
            return (String) paramResult.result;
        }
        String productParam = "";
        // Example: requestId "r1", id 42 and itemPosition 0 give
        // "#requestid=r1#pid=42#position=1". An empty requestId drops the first part.
        if (!TextUtils.isEmpty(requestId)) productParam += "#requestid=" + requestId;
        productParam += "#pid=" + product.id;
        productParam += "#position=" + (product.itemPosition + 1);
        return productParam;
    }



    public static String getModelName(int extension)
    {
        // Only these five codes map to a model name. Any other code returns an empty string.
        switch (extension)
        {
            case 29: return "#model_name=mb_product_relate_buy";
            case 30: return "#model_name=mb_product_guess";
            case 31: return "#model_name=mb_product_prefer";
            case 25: return "#model_name=mb_product_alsobuy";
            case 49: return "#model_name=mb_product_outstockreco";
        }
        return "";
    }

    public static String getFloorName(int floorType)
    {
        String floor = "";
        switch (floorType)
        {
            case 64:
                floor = "floor=发现楼层";
                break;
            case 4:
                floor = "floor=评论底部";
                break;
            case 69:
                floor = "floor=发现更多";
                break;
        }
        return floor;
    }

    public static String getFloorParam(boolean isGift)
    {
        // The gift flag selects the gift-choice floor, and otherwise the add-on purchase floor.
        // This method never returns an empty string.
        if (isGift) return "floor=选择赠品";
        else return "floor=加价购";
    }
}
