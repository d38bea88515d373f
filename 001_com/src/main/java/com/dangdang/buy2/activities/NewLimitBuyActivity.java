/*
 * Runs a time-limited sale screen built from CMS data. loadPage sends a CmsInfoRequest5 for the
 * page id and a page index and passes each response to a LimitBuyDelayedCallback. Package-visible
 * methods such as updateTabs, isSameData, updateLoadMore, showLoadResult and showRefreshDialog
 * take the list data or a failure flag and update up to four radio-button tabs, a banner, a
 * countdown bar and a LimitDiscountAdapter list. Fields hold the shared state: selectedTab
 * (1-based), pageIndex, per-tab page counts, the cached LimitInfo list and the firstLoad, listMode
 * and countdownDone flags. The tab group and countdown bar move between the list header and a
 * pinned container outside the list as the user scrolls, switches display mode or pulls to
 * refresh, and most methods first offer their call to PatchProxy and skip their own body when it
 * reports the call as handled.
 */
package com.dangdang.buy2.activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dangdang.adapter.LimitDiscountAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.DDListView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.LimitInfo;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.request.CmsInfoRequest5;
import com.dangdang.utils.CountdownTimer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@NBSInstrumented
public class NewLimitBuyActivity extends NormalActivity {
    /**
     * Robust redirect passed to every PatchProxy.proxy call made by the outer class; each inner
     * listener declares its own.
     */
    public static ChangeQuickRedirect patchRedirect;
    TextView pageNameView;
    DDListView listView;
    /**
     * Kept so that showRefreshDialog can tell whether a dialog is already showing and avoid
     * opening a second one.
     */
    CommonDialog dialog;
	/** 主内容布局 */
	LinearLayout contentView;
	/** 加载中 / 加载失败遮罩 */
	View maskView = null;
    /**
     * Receives the items of the selected tab only; switching tabs or modes clears it and refills
     * it from limitInfos.
     */
    LimitDiscountAdapter adapter;
    private int initialCount1;
    private int initialCount2;
    private int initialCount3;
    private int initialCount4;
    /**
     * Countdown text that CountdownTimer writes to; it is moved between headerContainer and
     * hiddenContainer, or swapped out for loadingText once the time has passed.
     */
    TextView timeView;
    private ImageView bannerView;
    /** 按钮切换*/
    Button switchButton;
	/**
	 * Handler built with a reference to this activity; nothing in this class posts to it.
	 */
	Handler handler = new LimitBuyHandler(this);
	/**
	 * Container outside the list (layout id time_invisible); when it has children, the tab group
	 * and time bar are pinned above the list instead of scrolling with the header.
	 */
	LinearLayout hiddenContainer;
	/**
	 * List header that holds the banner, the tab group and the time bar while they scroll with the
	 * list.
	 */
	LinearLayout headerContainer;
	RadioGroup radioGroup;
	RadioButton radio1;
	RadioButton radio2;
	RadioButton radio3;
	RadioButton radio4;
	/**
	 * Built in code, so it has no parent until replaceView adds it in place of timeView.
	 */
	private TextView loadingText;
	/** 为 true 时跳过下一次首项滚动同步 */
	public boolean skipScrollSync = false;
	private int savedIndex = 0;
	/**
	 * 1-based tab number (1 to 4); every lookup into tabRadios, tabPageCounts and limitInfos uses
	 * selectedTab - 1.
	 */
	int selectedTab;
	/**
	 * True after switchView has switched to list mode (white background); false in large-image
	 * mode, which is the state after init and reLoad.
	 */
	boolean listMode;
	/**
	 * Set when the section's start time has already passed; while true, both the switch button and
	 * the title button ignore mode switching.
	 */
	boolean countdownDone;
	/**
	 * True from init or reLoad until showFirstTab runs; it makes updateTabVisibility check the
	 * first tab and updateTabs fill the list from the first entry.
	 */
	boolean firstLoad;
	/**
	 * Page number requested by loadPage; more pages remain while it is at most the selected tab's
	 * page count.
	 */
	int pageIndex;
	int tabCount;
	CmsInfoRequest5 loader;
	View loadMoreView;
	private TextView loadMoreText;
	private ProgressBar loadMoreProgress;
	/**
	 * Page id read from the "PID" extra; sent with each request and, when non-empty, parsed to an
	 * int for the adapter.
	 */
	private String pid = "";
	/**
	 * Cached LimitInfo per tab, with index = tab - 1; every read in this class first checks the
	 * list size, because the list can be shorter than the number of tabs.
	 */
	List<LimitInfo> limitInfos = new ArrayList<>();
	/**
	 * Holds radio1 to radio4 in tab order, so the entry at selectedTab - 1 is the radio of the
	 * selected tab.
	 */
	RadioButton[] tabRadios = null;
	/**
	 * Cancelled before a new countdown starts, on reLoad and in onDestroy, so that at most one
	 * timer writes to timeView.
	 */
	CountdownTimer countdownTimer = null;
	/**
	 * First visible list position, recorded in onPause before the activity leaves the foreground.
	 */
	private int savedFirstPosition = 0;
	/** 各选项卡的总页数 */
	int[] tabPageCounts = {initialCount1, initialCount2, initialCount3, initialCount4};
	/**
	 * Set true when the user pulls to refresh.
	 */
	boolean refreshing = false;
	/**
	 * Guard for the scroll-idle load: ScrollListener sets it false before it requests a page and
	 * sets it back to true only when no pages remain.
	 */
	public boolean canLoadMore = true;
	/**
	 * Tracking prefix from the "PUSH_LOG" extra; it is passed to the adapter only when non-empty.
	 */
	private String pushLog = "";

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When a patch handles onCreate, the whole body is skipped, including super.onCreate, but
        // the closing instrumentation call still runs.
        if (!PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 4020, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // The layout must be set before init, because init looks up its views with
            // findViewById.
            this.setContentView(R.layout.limitbuy_mainview);
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                this.pid = extras.getString("PID");
            }

            // Init must come before loadPage: it resets pageIndex to 1 and creates the adapter and
            // views that the response handling needs.
            this.init();
            this.loadPage(this.pageIndex);
            String pushLogExtra = this.getIntent().getStringExtra("PUSH_LOG");
            if (!TextUtils.isEmpty(pushLogExtra)) {
                this.pushLog = pushLogExtra;
                // The prefix is applied after the request has been sent; loadPage only starts an
                // asynchronous request here.
                this.adapter.setTrackPrefix(this.pushLog);
            }
        }
		NBSAppInstrumentation.activityCreateEndIns();
	}
	private void init(){
		// State reset and view wiring sit behind two separate PatchProxy checks (4044 and 4045),
		// so a patch can replace either one alone.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4044, new Class[0], Void.TYPE).isSupported) {
			this.tabCount = 0;
			this.selectedTab = 1;
			this.pageIndex = 1;
			this.countdownDone = false;
			this.listMode = false;
			this.firstLoad = true;
			this.adapter = new LimitDiscountAdapter(this);
			if (!TextUtils.isEmpty(this.pid)) {
				// Integer.valueOf throws NumberFormatException if the PID extra is not a plain
				// integer, for example "12a".
				this.adapter.setPageNumber(Integer.valueOf(this.pid).intValue());
			}
		}

		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4045, new Class[0], Void.TYPE).isSupported) {
			this.setTitleOperateRight(-1, R.drawable.liebiao_tilte);
			this.contentView = (LinearLayout) findViewById(R.id.limitbuyview);
			this.maskView = findViewById(R.id.index_mask);

			// The waiting text shown in the header in place of the countdown once the start time
			// has passed.
			loadingText = new TextView(this);
			loadingText.setGravity(Gravity.CENTER);
			loadingText.setText(getString(R.string.limit_str_wait));
			loadingText.setTextSize(20);

			this.hiddenContainer = (LinearLayout)this.contentView.findViewById(R.id.time_invisible); //选项卡
			this.switchButton = (Button) this.contentView.findViewById(R.id.switchBtn);
			this.switchButton.setOnClickListener(new ClickListener());
			this.pageNameView = (TextView) this.contentView.findViewById(R.id.page_name);
			this.listView = (DDListView) this.contentView.findViewById(R.id.exList);

			// Pull-to-refresh on the list goes to LoadMoreListener.onRefresh, which resets the
			// page through reLoad.
			this.listView.setOnRefreshListener(new LoadMoreListener());
			this.listView.setDivider(null);
			// 加载更多按钮
			LayoutInflater factory = LayoutInflater.from(this);
			// Inflated with no parent and not yet attached; ScrollListener adds it as a footer
			// only when it is about to request another page.
			this.loadMoreView = factory.inflate(R.layout.productlist2_more, null);
			this.loadMoreText = (TextView) this.loadMoreView.findViewById(R.id.productlist2_btn);
			this.loadMoreProgress = (ProgressBar) this.loadMoreView.findViewById(R.id.productlist2_progress);

			this.headerContainer = (LinearLayout)factory.inflate(R.layout.headerview, null);

			// The header is added before the adapter is set, which ListView on older platform
			// versions requires; the header then takes list position 0.
			this.listView.addHeaderView(this.headerContainer);
			this.listView.setAdapterWithRefreshTime(this.adapter);
			this.timeView = (TextView)this.headerContainer.findViewById(R.id.time_view);
			this.bannerView = (ImageView)this.headerContainer.findViewById(R.id.groupto);
			this.bannerView.setOnClickListener(new ClickListener());

			this.radioGroup = (RadioGroup) this.headerContainer.findViewById(R.id.MyRadioGroup);// 单选框
			this.radio1 = (RadioButton) this.radioGroup.findViewById(R.id.MyRadioButton1);
			this.radio2 = (RadioButton) this.radioGroup.findViewById(R.id.MyRadioButton2);
			this.radio3 = (RadioButton) this.radioGroup.findViewById(R.id.MyRadioButton3);
			this.radio4 = (RadioButton) this.radioGroup.findViewById(R.id.MyRadioButton4);
			this.radioGroup.setOnCheckedChangeListener(new CheckedListener());
			// Array order has to match tab numbers, because updateTab and updateTabVisibility
			// index it with tab - 1.
			this.tabRadios = new RadioButton[]{this.radio1, this.radio2, this.radio3, this.radio4};
		}
	}

	/** 加载数据 */
	void loadPage(int index) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, 4046, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Each call builds a new request object and replaces loader; the index is sent as a string
		// together with pid.
		this.loader = new CmsInfoRequest5(this);
		this.loader.setPageParams(pid, String.valueOf(index));
		// Turns off the request's built-in loading indicator and toast, because this screen shows
		// its own mask and footer.
		this.loader.setShowLoading(false);
		this.loader.setShowToast(false);
		// The callback receives the page index that was requested, so the response can be matched
		// to the page it belongs to.
		this.loader.asyncRequest(new LimitBuyDelayedCallback(this,index),false);
	}

	/** 重置加载更多按钮 */
	final void resetLoadMore() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4047, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.loadMoreText.setText(R.string.str_see_more);
		this.loadMoreProgress.setVisibility(View.GONE);
		// Only the footer's visibility is changed here; the footer is attached to the list
		// elsewhere.
		if (this.loadMoreView.getVisibility() == View.GONE)
			this.loadMoreView.setVisibility(View.VISIBLE);
	}

	/** 显示加载中状态 */
	private void showLoading() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4048, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.loadMoreText.setText(R.string.str_loading);
		this.loadMoreProgress.setVisibility(View.VISIBLE);
		if (this.loadMoreView.getVisibility() == View.GONE) {
			this.loadMoreView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * remaindTime is a start time in epoch seconds, not a duration. Returns true while the
	 * countdown is running and false once the start time has passed.
	 */
	private boolean startCountdown(long remaindTime, boolean hasTimeView) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(remaindTime), hasTimeView ? (byte) 1 : (byte) 0},
				this, patchRedirect, false, 4034, new Class[]{Long.TYPE, Boolean.TYPE}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// For example, 1,000 seconds becomes 1,000,000 ms, matching the millisecond clock that
		// getRemainingTime subtracts.
		long advanceDate = remaindTime * 1000; // convert to m second

		long d = this.getRemainingTime(advanceDate);
		// Time already up: the adapter is cleared, loadingText takes timeView's place in the
		// header, and the caller receives false.
		if (d <= 0) {
			this.replaceView(this.timeView, this.loadingText, this.headerContainer);
			this.countdownDone = true;
			return false;
		}

		this.startTimer(d, hasTimeView);
		// If an earlier call had swapped in loadingText, restoreView puts timeView back; otherwise
		// timeView is made visible and re-added only if it has no parent, so it is never added
		// twice.
		if (this.countdownDone) {
			this.restoreView(this.timeView, this.loadingText, this.headerContainer);
		} else {
			this.timeView.setVisibility(View.VISIBLE);
			if (this.timeView.getParent() == null) {
				this.headerContainer.addView(this.timeView);
			}
		}
		// Cleared only after the view is restored, because restoreView is chosen by the old value
		// of countdownDone.
		this.countdownDone = false;
		return true;
	}

	/** 剩余的毫秒数 */
	private long getRemainingTime(long advanceDate) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(advanceDate)}, this, patchRedirect, false,
				4038, new Class[]{Long.TYPE}, Long.TYPE);
		if (result.isSupported) {
			return (Long) result.result;
		}
		// Milliseconds until advanceDate by the device clock; the result is negative once that
		// moment has passed.
		long remainingTime = advanceDate - (new Date()).getTime();
		// Adds the value of CommonUtils.getCacheSize scaled by 1000. For example, 60,000 ms left
		// and a value of 5 give 60,000 + 5,000 = 65,000.
		return CommonUtils.getCacheSize(this.mContext) * 1000L + remainingTime;
	}

	/** 开始倒计时 */
	private void startTimer(long remainingTime, boolean hasTimeView) {
		if (!PatchProxy.proxy(new Object[]{Long.valueOf(remainingTime), hasTimeView ? (byte) 1 : (byte) 0}, this,
				patchRedirect, false, 4037, new Class[]{Long.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			// Creates a new timer on every call; startCountdown(LimitInfo) cancels the previous
			// countdownTimer before it reaches here.
			this.countdownTimer = new CountdownTimer(remainingTime, this);
			this.countdownTimer.setTextView(this.timeView);
			this.countdownTimer.start();
		}
	}

	/**
	 * 局部替换view
	 */
	private void replaceView(View i, View paper, ViewGroup parent) {
		if (!PatchProxy.proxy(new Object[]{i, paper, parent}, this, patchRedirect, false, 4035, new Class[]{View.class,
				View.class, ViewGroup.class}, Void.TYPE)
				.isSupported) {
			// Clearing the adapter here empties the list whenever the countdown is found to be
			// over.
			this.adapter.clear();
			this.detachView(i);
			i.setVisibility(View.GONE);
			// The replacement is detached from any earlier parent first, because addView throws
			// IllegalStateException for a view that already has a parent.
			this.detachView(paper);
			parent.addView(paper);
		}
	}

	/**
	 * 恢复被替换的view
	 */
	private void restoreView(View i, View paper, ViewGroup parent) {
		if (!PatchProxy.proxy(new Object[]{i, paper, parent}, this, patchRedirect, false, 4036, new Class[]{View.class,
				View.class, ViewGroup.class}, Void.TYPE)
				.isSupported) {
			// The reverse of replaceView: loadingText is removed, and timeView is detached from
			// wherever it is and then appended to parent.
			parent.removeView(paper);
			this.detachView(i);
			i.setVisibility(View.VISIBLE);
			parent.addView(i);
		}
	}

	/**
	 * 隐藏loadmore
	 */
	private void hideFooterIfEmpty(ListView list, View footer) {
		if (!PatchProxy.proxy(new Object[]{list, footer}, this, patchRedirect, false, 4032, new Class[]{ListView.class,
				View.class}, Void.TYPE)
				.isSupported) {
			// The footer is hidden only when the list actually has a footer; otherwise nothing
			// changes.
			if (list.getFooterViewsCount() > 0) {
				footer.setVisibility(View.GONE);
			}
		}
	}

	private void showBanner(LimitInfo item) {
		if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 4039, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
			// Makes the banner visible on every call, even when no URL is available to load.
			if (this.bannerView.getVisibility() != View.VISIBLE) {
				this.bannerView.setVisibility(View.VISIBLE);
			}

			// An image is loaded only while the banner has no background drawable, and only when
			// banner_url is non-empty.
			if (this.bannerView.getBackground() == null) {
				String bannerUrl = item.banner_url;
				if (!TextUtils.isEmpty(bannerUrl)) {
					this.bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.FILL_PARENT));
					ImageLoader.getInstance().load(this.mContext, bannerUrl, this.bannerView);
					// Height is the 200px dimension when the screen is wider than 480 pixels, and
					// the 170px dimension otherwise; a 720-pixel-wide screen gets the 200px
					// dimension.
					int width = CommonUtils.getScreenWidth(this.mContext) > 480 ? this.getResources()
							.getDimensionPixelSize(R.dimen.dd_dimen_200px) : this.getResources()
							.getDimensionPixelSize(R.dimen.dd_dimen_170px);
					this.bannerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
							width));
				}
			}
		}
	}

	/** 显示页面名称 */
	void setPageName(LimitInfo info) {
		if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 4040, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
			String pageName = info.page_name;
			if (!TextUtils.isEmpty(pageName)) {
				// The on-page name is updated only when page_name is non-empty, but the title is
				// always set, even to an empty or null name.
				this.pageNameView.setText(pageName);
			}
			this.setTitleInfo(pageName);
		}
	}

	/** 打开 cms 页面 */
	private void openCmsPage(String pageId) {
		if (!PatchProxy.proxy(new Object[]{pageId}, this, patchRedirect, false, 4051, new Class[]{String.class}, Void.TYPE).isSupported) {
			UrlDispatcher.getInstance().route(this, "cms://page_id=".concat(String.valueOf(pageId))).open();
		}
	}

	/** 新数据是否与已有数据相同 */
	boolean isSameData(List<LimitInfo> list) {
		boolean same = true;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 4028,
				new Class[]{List.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// Returns false on any difference in list size, before it compares entries.
		int size = list.size();
		if (size != this.limitInfos.size()) {
			return false;
		}
		for (int i = 0; i < size; i++) {
			LimitInfo info = this.limitInfos.get(i);
			// Entries whose cached page_count is below the current pageIndex are skipped, so only
			// tabs that still have pages to load are compared with LimitInfo.equals; for example,
			// with pageIndex 2, a tab with page_count 1 counts as the same.
			if (info.page_count >= this.pageIndex && !info.equals(list.get(i))) {
				same = false;
				break;
			}
		}
		return same;
	}

	/** 根据返回数据更新选项卡 */
	void updateTabs(List<LimitInfo> list) {
		if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 4029, new Class[]{List.class}, Void.TYPE).isSupported) {
			// Expects a non-empty list of at most four entries: tabPageCounts has four slots, and
			// on the first load list.get(0) is read without a size check.
			int count = this.tabCount = list.size();
			for (int i = 0; i < count; i++) {
				LimitInfo info = list.get(i);
				this.updateTab(i, info);
				this.tabPageCounts[i] = info.page_count;
				// Runs once per entry with the full count; the result is the same on every pass,
				// but it also re-checks the selected radio each time.
				this.updateTabVisibility(this.tabCount);
			}
			if (this.firstLoad) {
				this.showFirstTab(list.get(0));
			}
		}
	}

	/** 设置选项卡标题，已有标题时追加数据 */
	private void updateTab(int index, LimitInfo info) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), info}, this, patchRedirect, false, 4041,
				new Class[]{Integer.TYPE, LimitInfo.class}, Void.TYPE).isSupported) {
			String labelWord = info.label_word;
			if (!TextUtils.isEmpty(labelWord)) {
				String text = this.tabRadios[index].getText().toString();
				// A tab whose text is empty, whether new or cleared by a pull-to-refresh, takes
				// the label and is shown; because labelWord is non-empty, the second test always
				// holds then.
				if (TextUtils.isEmpty(text) && !text.equals(labelWord)) {
					this.tabRadios[index].setText(labelWord);
					this.tabRadios[index].setVisibility(View.VISIBLE);
					// Replaces an existing slot only; this never makes limitInfos longer.
					if (this.limitInfos.size() > index) {
						this.limitInfos.set(index, info);
					}
				} else {
					// A tab that already has text treats this info as another page of that tab
					// (tab number index + 1) and appends it.
					this.appendTabItems(info, index + 1);
				}
			}
		}
	}

	/** 追加某个选项卡的分页数据 */
	private void appendTabItems(LimitInfo info, int tab) {
		if (!PatchProxy.proxy(new Object[]{info, Integer.valueOf(tab)}, this, patchRedirect, false, 4042,
				new Class[]{LimitInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
			// tab is 1-based. Only the selected tab's page reaches the adapter, and an empty page
			// clears the list and returns before anything is added to the cache.
			if (this.selectedTab == tab) {
				List<NewLimitItemInfo> items = info.list;
				if (items.isEmpty()) {
					this.adapter.clear();
					return;
				}
				this.adapter.appendItems(items);
			}
			// For example, tab 2 needs at least two cached entries and appends to the entry at
			// index 1.
			if (this.limitInfos.size() >= tab) {
				this.limitInfos.get(tab - 1).list.addAll(info.list);
			}
		}
	}

	/** 按选项卡数量隐藏多余按钮并选中当前选项卡 */
	private void updateTabVisibility(int count) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect, false, 4049,
				new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			// Count 1 hides tabs 2 to 4, count 2 hides tabs 3 and 4, count 3 hides tab 4, and
			// count 4 hides none; tabs are made visible only in updateTab.
			if (count == 1) {
				this.radio2.setVisibility(View.GONE);
				this.radio3.setVisibility(View.GONE);
				this.radio4.setVisibility(View.GONE);
			} else if (count == 2) {
				this.radio3.setVisibility(View.GONE);
				this.radio4.setVisibility(View.GONE);
			} else if (count == 3) {
				this.radio4.setVisibility(View.GONE);
			}
			if (this.firstLoad) {
				// RadioButton.toggle only checks a button that is unchecked, so this selects tab 1
				// and triggers CheckedListener once; later calls do nothing while it stays
				// checked.
				this.radio1.toggle();
			} else if (!this.tabRadios[this.selectedTab - 1].isChecked()) {
				// The selected tab is re-checked only if it is unchecked, which avoids a redundant
				// CheckedListener callback.
				this.tabRadios[this.selectedTab - 1].toggle();
			}
		}
	}

	/** 首次加载时显示第一个选项卡 */
	private void showFirstTab(LimitInfo info) {
		if (!PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 4043, new Class[]{LimitInfo.class},
				Void.TYPE).isSupported) {
			this.showBanner(info);
			this.adapter.clear();
			this.adapter.appendItems(info.list);
			// The scroll listener is installed only here, so pinning the tab group and
			// scroll-triggered loading start only after the first data has been shown.
			this.listView.setOnScrollListener(new ScrollListener());
			this.firstLoad = false;
		}
	}

	/** 根据剩余页数更新加载更多 */
	void updateLoadMore() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4026, new Class[0], Void.TYPE).isSupported) {
			// Pages remain while pageIndex is at most the selected tab's page count: with 3 pages,
			// pageIndex 3 shows the footer and pageIndex 4 hides it.
			if (this.pageIndex <= this.tabPageCounts[this.selectedTab - 1]) {
				if (this.loadMoreView.getVisibility() != View.VISIBLE) {
					this.loadMoreView.setVisibility(View.VISIBLE);
				}
				this.resetLoadMore();
				return;
			}
			this.hideFooterIfEmpty(this.listView, this.loadMoreView);
		}
	}

	/** 提示刷新 */
	void showRefreshDialog() {
		// Nothing happens if the dialog is already showing; the positive button's handler is
		// LimitBuyDialogClickListener.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4030, new Class[0], Void.TYPE).isSupported
				&& (this.dialog == null || !this.dialog.isShowing())) {
			this.dialog = new CommonDialog.CommonDialogBuilder(this)
					.setTitle(getString(R.string.hot_tip))
					.setMessage(getString(R.string.limit_refresh))
					.setPositiveButton(getString(R.string.limit_sure), new LimitBuyDialogClickListener(this)).show();
		}
	}

	/** 加载结果：失败时隐藏 view 并显示失败遮罩 */
	void showLoadResult(View view, boolean failed) {
		if (!PatchProxy.proxy(new Object[]{view, failed ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 4027,
				new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			// On failure the given view is hidden and the mask switches to its failed state; on
			// success only the view's visibility is restored, and the mask is left as it was.
			if (failed) {
				if (view.getVisibility() == View.VISIBLE) {
					view.setVisibility(View.GONE);
				}
				this.showLoadFailedMask();
				return;
			}
			if (view.getVisibility() == View.GONE) {
				view.setVisibility(View.VISIBLE);
			}
		}
	}

	/** 显示加载失败遮罩 */
	private void showLoadFailedMask() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4058, new Class[0], Void.TYPE).isSupported) {
			if (this.maskView.getVisibility() != View.VISIBLE) {
				this.maskView.setVisibility(View.VISIBLE);
			}
			// The mask holds both a loading panel and a failure panel; this shows only the failure
			// panel, which showMask reverses.
			this.maskView.findViewById(R.id.loading_content).setVisibility(View.GONE);
			this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.VISIBLE);
			// The retry listener is attached again each time the failure mask is shown.
			this.maskView.findViewById(R.id.loading_failed_content).findViewById(R.id.index_refresh_btn)
					.setOnClickListener(new LimitBuyRetryClickListener(this));
		}
	}

	@Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4021, new Class[0], Void.TYPE).isSupported) {
			super.onResume();
		}
        NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	public void onPause() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4022, new Class[0], Void.TYPE).isSupported) {
			// Read before super.onPause, while the list still holds its layout.
			this.savedFirstPosition = this.listView.getFirstVisiblePosition();
			super.onPause();
		}
	}

	@Override
	public void onDestroy() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4023, new Class[0], Void.TYPE).isSupported) {
			super.onDestroy();
			// Cancelled and set to null, so that a later reLoad or countdown does not use a timer
			// from a destroyed activity.
			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
				this.countdownTimer = null;
			}
		}
	}

	/**
	 * 从父布局中移除
	 */
	private void detachView(View v) {
		// Does nothing for a view without a parent; it assumes that any parent is a ViewGroup.
		if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4025, new Class[]{View.class}, Void.TYPE)
				.isSupported && v.getParent() != null) {
			((ViewGroup) v.getParent()).removeView(v);
		}
	}

	/** 切换视图 */
	private void switchView(int index, int color, int res) {
		if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(color), Integer.valueOf(res)}, this,
				patchRedirect, false, 4052, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
			// Captured before the adapter is cleared, because clearing changes the list's first
			// visible position.
			int top = this.listView.getFirstVisiblePosition();
			// The tab group counts as pinned when hiddenContainer currently has any children.
			boolean isTimeViewClick = this.hiddenContainer.getChildCount() > 0 ? true : false;
			this.adapter.clear();
			this.contentView.setBackgroundColor(color);
			this.switchButton.setBackgroundResource(res);
			this.listMode = !this.listMode;
			// Refills the list from the cached data of the selected tab; if that tab is not
			// cached, the list stays empty.
			if (this.limitInfos.size() >= this.selectedTab) {
				this.adapter.appendItems(this.limitInfos.get(this.selectedTab - 1).list);
			}
			// listMode has just been toggled, so the new mode is passed on.
			this.setSelectionAndAttachRadioGroup(this.listMode, top, isTimeViewClick);
		}

	}

	/**
	 * Puts radioGroup and timeView back into either the header or the pinned container and
	 * restores the scroll position: single is the new listMode value, top is the first visible
	 * position saved before the switch, and isTimeViewClick says whether they were pinned.
	 */
	private void setSelectionAndAttachRadioGroup(boolean single, int top, boolean isTimeViewClick){
		if (!PatchProxy.proxy(new Object[]{single ? (byte) 1 : (byte) 0, Integer.valueOf(top), isTimeViewClick ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 4053, new Class[]{Boolean.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
			// Both views are detached first, so each branch below can add them without a parent
			// conflict.
			if(this.timeView.getParent()!=null){//如果有父类从父类移除
				((ViewGroup)this.timeView.getParent()).removeView(this.timeView);
			}
			if(this.radioGroup.getParent()!=null){//如果有父类从父类移除
				((ViewGroup)this.radioGroup.getParent()).removeView(this.radioGroup);
			}
			// At the top of the list, fewer than four items keep both views in the header;
			// otherwise they follow their earlier location, and position 1 is selected when pinned
			// so that the header is scrolled past.
			if (top == 0) {
					//添加时间组件
					if(adapter.getCount() < 4 ){//未显示table模块
						this.headerContainer.addView(this.radioGroup);
						this.headerContainer.addView(this.timeView);
						this.listView.setSelection(0);
						return;
					}
					if(isTimeViewClick){
						//显示table模块
						this.hiddenContainer.setVisibility(View.VISIBLE);
						this.hiddenContainer.addView(this.radioGroup);
						this.hiddenContainer.addView(this.timeView);
						this.listView.setSelection(1);
						return;
					}
					this.headerContainer.addView(this.radioGroup);
					this.headerContainer.addView(this.timeView);
					this.listView.setSelection(0);
				return;
			}
			// In list mode with top above 4, the views are pinned, and top is selected only if the
			// adapter still has more than top items; for top 1 to 4, fewer than four items keep
			// them in the header at position 0.
			if (single) {
				if(top > 4){
					this.hiddenContainer.setVisibility(View.VISIBLE);
					this.hiddenContainer.addView(this.radioGroup);
					this.hiddenContainer.addView(this.timeView);
					if(this.adapter.getCount()>top){
						this.listView.setSelection(top);
					}
				}else {
					if(adapter.getCount() < 4 ){//未显示table模块
						this.headerContainer.addView(this.radioGroup);
						this.headerContainer.addView(this.timeView);
						this.listView.setSelection(0);
						return;
					}
					if (top > 0) {//显示table模块
						this.hiddenContainer.setVisibility(View.VISIBLE);
						this.hiddenContainer.addView(this.radioGroup);
						this.hiddenContainer.addView(this.timeView);
						this.listView.setSelection(top);
					}
				}
			} else if (top > 0) {
				this.hiddenContainer.setVisibility(View.VISIBLE);
				this.hiddenContainer.addView(this.radioGroup);
				this.hiddenContainer.addView(this.timeView);
				if(this.adapter.getCount() > top){
					this.listView.setSelection(top);
				}
			}
		}
	}

	/**
	 * 将 view 挂到 parent 下
	 */
	private boolean attachView(View v, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{v, parent}, this, patchRedirect, false, 4055,
				new Class[]{View.class, ViewGroup.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// A null view counts as done, which lets attachViews pass null for a slot it does not
		// need.
		if (v == null) {
			return true;
		}
		if (v.getParent() == null) {
			parent.addView(v);
			return true;
		} else if (((ViewGroup) v.getParent()).getId() == parent.getId()) {
			return true;
		}
		((ViewGroup) v.getParent()).removeView(v);
		parent.addView(v);
		// Always returns true on this path, so attachViews goes on to the next view every time.
		return true;
	}

	/** 依次将三个 view 挂到 parent 下 */
	private void attachViews(View first, View second, View third, ViewGroup parent) {
		if (!PatchProxy.proxy(new Object[]{first, second, third, parent}, this, patchRedirect, false, 4054,
				new Class[]{View.class, View.class, View.class, ViewGroup.class}, Void.TYPE).isSupported
				&& this.attachView(first, parent) && this.attachView(second, parent)) {
			this.attachView(third, parent);
		}
	}

	/**
	 * 隐藏遮罩
	 */
	public final void hideMask() {
		// Hides the mask only if it is not already gone.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4056, new Class[0], Void.TYPE)
				.isSupported && this.maskView.getVisibility() != View.GONE) {
			this.maskView.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示加载中遮罩
	 */
	public final void showMask() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4057, new Class[0], Void.TYPE)
				.isSupported) {
			if (this.maskView.getVisibility() != View.VISIBLE) {
				this.maskView.setVisibility(View.VISIBLE);
			}

			// Shows the loading panel and hides the failure panel, the reverse of
			// showLoadFailedMask.
			this.maskView.findViewById(R.id.loading_content).setVisibility(View.VISIBLE);
			this.maskView.findViewById(R.id.loading_failed_content).setVisibility(View.GONE);
		}
	}

	/**
	 * show TOAST:Loading Success
	 */
	public final void showRefreshToast() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4059, new Class[0], Void.TYPE)
				.isSupported) {
			ToastManager.getInstance(this.mContext).showText(this.getString(R.string.index_refresh_successed));
		}
	}

	@Override
	public void setTitleOperate(NormalActivity.TitleOperateSide position) {
		if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 4060, new Class[]{NormalActivity.TitleOperateSide.class}, Void.TYPE).isSupported) {
			switch (position) {
				case RIGHT:
					// While countdownDone is set, the title button is ignored, the same as the
					// switch button.
					if (this.countdownDone) {
						return;
					}

					if (this.listMode) {
						//改为大图模式
						this.switchView(this.selectedTab, this.getResources().getColor(R.color.gback), R.drawable.limitbuy_liebiao_btn);
						this.setTitleOperateRight(-1, R.drawable.liebiao_tilte);
					} else {
						//改为列表模式
						this.switchView(this.selectedTab, this.getResources().getColor(R.color.white), R.drawable.limitbuy_datu_btn);
						this.setTitleOperateRight(-1, R.drawable.gongge_title);
					}
					break;
				default:
					break;
			}
		}
	}

	final class LoadMoreListener implements DDListView.OnRefreshListener {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final void onRefresh() {
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4069, new Class[0], Void.TYPE)
					.isSupported) {
				// Starts a full reset: clears the footer, tab labels and list, then reloads page 1
				// through reLoad.
				NewLimitBuyActivity.this.refreshing = true;
				if (NewLimitBuyActivity.this.listView.getFooterViewsCount() != 0) {
					// The footer is removed so that the next scroll-idle load can add it again.
					NewLimitBuyActivity.this.listView.removeFooterView(NewLimitBuyActivity.this.loadMoreView);
				}
				NewLimitBuyActivity.this.switchButton.setClickable(false);
				// Empty labels make updateTab treat the next response as fresh tab titles rather
				// than as further pages to append.
				NewLimitBuyActivity.this.radio1.setText("");
				NewLimitBuyActivity.this.radio2.setText("");
				NewLimitBuyActivity.this.radio3.setText("");
				NewLimitBuyActivity.this.radio4.setText("");
				NewLimitBuyActivity.this.adapter.clear();
				// loadingText may still be in the header from an ended countdown; it is removed so
				// that startCountdown begins again from a clean header.
				if (NewLimitBuyActivity.this.loadingText.getParent() != null) {
					((ViewGroup) NewLimitBuyActivity.this.loadingText.getParent()).removeView(NewLimitBuyActivity.this
							.loadingText);
				}
				NewLimitBuyActivity.this.reLoad();
			}
		}
	}

	void reLoad() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4031, new Class[0], Void.TYPE).isSupported) {
			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
			}
			// A separate patch check (4050) covers moving the pinned views back into the header;
			// it happens only when hiddenContainer has children.
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4050, new Class[0], Void.TYPE).isSupported
					&& this.hiddenContainer.getChildCount() != 0) {
				this.hiddenContainer.removeAllViews();
				this.detachView(this.radioGroup);
				this.detachView(this.timeView);
				this.headerContainer.addView(this.radioGroup);
				this.headerContainer.addView(this.timeView);
			}
			// Resets the same state as init and also empties limitInfos, then requests page 1
			// again.
			this.tabCount = 0;
			this.selectedTab = 1;
			this.pageIndex = 1;
			this.countdownDone = false;
			this.listMode = false;
			this.firstLoad = true;
			this.limitInfos.clear();
			this.loadPage(this.pageIndex);
		}
	}

	final class ScrollListener implements AbsListView.OnScrollListener {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final void onScrollStateChanged(AbsListView view, int scrollState) {
			if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, patchRedirect, false, 4070, new
					Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE)
					.isSupported && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 停止滚动
				int amount = NewLimitBuyActivity.this.adapter.getCount();
				// The header takes position 0 and shifts items by one, so with 10 items the last
				// item sits at position 10, and 10 >= 10 means the end of the list has been
				// reached.
				if (view.getLastVisiblePosition() >= amount && NewLimitBuyActivity.this.canLoadMore && amount > 0) {
					// Closed before the request so that further idle events cannot start the same
					// load twice.
					NewLimitBuyActivity.this.canLoadMore = false;
					int pages = NewLimitBuyActivity.this.tabPageCounts[NewLimitBuyActivity.this.selectedTab - 1];
					if (NewLimitBuyActivity.this.pageIndex <= pages) {
						NewLimitBuyActivity.this.showLoading();
						if (NewLimitBuyActivity.this.listView.getFooterViewsCount() <= 0){
							NewLimitBuyActivity.this.listView.addFooterView(NewLimitBuyActivity.this.loadMoreView);
						}
						NewLimitBuyActivity.this.loadPage(NewLimitBuyActivity.this.pageIndex);
					} else {
						NewLimitBuyActivity.this.canLoadMore = true;
						NewLimitBuyActivity.this.hideFooterIfEmpty(NewLimitBuyActivity.this.listView, NewLimitBuyActivity.this.loadMoreView);
					}
				}
			}
		}

		@Override
		public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (!PatchProxy.proxy(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, patchRedirect, false, 4071, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				// Once the header has scrolled off, the tab group and time bar move into the
				// pinned container; attachView skips the null third slot.
				if (firstVisibleItem != 0) {
					if (NewLimitBuyActivity.this.timeView.getParent() instanceof ViewGroup) {
						NewLimitBuyActivity.this.attachViews(NewLimitBuyActivity.this.radioGroup,
								NewLimitBuyActivity.this.timeView, null, NewLimitBuyActivity.this.hiddenContainer);
						NewLimitBuyActivity.this.hiddenContainer.setVisibility(View.VISIBLE);
					}
				} else {//第一个模块显示
					// Consumes a single pending skip request and then ignores this scroll event.
					if (NewLimitBuyActivity.this.skipScrollSync) {
						NewLimitBuyActivity.this.skipScrollSync = false;
						return;
					}
					// Takes the third visible child; if it exists and its hit rectangle overlaps
					// the list's, the banner, tab group and time bar return to the header, and
					// otherwise only the tab group and time bar do.
					View v = view.getChildAt(2);
					if (v == null) {
						return;
					}
					Rect rect = new Rect();
                    v.getHitRect(rect);
					Rect currentRect = new Rect();
					view.getHitRect(currentRect);
					// Rect.intersect also shrinks currentRect to the overlap, which is harmless
					// because currentRect is not used again.
					if (currentRect.intersect(rect)) {
						NewLimitBuyActivity.this.attachViews(NewLimitBuyActivity.this.bannerView,
								NewLimitBuyActivity.this.radioGroup, NewLimitBuyActivity.this.timeView,
								NewLimitBuyActivity.this.headerContainer);
					} else {
						NewLimitBuyActivity.this.attachViews(null, NewLimitBuyActivity.this.radioGroup,
								NewLimitBuyActivity.this.timeView, NewLimitBuyActivity.this.headerContainer);

						NewLimitBuyActivity.this.hiddenContainer.setVisibility(View.VISIBLE);

					}
				}
			}
			}
	}

	@NBSInstrumented
	final class ClickListener implements View.OnClickListener {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final void onClick(View v) {
			NBSActionInstrumentation.onClickEventEnter(v, this);
			// Each return path calls onClickEventExit, so the instrumentation's enter and exit
			// calls stay paired.
			if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4068, new Class[]{View.class}, Void.TYPE)
					.isSupported) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			switch (v.getId()) {
				case R.id.groupto:
					LimitInfo limitInfo = null;
					// Reads the cached info of the selected tab only when the cache reaches that
					// tab.
					if (NewLimitBuyActivity.this.limitInfos.size() >= NewLimitBuyActivity.this.selectedTab)
						limitInfo = NewLimitBuyActivity.this.limitInfos.get(NewLimitBuyActivity.this.selectedTab - 1);
					if (limitInfo != null) {
						String pageId = limitInfo.page_id;
						// Only a digits-only id that parses to a positive int opens a page: "0"
						// and "12a" are rejected, and a digit string too large for an int, such as
						// "99999999999", makes Integer.valueOf throw.
						if (!TextUtils.isEmpty(pageId) && TextUtils.isDigitsOnly(pageId) && Integer.valueOf(pageId) > 0) {
							NewLimitBuyActivity.this.openCmsPage(pageId);
						}
					}
					break;
				case R.id.switchBtn://按钮切换模式
					if (NewLimitBuyActivity.this.countdownDone) {
						NBSActionInstrumentation.onClickEventExit();
						return;
					}

					// Same mode switch as the title button, without the change to the title icon.
					if (NewLimitBuyActivity.this.listMode) {
						//改为大图模式
						NewLimitBuyActivity.this.switchView(NewLimitBuyActivity.this.selectedTab, NewLimitBuyActivity
								.this.getResources().getColor(R.color.gback), R.drawable.limitbuy_liebiao_btn);
					} else {
						//改为列表模式
						NewLimitBuyActivity.this.switchView(NewLimitBuyActivity.this.selectedTab, NewLimitBuyActivity
								.this.getResources().getColor(R.color.white), R.drawable.limitbuy_datu_btn);
					}
					break;
				default:
					break;
			}
			NBSActionInstrumentation.onClickEventExit();
		}


	}
	final class CheckedListener implements RadioGroup.OnCheckedChangeListener {
		public static ChangeQuickRedirect patchRedirect;

		@Override
		public final void onCheckedChanged(RadioGroup group, int checkedId) {
			if (!PatchProxy.proxy(new Object[]{group, Integer.valueOf(checkedId)}, this, patchRedirect, false, 4067,
					new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE)
					.isSupported) {
				// 当前选项卡还有未加载的页时显示加载更多
				if (NewLimitBuyActivity.this.tabPageCounts[NewLimitBuyActivity.this.selectedTab - 1] > NewLimitBuyActivity
						.this.pageIndex) {
					NewLimitBuyActivity.this.resetLoadMore();
					NewLimitBuyActivity.this.listView.setVisibility(View.VISIBLE);
				}

				int eventId;
				switch (checkedId) {
					case R.id.MyRadioButton1:
						NewLimitBuyActivity.this.selectedTab = 1;
						NewLimitBuyActivity.this.radio1.setChecked(true);
						NewLimitBuyActivity.this.radio2.setChecked(false);
						NewLimitBuyActivity.this.radio3.setChecked(false);
						NewLimitBuyActivity.this.radio4.setChecked(false);

						// Shows the tab's cached info when it exists; otherwise the list is
						// emptied.
						if(NewLimitBuyActivity.this.limitInfos.size() > 0){
							showTabInfo(NewLimitBuyActivity.this.limitInfos.get(0));
						}else {
							NewLimitBuyActivity.this.adapter.clear();
						}

						eventId = 5030;
						break;
					case R.id.MyRadioButton2:
						NewLimitBuyActivity.this.selectedTab = 2;
						NewLimitBuyActivity.this.radio2.setChecked(true);
						NewLimitBuyActivity.this.radio1.setChecked(false);
						NewLimitBuyActivity.this.radio3.setChecked(false);
						NewLimitBuyActivity.this.radio4.setChecked(false);

						if(NewLimitBuyActivity.this.limitInfos.size()>=2){
							showTabInfo(NewLimitBuyActivity.this.limitInfos.get(1));
						}else {
							NewLimitBuyActivity.this.adapter.clear();
						}

						eventId = 5031;
						break;
					case R.id.MyRadioButton3:
						NewLimitBuyActivity.this.selectedTab = 3;
						NewLimitBuyActivity.this.radio3.setChecked(true);
						NewLimitBuyActivity.this.radio1.setChecked(false);
						NewLimitBuyActivity.this.radio2.setChecked(false);
						NewLimitBuyActivity.this.radio4.setChecked(false);

						if(NewLimitBuyActivity.this.limitInfos.size()>=3){
							showTabInfo(NewLimitBuyActivity.this.limitInfos.get(2));
						}else {
							NewLimitBuyActivity.this.adapter.clear();
						}

						eventId = 5032;
						break;
					case R.id.MyRadioButton4:
						NewLimitBuyActivity.this.selectedTab = 4;
						NewLimitBuyActivity.this.radio4.setChecked(true);
						NewLimitBuyActivity.this.radio1.setChecked(false);
						NewLimitBuyActivity.this.radio2.setChecked(false);
						NewLimitBuyActivity.this.radio3.setChecked(false);

						if(NewLimitBuyActivity.this.limitInfos.size()>=4){
							showTabInfo(NewLimitBuyActivity.this.limitInfos.get(3));
						}else {
							NewLimitBuyActivity.this.adapter.clear();
						}

						eventId = 5033;
						break;
					default:
						eventId = 0;
						break;
				}
				// Logs the tab change under event group 1037 with a tab-specific id from 5030 to
				// 5033, or 0 for any other id.
				DebugLog.logEvent(NewLimitBuyActivity.this, 1037, eventId, "", 0, 0);
			}
		}

		void showTabInfo(LimitInfo item) {
			if (!PatchProxy.proxy(new Object[]{item}, this, patchRedirect, false, 4066, new Class[]{LimitInfo.class}, Void.TYPE).isSupported) {
				//刷新数据
				if (item != null) {
					NewLimitBuyActivity.this.showBanner(item);
					// True only when a countdown is running; if the start time has passed or the
					// section type is not 1 or 2, the list is not refilled.
					boolean needAddTimeView = NewLimitBuyActivity.this.startCountdown(item);
					if (needAddTimeView) {
						NewLimitBuyActivity.this.adapter.clear();
						NewLimitBuyActivity.this.setListHeaderView();
						NewLimitBuyActivity.this.adapter.appendItems(item.list);
					} else {
						// INVISIBLE hides the footer but keeps its space in the layout.
						NewLimitBuyActivity.this.loadMoreView.setVisibility(View.INVISIBLE);
						NewLimitBuyActivity.this.setListHeaderView();
					}
					int tab = NewLimitBuyActivity.this.tabPageCounts[NewLimitBuyActivity.this.selectedTab - 1];
					// The footer stays hidden once pageIndex is past the selected tab's page
					// count.
					if (tab < NewLimitBuyActivity.this.pageIndex) {
						NewLimitBuyActivity.this.loadMoreView.setVisibility(View.INVISIBLE);
					} else {
						NewLimitBuyActivity.this.loadMoreView.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	/**
	 * 倒计时计算
	 * @param limitInfo
	 * @return
	 */
	private boolean startCountdown(LimitInfo limitInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{limitInfo}, this, patchRedirect, false, 4033,
				new Class[]{LimitInfo.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}
		// section_type "1" and "2" both start the countdown and differ only in the hasTimeView
		// flag; an empty type returns false without touching the timer.
		String section_type = limitInfo.section_type;
		long advance_date = limitInfo.advance_date;
		if (!TextUtils.isEmpty(section_type)) {
			// Integer.valueOf throws NumberFormatException for a section_type that is not numeric.
			int sectionType = Integer.valueOf(section_type);
			// Any running timer is cancelled before a new one may start, including when the type
			// turns out to be neither 1 nor 2.
			if (this.countdownTimer != null) {
				this.countdownTimer.cancel();
			}
			if (sectionType == 1) {
				// advance_date is passed on unchanged in seconds; the other startCountdown
				// converts it to milliseconds.
				return this.startCountdown(advance_date, true);
			} else if (sectionType == 2) {
				return this.startCountdown(advance_date, false);
			}
		}
		return false;
	}

	/**
	 * 将选项卡和时间栏放回列表头部
	 */
	private void setListHeaderView() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4024, new Class[0], Void.TYPE).isSupported) {
			// The tab group is moved only if it is outside the header, and parents are compared by
			// id.
			if (this.radioGroup.getParent() == null) {
				this.headerContainer.addView(this.radioGroup);
			} else if (((ViewGroup) this.radioGroup.getParent()).getId() != this.headerContainer.getId()) {
				this.detachView(this.radioGroup);
				this.headerContainer.addView(this.radioGroup);
			}
			// The time bar is always detached and appended again, so it ends up after the tab
			// group.
			this.detachView(this.timeView);
			this.headerContainer.addView(this.timeView);
			this.listView.clearChoices();
		}
	}

	@Override
	protected void onRestart() {
		// These lifecycle overrides only wrap the superclass call with instrumentation and have no
		// PatchProxy check.
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Records the key press for instrumentation, then defers to the superclass for handling
		// and for the return value.
		NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
		return super.onKeyDown(keyCode, event);
	}
}
