/*
 * Maps each index floor item to an adapter view type, and each view type to the layout resource
 * inflated for it. Two static tables are filled once when the class loads: a string key to an int
 * type, and that type to a layout. getItemViewType looks up the item's linkUrl in the first table
 * and getLayoutId looks up the type in the second. Both fall back when nothing matches, so an
 * unknown floor still gets a layout.
 */
package com.dangdang.buy2.index;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.IndexItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class IndexLayoutMapper implements IMulItemViewType {
    // floor type key -> view type
    private static final ArrayMap<String, Integer> layoutTypes = new ArrayMap<>();
    // view type -> layout resource
    private static final ArrayMap<Integer, Integer> layoutIds = new ArrayMap<>();
    public static ChangeQuickRedirect patchRedirect;

    static {
        // Types run from 0 to 52 with none skipped, 53 keys in all, though they are not put in
        // numeric order. Because each key has its own type, getViewTypeCount can use the key
        // count.
        layoutTypes.put("app_cut_line", 0);
        layoutTypes.put("app_blank_line", 1);
        layoutTypes.put("app_title_line", 2);
        // Type 22 sits among the title types, but its layout is index_view_image_title, not the
        // plain title layout.
        layoutTypes.put("app_title_nosubtl_line", 22);
        layoutTypes.put("app_customtxt_navigation", 3);
        layoutTypes.put("app_custompic_navigation1", 4);
        layoutTypes.put("app_custompic_navigation2", 5);
        layoutTypes.put("app_icon_r5", 6);
        layoutTypes.put("app_slide1", 8);
        layoutTypes.put("app_slide2", 9);
        layoutTypes.put("app_banner1", 10);
        layoutTypes.put("app_banner2", 11);
        layoutTypes.put("app_square_r2", 12);
        layoutTypes.put("app_square_r3", 13);
        layoutTypes.put("app_square_r4", 14);
        layoutTypes.put("app_square_b1s2", 15);
        layoutTypes.put("app_second_kill", 16);
        layoutTypes.put("app_guess_like2", 17);
        // This key differs from the one above only by a trailing underscore. It gets its own type,
        // 19, whose layout is index_view_recommend rather than the recommend-title layout of type
        // 17.
        layoutTypes.put("app_guess_like2_", 19);
        // Type 7 is inserted here out of order and uses flashnewslayout.
        layoutTypes.put("app_small_horn", 7);
        layoutTypes.put("app_brand_wall", 18);
        layoutTypes.put("product_floor", 20);
        layoutTypes.put("book_second_kill", 21);
        layoutTypes.put("app_custom_recommand", 23);
        layoutTypes.put("app_clarity_banner", 24);
        layoutTypes.put("app_groupbuy", 25);
        layoutTypes.put("app_new_today", 26);
        layoutTypes.put("app_products_floor", 27);
        layoutTypes.put("app_guan_keyword_search", 28);
        layoutTypes.put("app_newarrival", 29);
        layoutTypes.put("san_he_yi", 30);
        layoutTypes.put("san_he_yi_sub_tab", 31);
        layoutTypes.put("san_he_yi_bang", 32);
        layoutTypes.put("san_he_yi_category", 33);
        layoutTypes.put("san_he_yi_recommend", 34);
        layoutTypes.put("san_he_yi_more", 35);
        layoutTypes.put("app_placeholder", 36);
        layoutTypes.put("app_pictext_content", 37);
        layoutTypes.put("app_square_r3c3", 38);
        layoutTypes.put("app_reco_3rp", 39);
        layoutTypes.put("app_icon_r5_cms", 40);
        layoutTypes.put("app_title_nosubtl_line_cms", 41);
        layoutTypes.put("phone_video", 42);
        layoutTypes.put("categoty_list_common", 43);
        layoutTypes.put("san_he_yi_comment", 44);
        layoutTypes.put("app_products_2r", 45);
        layoutTypes.put("app_newcust_coupon", 46);
        layoutTypes.put("guan_reco_second_kill", 47);
        layoutTypes.put("newcust_order_coupon", 48);
        layoutTypes.put("app_mina_newcust_coupon", 49);
        layoutTypes.put("app_mina_products_nf", 50);
        layoutTypes.put("app_mina_shop_product_list", 51);
        layoutTypes.put("guan_reco_guess_like", 52);
        // Every type from the table above has an entry here, so for known floors getLayoutId never
        // reaches its default.
        layoutIds.put(0, Integer.valueOf(R.layout.index_view_style_line));
        layoutIds.put(1, Integer.valueOf(R.layout.index_view_style_empty));
        layoutIds.put(2, Integer.valueOf(R.layout.index_view_style_title));
        layoutIds.put(22, Integer.valueOf(R.layout.index_view_image_title));
        layoutIds.put(3, Integer.valueOf(R.layout.index_view_textnavigation_1));
        layoutIds.put(4, Integer.valueOf(R.layout.index_view_textnavigation_2));
        // Several types share one layout: 4 and 5 here, 8 and 9, 20 and 39, and 21 and 47. They
        // remain separate view types even though they inflate the same resource.
        layoutIds.put(5, Integer.valueOf(R.layout.index_view_textnavigation_2));
        layoutIds.put(6, Integer.valueOf(R.layout.index_view_icons));
        layoutIds.put(7, Integer.valueOf(R.layout.flashnewslayout));
        layoutIds.put(8, Integer.valueOf(R.layout.index_view_style_gallary));
        layoutIds.put(9, Integer.valueOf(R.layout.index_view_style_gallary));
        layoutIds.put(10, Integer.valueOf(R.layout.index_view_style_banner1));
        layoutIds.put(11, Integer.valueOf(R.layout.index_view_style_banner2));
        layoutIds.put(12, Integer.valueOf(R.layout.index_view_grid_image2));
        layoutIds.put(13, Integer.valueOf(R.layout.index_view_grid_image3));
        layoutIds.put(14, Integer.valueOf(R.layout.index_view_grid_image4));
        layoutIds.put(15, Integer.valueOf(R.layout.index_view_grid_image_one_tow));
        layoutIds.put(16, Integer.valueOf(R.layout.item_index_second_buy));
        layoutIds.put(17, Integer.valueOf(R.layout.index_view_recommend_title));
        layoutIds.put(18, Integer.valueOf(R.layout.index_view_brand_wall));
        layoutIds.put(19, Integer.valueOf(R.layout.index_view_recommend));
        layoutIds.put(20, Integer.valueOf(R.layout.index_view_product_floor));
        layoutIds.put(21, Integer.valueOf(R.layout.index_view_book_second_kill));
        layoutIds.put(23, Integer.valueOf(R.layout.index_view_personalized_recommend));
        layoutIds.put(24, Integer.valueOf(R.layout.index_view_transparent));
        layoutIds.put(25, Integer.valueOf(R.layout.item_index_collage));
        layoutIds.put(26, Integer.valueOf(R.layout.item_guan_gallery));
        layoutIds.put(27, Integer.valueOf(R.layout.item_guan_gallery_product));
        layoutIds.put(28, Integer.valueOf(R.layout.index_view_search_bar));
        layoutIds.put(29, Integer.valueOf(R.layout.index_view_newest_shop));
        layoutIds.put(30, Integer.valueOf(R.layout.index_view_tab_layout));
        layoutIds.put(31, Integer.valueOf(R.layout.index_view_united_sub_tab));
        layoutIds.put(32, Integer.valueOf(R.layout.item_guan_bang_product));
        layoutIds.put(33, Integer.valueOf(R.layout.item_guan_category_product));
        layoutIds.put(34, Integer.valueOf(R.layout.index_view_united_recommend));
        layoutIds.put(35, Integer.valueOf(R.layout.index_view_united_more));
        layoutIds.put(36, Integer.valueOf(R.layout.index_view_placeholder));
        layoutIds.put(37, Integer.valueOf(R.layout.index_view_content));
        layoutIds.put(38, Integer.valueOf(R.layout.index_view_grid_recommend));
        // Type 39 reuses the product floor layout of type 20.
        layoutIds.put(39, Integer.valueOf(R.layout.index_view_product_floor));
        layoutIds.put(40, Integer.valueOf(R.layout.item_guan_icon_bar));
        layoutIds.put(41, Integer.valueOf(R.layout.index_view_cms_title));
        layoutIds.put(42, Integer.valueOf(R.layout.index_video_vh));
        layoutIds.put(43, Integer.valueOf(R.layout.index_horizontal_navigation_item));
        layoutIds.put(44, Integer.valueOf(R.layout.item_guan_comment));
        layoutIds.put(45, Integer.valueOf(R.layout.index_view_product_two_row));
        layoutIds.put(46, Integer.valueOf(R.layout.item_guan_new_customer_coupon));
        // Type 47 reuses the book second-kill layout of type 21.
        layoutIds.put(47, Integer.valueOf(R.layout.index_view_book_second_kill));
        layoutIds.put(48, Integer.valueOf(R.layout.index_first_order_cashback));
        layoutIds.put(49, Integer.valueOf(R.layout.mix_new_cust_coupon_item));
        layoutIds.put(50, Integer.valueOf(R.layout.mix_products_nf_item));
        layoutIds.put(51, Integer.valueOf(R.layout.mix_shop_product_list));
        layoutIds.put(52, Integer.valueOf(R.layout.guan_guess_like_list));
    }

    @Override
    public final int getLayoutId(int i) {
        // When an installed Robust patch reports the call as supported, its result is returned and
        // the table lookup is skipped. The other two methods open the same way.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 15881, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The int is boxed to look it up in the Integer-keyed map. For example, type 13 gives
        // index_view_grid_image3. Type -1, which getItemViewType returns for an unknown floor, has
        // no entry and falls through to index_view_default.
        Integer num = layoutIds.get(Integer.valueOf(i));
        if (num != null) {
            return num.intValue();
        }
        return R.layout.index_view_default;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        // The cast happens before the patch check, so an object that is not an IndexItem throws
        // ClassCastException even when a patch would handle the call.
        IndexItem indexItem = (IndexItem) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), indexItem}, this, patchRedirect, false, 15880, new Class[]{Integer.TYPE, IndexItem.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The key is the item's linkUrl. An item whose linkUrl is "app_banner1" gets type 10, and
        // later the index_view_style_banner1 layout.
        Integer num = layoutTypes.get(indexItem.linkUrl);
        if (num != null) {
            return num.intValue();
        }
        // -1 marks a floor with no known type; getLayoutId turns it into the default layout.
        return -1;
    }

    @Override
    public final int getViewTypeCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15879, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Counts the string keys in layoutTypes: 53 here, one for each distinct type from 0 to 52.
        return layoutTypes.size();
    }
}
