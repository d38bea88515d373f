/*
 * Maps server floor identifiers to local choices. getPageType sorts a link id string into one of
 * three page categories, or -1 for none, and createFloorItem builds the empty FloorItem bean that
 * matches a floor type string, returning null for unknown or empty types. The Constant interface
 * holds the floor type strings that this switch and HomeDataManager compare against, the latter
 * for its placeholder layout and its exposure-log filter.
 */
package com.dangdang.buy2.index.main;

import android.text.TextUtils;

import com.dangdang.buy2.index.component.ArticleItem;
import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.buy2.index.component.CategoryGroup;
import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.buy2.index.component.CouponActivity;
import com.dangdang.buy2.index.component.CouponBanner;
import com.dangdang.buy2.index.component.CouponList;
import com.dangdang.buy2.index.component.EmptyItem;
import com.dangdang.buy2.index.component.PicItem;
import com.dangdang.buy2.index.component.PicLink;
import com.dangdang.buy2.index.component.ProductGroup;
import com.dangdang.buy2.index.component.ProductItem2;
import com.dangdang.buy2.index.component.ProductItem3;
import com.dangdang.buy2.index.component.ProductSummary;
import com.dangdang.buy2.index.component.PromoInfo;
import com.dangdang.buy2.index.component.SearchItem;
import com.dangdang.buy2.index.component.ShopItem;
import com.dangdang.buy2.index.component.SortedImage;
import com.dangdang.buy2.index.component.Subtitle;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.buy2.index.component.VideoItem;
import com.dangdang.buy2.index.model.CidsItem;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.ProductCardItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Index helper class
 */
public final class IndexHelper {

    /**
     * get page type
     * @return page type
     */
    public static int getPageType(String linkUrl) {
        // A static method, so the proxy gets a null target; a registered hot patch can supply the
        // result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{linkUrl}, null, changeQuickRedirect,
                true, 16456, new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null or empty ids give -1, kept apart from the three real categories 0, 1 and 2.
        if (TextUtils.isEmpty(linkUrl)) {
            return -1;
        }
        // Matches are exact string comparisons: "499", "500", "523" and "524" give 0, "501" and
        // "520" give 1, and any other non-empty value, such as "502" or " 499" with a leading
        // space, falls through to 2.
        if ("499".equals(linkUrl) || "500".equals(linkUrl) || "523".equals(linkUrl) ||
                "524".equals(linkUrl)) {
            return 0;
        } else if ("501".equals(linkUrl) || "520".equals(linkUrl)) {
            return 1;
        }

        return 2;
    }

    /**
     * 根据类型, 生成bean对象
     */
    public static FloorItem createFloorItem(String type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect,
                true, 16459, new Class[]{String.class}, FloorItem.class);
        if (result.isSupported) {
            return (FloorItem) result.result;
        }
        // Returning here also keeps a null type out of the switch, since switching on a null
        // String throws a NullPointerException.
        if (TextUtils.isEmpty(type))
            return null;

        // Each case compares with String.equals, so a type must match a constant exactly, case
        // included; several types can map to the same bean class, and each call returns a new
        // instance.
        switch (type) {
            case Constant.FLOOR_CUSTOM_TEXT_NAV:
            case Constant.FLOOR_CUSTOM_PIC_NAV:
            case Constant.FLOOR_CUSTOM_PIC_NAV2:
                return new BadgeItem();

            // Banner, slide, five-icon and brand wall floors all share ComponentImage.
            case Constant.FLOOR_APP_BANNER1:
            case Constant.FLOOR_APP_BANNER2:
            case Constant.FLOOR_APP_SLIDE1:
            case Constant.FLOOR_APP_SLIDE2:
            case Constant.FLOOR_APP_ICON_R5:
            case Constant.FLOOR_APP_CMS_ICON_R5:
            case Constant.FLOOR_APP_BRAND_WALL:
                return new ComponentImage();

            // All five square layouts share TitleBlock.
            case Constant.FLOOR_APP_R2:
            case Constant.FLOOR_APP_R3:
            case Constant.FLOOR_APP_R4:
            case Constant.FLOOR_APP_B1S2:
            case Constant.FLOOR_APP_R3C3:
                return new TitleBlock();

            case Constant.FLOOR_APP_SMALL_HORN:
                return new PromoInfo();

            // The second-kill floor's rows are ProductCardItem, as SecondBuyBinder's adapter binds them.
            case Constant.FLOOR_APP_SECOND_KILL:
                return new ProductCardItem();

            case Constant.FLOOR_APP_TITLE_LINE:
                return new Subtitle();

            // The string "app_guess_like2" gives an EmptyItem, while "guan_reco_guess_like", held
            // in FLOOR_APP_RECO_GUESS_LIKE2, gives a CidsItem.
            case Constant.FLOOR_APP_RECO_GUESS_LIKE:
                return new EmptyItem();

            case Constant.FLOOR_APP_SECOND_KILL2:
            case Constant.FLOOR_APP_RECO_SECOND_KILL:
                return new ProductItem2();

            // Four product floor strings, including the plain "product_floor", share ProductItem3.
            case Constant.FLOOR_APP_PRODUCTS_FLOOR:
            case Constant.FLOOR_APP_RECO_3RP:
            case Constant.FLOOR_APP_PRODUCTS_2R:
            case Constant.FLOOR_PRODUCTS_FLOOR:
                return new ProductItem3();

            // san_he_yi, the layout of HomeDataManager's placeholder item, is backed by TabInfo,
            // the same type HomeDataManager uses as the key of its per-tab item lists.
            case Constant.FLOOR_APP_SAN_HE_YI:
                return new TabInfo();

            case Constant.FLOOR_APP_RECO_GUESS_LIKE2:
                return new CidsItem();

            case Constant.FLOOR_APP_CLARITY_BANNER:
                return new PicLink();

            case Constant.FLOOR_APP_NEW_TODAY:
                return new PicItem();

            case Constant.FLOOR_APP_BOTTOM_ICON:
                return new SortedImage();

            // Both keyword search strings, with and without the "app_" prefix, give a SearchItem.
            case Constant.FLOOR_APP_KEYWORD_SEARCH:
            case Constant.FLOOR_APP_GUAN_KEYWORD_SEARCH:
                return new SearchItem();

            case Constant.FLOOR_APP_NEWARRIVAL:
                return new ShopItem();

            case Constant.FLOOR_APP_PICTEXT_CONTENT:
                return new ArticleItem();

            case Constant.FLOOR_PHONE_VIDEO:
                return new VideoItem();

            case Constant.FLOOR_CATEGORY_LIST_COMMON:
                return new CategoryGroup();

            case Constant.FLOOR_APP_NEW_CUST_COUPON:
                return new CouponBanner();

            case Constant.FLOOR_NEWCUST_ORDER_COUPON:
                return new CouponList();

            case Constant.FLOOR_APP_MINA_PRODUCTS_NF:
                return new ProductSummary();

            case Constant.FLOOR_APP_MINA_SHOP_PRODUCT_LIST:
                return new ProductGroup();

            case Constant.FLOOR_APP_MINA_NEWCUST_COUPON:
                return new CouponActivity();

            // Any type not listed gives null, so each caller has to handle a missing bean.
            default:
                return null;

        }
    }

    // 固定楼层id
    interface Constant {
        /**
         * Floor type strings as they appear in server data; the values, not the constant names,
         * decide the matches in createFloorItem.
         */
        String FLOOR_CUSTOM_TEXT_NAV = "app_customtxt_navigation";
        String FLOOR_CUSTOM_PIC_NAV = "app_custompic_navigation1";
        String FLOOR_CUSTOM_PIC_NAV2 = "app_custompic_navigation2";

        String FLOOR_APP_BANNER1 = "app_banner1";
        String FLOOR_APP_BANNER2 = "app_banner2";
        String FLOOR_APP_SLIDE1 = "app_slide1";
        String FLOOR_APP_SLIDE2 = "app_slide2";
        String FLOOR_APP_ICON_R5 = "app_icon_r5";
        String FLOOR_APP_CMS_ICON_R5 = "app_icon_r5_cms";
        String FLOOR_APP_BRAND_WALL = "app_brand_wall";

        String FLOOR_APP_R2 = "app_square_r2";
        String FLOOR_APP_R3 = "app_square_r3";
        String FLOOR_APP_R4 = "app_square_r4";
        String FLOOR_APP_B1S2 = "app_square_b1s2";
        String FLOOR_APP_R3C3 = "app_square_r3c3";

        String FLOOR_APP_SMALL_HORN = "app_small_horn";
        String FLOOR_APP_SECOND_KILL = "app_second_kill";

        String FLOOR_APP_TITLE_LINE = "app_title_line";
        String FLOOR_APP_RECO_GUESS_LIKE = "app_guess_like2";

        String FLOOR_APP_SECOND_KILL2 = "book_second_kill";
        String FLOOR_APP_RECO_SECOND_KILL = "guan_reco_second_kill";
        String FLOOR_CATEGORY_LIST_COMMON = "categoty_list_common";

        String FLOOR_PRODUCTS_FLOOR = "product_floor";

        String FLOOR_APP_PRODUCTS_FLOOR = "app_products_floor";
        String FLOOR_APP_RECO_3RP = "app_reco_3rp";
        String FLOOR_APP_PRODUCTS_2R = "app_products_2r";

        /**
         * Also the subTitle of HomeDataManager's placeholder item, so the placeholder resolves to
         * the same layout id.
         */
        String FLOOR_APP_SAN_HE_YI = "san_he_yi";
        /**
         * HomeDataManager.bindItem skips its exposure log for modules whose floor linkUrl equals
         * this value.
         */
        String FLOOR_APP_RECO_GUESS_LIKE2 = "guan_reco_guess_like";

        String FLOOR_APP_CLARITY_BANNER = "app_clarity_banner";
        String FLOOR_APP_NEW_TODAY = "app_new_today";
        String FLOOR_APP_BOTTOM_ICON = "app_bottom_icon";

        String FLOOR_APP_KEYWORD_SEARCH = "guan_keyword_search";
        String FLOOR_APP_GUAN_KEYWORD_SEARCH = "app_guan_keyword_search";

        String FLOOR_APP_NEWARRIVAL = "app_newarrival";
        String FLOOR_APP_PICTEXT_CONTENT = "app_pictext_content";
        String FLOOR_PHONE_VIDEO = "phone_video";

        String FLOOR_APP_NEW_CUST_COUPON = "app_newcust_coupon";
        String FLOOR_NEWCUST_ORDER_COUPON = "newcust_order_coupon";
        String FLOOR_APP_MINA_PRODUCTS_NF = "app_mina_products_nf";
        String FLOOR_APP_MINA_SHOP_PRODUCT_LIST = "app_mina_shop_product_list";
        String FLOOR_APP_MINA_NEWCUST_COUPON = "app_mina_newcust_coupon";

    }

    /**
     * Hot-patch hook for the two static methods above; left null here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


}
