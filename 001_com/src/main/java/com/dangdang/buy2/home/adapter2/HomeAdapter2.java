/*
 * Turns a numeric home-page layout type into a ready view holder. createViewHolder switches on the
 * type code, inflates the matching layout through inflate2, and passes the view and the Context
 * given at construction to the holder class for that code. The codes are the integer values kept
 * in HomeLayoutTypes, so the key "app_slideb" (4) and the key "app_slidec" (24) both lead to
 * HomeFlipBannerVH. Several codes share one holder, and any code without a case, such as 19, 58
 * and 64 from that table, gets HomePlaceholderVH. Each method first offers its call to the Robust
 * PatchProxy and returns the patch's result when the patch reports it supported.
 */
package com.dangdang.buy2.home.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.dangdang.buy2.home.viewholder.HomeBannerVH;
import com.dangdang.buy2.home.viewholder.HomeBigColumnVH;
import com.dangdang.buy2.home.viewholder.HomeBigPromotionVH;
import com.dangdang.buy2.home.viewholder.HomeBrandBannerVH;
import com.dangdang.buy2.home.viewholder.HomeBrandLogoVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsBigVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsLoopVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsProductVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsSecBuyVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsVH;
import com.dangdang.buy2.home.viewholder.HomeCarouselGoodsVH;
import com.dangdang.buy2.home.viewholder.HomeDividerVH;
import com.dangdang.buy2.home.viewholder.HomeExpandIconsVH;
import com.dangdang.buy2.home.viewholder.HomeFlipBannerVH;
import com.dangdang.buy2.home.viewholder.HomeFourBangVH;
import com.dangdang.buy2.home.viewholder.HomeFourPitsVH;
import com.dangdang.buy2.home.viewholder.HomeFreshPinTuanVH;
import com.dangdang.buy2.home.viewholder.HomeFreshSeckillVH;
import com.dangdang.buy2.home.viewholder.HomeGradientDividerVH;
import com.dangdang.buy2.home.viewholder.HomeGridBookListVH;
import com.dangdang.buy2.home.viewholder.HomeGroupBuyVH;
import com.dangdang.buy2.home.viewholder.HomeGroupSecLoopVH;
import com.dangdang.buy2.home.viewholder.HomeHornVH;
import com.dangdang.buy2.home.viewholder.HomeIconsHornsVH;
import com.dangdang.buy2.home.viewholder.HomeIconsVH;
import com.dangdang.buy2.home.viewholder.HomeImageVH;
import com.dangdang.buy2.home.viewholder.HomeImgText1VH;
import com.dangdang.buy2.home.viewholder.HomeImgText2BigVH;
import com.dangdang.buy2.home.viewholder.HomeImgText2LowVH;
import com.dangdang.buy2.home.viewholder.HomeImgText2VH;
import com.dangdang.buy2.home.viewholder.HomeImgText3VH;
import com.dangdang.buy2.home.viewholder.HomeImgText4VH;
import com.dangdang.buy2.home.viewholder.HomeImgText5VH;
import com.dangdang.buy2.home.viewholder.HomeImgTextLowVH;
import com.dangdang.buy2.home.viewholder.HomeImgTextTitleVH;
import com.dangdang.buy2.home.viewholder.HomeLeftRightVH;
import com.dangdang.buy2.home.viewholder.HomeLineVH;
import com.dangdang.buy2.home.viewholder.HomePlaceholderVH;
import com.dangdang.buy2.home.viewholder.HomePromotionOneVH;
import com.dangdang.buy2.home.viewholder.HomeRecommendTitleVH;
import com.dangdang.buy2.home.viewholder.HomeRecommendVH;
import com.dangdang.buy2.home.viewholder.HomeSecBuyVH;
import com.dangdang.buy2.home.viewholder.HomeSmallColumnVH;
import com.dangdang.buy2.home.viewholder.HomeSmallHornVH;
import com.dangdang.buy2.home.viewholder.HomeTabsVH;
import com.dangdang.buy2.home.viewholder.HomeTextLinkVH;
import com.dangdang.buy2.home.viewholder.HomeTitleLineVH;
import com.dangdang.buy2.home.viewholder.HomeTitleVH;
import com.dangdang.buy2.home.viewholder.HomeUpgradeVH;
import com.dangdang.buy2.home.viewholder.HomeVideoImageVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * The class only creates view holders; HomeBaseAdapter declares no members, so the class holds
 * nothing but the Context and the patch hook.
 */
public final class HomeAdapter2 extends HomeBaseAdapter<BaseHomeVH> {
    /**
     * Static Robust redirect that every PatchProxy.proxy call in this class consults before
     * running the normal method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Used twice: to build the LayoutInflater in inflate2, and as the Context handed to every
     * holder constructor, so all holders share the adapter's Context.
     */
    private final Context context;

    public HomeAdapter2(Context context) {
        this.context = context;
    }

    /**
     * The parameter named position carries the layout type code, not an adapter position; for
     * example "AppTuan" maps to 30 and builds HomeGroupBuyVH. Each call builds a new holder and
     * never returns null, because unknown codes fall to the default branch.
     */
    public final BaseHomeVH createViewHolder(ViewGroup parent, int position) {
        BaseHomeVH vh;
        // The arguments are boxed with their declared parameter types so a patch can take over
        // this method; when it reports isSupported, its result replaces everything below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, position}, this, patchRedirect, false, 13909, new Class[]{ViewGroup.class, Integer.TYPE}, BaseHomeVH.class);
        if (result.isSupported) {
            return (BaseHomeVH) result.result;
        }
        // Shared cases keep paired module keys on one holder and one layout; a key added to
        // HomeLayoutTypes without a case here renders as a placeholder.
        switch (position) {
            case 1:
                vh = new HomeDividerVH(context, inflate2(parent, R.layout.home_divider_item));
                break;
            case 2:
                vh = new HomeTitleVH(context, inflate2(parent, R.layout.home_title_item));
                break;
            case 3:
                vh = new HomeBannerVH(context, inflate2(parent, R.layout.home_banner_item));
                break;
            // Codes 4 ("app_slideb") and 24 ("app_slidec") render with the same flip-banner holder
            // and layout.
            case 4:
            case 24:
                vh = new HomeFlipBannerVH(context, inflate2(parent, R.layout.home_flip_banner_item));
                break;
            // Codes 5 ("app_squareicon_r5c4") and 6 ("app_recicon_r5c4") both use the icons holder
            // and layout.
            case 5:
            case 6:
                vh = new HomeIconsVH(context, inflate2(parent, R.layout.home_icons_item));
                break;
            // Codes 7 ("AppSecondkill") and 40 ("AppRecommendSecondkill") share this holder.
            case 7:
            case 40:
                vh = new HomeSecBuyVH(context, inflate2(parent, R.layout.home_secbuy_item));
                break;
            // Codes 8 ("app_banner2") and 65 ("home-banner") share the single-image holder.
            case 8:
            case 65:
                vh = new HomeImageVH(context, inflate2(parent, R.layout.home_image_item));
                break;
            case 9:
                vh = new HomeImgText2VH(context, inflate2(parent, R.layout.home_image_text_2_item));
                break;
            case 10:
                vh = new HomeImgText3VH(context, inflate2(parent, R.layout.home_image_text_3_item));
                break;
            case 11:
                vh = new HomeImgText4VH(context, inflate2(parent, R.layout.home_image_text_4_item));
                break;
            case 12:
                vh = new HomeImgText5VH(context, inflate2(parent, R.layout.home_img_text_5_item));
                break;
            case 13:
                vh = new HomeImgText2BigVH(context, inflate2(parent, R.layout.home_img_text_2_big_item));
                break;
            case 14:
                vh = new HomeImgText1VH(context, inflate2(parent, R.layout.home_img_text_1_item));
                break;
            case 15:
                vh = new HomeImgTextTitleVH(context, inflate2(parent, R.layout.home_img_text_title_item));
                break;
            case 16:
                vh = new HomeBrandsVH(context, inflate2(parent, R.layout.home_brands_item));
                break;
            case 17:
                vh = new HomeBrandsBigVH(context, inflate2(parent, R.layout.home_brands_big_item));
                break;
            case 18:
                vh = new HomeBrandsLoopVH(context, inflate2(parent, R.layout.home_brands_loop_item));
                break;
            // There is no case for 19 ("AppTab"), so that code reaches the placeholder branch.
            case 20:
                vh = new HomeLeftRightVH(context, inflate2(parent, R.layout.home_left_right_item));
                break;
            case 21:
                vh = new HomeRecommendTitleVH(context, inflate2(parent, R.layout.home_recommend_title_item));
                break;
            case 22:
                vh = new HomeRecommendVH(context, inflate2(parent, R.layout.home_recommend_item));
                break;
            case 23:
                vh = new HomeLineVH(context, inflate2(parent, R.layout.home_line_item));
                break;
            case 25:
                vh = new HomeGroupSecLoopVH(context, inflate2(parent, R.layout.home_group_sec_loop_item));
                break;
            case 26:
                vh = new HomeBrandsProductVH(context, inflate2(parent, R.layout.home_brands_product_item));
                break;
            case 27:
                vh = new HomeIconsHornsVH(context, inflate2(parent, R.layout.home_icons_horns_item));
                break;
            case 28:
                vh = new HomeSmallHornVH(context, inflate2(parent, R.layout.home_small_horn_item));
                break;
            // Codes 29 ("app_promotion") and 66 ("home-promotion-two") share one holder and
            // layout.
            case 29:
            case 66:
                vh = new HomeBigPromotionVH(context, inflate2(parent, R.layout.home_big_promotion_item));
                break;
            // Codes 30 and 44 inflate the same layout file as 31 and 45 below but wrap it in a
            // different holder class, so the two pairs differ only in how they bind.
            case 30:
            case 44:
                vh = new HomeGroupBuyVH(context, inflate2(parent, R.layout.home_brands_sec_buy_item));
                break;
            case 31:
            case 45:
                vh = new HomeBrandsSecBuyVH(context, inflate2(parent, R.layout.home_brands_sec_buy_item));
                break;
            case 32:
                vh = new HomeUpgradeVH(context, inflate2(parent, R.layout.home_upgrade_item));
                break;
            // Codes 33 ("AppCommunitySmallHorn") and 63 ("home-small-horn") use the same horn
            // holder.
            case 33:
            case 63:
                vh = new HomeHornVH(context, inflate2(parent, R.layout.home_horn_item));
                break;
            // Codes 34 ("AppRecoTab") and 62 ("home-recommend") use the same tabs holder.
            case 34:
            case 62:
                vh = new HomeTabsVH(context, inflate2(parent, R.layout.home_tabs_item));
                break;
            case 39:
                vh = new HomeGridBookListVH(context, inflate2(parent, R.layout.home_grid_book_list_item));
                break;
            case 49:
                vh = new HomeBrandBannerVH(context, inflate2(parent, R.layout.home_brand_banner_item));
                break;
            case 50:
                vh = new HomeExpandIconsVH(context, inflate2(parent, R.layout.home_expand_icons_item));
                break;
            case 51:
                vh = new HomeBrandLogoVH(context, inflate2(parent, R.layout.home_brand_logo_item));
                break;
            case 52:
                vh = new HomeImgText2LowVH(context, inflate2(parent, R.layout.home_image_text_2_low_item));
                break;
            case 53:
                vh = new HomeImgTextLowVH(context, inflate2(parent, R.layout.home_image_text_low_item));
                break;
            case 54:
                vh = new HomeTitleLineVH(context, inflate2(parent, R.layout.home_title_line_item));
                break;
            case 55:
                vh = new HomeBigColumnVH(context, inflate2(parent, R.layout.home_big_column_item));
                break;
            case 56:
                vh = new HomeSmallColumnVH(context, inflate2(parent, R.layout.home_small_column_item));
                break;
            case 57:
                vh = new HomeTextLinkVH(context, inflate2(parent, R.layout.home_text_link_item));
                break;
            // There are no cases for 58 ("home-top-banner") and 64 ("home-stealth-navigation"), so
            // they fall through to the placeholder.
            case 59:
                vh = new HomePromotionOneVH(context, inflate2(parent, R.layout.home_promotion_one_layout));
                break;
            case 60:
                vh = new HomeVideoImageVH(context, inflate2(parent, R.layout.home_video_image_vh_layout));
                break;
            case 61:
                vh = new HomeFourPitsVH(context, inflate2(parent, R.layout.home_four_pits_vh_layout));
                break;
            case 67:
                vh = new HomeCarouselGoodsVH(context, inflate2(parent, R.layout.home_carousel_goods_vh_layout));
                break;
            case 68:
                vh = new HomeGradientDividerVH(context, inflate2(parent, R.layout.home_gradient_divider_item));
                break;
            case 70:
                vh = new HomeFreshSeckillVH(context, inflate2(parent, R.layout.home_fresh_seckill_vh_layout));
                break;
            case 71:
                vh = new HomeFreshPinTuanVH(context, inflate2(parent, R.layout.home_fresh_pintuan_vh_layout));
                break;
            case 73:
                vh = new HomeFourBangVH(context, inflate2(parent, R.layout.home_four_bang_vh_layout));
                break;
            // Catches every code not listed, including negative values and the unused numbers in
            // the gaps, which is why vh is always assigned.
            default:
                vh = new HomePlaceholderVH(context, inflate2(parent, R.layout.home_placeholder_item));
                break;
        }
        return vh;
    }

    /**
     * Inflates resId with container as the source of layout params but without attaching, because
     * RecyclerView requires holder views to be unattached when they are created.
     */
    private View inflate2(ViewGroup container, @LayoutRes int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, resId}, this, patchRedirect, false, 13910, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Uses the constructor Context rather than the container's, so the inflated view takes
        // that Context's theme.
        return LayoutInflater.from(context).inflate(resId, container, false);
    }
}
