/*
 * Creates the RecyclerView view holder for each home-page view type. createViewHolder switches on
 * the type number, inflates the matching layout against the parent without attaching it, and wraps
 * the view in a BaseHomeVH subclass. Each holder is built with the Context stored at construction.
 * Type numbers follow the module ids in HomeTypeRegistry, and type 22, which no name maps to, also
 * has its own holder. Any type without a case falls to a placeholder holder, so the unpatched path
 * never returns null.
 */
package com.dangdang.buy2.home.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.dangdang.buy2.home.viewholder.HomeBannerVH;
import com.dangdang.buy2.home.viewholder.HomeBigPromotionVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsBigVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsLoopVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsProductVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsSecBuyVH;
import com.dangdang.buy2.home.viewholder.HomeBrandsVH;
import com.dangdang.buy2.home.viewholder.HomeDividerVH;
import com.dangdang.buy2.home.viewholder.HomeFlipBannerVH;
import com.dangdang.buy2.home.viewholder.HomeGroupBuyVH;
import com.dangdang.buy2.home.viewholder.HomeGroupSecLoopVH;
import com.dangdang.buy2.home.viewholder.HomeHornVH;
import com.dangdang.buy2.home.viewholder.HomeIconsHornsVH;
import com.dangdang.buy2.home.viewholder.HomeIconsVH;
import com.dangdang.buy2.home.viewholder.HomeImageVH;
import com.dangdang.buy2.home.viewholder.HomeImgText1VH;
import com.dangdang.buy2.home.viewholder.HomeImgText2BigVH;
import com.dangdang.buy2.home.viewholder.HomeImgText2VH;
import com.dangdang.buy2.home.viewholder.HomeImgText3VH;
import com.dangdang.buy2.home.viewholder.HomeImgText4VH;
import com.dangdang.buy2.home.viewholder.HomeImgText5VH;
import com.dangdang.buy2.home.viewholder.HomeImgTextTitleVH;
import com.dangdang.buy2.home.viewholder.HomeLeftRightVH;
import com.dangdang.buy2.home.viewholder.HomeLineVH;
import com.dangdang.buy2.home.viewholder.HomePlaceholderVH;
import com.dangdang.buy2.home.viewholder.HomeRecommendTitleVH;
import com.dangdang.buy2.home.viewholder.HomeRecommendVH;
import com.dangdang.buy2.home.viewholder.HomeSecBuyVH;
import com.dangdang.buy2.home.viewholder.HomeSmallHornVH;
import com.dangdang.buy2.home.viewholder.HomeTitleVH;
import com.dangdang.buy2.home.viewholder.HomeUpgradeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * View 持有者工厂<br>
 * 〈View 持有者工厂〉
 *
 */
public final class HomeViewHolderFactory extends BaseHomeAdapter<BaseHomeVH> {

	/**
	 * The same Context inflates every layout and is passed to every holder.
	 */
	public HomeViewHolderFactory(Context context) {
		this.context = context;
	}
	
	public final BaseHomeVH createViewHolder(ViewGroup parent, int viewType) {
		// When a Robust patch supports this method, its holder is returned and the switch is
		// skipped.
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { parent, viewType }, this, patchRedirect, false, 11709, new Class[]{ViewGroup.class, Integer.TYPE}, BaseHomeVH.class);
		if (result.isSupported) {
			return (BaseHomeVH) result.result;
		}
		BaseHomeVH holder;
		switch (viewType) {
		case 1:
			// Type 1 is the id of AppBlankLine and is shown as a divider.
			holder = new HomeDividerVH(context, inflateItemView(parent, R.layout.home_divider_item));
			break;
		case 2:
			holder = new HomeTitleVH(context, inflateItemView(parent, R.layout.home_title_item));
			break;
		case 3:
			holder = new HomeBannerVH(context, inflateItemView(parent, R.layout.home_banner_item));
			break;
		// Types 4 and 24 share the flip banner, the same ids for which createComponent builds a
		// BannerFloor.
		case 4:
		case 24:
			holder = new HomeFlipBannerVH(context, inflateItemView(parent, R.layout.home_flip_banner_item));
			break;
		// Types 5 and 6 (square and rectangular icon grids) share one holder and layout. Type 27
		// has its own icons-with-horns holder.
		case 5:
		case 6:
			holder = new HomeIconsVH(context, inflateItemView(parent, R.layout.home_icons_item));
			break;
		case 7:
			holder = new HomeSecBuyVH(context, inflateItemView(parent, R.layout.home_secbuy_item));
			break;
		case 8:
			holder = new HomeImageVH(context, inflateItemView(parent, R.layout.home_image_item));
			break;
		case 9:
			holder = new HomeImgText2VH(context, inflateItemView(parent, R.layout.home_img_text_2_item));
			break;
		case 10:
			holder = new HomeImgText3VH(context, inflateItemView(parent, R.layout.home_img_text_3_item));
			break;
		case 11:
			holder = new HomeImgText4VH(context, inflateItemView(parent, R.layout.home_img_text_4_item));
			break;
		case 12:
			holder = new HomeImgText5VH(context, inflateItemView(parent, R.layout.home_img_text_5_item));
			break;
		case 13:
			holder = new HomeImgText2BigVH(context, inflateItemView(parent, R.layout.home_img_text_2_big_item));
			break;
		case 14:
			holder = new HomeImgText1VH(context, inflateItemView(parent, R.layout.home_img_text_1_item));
			break;
		case 15:
			holder = new HomeImgTextTitleVH(context, inflateItemView(parent, R.layout.home_img_text_title_item));
			break;
		case 16:
			holder = new HomeBrandsVH(context, inflateItemView(parent, R.layout.home_brands_item));
			break;
		case 17:
			holder = new HomeBrandsBigVH(context, inflateItemView(parent, R.layout.home_brands_big_item));
			break;
		case 18:
			holder = new HomeBrandsLoopVH(context, inflateItemView(parent, R.layout.home_brands_loop_item));
			break;
		// There is no case for 19 (AppTab), so that type reaches the placeholder below.
		case 20:
			holder = new HomeLeftRightVH(context, inflateItemView(parent, R.layout.home_left_right_item));
			break;
		case 21:
			holder = new HomeRecommendTitleVH(context, inflateItemView(parent, R.layout.home_recommend_title_item));
			break;
		// No module name maps to 22 in HomeTypeRegistry, so createComponent never produces this id
		// from a name.
		case 22:
			holder = new HomeRecommendVH(context, inflateItemView(parent, R.layout.home_recommend_item));
			break;
		// Type 23 (AppCutline) is shown as a line, and createComponent marks its floor hidden.
		case 23:
			holder = new HomeLineVH(context, inflateItemView(parent, R.layout.home_line_item));
			break;
		case 25:
			holder = new HomeGroupSecLoopVH(context, inflateItemView(parent, R.layout.home_group_sec_loop_item));
			break;
		case 26:
			holder = new HomeBrandsProductVH(context, inflateItemView(parent, R.layout.home_brands_product_item));
			break;
		case 27:
			holder = new HomeIconsHornsVH(context, inflateItemView(parent, R.layout.home_icons_horns_item));
			break;
		case 28:
			holder = new HomeSmallHornVH(context, inflateItemView(parent, R.layout.home_small_horn_item));
			break;
		case 29:
			holder = new HomeBigPromotionVH(context, inflateItemView(parent, R.layout.home_big_promotion_item));
			break;
		// Types 30 and 31 inflate the same layout but bind it through different holder classes.
		case 30:
			holder = new HomeGroupBuyVH(context, inflateItemView(parent, R.layout.home_brands_sec_buy_item));
			break;
		case 31:
			holder = new HomeBrandsSecBuyVH(context, inflateItemView(parent, R.layout.home_brands_sec_buy_item));
			break;
		case 32:
			holder = new HomeUpgradeVH(context, inflateItemView(parent, R.layout.home_upgrade_item));
			break;
		case 33:
			holder = new HomeHornVH(context, inflateItemView(parent, R.layout.home_horn_item));
			break;
		default:// 未知类型使用占位视图
			// Besides truly unknown types, type 19 also ends up here.
			holder = new HomePlaceholderVH(context, inflateItemView(parent, R.layout.home_placeholder_item));
			break;
		}
		return holder;
	}

	private View inflateItemView(ViewGroup root, @LayoutRes int layoutId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { root, layoutId }, this, patchRedirect, false, 11710, new Class[]{ViewGroup.class, Integer.TYPE}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Passing the parent with attachToRoot false applies the parent's layout params from XML
		// without adding the view. RecyclerView adds the view itself, and attaching it here would
		// give it two parents.
		return LayoutInflater.from(context).inflate(layoutId, root, false);
	}

	/**
	 * Assigned once in the constructor and used for every inflation and holder.
	 */
	private Context context;

	/**
	 * Passed to PatchProxy at the start of both methods. A supported patch overrides the method's
	 * result.
	 */
	public static ChangeQuickRedirect patchRedirect;
}
