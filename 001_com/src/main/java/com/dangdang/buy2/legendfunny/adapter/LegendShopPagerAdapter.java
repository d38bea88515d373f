/*
 * Binds shop cards in a pager: each card shows a logo, name, optional etv_dd_tag marker and
 * follower count, a follow button, and, depending on shopType, a banner image with promotion tags.
 * Clicks go through small listener objects that reach back into this adapter's package-private
 * state: ShopBannerClickListener and BannerClickListener open links through pageData.promoHandler,
 * and FocusClickListener stores selectedShop and focusedTextView and then calls requestFollow.
 * requestFollow sends logged-out users to a login route, and otherwise builds a FollowAction and
 * hands it to pageData.feedHandler. Between registerEventBus and unregisterEventBus, ShopViewState
 * events from EventBus can repeat requestFollow.
 */
package com.dangdang.buy2.legendfunny.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legendfunny.data.ShopListData;
import com.dangdang.buy2.legendfunny.data.ShopListData.PromoInfo;
import com.dangdang.buy2.legendfunny.data.ShopListData.ShopInfo2;
import com.dangdang.buy2.legendfunny.follow.FollowAction;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.adapter.BasePagerSuperAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public class LegendShopPagerAdapter extends BasePagerSuperAdapter {

	public static ChangeQuickRedirect patchRedirect178;
	
	private Context context;
	/**
	 * Banner size in pixels, applied to the banner image of every card.
	 */
	private float itemWidth;
	private float itemHeight;
	private float tagHeight;
	/**
	 * Package-private so the click listeners can reach promoHandler; requestFollow also uses
	 * followHandler and feedHandler from it.
	 */
	ShopListData pageData;
	/**
	 * Written by FocusClickListener just before requestFollow, which reads this field and
	 * focusedTextView.
	 */
	ShopInfo2 selectedShop;
	EasyTextView focusedTextView;

    public LegendShopPagerAdapter(Context context, ShopListData pageData, float itemWidth, float itemHeight) {
        super(context);
        this.context = context;
        this.pageData = pageData;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        // Four promo tags share the banner height minus a 6dp gap; for example, itemHeight 300px
        // with 6dp = 12px gives tags 72px high.
        this.tagHeight = (itemHeight - CommonUtils.dpToPx(mContext, 6)) / 4; //6dp 的空隙
    }

	@Override
	public final int getRootViewId() {
		return R.layout.legend_nonstop_shop_layout;
	}

	@Override
	public final void onBind(Object item, SuperViewHolder holder, int position) {
		final ShopInfo2 shop = (ShopInfo2) item;
		if (PatchProxy.proxy(new Object[]{shop, holder, position}, this, patchRedirect178, false, 14397, new Class[]{ShopInfo2.class, SuperViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
        ImageLoader.getInstance().load(context, shop.logoUrl, (ImageView) holder.findViewById(R.id.iv_shop_logo));
		TextView shopName = (TextView) holder.findViewById(R.id.tv_shop_name);
		ViewGroup nameGroup = (ViewGroup) holder.findViewById(R.id.ll_name);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameGroup.getLayoutParams();
		// 非当当店铺且没有关注数时，名字垂直居中
		if (!shop.isDdShop && CommonUtils.isEmptyString(shop.focusCount)) {
			// addRule with 0 removes a rule, so each branch clears the other alignment; a recycled
			// card would otherwise keep both.
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
		} else {
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
		}
		nameGroup.setLayoutParams(params);
		shopName.setText(shop.shopName);
		// Listeners are created anew on every bind so they capture this card's shop and position,
		// not those of a recycled card.
		holder.findViewById(R.id.shop_header).setOnClickListener(new ShopBannerClickListener(this, shop, position));

        if (shop.isDdShop) {
            ViewUtils.setVisibility(holder.findViewById(R.id.etv_dd_tag), View.VISIBLE);
        } else {
            ViewUtils.setVisibility(holder.findViewById(R.id.etv_dd_tag), View.GONE);
        }
        TextView focusCountTv = (TextView) holder.findViewById(R.id.tv_focus_number);
        if (!CommonUtils.isEmptyString(shop.focusCount)) {
            ViewUtils.setVisibility(focusCountTv, View.VISIBLE);
            focusCountTv.setText(shop.focusCount);
            RelativeLayout.LayoutParams subLp = (RelativeLayout.LayoutParams) focusCountTv.getLayoutParams();
            if (shop.isDdShop) {
                // Shifted 25dp right when etv_dd_tag is shown, and reset to 0 otherwise so a
                // recycled card does not keep the margin.
                subLp.leftMargin = CommonUtils.dpToPx(context, 25);
            } else {
                subLp.leftMargin = 0;
            }
            focusCountTv.setLayoutParams(subLp);
        } else {
            ViewUtils.setVisibility(focusCountTv, View.GONE);
        }

        TextView followButton = (TextView) holder.findViewById(R.id.etv_focus_shop);
        // Label and colour come from shop.focused as bound: grey followed label when true, red
        // follow label when false.
        if (shop.focused) {
            followButton.setText("已关注");
            followButton.setTextColor(Color.parseColor("#828282"));
        } else {
            followButton.setText("关注");
            followButton.setTextColor(Color.parseColor("#FF463C"));
        }

        followButton.setOnClickListener(new FocusClickListener(this, shop, followButton));

        ImageView iv_shop_banner = (ImageView) holder.findViewById(R.id.iv_shop_banner);
        LinearLayout promoTagsContainer = (LinearLayout) holder.findViewById(R.id.promo_tag_container);
		// 设置卡片大小
		LinearLayout.LayoutParams bannerParam = (LinearLayout.LayoutParams) iv_shop_banner.getLayoutParams();
		// Sizes are truncated to whole pixels, for example 300.7 becomes 300.
		bannerParam.width = (int) itemWidth;
		bannerParam.height = (int) itemHeight;
		iv_shop_banner.setLayoutParams(bannerParam);
		iv_shop_banner.setOnClickListener(new BannerClickListener(this, shop, position));
        // Any shopType other than the three cases leaves the banner and tag container as the
        // previous bind set them; type "1" with no promos hides the container.
        switch (shop.shopType) {
            case "1": // banner和促销标签
                ViewUtils.setVisibility(iv_shop_banner, View.VISIBLE);
				ImageLoader.getInstance().load(context, shop.bannerUrl, iv_shop_banner);
				if (!ListUtils.isEmpty(shop.promos)) {
					ViewUtils.setVisibility(promoTagsContainer, View.VISIBLE);
					// Cleared first because setPromoVHData only appends, and the container may
					// still hold tags from a recycled card.
					promoTagsContainer.removeAllViews();
					setPromoVHData(promoTagsContainer, shop.promos);

				} else {
                    ViewUtils.setVisibility(promoTagsContainer, View.GONE);
                }

				break;
			case "2": // 只有banner
                ViewUtils.setVisibility(iv_shop_banner, View.VISIBLE);
                ViewUtils.setVisibility(promoTagsContainer, View.GONE);
				ImageLoader.getInstance().load(context, shop.bannerUrl, iv_shop_banner);
				break;
			case "3": // 只有logo和店铺名
                ViewUtils.setVisibility(iv_shop_banner, View.GONE);
                ViewUtils.setVisibility(promoTagsContainer, View.GONE);
				break;
		}

	}

	/**
	 * Appends one TextView per non-null promo and skips null entries; each tag is 85dp wide,
	 * tagHeight high, one ellipsized line, and opens its promo through ShopRecommendClickListener.
	 */
	private void setPromoVHData(LinearLayout promoTagContainer, List<PromoInfo> list) {
		if (PatchProxy.proxy(new Object[]{promoTagContainer, list}, this, patchRedirect178, false, 14398, new Class[]{LinearLayout.class, List.class}, Void.TYPE).isSupported) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {// 循环取出数据
			PromoInfo promoInfo = list.get(i);
			if (promoInfo != null) {
				TextView tagItemView = new TextView(mContext);
				tagItemView.setText(promoInfo.name);
				tagItemView.setLines(1);
				tagItemView.setEllipsize(TextUtils.TruncateAt.END);
				// dpToPx returns pixels, so the unit is COMPLEX_UNIT_PX; for example, 11dp at
				// density 2 gives 22px text.
				tagItemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CommonUtils.dpToPx(mContext, 11));
				tagItemView.setBackgroundResource(R.drawable.shape_promo_tag);
				tagItemView.setTextColor(Color.parseColor("#141414"));
				tagItemView.setGravity(Gravity.CENTER);
				tagItemView.setOnClickListener(new ShopRecommendClickListener(this, promoInfo));
				tagItemView.setWidth(CommonUtils.dpToPx(context, 85));
				tagItemView.setHeight((int) tagHeight);
				promoTagContainer.addView(tagItemView);
			}
		}
	}

	/**
	 * Needs selectedShop and focusedTextView to be set. Logged-out users are sent to the login
	 * route and nothing is followed, but both fields are kept, so a later ShopViewState event
	 * retries for the same shop.
	 */
	final void requestFollow() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect178, false, 14399, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (!AppPreferences.isUserLoggedIn(context)) {
			pageData.promoHandler.onHelperReady(SearchParams.withUrl("login://").setTypeDefault());
			return;
		}
		// The second argument is "0" when the shop is already followed, which the log line below
		// records as an unfollow, and "1" otherwise.
		FollowAction action = new FollowAction(selectedShop.isDdShop,
				selectedShop.focused ? "0" : "1", selectedShop.shopId, selectedShop, focusedTextView);
		// Logs the click under the page id from followHandler before the action is handed on.
		DebugLog.logEventDetailed(mContext, pageData.followHandler.getModel().getPageId(), 8703,
				"", "", 0, "type=" + (selectedShop.focused ? "取消关注" : "关注"));
		pageData.feedHandler.bindConfig(action);
	}

	/**
	 * EventBus delivers to this method on the main thread because of its onEventMainThread name; a
	 * null event is ignored and only kind 1 calls requestFollow.
	 */
	public void onEventMainThread(ShopViewState state) {
		if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect178, false, 14400, new Class[]{ShopViewState.class}, Void.TYPE).isSupported) {
			return;
		}
		if (state == null) {
			return;
		}
		// 1 表示关注
		if (state.kind == 1) {
			requestFollow();
		}
	}

	public static class ShopViewState {
		/**
		 * Starts at 1, the value onEventMainThread acts on; nothing in this class changes it.
		 */
		private int kind = 1;
	}

	/** The data index of a pager position (0 with no data). */
	final int getRealPosition(int position) {
		// For example, pager position 7 with 3 shops maps to data index 1.
		return mDatas.isEmpty() ? 0 : position % mDatas.size();
	}

	/** Lets EventBus deliver ShopViewState to this adapter (the banner calls it when attached). */
	public final void registerEventBus() {
		// The check means repeated calls register the adapter only once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	public final void unregisterEventBus() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect178, false, 14402, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// After this, EventBus no longer holds this adapter and stops delivering ShopViewState to
		// it.
		EventBus.getDefault().unregister(this);
	}
}
