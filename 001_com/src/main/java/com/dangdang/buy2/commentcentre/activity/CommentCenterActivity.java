/*
 * Runs the comment-centre screen: a collapsible header with commenter details and an optional
 * reward-rule link, above a three-page ViewPager of comment lists with a tab strip that shows a
 * count per list. onCreate binds the views, builds the tabs and adapters, then calls onSubmit,
 * which fetches a summary asynchronously; onDataLoaded copies the counts into tabCounts and
 * redraws the tab titles. Page changes go through onPageSelected, which records currentPosition
 * and currentFragment and restyles the titles. Retries, reloads, sub-tab choices and submit events
 * are then sent to whichever fragment currentFragment holds, so the tabs must exist before any
 * load result arrives.
 */
package com.dangdang.buy2.commentcentre.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.event.CommentSubmitEvent;
import com.dangdang.buy2.commentcentre.fragment.CommentedFragment;
import com.dangdang.buy2.commentcentre.fragment.ToCommentListFragment;
import com.dangdang.buy2.commentcentre.fragment.base.CommentListView;
import com.dangdang.buy2.commentcentre.fragment.base.PagedCommentListView;
import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.buy2.commentcentre.request.OrderCenterSumRequest;
import com.dangdang.buy2.commentcentre.view.CommentatorInfoView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Also acts as the CommitCommentCallback for the comment lists, so their submit, cancel, page and
 * button-visibility requests land in the overrides below.
 */
@NBSInstrumented
public class CommentCenterActivity extends NormalActivity implements CommitCommentCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	AppBarLayout appBarLayout;
	private EasyTextView backButton;
	private TextView topRuleView;
	private CommentatorInfoView commentatorInfoView;

	LinearLayout tabSubLayout;
	private LinearLayout allTabLayout;
	private LinearLayout bookTabLayout;
	private TextView allTab;
	private TextView bookTab;

	private ViewPager viewPager;
	private MagicIndicator tabIndicator;

	private View loadingErrorLayout;
	private View backTopView;

	ImageView bottomLayer;

	/**
	 * Last summary from a successful load; null until onDataLoaded has accepted a response.
	 */
	CommentInfo commentInfo;

	int tabType = TabType.TAB_COMMENTED;
	/**
	 * Count text per page position (0 to 2), rebuilt in full on each successful load; getTitleView
	 * falls back to "0" for a missing key, so titles read "(0)" before the first load.
	 */
	private SparseArray<String> tabCounts = new SparseArray<String>();
	/**
	 * Index of the last page reported by onPageSelected; onEventMainThread uses it to choose
	 * between deleting and updating a row.
	 */
	int currentPosition = 0;
	/**
	 * Fragment of the page on screen, set both by setPrimaryItem and by onPageSelected; stays null
	 * until the pager first lays out a page, which is why retry and back-to-top check it.
	 */
	CommentListView currentFragment;
	/**
	 * Set by a title tap just before the page change so onPageSelected can log a tap differently
	 * from a swipe, then cleared there.
	 */
	boolean tabClicked = false;
	/**
	 * Passed to each newly selected fragment as its refresh switch; nothing shown here changes it
	 * from true.
	 */
	boolean enabled = true;

	/**
	 * Single list of tabs shared by both adapters and onPageSelected, so index i means the same
	 * title and fragment everywhere.
	 */
	ArrayList<TabItem> tabs = new ArrayList<TabItem>();
	CommentTabAdapter tabAdapter;

	/**
	 * Link opened by the rule view; assigned only when a load returns a non-empty rule, so an
	 * empty rule later keeps the previous one.
	 */
	private String awardRule;
	private String officialInfoUrl;
	/**
	 * Reference to this activity that isActivityAlive checks when an asynchronous response
	 * returns.
	 */
	private WeakReference<CommentCenterActivity> activityRef;

	/**
	 * One-based tab kinds; the values 1 and 2 match the arguments passed to
	 * ToCommentListFragment.newInstance in addTabs, while page positions run from 0 to 2.
	 */
	public static final class TabType {
		public static final int TAB_TO_COMMENT = 1;
		public static final int TAB_TO_SHOW_PIC = 2;
		public static final int TAB_COMMENTED = 3;

		private static final int[] ALL_VALUES = { TAB_TO_COMMENT, TAB_TO_SHOW_PIC, TAB_COMMENTED };

		protected TabType() {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		// When the Robust patch proxy reports the call as supported, the patched body has run
		// instead, so creation tracing is closed before returning.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11444, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		// Saved state is discarded before the base class restores it.
		if (savedInstanceState != null) {
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initUI, because every findViewById there reads from
		// it.
		setContentView(R.layout.activity_comment_center);
		this.activityRef = new WeakReference(this);
		// initUI comes first because onDataLoaded, reached through initData, uses tabAdapter and
		// the header views it creates.
		initUI();
		initData();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	private void initUI() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11445, new Class[0], Void.TYPE).isSupported) {
			this.backButton = (EasyTextView) findViewById(R.id.etv_back);
			this.topRuleView = (TextView) findViewById(R.id.tv_top_rule);
			this.tabSubLayout = (LinearLayout) findViewById(R.id.comment_sub_tab_layout);
			this.appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
			this.allTabLayout = (LinearLayout) findViewById(R.id.commented_all_tab_layout);
			this.allTab = (TextView) findViewById(R.id.commented_all_tab);
			this.bookTab = (TextView) findViewById(R.id.commented_book_tab);

			this.viewPager = (ViewPager) findViewById(R.id.view_pager);
			this.tabIndicator = ((MagicIndicator) findViewById(R.id.comment_tabs));
			this.bookTabLayout = (LinearLayout) findViewById(R.id.commented_book_tab_layout);

			this.backTopView = findViewById(R.id.ll_back_top);

			this.loadingErrorLayout = findViewById(R.id.loading_error_layout);
			this.commentatorInfoView = ((CommentatorInfoView) findViewById(R.id.v_commentor_info));
			this.bottomLayer = ((ImageView) findViewById(R.id.iv_bottom_layer));
			// Listeners are attached only after all views are looked up, and addTabs creates
			// tabAdapter before any load can call notifyDataSetChanged on it.
			addListeners();
			onAddLayoutListerner();
			addTabs();
			addSubTabListeners();
			addBackTopListener();
		}
	}

	/**
	 * Starts the summary load; the page lists load themselves inside their fragments.
	 */
	private void initData() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11446, new Class[0], Void.TYPE).isSupported) {
			onSubmit();
		}
	}

	@SensorsDataInstrumented
	private void onBackClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11468, new Class[]{View.class}, Void.TYPE).isSupported) {
			// The click is reported to analytics in both branches, so every tap is counted whether
			// or not a patch handled it.
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		finish();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onAwardRuleClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11467, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;

		}
		// Logs the rule click before opening the rule link through the URL dispatcher.
		trackPage(4506);
		UrlDispatcher.getInstance().resolveAction(this, this.awardRule).start();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void addListeners() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11447, new Class[0], Void.TYPE).isSupported) {
			this.backButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.this.onBackClick(view);
				}
			});
			// The rule link stays hidden until onDataLoaded receives a non-empty rule, so it
			// cannot be tapped while awardRule is still null.
			this.topRuleView.setVisibility(View.INVISIBLE);
			this.topRuleView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.this.onAwardRuleClick(view);
				}
			});
		}
	}

	/**
	 * The "all" sub-tab maps to sub-page 0 in selectTab; the book sub-tab maps to 1.
	 */
	@SensorsDataInstrumented
	private void onAllTabClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11466, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		selectTab(this.allTab);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@SensorsDataInstrumented
	private void onBookTabClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11465, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		selectTab(this.bookTab);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void addTabs() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11450, new Class[0], Void.TYPE).isSupported) {
			// A limit of 3 exceeds the two neighbours a three-page pager needs, so all three
			// fragments stay attached and keep their scroll and list state across switches.
			this.viewPager.setOffscreenPageLimit(3);
			// Each fragment is created once here and reused by CommentPagerAdapter.getItem rather
			// than built per call.
			this.tabs.add(new TabItem("待评价", ToCommentListFragment.newInstance(1)));
			this.tabs.add(new TabItem("待晒图", ToCommentListFragment.newInstance(2)));
			this.tabs.add(new TabItem("已评价", CommentedFragment.newInstance()));

			// The navigator is driven by tabAdapter, which reads the same tabs list and tabCounts,
			// so notifyDataSetChanged rebuilds every title with current counts.
			this.tabAdapter = new CommentTabAdapter(this);
			CommonNavigator navigator = new CommonNavigator(this);
			navigator.setAdapter(this.tabAdapter);
			this.tabIndicator.setNavigator(navigator);

			this.viewPager.setAdapter(new CommentPagerAdapter(getSupportFragmentManager()));
			this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				public static ChangeQuickRedirect changeQuickRedirect;

				@Override
				public void onPageScrollStateChanged(int state) {
				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}

				@Override
				public void onPageSelected(int position) {
					NBSActionInstrumentation.onPageSelectedEnter(position, this);

					if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11471, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
						NBSActionInstrumentation.onPageSelectedExit();
						return;
					}
					CommentCenterActivity.this.currentPosition = position;
					// The sub-tab row is shown only on the third page (position 2) and hidden for
					// positions 0 and 1.
					CommentCenterActivity.this.tabSubLayout.setVisibility(position < 2 ? View.GONE : View.VISIBLE);
					// Every tab fragment must implement CommentListView for this cast; the newly
					// selected fragment becomes the target for later events.
					CommentCenterActivity.this.currentFragment = (CommentListView) CommentCenterActivity.this.tabs.get(position).getFragment();
					// A fragment that loaded while hidden may have deferred its reload;
					// reloadIfPending lets it catch up now that it is visible.
					CommentCenterActivity.this.currentFragment.setRefreshEnabled(CommentCenterActivity.this.isEnabled());
					CommentCenterActivity.this.currentFragment.reloadIfPending();
					// A tap sets tabClicked first, so a tap logs event 6884 and clears the flag,
					// while a swipe logs 6920; both carry the tab title.
					if (CommentCenterActivity.this.tabClicked) {
						AppLogger.logEvent(CommentCenterActivity.this, CommentCenterActivity.this.getPageID(), 6884, "", null, 0, "tab=" + CommentCenterActivity.this.tabs.get(position).getTitle());
						CommentCenterActivity.this.tabClicked = false;
					} else {
						AppLogger.logEvent(CommentCenterActivity.this, CommentCenterActivity.this.getPageID(), 6920, "", null, 0, "tab=" + CommentCenterActivity.this.tabs.get(position).getTitle());
					}

					// Stored so titles rebuilt later by notifyDataSetChanged keep the bold style
					// on the right tab.
					CommentCenterActivity.this.tabAdapter.setSelectedIndex(position);
					// Restyles the existing title views in place: typeface style 1 (bold) for the
					// selected index, 0 (normal) for the rest, subtitle size 12 in both cases.
					for (int i = 0; i < navigator.getAdapter().getCount(); i++) {
						CommonPagerTitleView commonPagerTitleView = (CommonPagerTitleView) navigator.getPagerTitleView(i);
						TextView title = (TextView) commonPagerTitleView.findViewById(R.id.title);
						TextView subTitle = (TextView) commonPagerTitleView.findViewById(R.id.sub_title);
						if (position == i) {
							title.setTypeface(Typeface.defaultFromStyle(1));
							subTitle.setTypeface(Typeface.defaultFromStyle(1));
							subTitle.setTextSize(12.0f);
						} else {
							title.setTypeface(Typeface.defaultFromStyle(0));
							subTitle.setTypeface(Typeface.defaultFromStyle(0));
							subTitle.setTextSize(12.0f);
						}
					}
					NBSActionInstrumentation.onPageSelectedExit();
				}

			});
			// Forwards pager scroll and selection to the indicator so the underline follows
			// swipes.
			ViewPagerHelper.bind(this.tabIndicator, this.viewPager);
		}
	}

	/**
	 * The two sub-tab rows only restyle labels and tell a paged fragment which sub-page to show;
	 * they do not change the pager page.
	 */
	private void addSubTabListeners() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11449, new Class[0], Void.TYPE).isSupported) {
			this.allTabLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.this.onAllTabClick(view);
				}
			});
			this.bookTabLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.this.onBookTabClick(view);
				}
			});
		}
	}

	private void addBackTopListener() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11451, new Class[0], Void.TYPE).isSupported) {
			this.backTopView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.this.onBackTopClick(view);
				}
			});
			// A second offset listener on the same app bar; the one in onAddLayoutListerner is
			// registered first.
			this.appBarLayout.addOnOffsetChangedListener(new CommentAppBarStateListener(this));
		}
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * Registers a global-layout listener and an offset listener, both given this activity, on the
	 * app bar.
	 */
	private void onAddLayoutListerner() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11448, new Class[0], Void.TYPE).isSupported) {
			this.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new AppBarDragDisabler(this));
			this.appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
		}
	}

	/**
	 * Retry does nothing until a page fragment exists; otherwise it hides the error view,
	 * refetches the summary and reloads the visible list.
	 */
	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11452, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.currentFragment != null) {
			ViewUtils.setVisibility(this.loadingErrorLayout, View.GONE);
			onSubmit();
			this.currentFragment.reloadData();
		}
	}

	/**
	 * Bolds the tapped label and greys the other, then tells a paged fragment to show sub-page 0
	 * for "all" or 1 for books; other fragments only get the label change.
	 */
	private void selectTab(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11453, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		setTabTextStyle(view == this.allTab, this.allTab);
		setTabTextStyle(view == this.bookTab, this.bookTab);
		if ((this.currentFragment instanceof PagedCommentListView))
			((PagedCommentListView) this.currentFragment).onPageSelected(view == this.allTab ? 0 : 1);
	}

	/**
	 * Unlike selectTab, only restyles the labels and does not notify the fragment; 0 selects
	 * "all", 1 selects books, and any other value leaves both unselected.
	 */
	@Override
	public final void setCurrentPage(int tabPosition) {
		if (PatchProxy.proxy(new Object[]{tabPosition}, this, changeQuickRedirect, false, 11454, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		setTabTextStyle(tabPosition == 0, this.allTab);
		setTabTextStyle(tabPosition == 1, this.bookTab);
	}

	/**
	 * Selected labels use bold and dark text, unselected ones normal weight and grey.
	 */
	private void setTabTextStyle(boolean selected, TextView tabTextView) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (selected ? 1 : 0)), tabTextView}, this, changeQuickRedirect, false, 11455, new Class[]{Boolean.TYPE, TextView.class}, Void.TYPE).isSupported) {
			return;
		}
		tabTextView.setTypeface(Typeface.defaultFromStyle(selected ? 1 : 0));
		tabTextView.setTextColor(Color.parseColor(selected ? "#FF222222" : "#FF999999"));
	}

	/**
	 * Fetches the order-centre summary; used at startup, on retry, and by any caller holding this
	 * activity as its CommitCommentCallback.
	 */
	@Override
	public final void onSubmit() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11456, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		final OrderCenterSumRequest request = new OrderCenterSumRequest(this);
		request.setShowLoading(true);
		// The callback receives the same request object, so onDataLoaded reads the response from
		// it.
		request.asyncJsonRequest(() -> onDataLoaded(request));
	}

	/**
	 * Shows the base class's error layout, whose retry leads to errorLayoutOnClick.
	 */
	@Override
	public final void onCancel() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11457, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		visibleErrorLayout();
	}

	/**
	 * Despite its name, only toggles the back-to-top button: visible when true, invisible when
	 * false.
	 */
	@Override
	public final void setSubmitEnabled(boolean enabled) {
		if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, 11458, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		ViewUtils.setVisibility(this.backTopView, enabled ? View.VISIBLE : View.INVISIBLE);
	}

	public void onEventMainThread(CommentSubmitEvent submitEvent) {
		if (PatchProxy.proxy(new Object[]{submitEvent}, this, changeQuickRedirect, false, 11460, new Class[]{CommentSubmitEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Positions 0 and 1 pass only the product id. Position 2 also passes the row's new button
		// text (errorCode) and link (errorString). A null event or any other position is ignored.
		if (submitEvent != null) {
			if (this.currentPosition == 0) {
				this.currentFragment.onCommentDeleted(submitEvent.orderProductKey);
				return;
			}
			if (this.currentPosition == 1) {
				this.currentFragment.onCommentDeleted(submitEvent.orderProductKey);
				return;
			}
			if (this.currentPosition == 2)
				this.currentFragment.onCommentUpdated(submitEvent.orderProductKey, submitEvent.errorCode, submitEvent.errorString);
		}
	}

	// True while the activity is still referenced and not finishing.
	private boolean isActivityAlive() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11459, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		return this.activityRef.get() != null && !this.activityRef.get().isFinishing();
	}

	private void onDataLoaded(OrderCenterSumRequest request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 11463, new Class[]{OrderCenterSumRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		// A response reaching a finishing or released activity, or failing checkResponse, is
		// dropped, and the header stays as it was.
		if ((isActivityAlive()) && (request.checkResponse())) {
			request.setShowLoading(false);
			this.appBarLayout.setVisibility(View.VISIBLE);
			this.commentatorInfoView.setVisibility(View.VISIBLE);
			this.bottomLayer.setVisibility(View.VISIBLE);

			this.commentInfo = request.getCommentInfo();
			// Counts are cleared and refilled together so positions 0, 1 and 2 always come from
			// the same response.
			this.tabCounts.clear();
			this.tabCounts.put(0, this.commentInfo.toComment);
			this.tabCounts.put(1, this.commentInfo.toAddPic);
			this.tabCounts.put(2, this.commentInfo.commented);
			// Triggers getTitleView for each tab, which is how the new counts and the stored
			// selected index reach the strip.
			this.tabAdapter.notifyDataSetChanged();

			if (!TextUtils.isEmpty(this.commentInfo.awardRule)) {
				this.awardRule = this.commentInfo.awardRule;
				this.topRuleView.setVisibility(View.VISIBLE);
			}
			// Unlike the rule, the official link is overwritten on every successful load,
			// including with null.
			this.officialInfoUrl = this.commentInfo.officialInfoUrl;
			this.commentatorInfoView.setCollapsingParams(this.commentInfo);
		}
	}

	/**
	 * Opens the link stored by the last successful load; before one arrives the stored link is
	 * null.
	 */
	public final void openOfficialInfo() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11461, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		UrlDispatcher.getInstance().resolveAction(this, this.officialInfoUrl).start();
	}

	/**
	 * Logs the given event id under this screen's page id.
	 */
	public final void trackPage(int eventId) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(eventId)}, this, changeQuickRedirect, false, 11462, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		AppLogger.logEvent(this, pageID, eventId);
	}

	/**
	 * Pairs a tab title with its fragment; both are fixed at construction.
	 */
	static final class TabItem
	{
		private String title;
		private Fragment fragment;

		TabItem(String title, Fragment fragment)
		{
			this.title = title;
			this.fragment = fragment;
		}

		public final String getTitle()
		{
			return this.title;
		}

		public final Fragment getFragment()
		{
			return this.fragment;
		}
	}

	/**
	 * Serves the pre-built fragments from tabs instead of creating new ones, so each position
	 * always maps to the same instance.
	 */
	private class CommentPagerAdapter extends FragmentPagerAdapter
	{
		public static ChangeQuickRedirect changeQuickRedirect;

		CommentPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		@NonNull
		public Fragment getItem(int position)
		{
			PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 11473, new Class[]{Integer.TYPE}, Fragment.class);
			if (result.isSupported) {
				return (Fragment) result.result;
			}
			return CommentCenterActivity.this.tabs.get(position).getFragment();
		}

		@Override
		public int getCount()
		{
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11475, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			return CommentCenterActivity.this.tabs.size();
		}

		@Override
		public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object){

			if (PatchProxy.proxy(new Object[]{container, Integer.valueOf(position), object}, this, changeQuickRedirect, false, 11474, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
				return;
			}
			super.setPrimaryItem(container, position, object);
			// Every tab fragment must be a CommentListView, or this cast fails. Setting
			// currentFragment here also covers the first page, which is shown without a selection
			// change.
			CommentCenterActivity.this.currentFragment = ((CommentListView)object);
		}
	}

	/**
	 * Builds the tab strip: one title view per tab with its count, plus a single underline
	 * indicator.
	 */
	final class CommentTabAdapter extends CommonNavigatorAdapter
	{
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Starts at 0 to match the pager's first page; kept in sync by onPageSelected.
		 */
		private int selectedIndex = 0;

		private int itemWidth;

		private CommentTabAdapter(Context context) {
			// Each title cell is a third of the screen width after 63dp is set aside; for example
			// a 1080px screen at density 3 gives (1080 - 189) / 3 = 297px.
			this.itemWidth = (CommentCenterActivity.this.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context, 63.0F));
			this.itemWidth /= 3;
		}

		@Override
		public final int getCount() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11476, new Class[0], Integer.TYPE);
			if (result.isSupported) {
				return ((Integer) result.result).intValue();
			}
			return CommentCenterActivity.this.tabs.size();
		}

		@Override
		public final IPagerIndicator getIndicator(Context context) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11478, new Class[]{Context.class}, IPagerIndicator.class);
			if (result.isSupported) {
				return (IPagerIndicator) result.result;
			}
			// The underline is a 48dp by 3dp red line drawn under the selected title.
			LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
			linePagerIndicator.setMode(2);
			linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 48.0D));
			linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
			linePagerIndicator.setColors(new Integer[] { Integer.valueOf(Color.parseColor("#da3f3f")) });
			return linePagerIndicator;
		}

		@Override
		public final IPagerTitleView getTitleView(Context context, final int index) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(index)}, this, changeQuickRedirect, false, 11477, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
			if (result.isSupported) {
				return (IPagerTitleView) result.result;
			}

			CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
			commonPagerTitleView.setContentView(R.layout.comment_magicindicator_tab_view);

			TextView title = (TextView)commonPagerTitleView.findViewById(R.id.title);
			TextView subTitle = (TextView)commonPagerTitleView.findViewById(R.id.sub_title);
			LinearLayout llIndicator = (LinearLayout)commonPagerTitleView.findViewById(R.id.ll_indicator);

			title.setText(CommentCenterActivity.this.tabs.get(index).title);
			// Subtitle reads the count in brackets, such as "(12)", or "(0)" while no count is
			// stored for that index.
			subTitle.setText(String.format("(%s)", new Object[] { CommentCenterActivity.this.tabCounts.get(index, "0") }));
			subTitle.setTag(Integer.valueOf(index));

			// Fixed cell width keeps the three titles equal regardless of title and count length.
			ViewGroup.LayoutParams layoutParams = llIndicator.getLayoutParams();
			layoutParams.width = this.itemWidth;
			llIndicator.setLayoutParams(layoutParams);

			// Same styling rule as onPageSelected, applied when titles are rebuilt after a data
			// change.
			if (index == this.selectedIndex) {
				title.setTypeface(Typeface.defaultFromStyle(1));
				subTitle.setTypeface(Typeface.defaultFromStyle(1));
				subTitle.setTextSize(12.0f);
			} else {
				title.setTypeface(Typeface.defaultFromStyle(0));
				subTitle.setTypeface(Typeface.defaultFromStyle(0));
				subTitle.setTextSize(12.0f);
			}

			commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					CommentCenterActivity.CommentTabAdapter.this.onTitleClick(index,view);
				}
			});
			return commonPagerTitleView;
		}

		/**
		 * Only records the index; the existing title views are restyled separately by
		 * onPageSelected.
		 */
		public final void setSelectedIndex(int selectedIndex) {
			this.selectedIndex = selectedIndex;
		}

		@SensorsDataInstrumented
		private void onTitleClick(int index, View view) {
			if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), view}, this, changeQuickRedirect, false, 11479, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
				return;
			}
			// The flag must be set before setCurrentItem, because the page change it triggers is
			// what reads and clears it.
			CommentCenterActivity.this.tabClicked = true;
			CommentCenterActivity.this.viewPager.setCurrentItem(index);
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
		}
	}

	/**
	 * The key event and the lifecycle overrides below report to the monitoring agent around the
	 * base-class call and change no behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	protected void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		super.onStop();
	}

	@SensorsDataInstrumented
	private void onBackTopClick(View v) {
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11464, new Class[]{View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The list is scrolled first, then the header is expanded, so the screen returns to its
		// very top.
		if (this.currentFragment != null) {
			this.currentFragment.scrollToTop();
		}
		// Without an app bar the button is left showing, because the hide step below is skipped.
		if (this.appBarLayout == null) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Setting the behaviour's offset to 0 moves the app bar back to fully expanded.
		CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)this.appBarLayout.getLayoutParams()).getBehavior();
		if ((behavior instanceof AppBarLayout.Behavior)) {
			((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
		}
		// Hidden after the jump because the view is already at the top.
		ViewUtils.setVisibility(this.backTopView, View.INVISIBLE);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
