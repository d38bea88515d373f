/*
 * Maps floor type names to the integer ids stored in FloorItem.type. The table is filled once in
 * the static initializer and afterwards only read through typeIdOf, which goes through PatchProxy
 * first like the builders do. Builders also use some of these numbers directly, such as 2 for
 * phone_product2 and 21 for its title floor.
 */
package com.dangdang.buy2.shop.core.floortype;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * <p>
 * 楼层类型对应id
 */
public final class FloorTypeIds {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each constant is a floor name such as ProductFloorBuilder writes into
     * PhoneProduct2Data.name, and each one has an id registered below.
     */
    public static final String TYPE_BANNER = "phone_slide";
    public static final String TYPE_PRODUCT2 = "phone_product2";
    public static final String TYPE_AD1 = "phone_ad1";
    public static final String TYPE_AD2_2 = "phone_ad2_2";
    public static final String TYPE_AD2 = "phone_ad2";
    public static final String TYPE_AD3 = "phone_ad3";
    public static final String TYPE_AD4 = "phone_ad4";
    public static final String TYPE_COMMEND = "phone_commend";
    public static final String TYPE_COMMEND2 = "phone_commend2";
    public static final String TYPE_COUPON = "phone_coupon";
    public static final String TYPE_IMAGEMAP = "phone_imagemap";
    public static final String TYPE_CUSTOM = "phone_shop_custom";
    public static final String TYPE_SUBCATE = "phone_subcatepic";
    public static final String TYPE_TABPRODUCT = "phone_tab_product10";
    public static final String TYPE_ALL_PRODUCT = "shop_all_product";
    public static final String TYPE_HOT_BANG = "shop_hot_bang";
    public static final String TYPE_SEARCH = "phone_search";
    public static final String TYPE_MORE_PRODUCT = "more_product";
    public static final String TYPE_CATEGORY = "phone_category";

    public static final String TYPE_SPLIT_LINE = "split_line";
    public static final String TYPE_PRODUCT2_TITLE = "phone_product2_title";
    public static final String TYPE_SLIDE2 = "phone_slide2";
    public static final String TYPE_VIDEO = "video";

    public static final String TYPE_SLIDE_MINA = "phone_mina_slide"; //小程序楼层

    public static final String TYPE_SITE_TITLE = "phone_dd_title"; //头部
    public static final String TYPE_SITE_COMMEND = "phone_dd_commend"; //为你推荐
    public static final String TYPE_SITE_ALL_PRODUCT = "phone_dd_all_product"; //所有商品
    public static final String TYPE_HOT_CATE = "phone_hotcate";//热门推荐

    public static final String TYPE_1R2PIC = "phone_1r2pic";
    public static final String TYPE_FANS_COUPON = "phone_fans_coupon";
    public static final String TYPE_COUPON_NORMAL = "phone_common_coupon";

    /**
     * Raw HashMap assigned to a typed field; written only during class initialization.
     */
    private static HashMap<String, Integer> typeIds = new HashMap();
    static {
        // Ids are not in declaration order and leave gaps (23 to 29, 31, 34 to 40), but no two
        // names share one; the builders hard-code 2, 18, 21 and 30 from this table, so changing
        // one of those ids here needs the same change there.
        typeIds.put(TYPE_BANNER, Integer.valueOf(1));
        typeIds.put(TYPE_PRODUCT2, Integer.valueOf(2));
        typeIds.put(TYPE_AD1, Integer.valueOf(3));
        typeIds.put(TYPE_COMMEND, Integer.valueOf(4));
        typeIds.put(TYPE_COMMEND2, Integer.valueOf(45));
        typeIds.put(TYPE_COUPON, Integer.valueOf(5));
        typeIds.put(TYPE_IMAGEMAP, Integer.valueOf(6));
        typeIds.put(TYPE_CUSTOM, Integer.valueOf(7));
        typeIds.put(TYPE_SUBCATE, Integer.valueOf(8));
        typeIds.put(TYPE_TABPRODUCT, Integer.valueOf(9));
        typeIds.put(TYPE_CATEGORY, Integer.valueOf(10));
        typeIds.put(TYPE_HOT_BANG, Integer.valueOf(11));
        typeIds.put(TYPE_ALL_PRODUCT, Integer.valueOf(12));
        typeIds.put(TYPE_AD2_2, Integer.valueOf(13));
        typeIds.put(TYPE_AD4, Integer.valueOf(14));
        // phone_seckill and phone_tab_product200 have ids but no name constant, so callers must
        // pass the literal.
        typeIds.put("phone_seckill", Integer.valueOf(15));
        typeIds.put(TYPE_AD3, Integer.valueOf(16));
        typeIds.put(TYPE_AD2, Integer.valueOf(17));
        typeIds.put("phone_tab_product200", Integer.valueOf(19));
        typeIds.put(TYPE_SEARCH, Integer.valueOf(20));
        // Same string as TYPE_MORE_PRODUCT, so typeIdOf(TYPE_MORE_PRODUCT) gives 18, the id
        // newNamedFloor uses.
        typeIds.put("more_product", Integer.valueOf(18));

        // split_line gets 30, the id newEmptyFloor uses for blank floors.
        typeIds.put(TYPE_SPLIT_LINE, Integer.valueOf(30));
        typeIds.put(TYPE_PRODUCT2_TITLE, Integer.valueOf(21));
        typeIds.put(TYPE_VIDEO, Integer.valueOf(32));
        typeIds.put(TYPE_SLIDE2, Integer.valueOf(33));
        typeIds.put(TYPE_SITE_TITLE, Integer.valueOf(41));
        typeIds.put(TYPE_SITE_COMMEND, Integer.valueOf(42));
        typeIds.put(TYPE_SITE_ALL_PRODUCT, Integer.valueOf(43));
        typeIds.put(TYPE_HOT_CATE, Integer.valueOf(44));
        typeIds.put(TYPE_SLIDE_MINA, Integer.valueOf(22));
        typeIds.put(TYPE_1R2PIC, Integer.valueOf(46));
        typeIds.put(TYPE_FANS_COUPON, Integer.valueOf(47));
        typeIds.put(TYPE_COUPON_NORMAL, Integer.valueOf(48));
    }

    /**
     * Returns the registered id, for example 17 for phone_ad2. An unregistered or null name makes
     * get return null, and unboxing that to int throws NullPointerException, so callers must pass
     * a registered name.
     */
    public static int typeIdOf(String typeName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{typeName}, null, changeQuickRedirect, true, 23030, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return typeIds.get(typeName);
    }
}
