package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.productlist.widget.CouponWidget;
import com.dangdang.buy2.widget.CenterDrawableRadioButton;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.utils.ProductActionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list screen whose sort tabs exist three times, in sortGroup, head2RankGroup and
 * floatRankGroup, and are kept in step by onRankChecked.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
		View.OnClickListener, ColorSizeCallback, RefreshCallback {
	/**
	 * Every non-trivial method first asks PatchProxy; when the result reports isSupported, the
	 * method returns without running its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private FrameLayout errorFrame, emptyContainer, filterContainer;
	private RelativeLayout popupContainer;
	FlowLayout flowLayout;
	LinearLayout headerLayout;
	boolean isCategoryMode, isDdShop;
	boolean footerAdded;
	RadioGroup sortGroup, head2RankGroup, floatRankGroup;
	LinearLayout bottomLayoutTop, backToTopLayout;
	RadioButton head1RankScore, head2RankScore, head1RankPriceUp, head2RankPriceUp, head1RankPriceDown, head2RankPriceDown, dateRadioOne, dateRadioTwo,
			head1RankTime, head2RankTime, floatRankScore, floatRankPriceUp, floatRankPriceDown, floatRankTime, dateTabButton, head1RankSales, head2RankSales,
			floatRankSales, head1RankReview, floatRankReview;
	CenterDrawableRadioButton allTagButton, allSortButton, allPriceButton;
	PopupWindow filterPopup;
	QuickSortPopupWindow quickSortPopup;
	SmallCartView smallCartView;
	BaseProductInfo.RecommendWord recommendWord;
	String sortType, searchType, keyword, categoryId, pendingSortType;
	private String previousKeyword;
	private String previousCategoryId;
	private boolean categoryChanged;
	public boolean changed;
	Context context;
	boolean isPubTemplate;
	String categoryName, abTestFlag;
	private final int baseValue;
	boolean filterApplied;
	private CouponWidget couponWidget;
	SmallCartView.CartListener cartListener;
	RadioGroup.OnCheckedChangeListener rankCheckedChangeListener;
	ProductActionHelper.Callback productActionCallback;

	/**
	 * Handles a sort tab change from any of the three rank groups. It sets sortType, mirrors the
	 * choice into the other groups, logs the tab and reloads the list.
	 */
	private void onRankChecked(int checkedId) {
		if (PatchProxy.proxy(new Object[]{checkedId}, this, changeQuickRedirect, false, 4139, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Detach the listener so that syncing the other rank groups does not re-enter this handler
		sortGroup.setOnCheckedChangeListener(null);
		// Stays null when checkedId matches no branch, and the event text then reads "tab=null".
		String tabName = null;
		head2RankGroup.setOnCheckedChangeListener(null);
		floatRankGroup.setOnCheckedChangeListener(null);
		// The header default tab copies its state into allPriceButton. The float default tab
		// copies allPriceButton into the other two buttons.
		if (checkedId == R.id.productlist_rank_default) {
			sortType = "default_0";
			allPriceButton.setChecked(allTagButton.isChecked());
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_default_float) {
			sortType = "default_0";
			allTagButton.setChecked(allPriceButton.isChecked());
			allSortButton.setChecked(allPriceButton.isChecked());
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.rl_rank_default) {
			sortType = "default_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_new_default_float) {
			sortType = "default_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_default);
		} else if (checkedId == R.id.productlist_rank_sales) {
			sortType = "sales_1";
			floatRankSales.setChecked(head1RankSales.isChecked());
			tabName = getString(R.string.productlist_rank_sales);
		} else if (checkedId == R.id.productlist_rank_sales_float) {
			sortType = "sales_1";
			head1RankSales.setChecked(floatRankSales.isChecked());
			head2RankSales.setChecked(floatRankSales.isChecked());
			tabName = getString(R.string.productlist_rank_sales);
		} else if (checkedId == R.id.productlist_rank_score) {
			sortType = "score_1";
			floatRankScore.setChecked(head1RankScore.isChecked());
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.productlist_rank_score_float) {
			sortType = "score_1";
			head1RankScore.setChecked(floatRankScore.isChecked());
			head2RankScore.setChecked(floatRankScore.isChecked());
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.rl_rank_score) {
			sortType = "score_1";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_score);
		} else if (checkedId == R.id.productlist_rank_price_up) {
			// Price acts as a toggle. After "price_0" is chosen, the up buttons are hidden and the
			// down buttons are shown in red. The next tap on price therefore lands on a down
			// button and selects "price_1", and that branch reverses the swap.
			sortType = "price_0";
			pendingSortType = "price_0";
			// These check and visibility changes run while the listeners are detached, so they
			// start no second reload.
			head1RankPriceUp.setVisibility(View.GONE);
			head2RankPriceUp.setVisibility(View.GONE);
			floatRankPriceUp.setVisibility(View.GONE);
			head1RankPriceDown.setVisibility(View.VISIBLE);
			head1RankPriceDown.setChecked(true);
			head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head1RankPriceDown.setTextColor(Color.RED);
			head2RankPriceDown.setVisibility(View.VISIBLE);
			head2RankPriceDown.setChecked(true);
			head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head2RankPriceDown.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.VISIBLE);
			floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			floatRankPriceDown.setTextColor(Color.RED);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_down) {
			sortType = "price_1";
			pendingSortType = "price_1";
			head1RankPriceUp.setVisibility(View.VISIBLE);
			head1RankPriceUp.setChecked(true);
			head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head1RankPriceUp.setTextColor(Color.RED);
			head2RankPriceUp.setVisibility(View.VISIBLE);
			head2RankPriceUp.setChecked(true);
			head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head2RankPriceUp.setTextColor(Color.RED);
			head1RankPriceDown.setVisibility(View.GONE);
			head2RankPriceDown.setVisibility(View.GONE);
			floatRankPriceUp.setVisibility(View.VISIBLE);
			floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			floatRankPriceUp.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_up_float) {
			sortType = "price_0";
			pendingSortType = "price_0";
			floatRankPriceDown.setVisibility(View.VISIBLE);
			floatRankPriceDown.setChecked(true);
			floatRankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			floatRankPriceDown.setTextColor(Color.RED);
			floatRankPriceUp.setVisibility(View.GONE);
			head1RankPriceDown.setVisibility(View.VISIBLE);
			head1RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head1RankPriceDown.setTextColor(Color.RED);
			head2RankPriceDown.setVisibility(View.VISIBLE);
			head2RankPriceDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_down, 0);
			head2RankPriceDown.setTextColor(Color.RED);
			head1RankPriceUp.setVisibility(View.GONE);
			head2RankPriceUp.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_price_down_float) {
			sortType = "price_1";
			pendingSortType = "price_1";
			floatRankPriceUp.setVisibility(View.VISIBLE);
			floatRankPriceUp.setChecked(true);
			floatRankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			floatRankPriceUp.setTextColor(Color.RED);
			floatRankPriceDown.setVisibility(View.GONE);
			head1RankPriceUp.setVisibility(View.VISIBLE);
			head1RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head1RankPriceUp.setTextColor(Color.RED);
			head2RankPriceUp.setVisibility(View.VISIBLE);
			head2RankPriceUp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_price_up, 0);
			head2RankPriceUp.setTextColor(Color.RED);
			head1RankPriceDown.setVisibility(View.GONE);
			head2RankPriceDown.setVisibility(View.GONE);
			tabName = getString(R.string.productlist_rank_price);
		} else if (checkedId == R.id.productlist_rank_time) {
			sortType = "time_1";
			floatRankTime.setChecked(head1RankTime.isChecked());
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.productlist_rank_time_float) {
			sortType = "time_1";
			head1RankTime.setChecked(floatRankTime.isChecked());
			head2RankTime.setChecked(floatRankTime.isChecked());
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.rl_rank_time) {
			sortType = "time_1";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_time);
		} else if (checkedId == R.id.productlist_rank_publish_time) {
			sortType = "publishdate_0";
			dateTabButton.setChecked(dateRadioOne.isChecked());
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.productlist_rank_publish_time_float) {
			sortType = "publishdate_0";
			dateRadioOne.setChecked(dateTabButton.isChecked());
			dateRadioTwo.setChecked(dateTabButton.isChecked());
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.rl_rank_publish_time) {
			sortType = "publishdate_0";
			allTagButton.setChecked(true);
			allSortButton.setChecked(true);
			allPriceButton.setChecked(true);
			tabName = getString(R.string.productlist_rank_publish_time);
		} else if (checkedId == R.id.productlist_rank_review) {
			sortType = "review_1";
			// check() is called only when the other group is not already on review, so an
			// unchanged group is left alone.
			if (!floatRankReview.isChecked()) {
				floatRankGroup.check(R.id.productlist_rank_review_float);
			}
			tabName = getString(R.string.productlist_rank_review);
		} else if (checkedId == R.id.productlist_rank_review_float) {
			sortType = "review_1";
			if (!head1RankReview.isChecked()) {
				sortGroup.check(R.id.productlist_rank_review);
				head2RankGroup.check(R.id.productlist_rank_review);
			}
			tabName = getString(R.string.productlist_rank_review);
		}
		// The listeners are reattached only after all programmatic syncing, so only the user's own
		// tap reaches this handler.
		sortGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		head2RankGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		floatRankGroup.setOnCheckedChangeListener(rankCheckedChangeListener);
		// A search sends its event without a category and sets page 1038. Every other entry sends
		// categoryId and sets page 1083.
		if ("all_search".equals(searchType)) {
			AppLogger.sendEvent(context, 1038, 5116, "", "", 0, "tab=" + tabName + abTestFlag);
			setPageId(1038);
		} else {
			AppLogger.sendEvent(context, 1083, 5116, "" + categoryId, "", 0, "tab=" + tabName + abTestFlag);
			setPageId(1083);
		}
		// The old list is cleared before any load. Category mode reloads with the current state,
		// and other modes load by categoryId.
		clearProductList();
		if (isCategoryMode) {
			reloadProducts();
			return;
		}
		loadProducts(categoryId);
	}

	private void updateTemplateType(String templateType) {
		if (PatchProxy.proxy(new Object[]{templateType}, this, changeQuickRedirect, false, 4147, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// templateType must not be null. Any value other than "PUB_TEMPLATE" clears isPubTemplate.
		if (templateType.equals("PUB_TEMPLATE")) {
			isPubTemplate = true;
		} else {
			isPubTemplate = false;
		}
	}

	private void openShop(String shopId) {
		// A null or empty shopId opens nothing.
		if (PatchProxy.proxy(new Object[]{shopId}, this, changeQuickRedirect, false, 4127, new Class[]{String.class}, Void.TYPE).isSupported
				|| TextUtils.isEmpty(shopId)) {
			return;
		}
		if (isDdShop) {
			UrlDispatcher.getInstance().open(context, "ddshop://id=" + shopId)
					.start(abTestFlag + "#floor=\u5e97\u94fa\u5165\u53e3\u6761", "0", 1038);
			return;
		}
		UrlDispatcher.getInstance().open(context, "shop://id=" + shopId)
				.start(abTestFlag + "#floor=\u5e97\u94fa\u5165\u53e3\u6761", "0", 1038);
	}

	@Override
	public final void onReset() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4086, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		String tag = "color_size_fragment";
		// Nothing is torn down once the activity is finishing.
		if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 4088, new Class[]{String.class}, Void.TYPE).isSupported || isFinishing()) {
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.setCustomAnimations(R.anim.push_bottom_in, R.anim.push_top_out);
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
		if (fragment != null) {
			// Allowing state loss lets the removal commit even after the instance state has been
			// saved, where a plain commit would throw.
			transaction.remove(fragment).commitAllowingStateLoss();
		}
		// The back-stack pop can still fail once state is saved. The failure is only printed, so
		// onReset never throws.
		try {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0)
				getSupportFragmentManager().popBackStackImmediate();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSelect(ColorSizeEntity.CSProduct product, int quantity, Object object) {
		if (PatchProxy.proxy(new Object[]{product, quantity, object}, this, changeQuickRedirect, false, 4087, new Class[]{ColorSizeEntity.CSProduct.class,
				int.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null product or a zero quantity adds nothing. The quantity is sent as decimal text, so
		// 3 becomes "3".
		if (product == null || quantity == 0) {
			return;
		}
		smallCartView.addSkuToCart(product.itemid, String.valueOf(quantity));
	}

	private void setCouponVisible(boolean flag) {
		// The boolean reaches PatchProxy as a byte, 1 for true and 0 for false.
		if (PatchProxy.proxy(new Object[]{flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4092, new Class[]{Boolean.TYPE}, Void.TYPE)
				.isSupported) {
			return;
		}
		RelativeLayout.LayoutParams buttomRl = (RelativeLayout.LayoutParams) bottomLayoutTop.getLayoutParams();
		RelativeLayout.LayoutParams backToTopRl = (RelativeLayout.LayoutParams) backToTopLayout.getLayoutParams();
		if (flag) {
			// Layout rules change only on a real GONE/VISIBLE transition, so repeated calls with
			// the same flag do nothing.
			if (couponWidget.getVisibility() == View.GONE) {
				couponWidget.setVisibility(View.VISIBLE);
				// A value of 0 drops the parent-bottom rule while the coupon bar is shown. The
				// back-to-top margin is 0 dp then, and 30 dp once the bar is hidden.
				buttomRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				backToTopRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
				backToTopRl.setMargins(0, 0, 0, DimensionUtil.dipToPx(mContext, 0.0F));
			}
		} else {
			if (couponWidget.getVisibility() == View.VISIBLE) {
				couponWidget.setVisibility(View.GONE);
				buttomRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				backToTopRl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				backToTopRl.setMargins(0, 0, 0, DimensionUtil.dipToPx(mContext, 30.0F));
			}
		}
	}

	/**
	 * Compares keyword and categoryId with the values seen on the previous call, then stores the
	 * current ones. A second call with nothing changed therefore clears both flags.
	 */
	private void updateChangeFlags() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4093, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// TextUtils.equals treats two nulls as equal. The first call after a null previous keyword
		// marks changed only if keyword is non-null.
		if (TextUtils.equals(this.previousKeyword, this.keyword)) {
			this.changed = false;
		} else {
			this.changed = true;
		}
		this.previousKeyword = this.keyword;
		if (TextUtils.equals(this.previousCategoryId, this.categoryId)) {
			this.categoryChanged = false;
		} else {
			this.categoryChanged = true;
		}
		this.previousCategoryId = this.categoryId;
	}

	/**
	 * Reflects only the most recent updateChangeFlags call.
	 */
	public final boolean hasChanges() {
		return this.changed || this.categoryChanged;
	}

	@Override
	public final void onRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4097, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		dismissPopupWindow();
	}

	/**
	 * The overlay container is hidden only when the popup was actually showing, and never while
	 * the activity is finishing.
	 */
	final void dismissPopupWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4098, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (isFinishing()) {
			return;
		}
		if (filterPopup != null && filterPopup.isShowing()) {
			filterPopup.dismiss();
			popupContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Entries are built in a fixed order: bestSellerText (added even when empty), then the
	 * recommend word's show_name, then categoryName while a filter is applied.
	 */
	private List<String> buildWordList(String bestSellerText) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bestSellerText}, this, changeQuickRedirect, false, 4100, new Class[]{String.class}, List.class);
		if (proxyResult.isSupported) {
			return (List<String>) proxyResult.result;
		}
		List<String> entries = new ArrayList<String>();
		entries.add(bestSellerText);
		if (this.recommendWord != null && !TextUtils.isEmpty(this.recommendWord.show_name)) {
			entries.add(this.recommendWord.show_name);
		}
		if (this.filterApplied && !CommonUtils.isEmptyString(this.categoryName)) {
			entries.add(this.categoryName);
		}
		// This side effect resets filterApplied after a keyword change or with no category name.
		// The category entry therefore survives only while the keyword stays the same.
		if (this.changed || CommonUtils.isEmptyString(this.categoryName)) {
			this.filterApplied = false;
		}
		return entries;
	}

	/**
	 * true shows the down arrow and false shows the up arrow, each with 5 dp padding.
	 */
	private void setArrowDrawable(TextView textView, boolean flag) {
		if (PatchProxy.proxy(new Object[]{textView, flag ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 4106, new Class[]{TextView.class, boolean.class}, Void.TYPE).isSupported) {
			return;
		}
		Drawable arrow;
		if (flag) {
			arrow = this.getResources().getDrawable(R.drawable.xxh_screen_arrow_down);
			// setCompoundDrawables draws using the drawable's own bounds. Without setBounds the
			// arrow would have zero size.
			arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
			textView.setCompoundDrawablePadding(DimensionUtil.dipToPx(mContext, 5.0F));
			textView.setCompoundDrawables(null, null, arrow, null);
		} else {
			arrow = this.getResources().getDrawable(R.drawable.quick_arrow_up);
			arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
			textView.setCompoundDrawablePadding(DimensionUtil.dipToPx(mContext, 5.0F));
			textView.setCompoundDrawables(null, null, arrow, null);
		}
	}

	/**
	 * The error, empty and filter containers always share one visibility.
	 */
	private void setOverlayVisibility(int visibility) {
		if (PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 4107, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		errorFrame.setVisibility(visibility);
		emptyContainer.setVisibility(visibility);
		filterContainer.setVisibility(visibility);
	}

}
