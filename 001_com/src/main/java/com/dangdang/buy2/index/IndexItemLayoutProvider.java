/*
 * Maps each home-page floor to a view type, and each view type to a layout resource, for a
 * multi-type list adapter that drives it through IMulItemViewType. getItemViewType looks up the
 * floor's code string in typeByName. getLayoutId looks up the resulting type in layoutByType.
 * getViewTypeCount reports how many codes are registered. Both tables are static: the static
 * initializer fills them once and the methods only read them, so every instance shares the same
 * mapping. Each method first hands the call to PatchProxy and, when the proxy reports the call as
 * supported, returns the proxy's result instead of its own lookup.
 */
package com.dangdang.buy2.index;

import androidx.collection.ArrayMap;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class IndexItemLayoutProvider implements IMulItemViewType
{
    /**
     * Static patch hook passed to every PatchProxy.proxy call in this class and shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps a floor code to a view type. Codes must match exactly, so "app_guess_like2" and
     * "app_guess_like2_" are different keys, mapping to 17 and 19.
     */
    private static final ArrayMap<String, Integer> typeByName = new ArrayMap<>();
    /**
     * Maps a view type to a layout resource id. Several types share a layout: 4 and 5 both map to
     * index_view_textnavigation_2, 8 and 9 to index_view_style_gallary, and 20 and 39 to
     * index_view_product_floor.
     */
    private static final ArrayMap<Integer, Integer> layoutByType = new ArrayMap<>();

    public IndexItemLayoutProvider()
    {
    }

    @Override
    public final int getItemViewType(int i, Object obj)
    {
        // Precondition: every item in the adapter's list must be a FloorNode. Any other object
        // fails this cast with ClassCastException before any lookup happens.
        FloorNode node = (FloorNode)obj;
        // The position and node are boxed for the patch hook. Integer.TYPE is declared as the
        // return type, so a supporting patch must yield an Integer, which is unboxed below.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(i), node
            }, this, changeQuickRedirect, false, 13112, new Class[] {
                Integer.TYPE, FloorNode.class
            }, Integer.TYPE);
        if (result.isSupported)
        {
            return ((Integer)result.result).intValue();
        }
        // Lookup by the node's code string. For example, "app_banner1" yields 10, and getLayoutId
        // turns 10 into index_view_style_banner1. A null code has no entry, since no null key is
        // ever put, and falls through to -1.
        Integer integer = typeByName.get(node.code);
        if (integer != null)
        {
            return integer.intValue();
        } else
        {
            // Unknown codes map to -1 rather than throwing, so an unrecognised floor still gets a
            // view type.
            return -1;
        }
    }

    @Override
    public final int getViewTypeCount()
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13111, new Class[0], Integer.TYPE);
        if (result.isSupported)
        {
            return ((Integer)result.result).intValue();
        } else
        {
            // Counts the registered codes, 45 in the static block. Their types run from 0 to 44
            // with each value used once, so the count is one more than the highest type.
            return typeByName.size();
        }
    }

    @Override
    public final int getLayoutId(int i)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(i)
            }, this, changeQuickRedirect, false, 13113, new Class[] {
                Integer.TYPE
            }, Integer.TYPE);
        if (result.isSupported)
        {
            return ((Integer)result.result).intValue();
        }
        // The type is boxed to look up layoutByType. This only works if the type came from
        // typeByName or a patch, since other values have no entry.
        Integer integer = layoutByType.get(Integer.valueOf(i));
        if (integer != null)
        {
            return integer.intValue();
        } else
        {
            // Fallback layout for any type without an entry, including the -1 that getItemViewType
            // returns for an unknown floor code.
            return R.layout.index_view_default;
        }
    }

    /**
     * Runs once when the class is loaded, before any instance method can read the tables. Every
     * type from 0 to 44 registered in typeByName has a matching entry in layoutByType. A new floor
     * type needs a code added to typeByName and, unless index_view_default is wanted, a layout
     * added under the same type number here. Reusing an existing type number for a new code would
     * send both codes to the same layout.
     */
    static 
    {
        typeByName.put("app_cut_line", Integer.valueOf(0));
        typeByName.put("app_blank_line", Integer.valueOf(1));
        typeByName.put("app_title_line", Integer.valueOf(2));
        typeByName.put("app_title_nosubtl_line", Integer.valueOf(22));
        typeByName.put("app_customtxt_navigation", Integer.valueOf(3));
        typeByName.put("app_custompic_navigation1", Integer.valueOf(4));
        typeByName.put("app_custompic_navigation2", Integer.valueOf(5));
        typeByName.put("app_icon_r5", Integer.valueOf(6));
        typeByName.put("app_slide1", Integer.valueOf(8));
        typeByName.put("app_slide2", Integer.valueOf(9));
        typeByName.put("app_banner1", Integer.valueOf(10));
        typeByName.put("app_banner2", Integer.valueOf(11));
        typeByName.put("app_square_r2", Integer.valueOf(12));
        typeByName.put("app_square_r3", Integer.valueOf(13));
        typeByName.put("app_square_r4", Integer.valueOf(14));
        typeByName.put("app_square_b1s2", Integer.valueOf(15));
        typeByName.put("app_second_kill", Integer.valueOf(16));
        typeByName.put("app_guess_like2", Integer.valueOf(17));
        typeByName.put("app_guess_like2_", Integer.valueOf(19));
        typeByName.put("app_small_horn", Integer.valueOf(7));
        typeByName.put("app_brand_wall", Integer.valueOf(18));
        typeByName.put("product_floor", Integer.valueOf(20));
        typeByName.put("book_second_kill", Integer.valueOf(21));
        typeByName.put("app_custom_recommand", Integer.valueOf(23));
        typeByName.put("app_clarity_banner", Integer.valueOf(24));
        typeByName.put("app_groupbuy", Integer.valueOf(25));
        typeByName.put("app_new_today", Integer.valueOf(26));
        typeByName.put("app_products_floor", Integer.valueOf(27));
        typeByName.put("app_guan_keyword_search", Integer.valueOf(28));
        typeByName.put("app_newarrival", Integer.valueOf(29));
        typeByName.put("san_he_yi", Integer.valueOf(30));
        typeByName.put("san_he_yi_sub_tab", Integer.valueOf(31));
        typeByName.put("san_he_yi_bang", Integer.valueOf(32));
        typeByName.put("san_he_yi_category", Integer.valueOf(33));
        typeByName.put("san_he_yi_recommend", Integer.valueOf(34));
        typeByName.put("san_he_yi_more", Integer.valueOf(35));
        typeByName.put("app_placeholder", Integer.valueOf(36));
        typeByName.put("app_pictext_content", Integer.valueOf(37));
        typeByName.put("app_square_r3c3", Integer.valueOf(38));
        typeByName.put("app_reco_3rp", Integer.valueOf(39));
        typeByName.put("app_icon_r5_cms", Integer.valueOf(40));
        typeByName.put("app_title_nosubtl_line_cms", Integer.valueOf(41));
        typeByName.put("phone_video", Integer.valueOf(42));
        typeByName.put("categoty_list_common", Integer.valueOf(43));
        typeByName.put("san_he_yi_comment", Integer.valueOf(44));
        layoutByType.put(Integer.valueOf(0), Integer.valueOf(R.layout.index_view_style_line));
        layoutByType.put(Integer.valueOf(1), Integer.valueOf(R.layout.index_view_style_empty));
        layoutByType.put(Integer.valueOf(2), Integer.valueOf(R.layout.index_view_style_title));
        layoutByType.put(Integer.valueOf(22), Integer.valueOf(R.layout.index_view_image_title));
        layoutByType.put(Integer.valueOf(3), Integer.valueOf(R.layout.index_view_textnavigation_1));
        layoutByType.put(Integer.valueOf(4), Integer.valueOf(R.layout.index_view_textnavigation_2));
        layoutByType.put(Integer.valueOf(5), Integer.valueOf(R.layout.index_view_textnavigation_2));
        layoutByType.put(Integer.valueOf(6), Integer.valueOf(R.layout.index_view_icons));
        layoutByType.put(Integer.valueOf(7), Integer.valueOf(R.layout.flashnewslayout));
        layoutByType.put(Integer.valueOf(8), Integer.valueOf(R.layout.index_view_style_gallary));
        layoutByType.put(Integer.valueOf(9), Integer.valueOf(R.layout.index_view_style_gallary));
        layoutByType.put(Integer.valueOf(10), Integer.valueOf(R.layout.index_view_style_banner1));
        layoutByType.put(Integer.valueOf(11), Integer.valueOf(R.layout.index_view_style_banner2));
        layoutByType.put(Integer.valueOf(12), Integer.valueOf(R.layout.index_view_grid_image2));
        layoutByType.put(Integer.valueOf(13), Integer.valueOf(R.layout.index_view_grid_image3));
        layoutByType.put(Integer.valueOf(14), Integer.valueOf(R.layout.index_view_grid_image4));
        layoutByType.put(Integer.valueOf(15), Integer.valueOf(R.layout.index_view_grid_image_one_tow));
        layoutByType.put(Integer.valueOf(16), Integer.valueOf(R.layout.item_index_second_buy));
        layoutByType.put(Integer.valueOf(17), Integer.valueOf(R.layout.index_view_recommend_title));
        layoutByType.put(Integer.valueOf(18), Integer.valueOf(R.layout.index_view_brand_wall));
        layoutByType.put(Integer.valueOf(19), Integer.valueOf(R.layout.index_view_recommend));
        layoutByType.put(Integer.valueOf(20), Integer.valueOf(R.layout.index_view_product_floor));
        layoutByType.put(Integer.valueOf(21), Integer.valueOf(R.layout.index_view_book_second_kill));
        layoutByType.put(Integer.valueOf(23), Integer.valueOf(R.layout.index_view_personalized_recommend));
        layoutByType.put(Integer.valueOf(24), Integer.valueOf(R.layout.index_view_transparent));
        layoutByType.put(Integer.valueOf(25), Integer.valueOf(R.layout.item_index_collage));
        layoutByType.put(Integer.valueOf(26), Integer.valueOf(R.layout.item_guan_gallery));
        layoutByType.put(Integer.valueOf(27), Integer.valueOf(R.layout.item_guan_gallery_product));
        layoutByType.put(Integer.valueOf(28), Integer.valueOf(R.layout.index_view_search_bar));
        layoutByType.put(Integer.valueOf(29), Integer.valueOf(R.layout.index_view_newest_shop));
        layoutByType.put(Integer.valueOf(30), Integer.valueOf(R.layout.index_view_tab_layout));
        layoutByType.put(Integer.valueOf(31), Integer.valueOf(R.layout.index_view_united_sub_tab));
        layoutByType.put(Integer.valueOf(32), Integer.valueOf(R.layout.item_guan_bang_product));
        layoutByType.put(Integer.valueOf(33), Integer.valueOf(R.layout.item_guan_category_product));
        layoutByType.put(Integer.valueOf(34), Integer.valueOf(R.layout.index_view_united_recommend));
        layoutByType.put(Integer.valueOf(35), Integer.valueOf(R.layout.index_view_united_more));
        layoutByType.put(Integer.valueOf(36), Integer.valueOf(R.layout.index_view_placeholder));
        layoutByType.put(Integer.valueOf(37), Integer.valueOf(R.layout.index_view_content));
        layoutByType.put(Integer.valueOf(38), Integer.valueOf(R.layout.index_view_grid_recommend));
        layoutByType.put(Integer.valueOf(39), Integer.valueOf(R.layout.index_view_product_floor));
        layoutByType.put(Integer.valueOf(40), Integer.valueOf(R.layout.item_guan_icon_bar));
        layoutByType.put(Integer.valueOf(41), Integer.valueOf(R.layout.item_guan_title));
        layoutByType.put(Integer.valueOf(42), Integer.valueOf(R.layout.index_video_vh));
        layoutByType.put(Integer.valueOf(43), Integer.valueOf(R.layout.index_horizontal_navigation_item));
        layoutByType.put(Integer.valueOf(44), Integer.valueOf(R.layout.item_guan_comment));
    }
}
