/*
 * Shows one tab of a book topic as a two-column staggered feed that loads pages as the user
 * scrolls. newInstance stores the combine id, the tab item and the top comment id in arguments.
 * onCreate reads them once and hands them to a BookTopicFragmentLogic that holds this fragment as
 * its callback. onCreateView builds the list and views once, then asks the logic to load data, and
 * the logic reports back through showMainData, showErrorPage, showEmptyPage, clearCoverPage and
 * onLog. A scroll listener asks the logic for more when the last item comes into view.
 */
package com.dangdang.discovery.biz.richdiscovery.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.buy2.widget.lottie.LottieRefreshListener;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.factory.BookTopicFactory;
import com.dangdang.discovery.biz.richdiscovery.logic.BookTopicFragmentLogic;
import com.dangdang.discovery.biz.richdiscovery.model.BookTopicIndicatorItem;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichBaseFloorModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IBookTopicFragmentNotify;
import com.dangdang.discovery.biz.richdiscovery.widget.BookFeedDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

@NBSInstrumented
public class BookTopicFragment extends NormalFragment implements IBookTopicFragmentNotify {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    /**
     * Created once in onCreate. Every callback that uses it checks for null first.
     */
    BookTopicFragmentLogic mBookTopicFragmentLogic;
    DDCommonAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Root view kept after the first inflation, so later onCreateView calls return it instead of
     * rebuilding the list and reloading.
     */
    private View mView;
    private LottieErrorView errorView;
    private LottieEmptyView emptyView;
    /**
     * Two slots, one per span of the two-column layout manager. findLastVisibleItemPositions fills
     * it in place on each call.
     */
    private int[] lastVisibleItemInfo = new int[2];
    private BookTopicIndicatorItem indicatorItem;
    private String combineId;
    private String topcommentid;
    private boolean isFirstShow = true;

    public BookTopicFragment() {
    }

    /**
     * Arguments go through a Bundle so they are restored when the system recreates the fragment.
     * The keys written here must match the ones read in onCreate.
     */
    public static BookTopicFragment newInstance(String combineId, BookTopicIndicatorItem indicatorItem, String topComment) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{combineId, indicatorItem, topComment}, (Object) null, changeQuickRedirect, true, 31960, new Class[]{String.class, BookTopicIndicatorItem.class, String.class}, BookTopicFragment.class);
        if (result.isSupported) {
            return (BookTopicFragment) result.result;
        }
        BookTopicFragment fragment = new BookTopicFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabType",  indicatorItem);
        bundle.putString("combineId",  combineId);
        bundle.putString("topcommentid",  topComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The tracing session starts before the patch check so that both exit paths can close it with
     * fragmentOnCreateEnd.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31961, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // The guard sets up the logic and reads the arguments only once per instance. Arguments
        // must exist with a non-null tab item, as newInstance provides, or reading tabType throws.
        // Only the tab's type, not the whole item, goes to the logic.
        if (mBookTopicFragmentLogic == null) {
            this.mBookTopicFragmentLogic = new BookTopicFragmentLogic(this);
            this.indicatorItem = (BookTopicIndicatorItem) getArguments().getSerializable("tabType");
            this.combineId = getArguments().getString("combineId");
            this.topcommentid = getArguments().getString("topcommentid");
            this.mBookTopicFragmentLogic.setTabParams(this.combineId, this.indicatorItem.tabType, this.topcommentid);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31962, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
            return view;
        }
        // Views, adapter, listeners and the first load are set up only on first creation. A cached
        // mView is returned unchanged.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_book_topic, container, false);
            mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
            errorView = (LottieErrorView) mView.findViewById(R.id.layout_error_view);
            emptyView = (LottieEmptyView) this.mView.findViewById(R.id.loading_empty_layout);
            // A refresh request from the error view reloads through the logic, if it exists.
            errorView.setRefreshListener(new LottieRefreshListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onRefresh() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31969, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (mBookTopicFragmentLogic != null) {
                        mBookTopicFragmentLogic.refreshData();
                    }
                }
            });
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);
            BookFeedDecoration mDecoration = new BookFeedDecoration();
            mDecoration.setFirstLineTop(0);
            mRecyclerView.addItemDecoration(mDecoration);
            mAdapter = new DDCommonAdapter<>(getContext());
            // The same factory both creates holders and binds models, so the adapter's view types
            // and binding come from one place.
            BookTopicFactory mFactory = new BookTopicFactory();
            mAdapter.addFactory(mFactory);
            mAdapter.setModelBinder(mFactory);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on each scroll state change rather than on every scrolled pixel. Example:
                // with 20 items, a last visible position of 19 equals 20 - 1 and calls
                // checkAndLoadMore. Whether a page is actually fetched is up to the logic.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31970, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    super.onScrollStateChanged(recyclerView, newState);
                    if (getLastVisibleItem() == mAdapter.getItemCount() - 1 && mBookTopicFragmentLogic != null) {
                        mBookTopicFragmentLogic.checkAndLoadMore();
                    }

                }
            });
            // The initial load happens here rather than in onCreate because the adapter and views
            // it fills exist only now.
            if (mBookTopicFragmentLogic != null) {
                mBookTopicFragmentLogic.refreshData();
            }

            // The tab view event is logged only when the fragment is visible to the user and its
            // tab item is known.
            if (getUserVisibleHint() && this.indicatorItem != null) {
                AppLogger.logEvent(getContext(), 2405, 6403, "tab=" + this.indicatorItem.tabTitle);
            }
        }
        View view = this.mView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
        return view;
    }

    /**
     * Takes the largest per-span last position, ignoring zero and negative values. Example: spans
     * report 17 and 18, giving 18. An empty list reports -1 in both, giving 0, which never equals
     * the item count minus one (-1), so no load is triggered. Requires the
     * StaggeredGridLayoutManager set in onCreateView.
     */
    final int getLastVisibleItem() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31963, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) mRecyclerView.getLayoutManager();
        layoutManager.findLastVisibleItemPositions(lastVisibleItemInfo);
        int lastPosition = 0;

        for (int i = 0; i < lastVisibleItemInfo.length; ++i) {
            if (lastVisibleItemInfo[i] > 0) {
                lastPosition = Math.max(lastPosition, lastVisibleItemInfo[i]);
            }
        }
        return lastPosition;
    }

    /**
     * The load-more footer is removed first so new rows are not placed after it. The first page
     * replaces the data, and later pages append to it. If the adapter holds nothing afterwards,
     * the empty page is shown. The footer is re-added with a placeholder object when more pages
     * remain. Nothing happens if this is called before onCreateView has built the adapter.
     */
    @Override
    public void showMainData( List<RichBaseFloorModel> data, boolean isHaveMore, boolean isFirstPage) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isHaveMore ? (byte) 1 : (byte) 0), new Byte(isFirstPage ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31964, new Class[]{List.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.removeLoadMore();
            if (isFirstPage) {
                mAdapter.setData(data);
            } else {
                mAdapter.addAll(data);
            }
            List<RichBaseFloorModel> adapterData = mAdapter.getData();
            if (adapterData == null || adapterData.isEmpty()) {
                this.showEmptyPage();
            }

            if (isHaveMore) {
                mAdapter.showLoadMore(new Object());
            }
        }
    }

    /**
     * Like the tab view event, this is logged only while the fragment is visible and has a tab
     * item.
     */
    @Override
    public void onLog( String sidContent) {
        if (PatchProxy.proxy(new Object[]{sidContent}, this, changeQuickRedirect, false, 31965, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (getUserVisibleHint() && this.indicatorItem != null) {
            AppLogger.logEvent(mContext, 2405, 6000, sidContent);
        }
    }

    /**
     * The view is null until onCreateView runs, so calls before that do nothing.
     */
    @Override
    public void showErrorPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31966, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31967, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both cover views so the list shows. Each is null-checked for the same reason as in
     * showErrorPage.
     */
    @Override
    public void clearCoverPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31968, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * These lifecycle overrides wrap the superclass call with the tracing session's pause, resume
     * and start hooks, and they have no patch check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.richdiscovery.fragment.BookTopicFragment");
    }
}
