/*
 * Shows a channel page built from a MixViewInfo. Each entry of mix_data becomes a list header, an
 * optional tab bar follows as the last header, and "pic_list" entries fill a MixImageAdapter that
 * loads further pages when the list reaches its end. onCreate reads the arguments written by
 * newInstance and derives item sizes, then onCreateView calls initViews to build the headers,
 * tabs, footer and adapter. Tab clicks either pass a cached MixViewInfo to applyViewInfo, which
 * merges it into viewInfo and resets the grid, or request a page through loadPage. While
 * scrolling, a second tab bar pinned at the top fades in and out and copies its horizontal offset
 * to or from the in-list bar; most methods first ask PatchProxy and return early when it reports
 * the call as supported.
 */
package com.dangdang.buy2.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.adapter.MixImageAdapter;
import com.dangdang.adapter.TabAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.ShareEntityListener;
import com.dangdang.buy2.callback.MixViewFactory;
import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.buy2.model.MixShareEntity;
import com.dangdang.buy2.model.MixTabEntity;
import com.dangdang.buy2.model.MixViewEntity;
import com.dangdang.buy2.model.MixViewInfo;
import com.dangdang.buy2.widget.ChicNowListView;
import com.dangdang.buy2.widget.HorizontalScrollableTabView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.MixViewRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three listeners: AbsListView scroll events drive paging and the pinned tab bar, TabAdapter
 * clicks switch tab data, and ChicNowListView's ScrollListener supplies the delta whose sign picks
 * showing or hiding the pinned bar.
 */
@SuppressLint("UseSparseArrays")
@NBSInstrumented
public class ChicNowIndexFragment extends Fragment implements AbsListView.OnScrollListener,
		TabAdapter.OnTabSelectedListener,ChicNowListView.ScrollListener {
	/**
	 * Passed to each PatchProxy.proxy call in this class, together with a number that differs per
	 * method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Page data from the arguments; applyViewInfo merges tab data into it, and updateTitle and
	 * updateShare read only this field.
	 */
	MixViewInfo viewInfo;
	/**
	 * The host activity when it implements ShareEntityListener; otherwise it stays null, and
	 * updateTitle and updateShare then send nothing.
	 */
	private ShareEntityListener titleUpdater;
	private ArrayList<View> headerViews;
	private ChicNowListView listView;
	MixImageAdapter mixAdapter;
	/** 是否还有更多数据 */
	boolean hasMoreData;
	/** list footer 显示提示信息 */
	private View footerView;
	/** 点击加载更多 */
	private TextView footerButton;
	/** 加载更多数据 */
	private ProgressBar footerProgress;
	private String pageId;
	// 商品模块渠道页
	private String channelName = "channel";
	/**
	 * Empty until a tab is clicked, then that tab's tab_index; each loadPage request sends it.
	 */
	private String tabIndex = "";
	/**
	 * Set in initViews when mix_data holds a "tab" entity; all pinned-bar handling in onScroll
	 * depends on it.
	 */
	private boolean hasTabs;
	private RelativeLayout tabLayout;
	private HorizontalScrollableTabView tabView;
	private HorizontalScrollableTabView topTabView;
	/** 频道顶部的 tab 和 listview 同步显示/收缩的动画 */
	private Animation fadeInAnimation;
	private Animation fadeOutAnimation;
	RelativeLayout topTabLayout;
	/** 从第几个开始加载数据 */
	int pageIndex;
	/** 顶部Tab层是否已经显示 */
	private boolean topTabShown;
	/** 顶部Tab层是否已经隐藏 */
	boolean topTabHidden;
	private int screenWidth;
	private float scale;
	private int smallWidth;
	private int largeWidth;
	/** 记录当前滚动距离 */
	private float scrollDelta;
	/** 频道顶部tab层存在时，并且ListView滑动到顶部，刚切换到广告位或者商品列表时，同步tab滚动位置 */
	private boolean needSyncTopTab;
	/**
	 * Set on tab click and consumed once in onScroll when the pinned bar is showing, copying the
	 * in-list bar's horizontal offset into the pinned bar.
	 */
	private boolean needSyncBottomTab;
	private TabAdapter tabAdapter;
	/** 当前选中的tab */
	int selectedTab = 0;
	/** 每个tab的数据缓存 */
	@SuppressLint("UseSparseArrays")
	HashMap<Integer, MixViewInfo> tabViewInfos = new HashMap<Integer, MixViewInfo>();
	/** 记录每个tab所加载的数据是第几次加载 */
	HashMap<Integer, Integer> tabPositions = new HashMap<Integer, Integer>();
	/**
	 * Replaced by a new request on each loadPage call.
	 */
	MixViewRequest dataRequest;
	/**
	 * Every pending message and callback on it is dropped in onDestroyView.
	 */
	Handler handler = new ChicNowHandler(this);
	/**
	 * Registered in onResume and removed in onPause, so back-stack changes refresh title and share
	 * only while the fragment is resumed.
	 */
	private final ChicNowIndexFragment$5 backStackListener = new ChicNowIndexFragment$5(this);

	/**
	 * Page data goes under "mix_view_info" and the action string under "action"; onCreate reads
	 * both back under these same keys, so the two places must change together.
	 */
	public static ChicNowIndexFragment newInstance(MixViewInfo mixViewInfo,
			String pageId) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { mixViewInfo, pageId }, null,
				changeQuickRedirect, true, 10445,
				new Class[] { MixViewInfo.class, String.class }, ChicNowIndexFragment.class);
		if (result.isSupported) {
			return (ChicNowIndexFragment) result.result;
		}
		ChicNowIndexFragment fragment = new ChicNowIndexFragment();
		Bundle args = new Bundle();
		args.putSerializable("mix_view_info", mixViewInfo);
		args.putString("action", pageId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		if (PatchProxy.proxy(new Object[] { activity }, this, changeQuickRedirect, false, 10446,
				new Class[] { Activity.class }, void.class).isSupported) {
			return;
		}
		super.onAttach(activity);
		// If the host doesn't implement ShareEntityListener, the cast throws ClassCastException;
		// it is caught and logged, and titleUpdater stays null.
		try {
			titleUpdater = (ShareEntityListener) activity;
		} catch (Exception e) {
			DebugLog.error(" no realize the interface UpdateNormalTitle");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The trace started here is closed by fragmentOnCreateEnd on both exit paths below.
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 10447,
				new Class[] { Bundle.class }, void.class).isSupported) {
			NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
			return;
		}
		super.onCreate(savedInstanceState);

		screenWidth = CommonUtils.getScreenWidth(getActivity());
		// Sizes scale against a 720-wide layout. For example, a 1080-wide screen gives scale 1.5,
		// smallWidth round(472.5) = 473 and largeWidth round(592.5) = 593.
		scale = screenWidth / 720F;
		smallWidth = Math.round(scale * 315);
		largeWidth = Math.round(scale * 395);

		Bundle args = getArguments();
		if (args != null) {
			viewInfo = (MixViewInfo) args.getSerializable("mix_view_info");
			if (viewInfo != null) {
				// Goes from 0 to 1 when initial data was passed in; initViews sets it again if a
				// "pic_list" entry exists.
				pageIndex++;
			}
			String action = args.getString("action");
			String[] split = action.split("://page_id=");
			if (split.length > 1) {
				channelName = split[0];
				pageId = split[1];
			}
		}

		// These two animations are started on topTabLayout from onScroll, and their listeners
		// receive this fragment.
		fadeInAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.chic_now_tab_top_fade_in);
		fadeInAnimation.setAnimationListener(new ShowViewAnimationListener(
				this));
		fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.chic_now_tab_top_fade_out);
		fadeOutAnimation.setAnimationListener(new HideViewAnimationListener(
				this));
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(
				getClass().getName(),
				"com.dangdang.buy2.fragment.ChicNowIndexFragment", container);
		PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, container, savedInstanceState },
				this, changeQuickRedirect, false, 10448,
				new Class[] { LayoutInflater.class, ViewGroup.class, Bundle.class }, View.class);
		if (result.isSupported) {
			Object obj = result.result;
			NBSFragmentSession
					.fragmentOnCreateViewEnd(
							getClass().getName(),
							"com.dangdang.buy2.fragment.ChicNowIndexFragment");
			return (View) obj;
		}
		// Inflated without a parent; the fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.chic_now_index_fragment_layout,
				null);
		headerViews = new ArrayList<>();
		initViews(view);
		NBSFragmentSession
				.fragmentOnCreateViewEnd(getClass().getName(),
						"com.dangdang.buy2.fragment.ChicNowIndexFragment");
		return view;
	}

	private void initViews(View view) {
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 10449,
				new Class[] { View.class }, void.class).isSupported) {
			return;
		}
		if (viewInfo != null) {
			updateTitle();
			updateShare();
			ArrayList<MixViewEntity> mixDataList = viewInfo.mix_data;
			if (mixDataList != null) {
				// Only the first "tab" entity is used: its items fill a TabAdapter that starts at
				// selectedTab, and the loop stops there.
				for (MixViewEntity entity : mixDataList) {
					if (entity.type.equals("tab")) {
						hasTabs = true;
						tabAdapter = new TabAdapter(getActivity());
						tabAdapter.setSelectedIndex(selectedTab);
						tabAdapter.addItems((ArrayList<MixTabEntity>) entity.data);
						break;
					}
				}
			}
		}

		listView = (ChicNowListView) view
				.findViewById(R.id.chic_now_index_listview);

		// The footer is created here but not attached; updateFooter adds it once more data is
		// expected.
		footerView = View.inflate(getActivity(), R.layout.productlist2_more,
				null);
		footerButton = (TextView) footerView.findViewById(R.id.productlist2_btn);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.productlist2_progress);

		if (viewInfo != null) {
			ArrayList<MixViewEntity> mixDataList = viewInfo.mix_data;

			if (mixDataList != null) {
				int size = mixDataList.size();
				for (int i = 0; i < size; i++) {
					MixViewEntity entity = mixDataList.get(i);
					// Every mix_data entry, including "tab" and "pic_list" ones, is passed to
					// MixViewFactory; entries it returns null for add no header.
					View child = MixViewFactory.createView(getActivity(),
							getFragmentManager(), this, entity, pageId,
							viewInfo.mix_name);
					if (child != null) {
						listView.addHeaderView(child);
					}
				}
			}
		}

		if (hasTabs) {
			tabLayout = (RelativeLayout) View.inflate(getActivity(),
					R.layout.dd_chick_now_tab_view_layout, null);
			tabView = (HorizontalScrollableTabView) tabLayout.findViewById(R.id.tab_view);
			// Both bars share one TabAdapter, this fragment receives its clicks, and onTabSelected
			// refreshes both views.
			tabAdapter.setOnTabSelectedListener(this);
			tabView.setAdapter(tabAdapter);

			topTabLayout = (RelativeLayout) view.findViewById(R.id.top_tab_view);
			topTabView = (HorizontalScrollableTabView) topTabLayout
					.findViewById(R.id.tab_view);
			topTabView.setAdapter(tabAdapter);

			// Each index below getHeaderCount() starts at load round 1; for example, three tabs
			// give {0:1, 1:1, 2:1}.
			int tabCount = tabAdapter.getHeaderCount();
			for (int i = 0; i < tabCount; i++) {
				// 默认从第一次开始加载
				tabPositions.put(i, 1);
			}

			// Added after all factory headers, so the in-list tab bar sits at index
			// getHeaderViewsCount() - 1, which onScroll depends on.
			listView.addHeaderView(tabLayout);
		}

		mixAdapter = new MixImageAdapter(getActivity());
		// Continuing the 1080-wide example: (1080 - 473 - 593) * 2 = 28, round(1.5 * 680) = 1020
		// and round(1.5 * 330) = 495.
		mixAdapter.setItemSize((screenWidth - smallWidth - largeWidth) * 2,
				Math.round(scale * 680), Math.round(scale * 330));
		mixAdapter.clearItems();
		if (viewInfo != null) {
			ArrayList<MixViewEntity> mixDataList = viewInfo.mix_data;
			mixAdapter.setSourceParam(viewInfo.mix_name);
			if (mixDataList != null) {
				for (MixViewEntity entity : mixDataList) {
					// Each "pic_list" entry appends its items, turns paging on, shows the footer
					// and sets pageIndex to the selected tab's round plus one, e.g. 1 + 1 = 2.
					if (entity.type.equals("pic_list")) {
						hasMoreData = true;
						updateFooter();
						pageIndex = (tabPositions.containsKey(selectedTab) ? tabPositions.get(selectedTab) : 1) + 1;
						mixAdapter.addItems((List<MixImageEntity>) entity.data);
					}
				}
			}
		}

		// Set after all headers are added: before API 19, ListView refuses addHeaderView once an
		// adapter is set.
		listView.setAdapter(mixAdapter);
		listView.setOnScrollListener(this);
		listView.setScrollListener(this);
	}

	/**
	 * 加载频道导购类商品分页数据
	 * @param msgWhat
	 */
	private void loadPage(int msgWhat) {
		if (PatchProxy.proxy(new Object[] { msgWhat }, this, changeQuickRedirect, false, 10450,
				new Class[] { int.class }, void.class).isSupported) {
			return;
		}
		// The request carries page id, channel, current tab index and pageIndex. msgWhat goes to
		// the callback, which receives 200 from tab switches and 600 from end-of-list loading.
		dataRequest = new MixViewRequest(getActivity(), pageId, channelName, tabIndex, pageIndex, "");
		dataRequest.asyncRequest(new ListDelayedMessageCallback(this, msgWhat),
				false);
		dataRequest.setShowLoading(true);
	}

	final void updateTitle() {
		int imageResId = 0;
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10451,
				new Class[0], void.class).isSupported) {
			return;
		}
		if (viewInfo != null && titleUpdater != null) {
			String title = viewInfo.mix_title;
			// imageResId stays 0 unless the title is empty, in which case the logo drawable is
			// sent along with it.
			if (TextUtils.isEmpty(title)) {
				imageResId = R.drawable.icon_chic_logo;
			}
			// The host is told only while the fragment is visible; onResume and the back-stack
			// listener call this again later.
			if (isVisible()) {
				titleUpdater.showToast(title, imageResId);
			}
		}
	}

	final void updateShare() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10452,
				new Class[0], void.class).isSupported) {
			return;
		}
		if (viewInfo != null && viewInfo.mix_data != null) {
			ArrayList<MixViewEntity> mixDataList = viewInfo.mix_data;
			// Does nothing when viewInfo.mix_data is null. Only the first "share" entity is used, and
			// only the first item of its data.
			for (MixViewEntity e : mixDataList) {
				if (e.type.equals("share")) {
					ArrayList<MixShareEntity> data = (ArrayList<MixShareEntity>) e.data;
					if (data != null && data.size() > 0) {
						MixShareEntity entity = data.get(0);
						if (entity != null && titleUpdater != null) {
							titleUpdater.onShareEntity(entity);
						}
					}
					break;
				}
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { view, savedInstanceState }, this, changeQuickRedirect, false, 10453,
				new Class[] { View.class, Bundle.class }, void.class).isSupported) {
			return;
		}
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10454,
				new Class[0], void.class).isSupported) {
			return;
		}
		if (listView != null && headerViews != null) {
			for (View v : headerViews) {
				listView.removeHeaderView(v);
			}
			headerViews.clear();
			headerViews = null;
		}
		if (handler != null) {
			// A null token removes every pending message and callback, so nothing queued runs
			// against the torn-down views.
			handler.removeCallbacksAndMessages(null);
		}
		DebugLog.error("onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(
				getClass().getName(),
				"com.dangdang.buy2.fragment.ChicNowIndexFragment");
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10455,
				new Class[0], void.class).isSupported) {
			NBSFragmentSession
					.fragmentSessionResumeEnd(
							getClass().getName(),
							"com.dangdang.buy2.fragment.ChicNowIndexFragment");
			return;
		}
		super.onResume();

		// Title and share are sent to the host again on every resume, and back-stack changes are
		// then tracked until onPause.
		updateTitle();
		updateShare();

		getFragmentManager().addOnBackStackChangedListener(backStackListener);
		NBSFragmentSession.fragmentSessionResumeEnd(
				getClass().getName(),
				"com.dangdang.buy2.fragment.ChicNowIndexFragment");
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10456,
				new Class[0], void.class).isSupported) {
			return;
		}
		super.onDestroy();
	}

	/**
	 * 点击切换Tab
	 * @param position
	 * @param item
	 */
	@Override
	public final void onTabSelected(int position, MixTabEntity item) {
		if (PatchProxy.proxy(new Object[] { position, item }, this, changeQuickRedirect, false, 10457,
				new Class[] { int.class, MixTabEntity.class }, void.class).isSupported) {
			return;
		}
		// Both bars refresh and both sync flags are set, so whichever bar onScroll handles next
		// copies the other's horizontal offset.
		tabView.refresh();
		topTabView.refresh();
		needSyncTopTab = true;
		needSyncBottomTab = true;
		selectedTab = position;
		tabIndex = item.tab_index;
		// With cached data pageIndex becomes the stored round + 1 (e.g. 1 + 1 = 2); without it,
		// the stored round itself is requested.
		pageIndex = tabPositions.get(selectedTab);
		MixViewInfo existViewInfo = tabViewInfos.get(selectedTab);
		// Logs the click with the page's mix_name and the tab position, for example
		// "source=<mix_name>#tab=2".
		String webId = "source=" + viewInfo.mix_name +"#tab=" + position;
		DebugLog.logEventDetailed(getActivity(),
				1600, 5125, null, pageId, 0,
				webId);
		if (existViewInfo != null) {
			pageIndex += 1;
			if (mixAdapter != null) {
				mixAdapter.setSourceParam(existViewInfo.mix_name);
			}
			applyViewInfo(existViewInfo, false);
		} else {
			loadPage(200);
		}

	}

	/**
	 * 应用ViewInfo
	 * @param viewInfo
	 * @param append
	 */
	void applyViewInfo(MixViewInfo viewInfo, boolean append) {
		if (PatchProxy.proxy(new Object[] { viewInfo, append ? (byte) 1 : (byte) 0 }, this,
				changeQuickRedirect, false, 10458,
				new Class[] { MixViewInfo.class, boolean.class }, void.class).isSupported) {
			return;
		}
		// The parameter shadows the field; this.viewInfo is the page data that gets updated.
		if (viewInfo == null) {
			return;
		}
		if (!append) {
			// A replace first copies each entity's data into the same-typed entities of
			// this.viewInfo, so title and share then reflect the new tab.
			mergeMixData(viewInfo, this.viewInfo, false);
			updateTitle();
			updateShare();
		}
		ArrayList<MixViewEntity> entitys = viewInfo.mix_data;
		// Data with no entities at all ends paging and hides the footer.
		if (entitys == null || entitys.size() <= 0) {
			hasMoreData = false;
			updateFooter();
			return;
		}
		for (MixViewEntity e : entitys) {
			if (e.type.equals("pic_list")) {
				if (!append) {
					// A replace empties the grid first; an append adds after the existing items.
					mixAdapter.clearItems();
				}
				if (e.data != null) {
					// Paging stays on only when the page holds more than two items: 3 items give
					// true, 2 give false.
					hasMoreData = e.data.size() > 2;
					updateFooter();
					mixAdapter.addItems((List<MixImageEntity>) e.data);
				} else {
					hasMoreData = false;
					updateFooter();
				}
				// Only the first "pic_list" entity is applied.
				break;
			}
		}
	}

	@Override
	public final void onScrolled(float dy) {
		// Keeps only the latest delta; onScroll uses its sign to choose between showing and hiding
		// the pinned bar.
		scrollDelta = dy;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (PatchProxy.proxy(new Object[] { view, firstVisibleItem, visibleItemCount, totalItemCount },
				this, changeQuickRedirect, false, 10459,
				new Class[] { AbsListView.class, int.class, int.class, int.class }, void.class).isSupported) {
			return;
		}
		// Fires when the last row is visible, e.g. first 5 + visible 3 == total 8. Clearing
		// hasMoreData first keeps later scroll events from starting a second request;
		// applyViewInfo sets it again from the new data.
		if (hasMoreData && visibleItemCount + firstVisibleItem == totalItemCount
				&& totalItemCount > 0) {
			hasMoreData = false;
			loadPage(600);
		}
		if (hasTabs) {
			// Index getHeaderViewsCount() - 1 is the in-list tab bar; at or past it, that bar has
			// reached the top of the list.
			if (firstVisibleItem >= listView.getHeaderViewsCount() - 1) {
				if (scrollDelta < 0) {
					if (!topTabShown) {
						// Shown only once the first visible row is beyond the tab bar row, so it
						// doesn't appear while the in-list bar is still partly on screen.
						if (firstVisibleItem != listView.getHeaderViewsCount() - 1) {
							topTabShown = true;
							topTabLayout.startAnimation(fadeInAnimation);
							topTabLayout.setVisibility(View.VISIBLE);
						}
					}
					if (needSyncBottomTab) {
						topTabView.scrollTo(tabView.getScrollX(), 0);
						needSyncBottomTab = false;
					}
					topTabHidden = false;
				} else {
					// Only a bar that is currently visible fades out; topTabShown and topTabHidden
					// stop each animation from restarting on every scroll event.
					if (!topTabHidden) {
						if (firstVisibleItem != listView.getHeaderViewsCount() - 1) {
							if (topTabLayout.getVisibility() == View.VISIBLE) {
								topTabHidden = true;
								topTabLayout.startAnimation(fadeOutAnimation);
							}
						}
					}
					topTabShown = false;
				}
			} else {
				// Above the tab bar, the pinned bar is hidden at once and any running fade is
				// cancelled. After a tab click, the in-list bar then takes over the pinned bar's
				// horizontal offset.
				topTabLayout.setVisibility(View.GONE);
				topTabLayout.clearAnimation();
				if (needSyncTopTab) {
					tabView.scrollTo(topTabView.getScrollX(), 0);
					needSyncTopTab = false;
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * 显示加载中布局
	 */
	private void showLoading() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10460,
				new Class[0], void.class).isSupported) {
			return;
		}
		// Puts the footer into its loading state and makes it visible if it was gone.
		footerButton.setText(R.string.str_loading);
		footerProgress.setVisibility(View.VISIBLE);
		if (footerView.getVisibility() == View.GONE) {
			footerView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示footer
	 */
	void updateFooter() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10461,
				new Class[0], void.class).isSupported) {
			return;
		}
		// Phones keep the footer attached but hide it and shrink it to 1 pixel high; tablets
		// detach it from the list.
		if (!hasMoreData) {
			if (CommonUtils.isTablet()) {
				removeFooter(listView, footerView);
			} else {
				footerView.setVisibility(View.GONE);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams
						(ViewGroup.LayoutParams.MATCH_PARENT, 1);
				footerView.setLayoutParams(params);
			}
		} else {
			if (listView != null) {
				int footerCount = listView.getFooterViewsCount();
				// The footer is added only when the list has none, so repeated calls don't stack
				// copies.
				if (footerCount == 0) {
					listView.addFooterView(footerView);
				}
				showLoading();
				footerView.setVisibility(View.VISIBLE);
				// On phones this restores normal height, undoing the 1-pixel layout set when
				// paging ended.
				if (!CommonUtils.isTablet()) {
					AbsListView.LayoutParams params = new AbsListView.LayoutParams
							(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					footerView.setLayoutParams(params);
				}
			}
		}
	}

	/**
	 * 去除footer
	 * @param listView
	 * @param footerView
	 */
	private void removeFooter(ListView listView, View footerView) {
		if (PatchProxy.proxy(new Object[] { listView, footerView }, this, changeQuickRedirect, false, 10462,
				new Class[] { ListView.class, View.class }, void.class).isSupported) {
			return;
		}
		int footerCount = listView.getFooterViewsCount();
		if (footerCount > 0) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * 合并两个ViewInfoList
	 * @param newViewInfo
	 * @param viewInfo
	 * @param append
	 */
	final void mergeMixData(MixViewInfo newViewInfo, MixViewInfo viewInfo,
			boolean append) {
		if (PatchProxy.proxy(new Object[] { newViewInfo, viewInfo, append ? (byte) 1 : (byte) 0 }, this,
				changeQuickRedirect, false, 10463,
				new Class[] { MixViewInfo.class, MixViewInfo.class, boolean.class }, void.class).isSupported) {
			return;
		}
		// For each non-null new entity, every old entity of the same type has its data replaced,
		// or extended when append is true; unmatched types and null data lists are left alone. Old
		// lists change in place, so adapters holding them see the new items.
		ArrayList<MixViewEntity> newDataList = newViewInfo.mix_data;
		if (newDataList != null && newDataList.size() > 0) {
			for (MixViewEntity tmpEntity : newDataList) {
				if (tmpEntity == null) {
					continue;
				}
				ArrayList<MixViewEntity> oldList = viewInfo.mix_data;
				String type = tmpEntity.type;
				for (MixViewEntity originEntity : oldList) {
					if (type.equals(originEntity.type)) {
						ArrayList originData = originEntity.data;
						ArrayList tmpData = tmpEntity.data;
						if (tmpData != null && originData != null) {
							if (append) {
								originData.addAll(tmpData);
							} else {
								originData.clear();
								originData.addAll(tmpData);
							}

						}
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
		// Pairs with the registration in onResume.
		getFragmentManager().removeOnBackStackChangedListener(backStackListener);
	}

	@Override
	public void onStart() {
		// Tracing hooks wrap the super call on both sides.
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowIndexFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.ChicNowIndexFragment");
	}
}
