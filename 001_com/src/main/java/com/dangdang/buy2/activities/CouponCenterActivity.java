/*
 * Hosts a coupon center screen made of three parts: a ViewPager of per-category fragments, a tab
 * strip, and a collapsible five-column grid of categories that follows the pager's selection.
 * onCreate builds the views and starts an asynchronous category request, and its callback receives
 * this activity. The pager listener then keeps the grid's selected item, the top tab, its
 * indicator line and the right-edge shade in step with the current page. Clicks open or close the
 * grid panel, route to coupon or login pages, or open a share dialog. Most methods first offer the
 * call to the Robust PatchProxy and run their own body only when it reports the call unsupported,
 * while the NBS calls report lifecycle steps and user actions to the monitoring agent.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.adapter.CouponCenterSortAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.CouponCenterFragment;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.constants.Constants;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CouponCategoryInfo;
import com.dangdang.request.CouponCenterListRequest;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

import org.byteam.superadapter.RecyclerSupportAdapter;

@NBSInstrumented
public class CouponCenterActivity extends NormalActivity implements View.OnClickListener {

	/**
	 * Hot-patch hook that PatchProxy consults at the top of each guarded method; the normal body
	 * runs whenever the proxy result is not supported.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private TextView allCategoryView;
	ViewPager viewPager;
	private View sortTabContainer;
	View rightShade;
	View couponEmptyView;
	View topIndicatorView;
	private ImageButton categoryButton;
	TextView topTabView;
	TabLayout categoryTabLayout;
	private SharePopupWindow shareDialog;
	/**
	 * True while the category grid panel is open; toggleSortPanel is the only shown writer, and
	 * the menu button reads it to decide which way to toggle.
	 */
	private boolean sortExpanded = false;
	CouponCenterSortAdapter sortAdapter;
	View emptyView;
	/**
	 * Defaults to false, and while it is false page changes leave the top tab's selected state and
	 * the indicator line untouched.
	 */
	boolean indicatorEnabled = false;

	/* 分享用参数 */
	String shareUrl = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(this.getClass().getName());
		if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 2901, new Class[]{Bundle.class},
				Void.TYPE).isSupported) {
			// The bundle is emptied before super.onCreate, so the superclass has no saved state to
			// restore and the screen is always rebuilt from a fresh load.
			if (savedInstanceState != null) {
				savedInstanceState.clear();
			}
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_coupon_center);
			// The same page id 1864 is passed to every DebugLog event in this class.
			setPageId(1864);
			initView();
			loadData();
		}
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initView() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2902, new Class[0], Void.TYPE).isSupported) {
			// 初始化控件
			categoryTabLayout = (TabLayout) findViewById(R.id.coupon_center_tab_layout);
			viewPager = (ViewPager) findViewById(R.id.coupon_center_viewpager);
			topTabView = (TextView) findViewById(R.id.top_tab_tv);
			allCategoryView = (TextView) findViewById(R.id.all_coupon_category_tv);
			categoryButton = (ImageButton) findViewById(R.id.category_img_btn);
			emptyView = findViewById(R.id.empty_view);
			sortTabContainer = findViewById(R.id.sort_tab_container);
			rightShade = findViewById(R.id.right_shade);
			couponEmptyView = findViewById(R.id.coupon_center_empty_view);
			topIndicatorView = findViewById(R.id.top_indicator_view);
			RecyclerView tabRecyclerView = (RecyclerView) findViewById(R.id.coupon_center_tab_rv);
			View backButton = findViewById(R.id.back_img);
			View shareButton = findViewById(R.id.share_img_btn);
			View menuButton = findViewById(R.id.menu_img_btn);
			// 设置点击监听
			backButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			menuButton.setOnClickListener(this);
			allCategoryView.setOnClickListener(this);
			sortTabContainer.setOnClickListener(this);
			topTabView.setOnClickListener(this);
			categoryButton.setOnClickListener(this);
			viewPager.addOnPageChangeListener(pageChangeListener);
			// RecyclerView布局设置
			tabRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
			// The shade is shown only above API 17, and the page listener repeats the same check
			// before it changes the shade again.
			if (Build.VERSION.SDK_INT > 17) {
				rightShade.setVisibility(View.VISIBLE);

			}
			// RecyclerView适配器设置
			sortAdapter = new CouponCenterSortAdapter(this);
			((RecyclerSupportAdapter) sortAdapter).setOnItemClickListener(sortItemClickListener);
			tabRecyclerView.setAdapter(sortAdapter);
		}
	}

	private void loadData() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2903, new Class[0], Void.TYPE).isSupported) {
			// Shows the loading indicator but no failure toast; errorLayoutOnClick calls this
			// again to retry.
			CouponCenterListRequest request = new CouponCenterListRequest(this);
			request.setShowLoading(true);
			request.setShowToast(false);
			request.asyncJsonRequest(new CouponCategoryCallback(this, request));
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		public static ChangeQuickRedirect patchRedirect;
		final CouponCenterActivity activity = CouponCenterActivity.this;

		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}

		@Override
		public void onPageSelected(int position) {
			NBSActionInstrumentation.onPageSelectedEnter(position, this);
			if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 2911, new Class[]{Integer
					.TYPE}, Void.TYPE).isSupported) {
				// Page 0 marks the top tab as selected and shows the indicator line; any other
				// page clears it and hides the line.
				if (activity.indicatorEnabled) {  // 第一个 tab 选中时显示顶部指示线
					CouponCenterActivity couponActivity = activity;
					couponActivity.topTabView.setSelected(position == 0);
					activity.topIndicatorView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
				}

				if (Build.VERSION.SDK_INT > 17) { // 最后一个 tab 时隐藏右侧遮罩
					// Compared against the grid adapter's count, not the pager's: with 5
					// categories, position 4 makes the shade INVISIBLE and positions 0 to 3 keep
					// it visible.
					activity.rightShade.setVisibility(position >= activity.sortAdapter.getCount() - 1 ? View.INVISIBLE : View.VISIBLE);

				}

				// 同步选中状态到顶部分类列表adapter
				activity.sortAdapter.setSelectedPosition(position);
				activity.sortAdapter.notifyDataSetChanged();


				// log 记录当前 page
				CouponCategoryInfo sortItem = (CouponCategoryInfo) activity
						.sortAdapter.getItem(position);
				// A null item skips the tab log, so a page with no matching grid entry logs
				// nothing.
				if (sortItem != null) {
					String param = "tab=" + sortItem.categoryName;
					DebugLog.logEventDetailed(activity, 1864, 6837, "", "", 0, param);
				}

			}
			NBSActionInstrumentation.onPageSelectedExit();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (!PatchProxy.proxy(new Object[]{Integer.valueOf(state)}, this, patchRedirect, false, 2912, new Class[]{Integer.TYPE},
					Void.TYPE).isSupported) {
				if (activity.indicatorEnabled) {
					// State 0 is ViewPager's idle state, so the line stays hidden during any drag
					// or settle and comes back only once scrolling stops on page 0.
					if (state == 0 && activity.viewPager.getCurrentItem() == 0) {
						activity.topIndicatorView.setVisibility(View.VISIBLE);
					} else {
						activity.topIndicatorView.setVisibility(View.GONE);
					}
				}

			}
		}
	};

	private org.byteam.superadapter.OnItemClickListener sortItemClickListener = new CouponTabItemClickListener(this);

	/**
	 * With true the panel and its label are hidden and the arrow points down; with false they are
	 * shown and the arrow points up, and sortExpanded ends up as the opposite of the argument.
	 */
	final void toggleSortPanel(boolean collapse) {
		if (!PatchProxy.proxy(new Object[]{Byte.valueOf(collapse ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2904, new Class[]{Boolean.TYPE},
				Void.TYPE).isSupported) {
			sortTabContainer.setVisibility(collapse ? View.GONE : View.VISIBLE);
			allCategoryView.setVisibility(collapse ? View.GONE : View.VISIBLE);
			categoryButton.setImageResource(collapse ? R.drawable.ic_coupon_arrow_down : R.drawable.ic_coupon_arrow_up);
			sortExpanded = !collapse;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, patchRedirect,
				false, 2906, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
				Void.TYPE).isSupported) {
			super.onActivityResult(requestCode, resultCode, data);
			// 结果成功时转发给各 Fragment
			if (resultCode == RESULT_OK) {
				FragmentManager manager = getSupportFragmentManager();
				List<Fragment> fragments = manager.getFragments();
				if (fragments != null && fragments.size() > 0) {
					int i = 0;

					for (int count = fragments.size(); i < count; ++i) {
						Fragment fragment = fragments.get(i);
						if (fragment != null) {
							fragment.onActivityResult(requestCode, resultCode, data);
						}
					}
				}
			}
		}
	}

	@Override
	public void errorLayoutOnClick() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2907, new Class[0], Void.TYPE).isSupported) {
			loadData();
		}
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2908, new Class[]{View.class}, Void.TYPE).isSupported) {
			switch (view.getId()) {
				case R.id.all_coupon_category_tv:
				case R.id.sort_tab_container:
					// A tap on the label or on the panel area always collapses the panel.
					toggleSortPanel(true);
					break;
				case R.id.back_img:
					finish();
					break;
				case R.id.category_img_btn:
					DebugLog.logEventDetailed(this, 1864, 6838, "", "", 0, "");
					// Passing the current state flips it: while expanded, sortExpanded is true,
					// which collapses the panel; while collapsed, false expands it.
					toggleSortPanel(sortExpanded);
					break;
				case R.id.menu_img_btn:
					// 页面埋点
					DebugLog.logEventDetailed(this, 1864, 4173, "", "", 0, "");
					// A signed-out user goes to login with request code 1, and its result returns
					// through onActivityResult.
					if (AppPreferences.isUserLoggedIn(this)) {
						UrlDispatcher.getInstance().route(this, "coupon://").navigate();
					} else {
						UrlDispatcher.getInstance().route(this, "login://").requestCode(1).navigate();
					}

					break;
				case R.id.share_img_btn:
					DebugLog.logEventDetailed(this, 1864, 6304, "", "", 0, ShareRequest.getSharePageParam(mContext));
					share();
					break;
				case R.id.top_tab_tv:
					viewPager.setCurrentItem(0);
					break;
			}

		}
		NBSActionInstrumentation.onClickEventExit();
	}

	private void share() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2905, new Class[0], Void.TYPE).isSupported) {
			ToastManager instance;

			// The new-share switch takes priority; otherwise an empty shareUrl only shows a toast,
			// and a non-empty one opens the popup.
			if (AppSwitches.isNewShare()) {
				ShareDialogHelper2.create(this, Constants.TypeCodes.CODE_15).show();
			} else if (TextUtils.isEmpty(shareUrl)) {
				instance = ToastManager.getInstance(this);
				instance.showText("无分享数据！");
			} else {
				// The popup is built once and reused, so it keeps the title, content and shareUrl
				// present when it was first created.
				if (shareDialog == null) {
					String title = getResources().getString(R.string.coupon_center_share_title);
					String content = getResources().getString(R.string.coupon_center_share_content);
					shareDialog = new SharePopupWindow(this,
							ShareContent.fromFieldsWithoutImages(title, "", content, shareUrl, this.getPageID()));
				}

				// Prevents stacking a second show while the popup is already visible at the bottom
				// of the window.
				if (!shareDialog.isShowing()) {
					shareDialog.showAtLocation(this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
				}

			}
		}

	}

	/**
	 * Supplies one fragment per category in list order, with the category name as each page title.
	 */
	class CouponCenterPagerAdapter extends FragmentPagerAdapter {
		public static ChangeQuickRedirect patchRedirect;
		private List<CouponCategoryInfo> categories;

		public CouponCenterPagerAdapter(FragmentManager fm, List<CouponCategoryInfo> categories) {
			super(fm);
			this.categories = categories;
		}

		@Override
		public Fragment getItem(int position) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 2913, new Class[]{Integer.TYPE},
					Fragment.class);
			// FragmentPagerAdapter calls this only for a page it has not yet created, so each
			// category fragment is built from its list entry once per adapter.
			return proxy.isSupported ? (Fragment) proxy.result : CouponCenterFragment.newInstance(categories.get(position));
		}

		@Override
		public CharSequence getPageTitle(int position) {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 2914, new Class[]{Integer.TYPE},
					CharSequence.class);
			return proxy.isSupported ? (CharSequence) proxy.result : categories.get(position).categoryName;
		}

		@Override
		public int getCount() {
			PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2915, new Class[0], Integer.TYPE);
			// A null category list reports zero pages instead of throwing.
			return proxy.isSupported ? ((Integer) proxy.result).intValue() : (categories != null ? categories.size() : 0);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Like the lifecycle overrides below, this only reports the event to the monitoring agent
		// around the normal superclass call.
		NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	@Override
	protected void onStart() {

		// Start and stop are reported to the application state monitor so the agent can track
		// whether the app is in the foreground.
		NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	@Override
	protected void onStop() {

		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

		super.onStop();
	}
}
