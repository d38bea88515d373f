/*
 * Runs the category screen: a left list of first-level categories and a right list of the selected
 * category's second-level items, driven by a presenter through CategoryContract.CategoryView.
 * onCreate builds both RecyclerViews and asks the presenter for the first level.
 * showFirstLevelList stores that list and requests pile data for the given tab, and
 * setSelectedPosition fills the right list when that data comes back. A user switch goes through
 * switchCategory, which restyles cards, scrolls the left list and requests new pile data.
 * selectedIndex and firstLevelList are the state all these steps share, and listener classes such
 * as SubCategoryScrollListener and TitleBarListener read the activity's package-private fields
 * directly.
 */
package com.dangdang.buy2.categories;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.f.BannerImageLoader;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.categories.adapter.CategoryMainAdapter;
import com.dangdang.buy2.categories.adapter.CategorySubAdapter;
import com.dangdang.buy2.categories.presenter.CategoryContract;
import com.dangdang.buy2.categories.presenter.CategoryPresenterImpl;
import com.dangdang.buy2.categories.presenter.CategoryScrollTracker;
import com.dangdang.buy2.categories.widget.CategoryElasticLayout;
import com.dangdang.buy2.categories.widget.CategoryGuanTitleLayout;
import com.dangdang.buy2.legend.helper.SearchFlipperHelper;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.video.ui.VideoView;
import com.dangdang.buy2.widget.BottomOffsetDivider;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.model.CategoryTitleInfo;
import com.dangdang.utils.PageNavigator;
import com.dangdang.utils.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

@NBSInstrumented
public class CategoriesActivity extends NormalActivity implements View.OnClickListener, CategoryContract.CategoryView {
	/**
	 * Robust sets this when a patch is loaded; each PatchProxy.proxy call below checks it, and
	 * when the result reports the call as supported the method returns without running its own
	 * body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 标题栏布局
	 */
	private CategoryGuanTitleLayout titleLayout;
	/**
	 * Hidden in onCreate when this activity is embedded in a parent activity, where a back button
	 * of its own is not wanted.
	 */
	TextView backView;
	private TextView msgDotView;
	private TextView msgNumView;
	/**
	 * 一级视图
	 */
	RecyclerView mainRecycler;
	/***
	 * 二级视图
	 */
	RecyclerView secondRecycler;
	/**
	 * Shows a prompt naming the next first-level category, or empty text on the last one; set by
	 * updateFooterText.
	 */
	private TextView footerView;

	CategoryMainAdapter mainAdapter;
	private CategorySubAdapter subAdapter;
	/**
	 * 二级列表滚动辅助
	 */
	CategoryScrollTracker subHelper;
	/**
	 * Set to null in onDestroy, so every use below checks for null first.
	 */
	private CategoryContract.CategoryPresenter categoryPresenter;
	LinearLayoutManager mainLayoutManager;
	/**
	 * 头部分享布局
	 */
	SharePopupWindow shareHelper;

	/**
	 * Stored by showTitle and read by TitleBarListener.onShare to build the share popup, so
	 * sharing does nothing until a title has arrived.
	 */
	CategoryTitleInfo titleInfo;
	private ViewFlipper flipper;
	/**
	 * Read from the intent on every onResume and passed on by openSearch; it stays null when the
	 * extra is missing or has another type.
	 */
	private EntryView.IndexSearchView searchData;
	/**
	 * The same list object the presenter handed to showFirstLevelList; index checks against
	 * ListUtils.size guard every access because it is null until the first load.
	 */
	List<CategoryFirstLevelInfo> firstLevelList;
	/**
	 * 页面来源from参数
	 */
	private String fromSource;
	/**
	 * Bound to the main looper so posted tasks touch views on the UI thread; cleared in onDestroy
	 * before the views are released.
	 */
	private Handler handler = null;
	/**
	 * -1 means nothing selected; setSelectedPosition compares incoming positions with it to drop
	 * pile data for a tab that is no longer current.
	 */
	int selectedIndex = -1; // 当前选中的一级类目index

	/**
	 * -1 means no touch recorded since the last getPageID call; dispatchTouchEvent sets both and
	 * getPageID resets them after one read.
	 */
	private float touchRawX = -1,touchRawY=-1;

	/**
	 * 类目切换滚动监听器
	 */
	private CategoryElasticLayout.OnReleaseListener elasticListener = new NextCategoryScrollListener(this);

	/**
	 * 一级选中监听器
	 */
	private CategoryMainAdapter.ItemSelectListener mainCardListener = new CategoryMainSelectListener(this);

	/**
	 * 右侧二级类目列表滚动监听
	 */
	private RecyclerView.OnScrollListener scrollListener = new SubCategoryScrollListener(this);

	/**
	 * 切换选中的一级类目：刷新卡片样式、滚动一级列表、加载二级类目并统计
	 */
	static void switchCategory(CategoriesActivity activity, int position) {
		// Order matters: styles and scrolling respond at once, while the pile data requested by
		// loadSubCategories arrives later through setSelectedPosition, which only accepts it if
		// selectedIndex, already set here via updateCardStyles, still matches.
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, activity, changeQuickRedirect, false, 7852, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		activity.updateCardStyles(position);
		activity.scrollMainToCenter(position);
		activity.loadSubCategories(position);
		DebugLog.logEvent(activity.mContext, activity.resolvePageId(1003), 6000, "#model_name=mb_cate_catalog");
		DebugLog.logEvent(activity.mContext, activity.resolvePageId(1004), 6000, "#model_name=mb_cate_catalog");
	}

	/**
	 * 取消旧选中项并标记新选中项，同时刷新相邻卡片样式
	 */
	private void updateCardStyles(int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7848, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// First pass undoes the old selection, second pass marks the new one. Example with 6 items
		// moving from 2 to 4: items 1, 2 and 3 get style 1 and item 2 is unchecked; then item 3
		// gets style 3, item 4 is checked and item 5 gets style 2.
		int size = ListUtils.size(firstLevelList);
		// Skipped when selectedIndex is -1, as on the first selection, or when the list has shrunk
		// below it.
		if (selectedIndex >= 0 && selectedIndex < size) {
			int previous = selectedIndex - 1;
			if (previous >= 0) {
				firstLevelList.get(previous).cardStyle = 1;
				mainAdapter.notifyItemChanged(previous);
			}
			CategoryFirstLevelInfo oldInfo = firstLevelList.get(selectedIndex);
			oldInfo.isChecked = false;
			oldInfo.cardStyle = 1;
			mainAdapter.notifyItemChanged(selectedIndex);
			int next = selectedIndex + 1;
			if (next < size) {
				firstLevelList.get(next).cardStyle = 1;
				mainAdapter.notifyItemChanged(next);
			}
		}
		// An out-of-range position marks nothing, but selectedIndex is still set to it below.
		if (position >= 0 && position < size) {
			int previous = position - 1;
			if (previous >= 0) {
				firstLevelList.get(previous).cardStyle = 3;
				mainAdapter.notifyItemChanged(previous);
			}
			// The checked item keeps its current cardStyle; only its neighbours are restyled.
			firstLevelList.get(position).isChecked = true;
			mainAdapter.notifyItemChanged(position);
			int next = position + 1;
			if (next < size) {
				firstLevelList.get(next).cardStyle = 2;
				mainAdapter.notifyItemChanged(next);
			}
		}
		selectedIndex = position;
	}

	/**
	 * 将选中的一级类目滚动到列表中间附近
	 */
	private void scrollMainToCenter(int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7849, new Class[]{Integer.TYPE}, Void.TYPE).isSupported
				|| mainRecycler == null || mainLayoutManager == null) {
			return;
		}
		// findViewByPosition returns null for an item that is not laid out, and then no scroll
		// happens.
		View itemView = mainLayoutManager.findViewByPosition(position);
		if (itemView != null) {
			// Example: first visible 0 and last 10 give 5; an item whose top is 600 in a
			// 1000-pixel list gives offset 100, and with an 80-pixel item a position of 7 (not
			// below 5) scrolls by 140, while position 3 scrolls by 60.
			int halfVisibleCount = (mainLayoutManager.findLastVisibleItemPosition() - mainLayoutManager.findFirstVisibleItemPosition()) / 2;
			int halfItemHeight = itemView.getHeight() / 2;
			int offset = itemView.getTop() - mainRecycler.getHeight() / 2;
			int distance = position < halfVisibleCount ? offset - halfItemHeight : offset + halfItemHeight;
			mainRecycler.smoothScrollBy(0, distance, new DecelerateInterpolator());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracing(getClass().getName());
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7838, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityCreateEndIns();
			return;
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_categories);
		StatusBarUtil.setStatusBarLightMode(this, true);
		setAutoIndexShow(false);
		// Each nested PatchProxy check guards one block of setup, so a patch can replace the
		// intent handling, the view wiring or the background loading separately.
		if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7839,new Class[0],Void.TYPE).isSupported){
			if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7840,new Class[0],Void.TYPE).isSupported){
				Intent intent = getIntent();
				if (intent != null) {
					fromSource = intent.getStringExtra("from");
					// The title layout is only built and shown when a "from" value is present;
					// showTitle relies on this and does nothing otherwise.
					if(!TextUtils.isEmpty(fromSource)){
						titleLayout = new CategoryGuanTitleLayout(mContext);
						// 设置点击监听，处理点击事件
						titleLayout.setTitleActionListener(new TitleBarListener(this));
						FrameLayout titleContainer = (FrameLayout) findViewById(R.id.fl_title_container);
						titleContainer.setOnClickListener(this);
						// 添加到布局
						titleContainer.addView(titleLayout);
						titleContainer.setVisibility(View.VISIBLE);
					}
				}
				backView = (TextView) findViewById(R.id.search_back_iv);
				backView.setOnClickListener(this);
				// Activity.getParent returns the hosting activity when this one is embedded, and
				// the back button is then hidden.
				backView.setVisibility(this.getParent() != null ? View.GONE : View.VISIBLE);
			}
			msgDotView = (TextView)findViewById(R.id.msg_dot_tv);//红点
			msgNumView = (TextView)findViewById(R.id.msg_num_tv);//消息数
			mainRecycler = (RecyclerView) findViewById(R.id.main_rv);
			/**
			 * 二级目录列表
			 */
			secondRecycler = (RecyclerView) findViewById(R.id.rcv_second);
			footerView = (TextView) findViewById(R.id.sub_footer_view);
			flipper = (ViewFlipper) findViewById(R.id.category_view_flipper);
			mainLayoutManager = new LinearLayoutManager(mContext);
			mainAdapter = new CategoryMainAdapter(mContext);
			mainAdapter.setSelectListener(mainCardListener);
			mainRecycler.setLayoutManager(mainLayoutManager);
			/**
			 * 去除系统默认的item动画
			 */
			mainRecycler.setItemAnimator(null);
			mainRecycler.setAdapter(mainAdapter);

			subAdapter = new CategorySubAdapter(mContext);
			/**
			 * 去除系统默认的item动画
			 */
			secondRecycler.setItemAnimator(null);
			secondRecycler.setLayoutManager(new LinearLayoutManager(mContext));
			//添加最后一层item底部间距
			secondRecycler.addItemDecoration(new BottomOffsetDivider(CommonUtils.dpToPx(mContext,12)));
			secondRecycler.addOnScrollListener(scrollListener);
			secondRecycler.setAdapter(subAdapter);
			final CategoryElasticLayout elasticLayout = (CategoryElasticLayout) findViewById(R.id.elastic_layout);
			elasticLayout.setReleaseListener(elasticListener);
			findViewById(R.id.search_bar_layout).setOnClickListener(this);
			findViewById(R.id.scan_tv).setOnClickListener(this);
			findViewById(R.id.msg_center_rl).setOnClickListener(this);
			// Created before the presenter so a ScrollToPositionTask posted from
			// setSelectedPosition has a handler to run on.
			handler = new Handler(getMainLooper());
			// The tracker wraps subAdapter, so subAdapter must exist first; scroll events reach it
			// through SubCategoryScrollListener.
			subHelper = new CategoryScrollTracker(mContext, subAdapter);
			categoryPresenter = new CategoryPresenterImpl(mContext, this);
			// Starts the load whose result comes back through showFirstLevelList, or through
			// showEmptyState on failure.
			categoryPresenter.loadFirstLevel(fromSource);
			if(!PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,7841,new Class[0],Void.TYPE).isSupported){
				if (AppSwitches.isHotPromotionAtmosphere()) {
					int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
					// The background height covers the 46 dp title bar plus the status bar, since
					// the screen is drawn under it in light mode.
					int bitmapHeight = CommonUtils.dpToPx(mContext, 46) + statusBarHeight;
					BannerImageLoader loader = BannerImageLoader.create(mContext);
					// 加载类目页背景图
					loader.loadImage("category", bitmapHeight, new TitleBitmapListener(this, bitmapHeight));
				} else {
					findViewById(R.id.main_title_layout).setBackgroundColor(Color.WHITE);
				}
			}
		}
		// The page id chosen here is also what resolvePageId and getPageID return: 1934 whenever
		// "from" is set.
		boolean isChildLayer = TextUtils.isEmpty(fromSource);
		setPageId(isChildLayer ? 1003 : 1934);
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public final void showTitle(CategoryTitleInfo titleInfo) {
		if (PatchProxy.proxy(new Object[]{titleInfo}, this, changeQuickRedirect, false, 7842, new Class[]{CategoryTitleInfo.class}, Void.TYPE).isSupported) {
			return;
		}
		// titleInfo is only stored when it was bound, so onShare can only use a title that is on
		// screen.
		if (!TextUtils.isEmpty(fromSource)) {
			if (titleInfo != null && titleLayout != null) {
				titleLayout.bindTitleInfo(titleInfo);
				this.titleInfo = titleInfo;
				return;
			}
		}
	}

	@Override
	public final void showNotice(String msgNum, boolean showDot) {
		if (PatchProxy.proxy(new Object[]{msgNum, new Byte(showDot?(byte)1:(byte)0)}, this, changeQuickRedirect, false, 7843, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// A message count wins over the dot: with an empty count the dot follows showDot,
		// otherwise the count is shown and the dot hidden.
		if(TextUtils.isEmpty(msgNum)){
			ViewUtils.hide(msgNumView);
			ViewUtils.setVisibility(msgDotView,showDot?View.VISIBLE:View.GONE);
		}else{
			msgNumView.setText(msgNum);
			ViewUtils.show(msgNumView);
			ViewUtils.hide(msgDotView);
		}
	}

	@Override
	public final void showFirstLevelList(List<CategoryFirstLevelInfo> listData, int tab) {
		if (PatchProxy.proxy(new Object[]{listData, new Integer(tab)}, this, changeQuickRedirect, false, 7844, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// selectedIndex is set without calling updateCardStyles, so the selected card's look comes
		// from the incoming list itself.
		selectedIndex = tab;
		firstLevelList = listData;
		if (mainAdapter != null) {
			mainAdapter.replaceItems(listData);
		}
		loadSubCategories(tab);
	}

	@Override
	public final void setSelectedPosition(int selectedPosition) {
		if (PatchProxy.proxy(new Object[]{new Integer(selectedPosition)}, this, changeQuickRedirect, false, 7845, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		} else if (selectedPosition != selectedIndex) {
			return;
		} else if (selectedPosition >= 0 && selectedPosition < ListUtils.size(firstLevelList)) {
			updateFooterText(selectedPosition);
			CategoryFirstLevelInfo level = firstLevelList.get(selectedPosition);
			// Each first-level item carries its own second-level list; the right list is replaced
			// and scrolled back to the top for the new tab.
			subAdapter.replaceItems(level.pileListNew);
			secondRecycler.scrollToPosition(0);
			// Only a page_id of "-1" unpauses the scroll tracker and queues a
			// ScrollToPositionTask; any other value leaves the tracker paused.
			boolean isPage = "-1".equals(level.page_id);
			if (subHelper != null) {
				subHelper.setPaused(!isPage);
			}
			if (isPage && handler != null) {
				// Posted rather than run inline, so it executes on a later main-loop turn after
				// the replaced items and the reset scroll above are processed.
				handler.post(new ScrollToPositionTask(this));
			}
			String actionName;
			// The request id is added to the tracking string only when the item has one.
			if (TextUtils.isEmpty(level.heart_request_id)) {
				actionName = "floor=0-" + selectedPosition + "#floorname=" + level.title + "#model_name=mb_cate_catalog";
			} else {
				actionName = "floor=0-" + selectedPosition + "#floorname=" + level.title + "#request_id=" + level.heart_request_id + "#model_name=mb_cate_catalog";
			}
			DebugLog.logEvent(mContext, resolvePageId(1003), 4011, actionName);
		}
	}

	@Override
	public final void showEmptyState(boolean showEmpty) {
		if (PatchProxy.proxy(new Object[]{showEmpty ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 7846, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		if (showEmpty) {
			visibleErrorLayout(R.string.server_unable02, R.drawable.loading_error02);
		} else {
			dismissErrorLayout();
		}
	}

	final void loadSubCategories(int position) {
		// Returns quietly for positions outside the list, before the first load and after
		// onDestroy has cleared the presenter.
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7847, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || position < 0 || position >= ListUtils.size(firstLevelList) || categoryPresenter == null) {
			return;
		}
		categoryPresenter.loadPileData(firstLevelList.get(position), position, fromSource);
	}

	private void updateFooterText(int position) {
		if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7866, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Example: with 5 items and position 2, the footer names item 3; at position 4 the index 5
		// is out of range and the footer is cleared.
		int secondLevelPosition = position + 1;
		if (secondLevelPosition >= 0 && secondLevelPosition < ListUtils.size(firstLevelList)) {
			String text = "上拉继续浏览 " + firstLevelList.get(secondLevelPosition).title;
			footerView.setText(text);
		} else {
			footerView.setText("");
		}
	}

	final int resolvePageId(int pageid) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(pageid)}, this, changeQuickRedirect, false, 7853, new Class[]{Integer.TYPE}, Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		// Lets callers log with 1003 or 1004 on the normal page while every event maps to 1934
		// when "from" is set.
		if(TextUtils.isEmpty(fromSource)){
			return pageid;
		}else{
			return 1934;
		}
	}

	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7854, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityResumeEndIns();
			return;
		}
		super.onResume();
		DebugLog.logEvent(mContext, resolvePageId(1003), 6000);// 进入页面时统计

		// Reread on each resume, so the search data follows the current intent.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7850, new Class[0], Void.TYPE).isSupported) {
			Intent intent = getIntent();
			if (intent != null) {
				Serializable serializableData = intent.getSerializableExtra("searchData");
				if (serializableData instanceof EntryView.IndexSearchView) {
					searchData = (EntryView.IndexSearchView) serializableData;
				}
			}
		}
		// Logs the current tab again on each return to the page, using the same tracking string
		// layout as setSelectedPosition.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7851, new Class[0], Void.TYPE).isSupported
				&& selectedIndex >= 0 && selectedIndex < ListUtils.size(firstLevelList)) {
			CategoryFirstLevelInfo firstLevelPile = firstLevelList.get(selectedIndex);
			if (firstLevelPile != null) {
				DebugLog.logEvent(mContext, resolvePageId(1004), 6000, "tab="+firstLevelPile.title);
				String actionTag = null;
				if (TextUtils.isEmpty(firstLevelPile.heart_request_id)) {
					actionTag = "floor=0-" + selectedIndex + "#floorname=" + firstLevelPile.title + "#model_name=mb_cate_catalog";
				} else {
					actionTag = "floor=0-" + selectedIndex + "#floorname=" + firstLevelPile.title + "#request_id=" + firstLevelPile.heart_request_id + "#model_name=mb_cate_catalog";
				}
				DebugLog.logEvent(mContext, resolvePageId(1003), 6403, actionTag);
			}
		}
		if (categoryPresenter != null) {
			categoryPresenter.loadTopCategories();
		}
		// Refilled on every resume; openSearch later reads the bundle of the item the flipper is
		// showing.
		SearchFlipperHelper.fillFlipper(mContext, flipper, getResources().getString(R.string.index_search_tip_hint), new GrayTextStyle(this, mContext));
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7855, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Pending tasks are dropped first so none run against the recyclers released below.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		if (categoryPresenter != null) {
			// Detaching the presenter stops its callbacks from reaching views that are about to be
			// cleared.
			categoryPresenter.detachView();
			categoryPresenter = null;
		}
		// Clears the list object the presenter supplied, which is the same reference selectedIndex
		// indexes into.
		if (firstLevelList != null) {
			firstLevelList.clear();
		}
		if (mainAdapter != null) {
			mainAdapter.setSelectListener(null);
			mainAdapter.clearItems();
		}
		if (mainRecycler != null) {
			mainRecycler.setAdapter(null);
			mainRecycler = null;
		}
		if (subAdapter != null) {
			subAdapter.clearItems();
		}
		if (secondRecycler != null) {
			secondRecycler.setAdapter(null);
			secondRecycler = null;
		}
		if (subHelper != null) {
			subHelper.release();
			subHelper = null;
		}
		mainAdapter = null;
		subAdapter = null;
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7856, new Class[0], Void.TYPE).isSupported) {
			NBSAppInstrumentation.activityStartEndIns();
			return;
		}
		super.onStart();
		// Rebinds the right list when the page comes back to the foreground.
		if (subAdapter != null) {
			subAdapter.notifyDataSetChanged();
		}
		NBSAppInstrumentation.activityStartEndIns();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7857, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// Drops the tag on the cached video view stored under this key when the page stops.
		VideoView cachedView = (VideoView) ViewCache.getInstance().get("category_video_view_tag");
		if (cachedView != null) {
			cachedView.setTag(null);
		}
	}

	@Override
	public void errorLayoutOnClick() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7858, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Retrying repeats the same first-level load that onCreate started.
		if (categoryPresenter != null) {
			categoryPresenter.loadFirstLevel(fromSource);
		}
	}

	/**
	 * 获取页面ID
	 */
	@Override
	public int getPageID() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7859, new Class[0], Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		if(!TextUtils.isEmpty(fromSource)){
			return 1934;
		}
		// The last recorded touch decides the page id: at or right of the right list's left edge
		// and at or below its top gives 1004, otherwise 1003; after one read the touch is
		// forgotten, and later calls fall back to the parent's page id.
		if (secondRecycler != null && touchRawX!=-1) {
			int rvTop = secondRecycler.getTop();
			int rvLeft = secondRecycler.getLeft();
			int pageId;
			if (touchRawX >= rvLeft && touchRawY >= rvTop) {
				pageId = 1004;
			} else {
				pageId = 1003;
			}
			touchRawX = -1;
			touchRawY = -1;
			return pageId;
		}
		return super.getPageID();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 7860, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		// Recorded before dispatch so any getPageID call made while handling this touch already
		// sees it.
		touchRawX = ev.getRawX();
		touchRawY = ev.getRawY();
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 7861, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		} else if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
			return super.onKeyDown(keyCode, event);
		} else {
			String action = getIntent().getStringExtra(getString(R.string.flag_start_from_tab));
			// When the page was opened from a tab, back opens page 0 instead of closing this
			// activity.
			if (!TextUtils.isEmpty(action)) {
				PageNavigator.openPageById(mContext, 0);
			} else {
				finish();
			}
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7862, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		int viewId = v.getId();
		if (viewId != R.id.msg_center_rl) {
			if (viewId != R.id.scan_tv) {
				if (viewId != R.id.search_back_iv) {
					if (viewId == R.id.search_bar_layout) {
						openSearch();
					}
				} else {
					finish();
				}
			} else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7864, new Class[0], Void.TYPE).isSupported) {
				PackageManager manager = getPackageManager();
				// Barcode scanning needs an autofocus camera; without one a short toast is shown
				// instead.
				if (manager.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
					MobclickAgent.onEvent(this, "Barcodeclick", getString(R.string.str_barcode));
					UrlDispatcher.getInstance().route(mContext, "barcodescan://").requestCode(1002).start();
				} else {
					ToastManager.showToast(this, getString(R.string.barcode_notsuppo), 1000);
				}
			}
		} else if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7865, new Class[0], Void.TYPE).isSupported) {
			// The badge is cleared before opening the message center, so it stays hidden until
			// showNotice runs again.
			this.msgNumView.setText("");
			this.msgNumView.setVisibility(View.GONE);
			this.msgDotView.setVisibility(View.GONE);
			UrlDispatcher.getInstance().route(mContext, "msgcenter://").start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	final void openSearch() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7863, new Class[0], Void.TYPE).isSupported) {
			DebugLog.logEvent(mContext, resolvePageId(1003), 4606);
			// Starts from the extras of the hint the flipper is showing, or an empty bundle, then
			// adds searchData, which may be null.
			Bundle displayedBundle = SearchFlipperHelper.getDisplayedBundle(flipper);
			if (displayedBundle == null) {
				displayedBundle = new Bundle();
			}
			displayedBundle.putSerializable("searchData", searchData);
			UrlDispatcher.getInstance().route(mContext, "index_search://").withExtras(displayedBundle).start();
		}
	}


}
