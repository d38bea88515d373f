/*
 * Processes messages posted to it and applies loaded mum-and-baby club data to the activity's
 * views, chosen by message code. Code 100 builds the first-level category tabs and one product
 * list page per category. Code 101 fills the horizontal sub-category row for activity.categoryKey
 * and shows its products. Code 102 shows the baby info cards and related panels. All read and
 * write activity fields, and 100 and 102 meet through shiftTabView.currentPage so that either may
 * arrive first.
 */
package com.dangdang.discovery.biz;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.R;
import com.dangdang.discovery.adapter.MumBabyClubAdapter;
import com.dangdang.discovery.adapter.MumBabyClubCategoryItemAdapter;
import com.dangdang.discovery.adapter.MumBabyInfoAdapter;
import com.dangdang.discovery.model.MumBabyClubModel;
import com.dangdang.discovery.model.XinPinBaby;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class MumBabyClubHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;
	final MumBabyClubActivity activity;

	MumBabyClubHandler(MumBabyClubActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 30149, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		switch (msg.what) {
			case 100:
				// Tab names and categories come from the same request, so tab i and page i refer
				// to the same category.
				activity.firstCategoryTabs = activity.babyListRequest.categories;
				activity.shiftTabView.drawMode = 1;
				activity.shiftTabView.setTabs(activity.babyListRequest.names);
				activity.shiftTabView.useViewPagerSource();
				activity.shiftTabView.setViewPager(activity.secondaryPager);
				activity.shiftTabView.setPageChangedListener(activity.itemChangeListener);
				// Re-selects a tab index that message 102 stored in currentPage while no tabs
				// existed yet. Out-of-range values are ignored.
				if (activity.shiftTabView.currentPage >= 0 && activity.shiftTabView.currentPage < activity.shiftTabView.getTabCount()) {
					activity.shiftTabView.selectTab(activity.shiftTabView.currentPage);
				}
				activity.pendingTabIndex = 0;
				// pendingTabIndex takes the first baby's category tag only when the baby club
				// reply checks out and at least one baby is known; otherwise it stays 0. The check
				// itself may show a message on the activity.
				if (activity.babyClubRequest != null && activity.babyClubRequest.checkResponseAndShowMsg(activity) && activity.babyList != null && activity.babyList.size() > 0) {
					activity.pendingTabIndex = activity.babyList.get(0).category_tag;
				}
				if (activity.firstCategoryTabs != null && activity.firstCategoryTabs.size() > 0) {
					int size = activity.firstCategoryTabs.size();
					for (int i = 0; i < size; i++) {
						// Each category gets its own RecyclerView with an adapter that starts
						// empty. Adapters and views are appended in the same order to pageAdapters
						// and pageViews, so index i in both lists is the same category page.
						final RecyclerView recyclerView = new RecyclerView(activity.context);
						recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
						List<MumBabyClubModel> data = new ArrayList<MumBabyClubModel>();
						MumBabyClubAdapter adapter = new MumBabyClubAdapter(activity.context, data, new MumBabyClubLayoutProvider(this), activity.requestId);
						adapter.setActionListener(activity.refreshListener);
						recyclerView.setLayoutManager(new LinearLayoutManager(activity.context));
						adapter.setRequestId(activity.requestId);
						recyclerView.setAdapter(adapter);
						recyclerView.addOnScrollListener(activity.scrollListener);
						activity.pageAdapters.add(adapter);
						activity.pageViews.add(recyclerView);
					}
				}
				// The pager adapter is created and attached only once, and later messages reuse
				// it. Either way, handling of this message ends here.
				if (activity.pagerAdapter == null) {
					// one page per category list built above
					activity.pagerAdapter = new PagerAdapter() {
						@Override
						public int getCount() {
							return activity.pageViews.size();
						}

						@Override
						public boolean isViewFromObject(View view, Object object) {
							// instantiateItem returns the page view itself, so a view matches its
							// key only by identity.
							return view == object;
						}

						@Override
						public Object instantiateItem(ViewGroup container, int position) {
							View page = activity.pageViews.get(position);
							container.addView(page);
							return page;
						}

						@Override
						public void destroyItem(ViewGroup container, int position, Object object) {
							// Removed pages stay in pageViews, so the same view can be added back
							// when the pager returns to that position.
							container.removeView((View) object);
						}
					};
					activity.secondaryPager.setAdapter(activity.pagerAdapter);
					return;
				}
				return;
			case 101:
				// A newly chosen top category always starts on its first sub-category.
				activity.currentPagePosition = 0;
				// On first use the sub-category adapter and its horizontal layout manager are
				// created. Later uses keep them, clear the selection and swap in the names for
				// categoryKey.
				if (activity.categoryItemAdapter == null) {
					activity.categoryItemAdapter = new MumBabyClubCategoryItemAdapter(activity, activity.categoryNames, R.layout.mum_baby_category_items_layout);
					activity.categoryItemAdapter.setListener(activity.tabSelectListener);
					activity.categoryItemAdapter.addAll(activity.secondCategoryNames.get(activity.categoryKey));
					LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
					activity.categoryRecyclerView.setLayoutManager(lm);
					activity.categoryRecyclerView.setAdapter(activity.categoryItemAdapter);
				} else {
					activity.categoryItemAdapter.resetSelection();
					activity.categoryItemAdapter.clear();
					activity.categoryItemAdapter.addAll(activity.secondCategoryNames.get(activity.categoryKey));
				}
				// A failed load shows the error row; otherwise the products of the current
				// category's first sub-category are shown.
				if (activity.isDataReady) {
					activity.showProductLoadError();
					return;
				} else {
					activity.showCategoryProducts(activity.categoryKey, activity.currentPagePosition);
					return;
				}
			case 102:
				if (StringUtils.isEmpty(activity.babyClubRequest.babyTips)) {
					activity.subtitleText.setVisibility(View.GONE);
				} else {
					activity.subtitleText.setText(activity.babyClubRequest.babyTips);
					activity.subtitleText.setVisibility(View.VISIBLE);
					FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.contentLayout.getLayoutParams();
					lp.topMargin = StringUtils.dipToPx(activity.context, 22);
					activity.contentLayout.setLayoutParams(lp);
				}
				activity.babyInfoLoaded = activity.babyClubRequest.found;
				if (activity.babyInfoLoaded) {
					activity.babyList = activity.babyClubRequest.getBabies();
					int size = activity.babyList.size();
					// The close button over the cards is shown only when there is exactly one
					// baby.
					if (size == 1) {
						activity.overlayCloseButton.setVisibility(View.VISIBLE);
					} else {
						activity.overlayCloseButton.setVisibility(View.GONE);
					}
					XinPinBaby xinPinBaby = activity.babyList.get(0);
					activity.babyInfoAdapter = new MumBabyInfoAdapter(activity.context);
					activity.babyInfoAdapter.setListener(activity.productClickListener);
					activity.babyInfoAdapter.setBabies(activity.babyList);
					activity.babyPager.setAdapter(activity.babyInfoAdapter);
					// An offscreen limit of 1 keeps the neighbouring cards built. The 34dp side
					// padding and 7dp page gap set the spacing of the cards in the pager.
					activity.babyPager.setOffscreenPageLimit(1);
					activity.babyPager.setPageMargin(StringUtils.dipToPx(activity.context, 7));
					activity.babyPager.setPadding(StringUtils.dipToPx(activity.context, 34), 0, StringUtils.dipToPx(activity.context, 34), 0);
					// The background depends on the first baby only: baby_type 1 gets its own
					// drawable, and every other value gets the default.
					if (xinPinBaby.baby_type == 1) {
						activity.babyPager.setBackgroundDrawable(activity.context.getResources().getDrawable(DiscoveryResources.Drawable2.baby_pager_bg_type_one));
					} else {
						activity.babyPager.setBackgroundDrawable(activity.context.getResources().getDrawable(DiscoveryResources.Drawable2.baby_pager_bg_default));
					}
					// category_tag is 1-based while tabs are 0-based, so tag 3 selects tab 2. When
					// no tabs exist yet, the index is stored in currentPage for message 100 to
					// apply.
					int tagIndex = xinPinBaby.category_tag - 1;
					if (activity.shiftTabView == null || activity.shiftTabView.getTabCount() <= 0) {
						activity.shiftTabView.currentPage = tagIndex;
					} else {
						activity.shiftTabView.selectTab(tagIndex);
					}
					activity.babyPager.setVisibility(View.VISIBLE);
					// The guide shows only when the reply marks a child's last week.
					if (activity.babyClubRequest.hasLastWeek) {
						activity.popupPanel.setVisibility(View.VISIBLE);
					} else {
						activity.popupPanel.setVisibility(View.GONE);
					}
					// On first load, with at most one baby, the first card is selected.
					if (activity.firstLaunch && (size == 0 || size == 1)) {
						activity.babyPager.setCurrentItem(0, false);
					}
				} else {
					// When no baby info is found, the login prompt is shown in place of the cards.
					activity.loginPromptLayout.setVisibility(View.VISIBLE);
					if (activity.firstLaunch) {
						activity.babyPager.setCurrentItem(0, false);
					}
				}
				// The view scrolls back to the top.
				activity.appBarLayout.setExpanded(true);
				return;
			default:
				return;
		}
	}
}
