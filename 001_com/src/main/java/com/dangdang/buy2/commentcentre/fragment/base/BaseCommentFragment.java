/*
 * Base fragment for a paged, pull-to-refresh list of comment items of type T, hosted by a
 * CommentCenterActivity that it reaches through a weak reference. onViewCreated gets a loader from
 * the subclass and builds the adapter and views. The first page is requested only once the view is
 * ready and setUserVisibleHint(true) has arrived. onLoaded fills the shared items list, copies
 * pageIndex, pageSize and noMoreData from the server's page info, and switches between the list
 * and the empty layout. CommentScrollListener, RefreshHandler and EmptyLayoutListener read and
 * drive this state through package-private fields and methods.
 */
package com.dangdang.buy2.commentcentre.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.activity.CommentCenterActivity;
import com.dangdang.buy2.commentcentre.activity.CommitCommentCallback;
import com.dangdang.buy2.commentcentre.adapter.CommentListAdapter;
import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.buy2.commentcentre.model.CommentListInfo;
import com.dangdang.buy2.commentcentre.callback.CommentListListener;
import com.dangdang.buy2.commentcentre.callback.BaseCommentLoader;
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

/**
 * 评价列表基类，封装下拉刷新，加载更多，列表为空时的显示等
 */
@NBSInstrumented
public abstract class BaseCommentFragment<T extends CommentInfo> extends Fragment implements CommentListListener<T>, CommentListView {

    /**
     * Hot-patch hook checked by every PatchProxy.proxy call here; when a call reports isSupported,
     * the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Weak so the fragment does not keep the activity alive; every reader must handle get()
     * returning null.
     */
    protected WeakReference<CommentCenterActivity> activityRef;
    protected View rootView;
    protected RecyclerView recyclerView;
    protected CommentListAdapter adapter;
    /**
     * Supplied by createPresenter; every page request goes through its loadPage(pageIndex,
     * pageSize).
     */
    protected BaseCommentLoader<T> presenter;
    protected PtrClassicFrameLayout refreshLayout;
    protected View emptyLayout;
    protected TextView emptyText;
    private View moreView;
    /**
     * Starts false, so nothing loads until the host calls setUserVisibleHint(true).
     */
    private boolean isVisibleToUser;
    /**
     * Set once by tryLoadData and never cleared here, so the automatic first load happens at most
     * once per instance.
     */
    private boolean dataRequested;
    private boolean viewReady;
    private Button moreButton;
    private View moreProgress;
    /**
     * Backing list read by the adapter and by subclasses; it is cleared when a page-1 result
     * arrives and when the empty state is shown.
     */
    public ArrayList<T> items = new ArrayList<>();
    /**
     * 1-based page number, overwritten by the server's pageIndex whenever a result carries page
     * info.
     */
    protected int pageIndex = 1;
    /**
     * Reset to 10 by resetPaging and replaced by the server's value; CommentScrollListener also
     * compares the last visible position against it.
     */
    protected int pageSize = 10;
    public boolean needsRefresh;

    /**
     * Starts true and is cleared by the first non-null onLoaded result; CommentScrollListener
     * skips paging while it is true.
     */
    protected boolean loading = true;
    /**
     * Copied from the server's isLast; when true, reaching the end of the list shows the end
     * footer instead of requesting another page.
     */
    boolean noMoreData = false;

    /**
     * @param activity 使用弱引用持有
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 9766, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        // The host must be a CommentCenterActivity, otherwise this cast throws ClassCastException;
        // the Context overload below applies the same cast.
        activityRef = new WeakReference<CommentCenterActivity>((CommentCenterActivity)activity);
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 9767, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        activityRef = new WeakReference<CommentCenterActivity>((CommentCenterActivity)context);
    }

    /**
     * 加载列表布局，视图初始化在onViewCreated中执行
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Begin and end calls bracket view creation for the NBS agent; the patched path and the
        // normal path both close the session before returning.
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 9768, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchedView = (View)proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
            return patchedView;
        }
        View inflate = inflater.inflate(R.layout.fragment_comment_list, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 9769, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        //网络请求模块
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9772, new Class[0], Void.TYPE).isSupported) {
            presenter = createPresenter();
        }

        //初始化列表
        initAdapter();
        initViews();
        // Set only after all views exist, because tryLoadData leads to resetPaging, which touches
        // presenter and moreView.
        viewReady = true;
        tryLoadData();

    }


    /**
     * Called from onViewCreated to supply the loader used by every page request.
     */
    public abstract BaseCommentLoader<T> createPresenter();

    /**
     * Subclasses build their adapter over items here; called before initViews, which sets it on the
     * list.
     */
    public void initAdapter() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9770, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A call that arrives before onViewCreated only stores the flag; onViewCreated retries the
        // load later.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadData();
    }

    /**
     * 初始化视图，和视图的显示才加载数据
     */
    private void tryLoadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All three conditions are required: viewReady guarantees presenter and moreView exist,
        // and dataRequested stops a second automatic load when visibility toggles.
        if (isVisibleToUser && viewReady && !dataRequested) {
            dataRequested = true;
            resetPaging();
        }
    }



    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        //初始化refresloayout
        initRefreshLayout();
        //初始化空视图
        initEmptyLayout();
        //初始化更多视图
        initMoreLayout();
    }

    private void initRefreshLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshLayout = rootView.findViewById(R.id.refresh_frame);
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(getContext());
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new RefreshHandler(BaseCommentFragment.this));
        // Starts disabled; the host turns pulling on through setRefreshEnabled.
        refreshLayout.setEnabled(false);
    }


    /**
     * EmptyLayoutListener subtracts this from the empty layout's centred top margin; 0 leaves it
     * exactly centred.
     */
    public int getHeaderOffset() {
        return 0;
    }


    public final void loadNextPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9775, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //每次加载更多，页数 +1
        pageIndex++;
        // pageIndex is at least 2 after the increment, so this always makes the footer visible.
        presenter.loadPage(pageIndex, pageSize);
        moreView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }



    /**
     * Restarts at page 1 with size 10 for the first load, pull-to-refresh and reloadIfPending.
     * items is not cleared here: onLoaded clears it when the page-1 result arrives, so the old
     * rows stay on screen until then.
     */
    public final void resetPaging() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageIndex = 1;
        pageSize = 10;
        presenter.loadPage(pageIndex, pageSize);
        moreView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }




    @Override
    public final void reloadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Re-requests the current page and size unchanged; if pageIndex is 1 the result replaces
        // items, otherwise onLoaded appends it.
        presenter.loadPage(pageIndex, pageSize);
        moreView.setVisibility(pageIndex == 1 ? View.GONE : View.VISIBLE);
    }

    private void initEmptyLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyText = rootView.findViewById(R.id.empty_txt);

        // The listener removes itself after the first layout pass, so the margin is computed once
        // per view creation.
        emptyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EmptyLayoutListener(BaseCommentFragment.this));
    }

    private void initMoreLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        moreView = LayoutInflater.from(getActivity()).inflate(R.layout.magic_product_comment_more, null);
        moreView.setBackgroundColor(0);
        moreView.findViewById(R.id.tv_normal).setVisibility(View.GONE);
        moreButton = (Button) moreView.findViewById(R.id.list_btn_more);
        moreProgress = moreView.findViewById(R.id.list_progress_more);
        adapter.setFooterView(moreView);
        moreView.setVisibility(View.GONE);
        //增加加载更多的滚动监听
        recyclerView.addOnScrollListener(new CommentScrollListener(BaseCommentFragment.this));
    }



    /**
     * true sets the disabled end-of-list text but hides the whole footer; false enables the
     * see-more button and shows the progress indicator and the footer.
     */
    final void updateMoreState(boolean hasNoMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasNoMore ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9780, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasNoMore) {
            moreButton.setText("已经到底啦~");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
            moreView.setVisibility(View.GONE);
        } else {
            moreButton.setText(R.string.str_see_more);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(true);
            moreProgress.setVisibility(View.VISIBLE);
            moreView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void setRefreshEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9781, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The null check covers calls made before initViews has run.
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }


    @Override
    public final void onLoaded(CommentListInfo<T> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 9782, new Class[]{CommentListInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result is ignored entirely, which leaves loading and the list unchanged.
        if (null != result) {
            loading = false;
            // This uses the requested page number, before updatePageInfo overwrites it, to choose
            // between replacing and appending; resetPaging sets 1, so a refresh drops the old
            // rows.
            if (pageIndex == 1) {
                items.clear();
            }
            if (null != result.productList) {
                items.addAll(result.productList);
                // An empty productList switches the footer to its end state; a null productList
                // leaves the footer alone.
                updateMoreState(result.productList.isEmpty());
            }
            // Can override the state set above: isLast true forces the end state even when this
            // page had items.
            updatePageInfo(result.pageInfo);
            // Tests the accumulated list, so an empty later page after earlier results keeps the
            // list visible.
            if (items.isEmpty()) {
                showEmptyState();
            } else {
                if (pageIndex == 1) {
                    recyclerView.scrollToPosition(0);
                }
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null info leaves all three fields as they were. Example: {pageIndex 3, pageSize 10, isLast
     * true} sets pageIndex 3 and noMoreData true, so the next scroll to the end calls
     * updateMoreState(true) instead of loadNextPage.
     */
    private void updatePageInfo(final CommentListInfo.PageInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, patchRedirect, false, 9785, new Class[]{CommentListInfo.PageInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info != null) {
            noMoreData = info.isLast;
            pageSize = info.pageSize;
            pageIndex = info.pageIndex;
            if (noMoreData) {
                updateMoreState(true);
            }
        }
    }


    @Override
    public void onCommentUpdated(String traceIdShow, String grade, String graded) {}

    @Override
    public final void onCommentDeleted(final String traceId) {
        if (PatchProxy.proxy(new Object[]{traceId}, this, patchRedirect, false, 9783, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(traceId) || items == null || items.isEmpty()) {
            return;
        }
        int index = -1;
        // Only the first item whose key equals traceId is removed, even if several match.
        for (int i = 0, size = items.size(); i < size; i++) {
            if (traceId.equals(items.get(i).key)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            items.remove(index);
            // Removes just that row rather than rebinding the whole list.
            adapter.notifyItemRemoved(index);
            //删除了评论，通知评论中心
            notifyCommentCountChanged();
            if (items.isEmpty()) {
                // 显示空视图
                showEmptyState();
            }
        }
    }

    /**
     * 通知评论中心
     */

    private void notifyCommentCountChanged() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9784, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Invokes the host's onSubmit; this is skipped if the activity has already been collected.
        CommitCommentCallback callback = activityRef.get();
        if (callback != null) {
            callback.onSubmit();
        }
    }


    @Override
    public final void onFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9787, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failure leaves the list, the paging and loading unchanged; only the host's onCancel
        // runs, if the activity is still reachable.
        CommitCommentCallback callback = activityRef.get();
        if (callback != null) {
            callback.onCancel();
        }
    }


    private void showEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9788, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
        // The list and the empty layout toggle opposite each other, mirroring the non-empty branch
        // of onLoaded.
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    final void setEmptyTopMargin(int topMargin) {
        if (PatchProxy.proxy(new Object[]{topMargin}, this, patchRedirect, false, 9789, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires margin layout params from the parent; reapplying lp makes the new
        // margin take effect.
        final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        lp.topMargin = topMargin;
        emptyLayout.setLayoutParams(lp);
    }

    final void setBackTopVisibility(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 9786, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommitCommentCallback callback = activityRef.get();
        if (callback != null) {
            // CommentScrollListener calls this on every scroll-state change, passing whether the
            // last visible position is 10 or more.
            callback.setSubmitEnabled(visible);
        }
    }

    @Override
    public final void reloadIfPending() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No-op unless needsRefresh is set; this method does not clear the flag after reloading.
        if (needsRefresh) {
            //重新刷新列表内容
            resetPaging();
            //评论数量变化、去评论中心刷新
            notifyCommentCountChanged();
        }
    }


    @Override
    public final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }


    public final boolean isActivityAlive() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9792, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean)proxyResult.result;
        }
        // False when the weak reference has been cleared or the activity is finishing.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These lifecycle overrides only add NBS tracing around the superclass calls.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.commentcentre.fragment.base.BaseCommentFragment");
    }
}
