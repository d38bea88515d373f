/*
 * Shows a paged, pull-to-refresh feed in a RecyclerView that an AttentionPresenter fills by
 * calling back into onDataLoaded, showErrorView, removeItemAt and refreshItem. setMainData must be
 * called before the view is built, because initView takes the video controller, item listener and
 * container from that object. Paging state is held in pageIndex, pageSize, isLoadingMore and the
 * shared RichDiscoveryConfig.hasMore flag. onFragmentShow, or a scroll to the last row, requests a
 * page, and onDataLoaded then replaces or appends rows and advances pageIndex. Lifecycle callbacks
 * save and resume the playing video, register for EventBus AttentionEvents and log how far the
 * list was scrolled.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.videoview.BaseVideoView;
import com.dangdang.business.videoview.discoveryvideoview.DiscoveryVideoView;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.lottie.LottiePtrUIHandler;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichEmptyDiscoveryAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements RichDiscoveryAttentionView so the presenter can drive the list; the view fields below
 * stay null until onCreateView runs initView.
 */
public class RichDiscoveryAttentionFragment extends NormalFragment implements RichDiscoveryAttentionView {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Shared page state supplied through setMainData; initView, onFragmentShow and onStop
	 * dereference it without a null check, so it must be set before the view is created.
	 */
	com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryMainDataImpl mainData;
	private PtrClassicFrameLayout refreshLayout;
	private View loadingView;
	/**
	 * 是否加载更多中
	 */
	boolean isLoadingMore = false;
	/**
	 * 当前页索引
	 */
	String pageIndex = "1";

	/**
	 * 每页size
	 */
	String pageSize = "15";
	/**
	 * 记录纵向滚动距离
	 */
	int scrollDistance = 0;
	/**
	 * 曝光数据统计接口
	 */
	com.dangdang.discovery.biz.richdiscovery.presenter.ExposureTracker exposureTracker;
	/**
	 * Set once a single onScrolled delta exceeds 4 pixels and cleared only by scrollToTop.
	 */
	boolean hasScrolled = false;
	/**
	 * While true, finishRefresh leaves the pull-to-refresh header running.
	 */
	boolean isRefreshBlocked = false;
	DDCommonAdapter adapter;
	RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	/**
	 * Deepest last-visible row seen while scrolling, logged in onPause.
	 */
	int maxVisiblePosition = 0;

	int lastVisiblePosition;
	int firstVisiblePosition;
	/**
	 * Remembered so onFragmentShow can restore the back-to-top button when this page is shown
	 * again.
	 */
	boolean showBackToTop = false;
	private PtrHandler ptrHandler = new AttentionPtrHandler(this);


	private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 24527, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onScrollStateChanged(recyclerView, newState);
			// Positions are refreshed on every state change so the exposure and load-more checks
			// below use the rows now on screen; this assumes a LinearLayoutManager.
			lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
			firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
			if (maxVisiblePosition < lastVisiblePosition)
				maxVisiblePosition = lastVisiblePosition;
			// Image requests are paused while the list moves and resumed once it settles, and
			// exposure is reported only at rest.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				com.dangdang.image.ImageLoader.getInstance().resumeRequests(context);
				if (exposureTracker != null)
					exposureTracker.trackVisibleRange(RichDiscoveryAttentionFragment.this.recyclerView, firstVisiblePosition, lastVisiblePosition);
				if (exposureTracker != null)
					exposureTracker.trackScrollRange(scrollDistance, RichDiscoveryAttentionFragment.this.recyclerView, firstVisiblePosition, lastVisiblePosition);
				// The threshold is row 5: a last visible position of 5 shows the button, while 4
				// hides it.
				if (mainData.getContainer() != null)
					if (lastVisiblePosition >= 5) {
						showBackToTop = true;
						mainData.getContainer().setBackToTopVisible(true);
					} else {
						showBackToTop = false;
						mainData.getContainer().setBackToTopVisible(false);
					}
			} else {
				com.dangdang.image.ImageLoader.getInstance().pauseRequests(context);
			}
			// 滑到最后一条且还有下一页时加载更多
			if (lastVisiblePosition == adapter.getItemCount() - 1 && mainData.getPageInfo() != null && mainData.getPageInfo().isEnd.equals("0") && !isLoadingMore) {
				isLoadingMore = true;
				loadPresenter.loadData(pageIndex, pageSize);
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int left, int top) {
			if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(left), new Integer(top)}, this, changeQuickRedirect, false, 24528, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			super.onScrolled(recyclerView, left, top);
			recyclerView.getBaseline();
			// Holds only the latest vertical delta from this callback, and that value is passed to
			// trackScrollRange as it is.
			scrollDistance = top;
			if (top > 4 && !hasScrolled)
				hasScrolled = true;
		}
	};


	com.dangdang.discovery.biz.richdiscovery.presenter.AttentionPresenter loadPresenter;

	/** 刷新监听 */
	private com.dangdang.buy2.widget.lottie.LottieRefreshListener ptrUiListener = new AttentionRefreshListener(this);

	/**
	 * onStop 时保存的正在播放的视频条目
	 */
	private com.dangdang.discovery.biz.richdiscovery.model.bean.DiscoveryVideoItem savedVideoHolder;

	public static RichDiscoveryAttentionFragment newInstance() {
		// PatchProxy is asked first in most methods here; when it reports the call as supported,
		// its result is returned instead of running the body below.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 24503, new Class[0], RichDiscoveryAttentionFragment.class);
		if (result.isSupported) {
			return (RichDiscoveryAttentionFragment) result.result;
		}
		RichDiscoveryAttentionFragment richDiscoveryAttentionFragment = new RichDiscoveryAttentionFragment();
		return richDiscoveryAttentionFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 24504, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// The presenter is created here, and again in onFragmentShow if it is still null, so
		// either path can run first.
		if (loadPresenter == null) {
			loadPresenter = new com.dangdang.discovery.biz.richdiscovery.presenter.AttentionPresenterImpl(this);
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 24505, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// Inflated without a parent, so the root's XML layout params are not applied; rootView
		// comes from NormalFragment.
		rootView = inflater.inflate(R.layout.fragment_rich_discovery_attention, null, false);
		rootView.setOnTouchListener(new AttentionTouchListener(this));
		initView();
		return rootView;
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24506, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		// resumeVideo runs only when the container reports this fragment as current, and it
		// receives the item saved in onStop; getContainer is assumed non-null here.
		if (mainData != null) {
			mainData.setResumeTime(System.currentTimeMillis());
			if (mainData.getContainer().getCurrentFragment() == this && loadPresenter != null) {
				loadPresenter.resumeVideo(recyclerView, savedVideoHolder);
			}
		}
	}

	private void initView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24507, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		loadingView = rootView.findViewById(R.id.loading_view);
		// A placeholder list stays visible until onDataLoaded hides loadingView; its layout
		// manager refuses vertical scrolling, so it stays still.
		loadingView.setVisibility(View.VISIBLE);
		RecyclerView loadingRecyclerView = (RecyclerView) loadingView.findViewById(R.id.loading_recycler_view);
		LinearLayoutManager loadingLayoutManager = new LinearLayoutManager(getActivity()) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		loadingRecyclerView.setLayoutManager(loadingLayoutManager);
		RichEmptyDiscoveryAdapter richEmptyDiscoveryAdapter = new RichEmptyDiscoveryAdapter(getContext());
		loadingRecyclerView.setAdapter(richEmptyDiscoveryAdapter);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);
		// The video controller doubles as the exposure tracker, and this cast fails at runtime if
		// it does not implement ExposureTracker.
		exposureTracker = (com.dangdang.discovery.biz.richdiscovery.presenter.ExposureTracker) mainData.getVideoController();
		adapter = new DDCommonAdapter(context);
		// One binder serves as both holder creator and item type mapper, and it gets the same
		// video controller so its video rows play through it.
		com.dangdang.discovery.biz.richdiscovery.binder.RichDiscoveryItemBinder richDiscoveryViewBinder = new com.dangdang.discovery.biz.richdiscovery.binder.RichDiscoveryItemBinder();
		richDiscoveryViewBinder.setVideoController(mainData.getVideoController());
		adapter.setHolderCreator((com.dangdang.business.vh.common.holder.HolderCreator) richDiscoveryViewBinder);
		adapter.setItemTypeMapper((com.dangdang.business.vh.common.ItemTypeMapper) richDiscoveryViewBinder);
		adapter.setItemListener(mainData.getItemListener());
		recyclerView.setAdapter(adapter);

		recyclerView.addOnScrollListener(scrollListener);
		((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		//初始化刷新外观
		LottiePtrUIHandler loadingHeader = new LottiePtrUIHandler(context);
		// The Lottie header is both the visible header and a UI handler of the layout, while
		// ptrHandler receives the refresh callbacks.
		loadingHeader.setRefreshListener(ptrUiListener);
		refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptr_frame_layout);
		refreshLayout.setHeaderView(loadingHeader);
		refreshLayout.addPtrUIHandler(loadingHeader);
		refreshLayout.setPtrHandler(ptrHandler);
	}

	@Override
	public final void onFragmentShow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24508, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Restores the button state that the scroll listener last remembered.
		if(mainData.getContainer()!=null)
			mainData.getContainer().setBackToTopVisible(showBackToTop);
		// pageIndex stays "1" until a page arrives or resetAndRefresh sets it back, so showing the
		// fragment again after a load does not reload.
		if (!pageIndex.equals("1"))// 上拉加载时，不重新加载数据
			return;
		if (loadPresenter == null) {
			loadPresenter = new com.dangdang.discovery.biz.richdiscovery.presenter.AttentionPresenterImpl(this);
		}
		loadPresenter.loadData(pageIndex, pageSize);
	}

	@Override
	public final void showErrorView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24509, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		showFailView(R.id.fail_view_container);
	}

	@Override
	public final void reloadData() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24510, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.reloadData();
		// Requests the current pageIndex again; it changes only in onDataLoaded and
		// resetAndRefresh, so it still names the page that has not yet arrived.
		loadPresenter.loadData(pageIndex, pageSize);
	}

	@Override
	public final void onDataLoaded() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24511, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Without data, the loading view and the refresh header are left as they are.
		if (mainData == null || mainData.getDataList() == null) {
			return;
		}
		com.dangdang.core.utils.ViewUtil.gone(loadingView);
		showContentView();

		finishRefresh();
		// Page one replaces everything: the adapter is cleared and given a new list holding the
		// loaded rows.
		if (pageIndex.equals("1")) {
			adapter.clear();
			List list = new ArrayList();
			list.addAll(mainData.getDataList());
			adapter.setData(list);
			if (loadPresenter != null) {
				loadPresenter.onFirstPageLoaded(adapter);
			}
		} else {
			// Drop the footer left after the previous page before appending this one.
			if (com.dangdang.discovery.biz.richdiscovery.config.RichDiscoveryConfig.hasMore && adapter.getItemCount() > 0) {
				adapter.removeItem(adapter.getItemCount() - 1);
			}
			adapter.addData(mainData.getDataList());
		}
		if (mainData.getPageInfo() != null) {
			// The next page number is derived from the server's: a pageInfo.pageIndex of "2" makes
			// pageIndex "3", and a non-numeric value throws NumberFormatException. isLoadingMore
			// is reset only inside this block.
			pageIndex = (Integer.parseInt(mainData.getPageInfo().pageIndex) + 1)+"";
			pageSize = mainData.getPageInfo().pageSize;
			isLoadingMore = false;
			// hasMore is true unless isEnd is "1"; it is a class-level flag that the next page
			// reads to find the footer.
			com.dangdang.discovery.biz.richdiscovery.config.RichDiscoveryConfig.hasMore = !mainData.getPageInfo().isEnd.equals("1");
		}
		// A footer row is appended while more pages remain, which is why the load-more check
		// compares against getItemCount() - 1.
		if (com.dangdang.discovery.biz.richdiscovery.config.RichDiscoveryConfig.hasMore) {
			adapter.addData(new com.dangdang.discovery.biz.richdiscovery.model.bean.FooterItem().create());
		}
	}

	@Override
	public final void reportExposure() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24512, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Reports the range last captured by the scroll listener; both positions are 0 until the
		// list has settled after a scroll.
		if (exposureTracker != null)
			exposureTracker.trackVisibleRange(recyclerView, firstVisiblePosition, lastVisiblePosition);
		if (exposureTracker != null)
			exposureTracker.trackScrollRange(scrollDistance, recyclerView, firstVisiblePosition, lastVisiblePosition);
	}

	@Override
	public final com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryMainData getMainData() {
		return mainData;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 24513, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24514, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// The playing item sits in the view's tag and is saved with its play position before the
		// view is paused, detached and released, so onResume can hand it to resumeVideo. A tag of
		// another type throws ClassCastException.
		if (mainData.getVideoController() != null && mainData.getVideoController().getPlayingVideoView() != null) {
			BaseVideoView videoView = mainData.getVideoController().getPlayingVideoView();
			if (videoView != null && videoView.getTag() != null) {
				savedVideoHolder = (com.dangdang.discovery.biz.richdiscovery.model.bean.DiscoveryVideoItem) videoView.getTag();
				savedVideoHolder.playPosition = videoView.getCurrentPosition();
				videoView.pause();
				DiscoveryVideoView.removeFromParent(videoView);
				videoView.release();
			}
		}
	}

	/**
	 * EventBus calls this on the main thread for each AttentionEvent, including a sticky one at
	 * registration. Type 0 resets the list, 1 calls updateItems, 2 calls refreshItems, and other
	 * types are ignored.
	 */
	public void onEventMainThread(com.dangdang.discovery.biz.richdiscovery.event.AttentionEvent event) {
		if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 24515, new Class[]{com.dangdang.discovery.biz.richdiscovery.event.AttentionEvent.class}, Void.TYPE).isSupported) {
			return;
		}
		// Events that arrive while there is no context or while the activity is finishing are
		// dropped.
		if (isActivityNull())
			return;
		if (event.type == 0) {
			resetAndRefresh();
		} else if (event.type == 1) {
			if (loadPresenter != null)
				loadPresenter.updateItems(adapter, event);
		} else if (event.type == 2) {
			if (loadPresenter != null)
				loadPresenter.refreshItems(adapter, event);
		}
	}

	boolean isActivityNull() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24522, new Class[0], Boolean.TYPE);
		if (result.isSupported) {
			return ((Boolean) result.result).booleanValue();
		}
		return context == null || getActivity() == null || getActivity().isFinishing();
	}

	@Override
	public final void removeItemAt(int position) {
		if (PatchProxy.proxy(new Object[] { position }, this, changeQuickRedirect, false, 24516, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// adapter is null until initView runs, so calls made before the view exists are ignored.
		if (adapter != null)
			adapter.removeItem(position);
	}

	@Override
	public final void refreshItem(int position) {
		if (PatchProxy.proxy(new Object[] { position }, this, changeQuickRedirect, false, 24517, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		// Change animations are switched off in initView, so this rebinds the row without a
		// cross-fade.
		if (adapter != null)
			adapter.notifyItemChanged(position);
	}

	public final void setMainData(com.dangdang.discovery.biz.richdiscovery.main.RichDiscoveryMainDataImpl mainData) {
		this.mainData = mainData;
	}

	@Override
	public final void scrollToTop() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24518, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (recyclerView != null) {
			// Jumps without smooth scrolling, then resets hasScrolled and reports rows 0 to 1
			// directly instead of waiting for the scroll listener.
			recyclerView.scrollToPosition(0);
			hasScrolled = false;
			if (exposureTracker != null)
				exposureTracker.trackVisibleRange(recyclerView, 0, 1);
			if (exposureTracker != null) {
				exposureTracker.trackScrollRange(scrollDistance, recyclerView, 0, 1);
			}
		}
	}

	@Override
	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24519, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStart();
		// Guarded because EventBus throws when a subscriber is registered twice; onStart can run
		// many times, while onDestroy unregisters once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().registerSticky(this);
		}
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24520, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onPause();
		// A depth recorded by scrolling is logged as it is; otherwise the last visible row is
		// measured now. Example: never scrolled with rows 0 to 3 on screen, 3 is stored and
		// logged, while with only row 0 visible nothing is logged.
		if (maxVisiblePosition > 0) {
			com.dangdang.core.log.AppLogger.onEvent(getContext(), 2106, 6547, "", "", 0, "position=" + maxVisiblePosition);
		} else {
			if (recyclerView == null || recyclerView.getLayoutManager() == null)
				return;
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int position = layoutManager.findLastVisibleItemPosition();
			if (position > 0 && maxVisiblePosition < position) {
				maxVisiblePosition = position;
				com.dangdang.core.log.AppLogger.onEvent(getContext(), 2106, 6547, "", "", 0, "position=" + maxVisiblePosition);
			}
		}
	}

	@Override
	public final void resetAndRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24521, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Resetting pageIndex first makes the next onDataLoaded replace the list instead of
		// appending, and autoRefresh then starts the refresh through the layout's PtrHandler.
		pageIndex = "1";
		refreshLayout.autoRefresh();
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24523, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Ends the pull-to-refresh animation; onDataLoaded calls it on every load that has data.
	 */
	final void finishRefresh() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24524, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// refreshLayout stays null until initView runs.
		if (!isRefreshBlocked && refreshLayout != null) {
			refreshLayout.refreshComplete();
		}
	}
}
