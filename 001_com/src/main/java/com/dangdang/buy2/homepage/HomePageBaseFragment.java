/*
 * Shows one tab of home page floors in a paged RecyclerView. onCreateView reads the tab's
 * PageQuery from the arguments, builds the list, and asks the presenter for the first page based
 * on the tab category. Results come back through onDataLoaded as a CountCallback and are appended
 * to the adapter. Scrolling to the last item requests the next page, guarded by the loadingMore
 * and reachedEnd flags. The presenter and video manager must be set before the view is created,
 * because initView hands both to the adapter and factory at that point.
 */
package com.dangdang.buy2.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorVideo;
import com.dangdang.buy2.homepage.floor.HomePageLoadResult;
import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.buy2.homepage.presenter.CountCallback;
import com.dangdang.buy2.homepage.presenter.HomePageContentPresenter;
import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Paging state is kept in tabModel's page index plus two flags: loadingMore blocks duplicate
 * requests and reachedEnd stops further ones.
 */
@NBSInstrumented
public class HomePageBaseFragment extends NormalFragment implements View.OnClickListener,CountCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start and end calls wrap super.onCreate so the instrumentation times the
        // whole creation.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }


    /**
     * This is assigned from outside. While it is null, loadContent requests nothing and clicks are
     * not forwarded.
     */
    public HomePageContentPresenter presenter;
    public LottieAnimationView lottieView;
    DDCommonAdapter<FloorBase> adapter;
    /**
     * The page index in this object changes in place as pages are requested and rolled back.
     */
    public PageQuery tabModel;
    /**
     * This is set when a next-page request starts and cleared at the top of onDataLoaded, whether
     * the load succeeded or not.
     */
    boolean loadingMore = false;
    public View emptyView;
    /**
     * This is set by an "empty" category, by an empty later page, or by result.isLastPage(), and
     * it stops scroll-triggered loads.
     */
    boolean reachedEnd = false;
    private RecyclerView recyclerView;
    private DDVideoManager videoView;
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The casts rely on the LinearLayoutManager installed in initView.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // On every scroll state change, video floors at the first and last visible positions
            // lose their pinned state.
            setVideoUIInvisible(firstVisibleItemPosition);
            setVideoUIInvisible(lastVisibleItemPosition);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // 滑动停止，恢复加载图片
                ImageLoader.getInstance().resumeRequests(mContext);
            } else {
                // 滑动中，暂停加载图片
                ImageLoader.getInstance().pauseRequests(mContext);
            }
            if (adapter != null) {
                // For example, with 20 items, a last visible position of 19 while not loading and
                // not at the end moves the page index from 1 to 2 and loads it.
                if (lastVisibleItemPosition == (adapter.getItemCount() - 1) && !reachedEnd && !loadingMore) {
                    loadingMore = true;
                    // The index is bumped before the request, and onDataLoaded steps it back if
                    // the page fails.
                    tabModel.setPageIndex(tabModel.getPageIndex() + 1);
                    loadContent();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * 取消该位置视频楼层的 pinned 状态并刷新
     */
    private void setVideoUIInvisible(int currentPosition) {
        // 7 is the view type HomePageViewHolderFactory returns for "mypage_video" floors, and the
        // FloorVideo cast depends on that mapping.
        if (adapter.getItemViewType(currentPosition) == 7) {
            ((FloorVideo) adapter.getData().get(currentPosition)).pinned = false;
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * The PageQuery travels as a Serializable argument and is read back in onCreateView.
     */
    public static HomePageBaseFragment newInstance(PageQuery tabModel) {

        Bundle args = new Bundle();
        args.putSerializable("homePageTabModel", tabModel);

        HomePageBaseFragment fragment = new HomePageBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment", container);
        mView = inflater.inflate(R.layout.fragment_home_page, container, false);
        // initView runs first, then tabModel is read from the arguments before loadContent
        // switches on its category.
        initView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabModel = (PageQuery) arguments.getSerializable("homePageTabModel");
        }
        loadContent();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment");
        return mView;
    }

    private void initView() {
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_home_page);
        lottieView = (LottieAnimationView) mView.findViewById(R.id.lottie_view);
        emptyView = mView.findViewById(R.id.ll_empty);

        recyclerView.setBackgroundColor(Color.parseColor("#F3F3F3"));
        // Turning off change animations lets notifyItemChanged rebind a floor in place without the
        // default cross-fade.
        recyclerView.addOnScrollListener(scrollListener);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DDCommonAdapter<>(mContext);
        HomePageViewHolderFactory factory = new HomePageViewHolderFactory();
        // The factory gets the video manager as it is at this moment, so a later setVideoView does
        // not reach it.
        factory.setVideoView(videoView);
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        recyclerView.setAdapter(adapter);
        // The presenter is passed to the adapter as the item callback here, so it needs to be
        // assigned before the view is created.
        adapter.injectCallback(presenter);
    }

    /**
     * This sends the current page index and size to the presenter method chosen by category, with
     * this fragment as the callback.
     */
    public final void loadContent() {
        if (presenter == null) {
            return;
        }
        switch (tabModel.getCategory()) {
            case "comment":
                presenter.loadComments(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
            case "booklist":
                presenter.loadFollowing(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
            case "wantread":
                presenter.loadHistory(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
            case "video":
                presenter.loadCollections(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
            case "article":
                presenter.loadFans(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
            // The "empty" category requests nothing. It marks the end so scrolling never pages,
            // then shows the empty state.
            case "empty":
                reachedEnd = true;
                showEmptyState();
                break;
            case "moment":
                presenter.loadFollowers(tabModel.getPageIndex(), tabModel.getPageSize(), this);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The exit and track calls run on both paths so every instrumented enter has a matching
        // exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (presenter == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        presenter.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void setVideoView(DDVideoManager videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void notifyItemChanged(int position) {
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    @Override
    public final void onDataLoaded(List<FloorBase> floorList, HomePageLoadResult result) {
        // This is cleared before any early return so a failed page does not block the next
        // scroll-triggered attempt.
        loadingMore = false;
        // A null or empty first page shows the empty state. On later pages an empty list ends
        // paging, while a null list or null result steps the page index back so it is requested again.
        if ((floorList == null || floorList.size() == 0) && tabModel.getPageIndex() == 1) {
            //说明请求失败或者没有内容
            showEmptyState();
            return;
        }
        // result must not null
        if (floorList == null || result == null) {
            // For example, if page 3 fails the index drops to 2, and the next scroll to the end
            // bumps it back to 3 and retries. Page 1 is never stepped back.
            if (tabModel.getPageIndex() > 1) {
                tabModel.setPageIndex(tabModel.getPageIndex() - 1);
            }
            return;
        }
        if (floorList.size() > 0) {
            adapter.addAll(floorList);
            // A non-empty page ends paging only when the result says it is the last page.
            reachedEnd = result.isLastPage();
            ViewUtils.hide(emptyView);
        } else {
            reachedEnd = true;
        }
    }

    /**
     * Old animator listeners are removed before playing so none attached earlier fire on this run.
     */
    private void showEmptyState() {
        ViewUtils.show(emptyView);
        lottieView.setImageAssetsFolder("lottie");
        lottieView.setAnimation("lottie_no_homepage_content.json");
        lottieView.removeAllAnimatorListeners();
        lottieView.playAnimation();
    }
    @Override
    public void onPause() {
        // The session pause call comes before super.onPause and records whether the fragment was
        // visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        // The resume begin and end calls wrap super.onResume, the same way onStart is wrapped
        // below.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.homepage.HomePageBaseFragment");
    }
}
