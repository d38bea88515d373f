/*
 * Abstract base for a paged message list hosted by a CustomerServiceActivity. onAttach takes the
 * host's presenter; onViewCreated builds the page loader from the subclass, the RecyclerView with
 * a load-more footer, an optional pull-to-refresh layout and the empty view, then requests the
 * first page once the fragment is both visible and has a view. Requests go through
 * pageLoader.onTabChanged(pageIndex, pageSize), and results come back through setListData or
 * setListDataAndMore. Those replace or extend items, set noMoreData and the footer, and switch
 * between list and empty view. The scroll listener uses firstLoad and noMoreData to decide when to
 * call loadNextPage.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.im.ImResources;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.activity.CustomerServiceActivity;
import com.dangdang.buy2.im.ui.fragment.BaseIMFragment;
import com.dangdang.buy2.im.ui.fragment.FragmentMessageHandler;
import com.dangdang.buy2.im.ui.model.MessageItem;
import com.dangdang.buy2.im.ui.presenter.MessagePresenter;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@NBSInstrumented
public abstract class BaseIMListFragment extends BaseIMFragment {
    /**
     * When PatchProxy.proxy reports isSupported for a method, the call is redirected and the
     * method's own body is skipped; methods with a result return the redirect's result instead.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Backing rows for the adapter: cleared when page 1 arrives or the empty state is applied, and
     * appended to for later pages.
     */
    protected ArrayList<MessageItem<DDMessage>> items = new ArrayList<>();
    protected View rootView;
    protected PtrClassicFrameLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected BaseMineAdapter adapter;
    protected View emptyView;
    protected TextView emptyTextView;

    /**
     * 1-based page number sent with every request; refreshData resets it to 1 and loadNextPage
     * increments it before requesting.
     */
    protected int pageIndex = 1;
    protected int pageSize = 10;
    /**
     * Stays true until the first non-null result arrives, which keeps the scroll listener from
     * paging before that.
     */
    boolean firstLoad = true;
    /**
     * Set from each page result; when true, reaching the bottom shows the end footer instead of
     * requesting another page.
     */
    boolean noMoreData = false;

    public boolean stateFlag;

    /**
     * Weak reference to this fragment, read by isUiReady to check whether it is still added.
     */
    protected WeakReference<BaseIMListFragment> weakFragment;

    protected MessagePresenter chatController;
    public FragmentMessageHandler fragmentHelper;

    // 供滚动监听调用私有的 updateFooterState
    static void showNoMoreFooter(BaseIMListFragment fragment) {
        fragment.updateFooterState(true);
    }

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 12800, new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The host must be a CustomerServiceActivity; any other host makes this cast throw
        // ClassCastException.
        CustomerServiceActivity customerServiceActivity = (CustomerServiceActivity) activity;
        chatController = customerServiceActivity.getPresenter();
        fragmentHelper = new FragmentMessageHandler((CustomerServiceActivity) activity,
                this);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 12801, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        super.onAttach(context);
        // Same binding as the Activity overload, with the same precondition on the host type.
        CustomerServiceActivity customerServiceActivity = (CustomerServiceActivity) context;
        chatController = customerServiceActivity.getPresenter();
        fragmentHelper = new FragmentMessageHandler((CustomerServiceActivity) context,
                this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 12802, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        weakFragment = new WeakReference<>(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each begin marker is closed by a matching end marker on both the redirected and the
        // normal return path.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 12803,
                new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");
            return patchedView;
        }
        // The inflated layout must contain the recyclerView, refreshLayout, emptyView and
        // emptyText ids that onViewCreated looks up.
        View view = inflater.inflate(ImResources.ImLayouts.imListFragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 12804, new Class[]{View.class, Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12807, new Class[0], void.class).isSupported) {
            // The page loader is created before any view setup, because refreshData and
            // loadNextPage call it without a null check.
            pageLoader = createPageLoader();
        }

        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12808, new Class[0], void.class).isSupported) {
            // initViews is the subclass hook; adapter must be assigned by this point, since it is
            // set on the list and receives the footer below.
            initViews();

            recyclerView = (RecyclerView) rootView.findViewById(ImResources.ImIds.recyclerView);
            recyclerView.setClipToPadding(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12809, new Class[0], void.class).isSupported) {
                refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(ImResources.ImIds.refreshLayout);
                if (refreshLayout != null) {
                    DDDefaultPtrHeader header = new DDDefaultPtrHeader(getContext());

                    refreshLayout.setHeaderView(header);
                    refreshLayout.addPtrUIHandler(header);

                    refreshLayout.setPtrHandler(new ListRefreshHandler(this));
                    // Pull-to-refresh starts disabled, so pulling does nothing until refreshLayout
                    // is enabled again.
                    refreshLayout.setEnabled(false);
                }
            }

            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12813, new Class[0], void.class).isSupported) {
                emptyView = rootView.findViewById(ImResources.ImIds.emptyView);
                emptyTextView = (TextView) rootView.findViewById(ImResources.ImIds.emptyText);
            }

            if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12814, new Class[0], void.class).isSupported) {
                // The footer is inflated without a parent and attached through the adapter; it
                // stays hidden until refreshData, loadNextPage or a page result sets it.
                footerView = LayoutInflater.from(getActivity()).inflate(ImResources.ImLayouts.loadMoreFooter, null);
                footerView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                View loadEndMoreText = footerView.findViewById(ImResources.ImIds.loadEndMoreText);
                loadEndMoreText.setVisibility(View.GONE);
                loadMoreButton = (Button) footerView.findViewById(ImResources.ImIds.loadMoreButton);
                footerExtraView = footerView.findViewById(ImResources.ImIds.loadMoreExtra);
                adapter.addFooterView(footerView);
                footerView.setVisibility(View.GONE);

                recyclerView.addOnScrollListener(new BaseIMListFragment$2(this));
            }

            // emptyShown outlives the view, so a re-created view returns to the empty state unless
            // data has been loaded since.
            if (emptyShown && items.isEmpty()) {
                applyEmptyState();
            }
        }

        // Marking the view as created may trigger the first load if the fragment is already
        // visible to the user.
        viewCreated = true;
        loadIfVisible();
    }

    /**
     * Last value passed to setUserVisibleHint.
     */
    private boolean userVisible;
    private boolean viewCreated;
    /**
     * Latched true by the first load so later visibility changes don't request again.
     */
    private boolean dataRequested;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The boolean is passed to the redirect as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 12805, new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        loadIfVisible();
    }

    private void loadIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12806, new Class[0], void.class).isSupported) {
            return;
        }
        // Either call order works: visible then view created, or the reverse, triggers exactly one
        // refreshData, whichever arrives second.
        if (userVisible && viewCreated && !dataRequested) {
            dataRequested = true;
            refreshData();
        }
    }

    public void initViews() {
    }

    /**
     * Supplies the loader that performs page requests and reports whether its tab is ready.
     */
    public abstract TabCallback<MessageItem<DDMessage>> createPageLoader();

    private TabCallback<MessageItem<DDMessage>> pageLoader;

    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12810, new Class[0], void.class).isSupported) {
            return;
        }
        pageIndex++;
        // Starting from page 1, the increment sends page 2 or later, so the footer below is made
        // visible.
        pageLoader.onTabChanged(pageIndex, pageSize);
        footerView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }

    public final void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12811, new Class[0], void.class).isSupported) {
            return;
        }
        // Both paging values return to their defaults, and with page 1 the footer is hidden until
        // the result decides its state.
        pageIndex = 1;
        pageSize = 10;
        pageLoader.onTabChanged(pageIndex, pageSize);
        footerView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }

    private View footerView;
    private Button loadMoreButton;
    private View footerExtraView;

    /**
     * 规则： 1.已到底“View visibility gone" 2."已经到底啦~" visible .
     * "查看更多“ visible+enable
     */
    private void updateFooterState(boolean isEnd) {
        if (PatchProxy.proxy(new Object[]{isEnd ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 12815, new Class[]{boolean.class},
                void.class).isSupported) {
            return;
        }
        // At the end the footer stays visible and shows the disabled end text on the button below.
        if (isEnd) {
            footerView.setVisibility(View.VISIBLE);
            loadMoreButton.setText("已经到底啦~");
            loadMoreButton.setVisibility(View.VISIBLE);
            loadMoreButton.setEnabled(false);

            footerExtraView.setVisibility(View.GONE);
        } else {
            // Not at the end: the button is enabled with its load-more label, and the extra view
            // is shown.
            footerView.setVisibility(View.VISIBLE);
            loadMoreButton.setText("查看更多");
            loadMoreButton.setVisibility(View.VISIBLE);
            loadMoreButton.setEnabled(true);

            footerExtraView.setVisibility(View.VISIBLE);
        }
    }

    public final void setListData(ArrayList<MessageItem<DDMessage>> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 12817, new Class[]{ArrayList.class}, void.class).isSupported) {
            return;
        }
        // A null result is ignored and leaves firstLoad, items and the footer unchanged.
        if (data == null) return;
        firstLoad = false;
        // Page 1 replaces the list; later pages append to it.
        if (pageIndex == 1) {
            items.clear();
        }
        items.addAll(data);
        boolean noMore = false;
        //tab未就绪，则设置为无更多数据
        if (!pageLoader.isTabReady()) {
            noMoreData = true;
            noMore = true;
        } else {
            // A short page signals the end: with pageSize 10, 7 rows set noMore, while exactly 10
            // rows leave paging open for another request.
            noMoreData = noMore = data.size() < pageSize;
        }
        // noMoreData and the footer both follow the local result.
        updateFooterState(noMore);

        //空态处理
        if (items.isEmpty()) {
            // Items being empty covers an empty page 1 and an empty result when nothing was loaded
            // before.
            applyEmptyState();
            return;
        }
        if (pageIndex == 1) {
            // A fresh first page is shown from its top.
            recyclerView.scrollToPosition(0);
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


    /**
     * Like setListData, but the caller decides noMore instead of comparing against the page size.
     */
    public final void setListDataAndMore(ArrayList<MessageItem<DDMessage>> data, boolean noMore) {
        if (PatchProxy.proxy(new Object[]{data, noMore ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 12818,
                new Class[]{ArrayList.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (data == null) return;
        firstLoad = false;
        if (pageIndex == 1) {
            items.clear();
        }
        items.addAll(data);
        //tab未就绪，则设置为无更多数据
        if (!pageLoader.isTabReady()) {
            noMoreData = true;
        } else {
            noMoreData = noMore;
        }
        updateFooterState(noMoreData);

        //空态处理
        if (items.isEmpty()) {
            applyEmptyState();
            return;
        }
        if (pageIndex == 1) {
            recyclerView.scrollToPosition(0);
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** Ends the pull-to-refresh state once a page has arrived. */
    public final void stopLoading() {
        // Does nothing when the layout has no refreshLayout.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
    }

    /**
     * Set by applyEmptyState and kept across view re-creation; onViewCreated reads it to restore
     * the empty view.
     */
    protected boolean emptyShown = false;

    public final void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12819, new Class[0], void.class).isSupported) {
            return;
        }
        applyEmptyState();
    }

    private void applyEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12820, new Class[0], void.class).isSupported) {
            return;
        }
        // The rows are cleared and the adapter notified before the list is hidden, so the list
        // holds no stale rows when it is shown again.
        emptyShown = true;
        items.clear();
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Returning null gives no custom animation of its own.
        return null;
    }


    @Override
    public void onPause() {
        /**NBSFragmentSession.java埋点*/
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();

    }

    @Override
    public void onResume() {
        /**NBSFragmentSession.java埋点*/
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");
        super.onResume();
        /**NBSFragmentSession.java埋点*/
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");

    }

    @Override
    public void onStart() {
        // Start markers bracket the superclass call, mirroring onResume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.im.ui.mine.base.BaseIMListFragment");
    }

    public final boolean isUiReady() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12823, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The result is true only when isActivityAlive() holds and the weakly held fragment is
        // still referenced and added; a cleared or missing reference gives false.
        if (isActivityAlive()) {
            PatchProxyResult attachedResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12824, new Class[0],
                    boolean.class);
            boolean attached;
            if (attachedResult.isSupported) {
                attached = (Boolean) attachedResult.result;
            } else if (weakFragment != null) {
                BaseIMListFragment fragment = weakFragment.get();
                attached = fragment != null && fragment.isAdded();
            } else {
                attached = false;
            }
            if (attached) {
                return true;
            }
        }
        return false;
    }
}
