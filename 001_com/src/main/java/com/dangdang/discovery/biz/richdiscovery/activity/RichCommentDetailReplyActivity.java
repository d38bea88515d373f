/*
 * Shows the replies under one comment in a RecyclerView, with the paging left to
 * RichDetailReplyOperateLogic. onCreate creates the logic object, stores the intent extras in it,
 * binds the views, builds the adapter and sends the first request. The logic reports back through
 * the notify interface: bindData appends a page, showErrorPage shows the error layout, and
 * refreshDetailCommentReplyList reloads from the start. When the last adapter item becomes visible
 * during a scroll state change, the logic is asked to load more. Most methods first offer the call
 * to Robust's PatchProxy and return early if a patch handles it.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.RichDetailReplyOperateLogic;
import com.dangdang.discovery.biz.richdiscovery.model.BookCommentDetailReplyModel;
import com.dangdang.discovery.biz.richdiscovery.notify.IRichCommentDetailReplyNotify;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.DetailCommentDetailReplyVH;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 评论回复列表页
 *
 */
@NBSInstrumented
public class RichCommentDetailReplyActivity extends NormalActivity implements View.OnClickListener, IRichCommentDetailReplyNotify {
    public NBSTraceUnit _nbs_trace;


    /**
     * Passed to each PatchProxy.proxy call in this class, so a patch installed here can redirect
     * those calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView tvBack;
    private RecyclerView recyclerView;
    private View loadingErrorLayout;


    /**
     * Holds the reply items and, when another page exists, one load-more placeholder at the end.
     * The scroll listener compares its item count with the last visible position.
     */
    DDCommonAdapter mAdapter;
    /**
     * Created before any other step in onCreate, because getIntentParams stores into it and
     * createAdapter injects it into the adapter.
     */
    RichDetailReplyOperateLogic richDetailReplyOperateLogic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If a patch handles onCreate, super.onCreate and all the setup are skipped, and only the
        // NBS create trace is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31563, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_comment_detail_reply);
        setPageId(2403);

        // The order matters: initView must run before createAdapter and setListener, which use
        // recyclerView and tvBack. createAdapter must run before initData, so that bindData finds
        // mAdapter.
        richDetailReplyOperateLogic = new RichDetailReplyOperateLogic(this);
        //显示进度条
        showLoadingProgress();
        //获取参数
        getIntentParams();
        //绑定控件
        initView();
        //创建适配器
        createAdapter();
        //获取数据
        initData();
        //添加监听
        setListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void getIntentParams() {
        if (PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 31564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any missing extra comes back as null from getStringExtra and is passed to saveParams
        // unchanged.
        String commentId = getIntent().getStringExtra("comment_id");
        String replyId = getIntent().getStringExtra("reply_id");
        String productId = getIntent().getStringExtra("product_id");
        String mainProductId = getIntent().getStringExtra("main_product_id");
        String productCategory = getIntent().getStringExtra("product_category");
        richDetailReplyOperateLogic.saveParams(commentId, replyId, productId, mainProductId, productCategory);
    }

    private void setListener() {
        if (PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 31565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvBack.setOnClickListener(this);
        recyclerView.addOnScrollListener(onScrollListener);

    }

    private void createAdapter() {
        if (PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 31566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mAdapter = new DDCommonAdapter(mContext);
        // Gives the view holders the logic object as their callback, so actions on a reply item
        // reach it.
        mAdapter.injectCallback(richDetailReplyOperateLogic);
        final RichCommentDetailReplyActivity activity = this;
        // The factory ignores viewType1. It builds a DetailCommentDetailReplyVH from
        // item_rich_comment_detail_reply for any view type, including the placeholder, unless a
        // patch supplies the holder. The view is inflated with attachToRoot false, so RecyclerView
        // attaches it itself.
        mAdapter.addFactory((context, group, viewType1) -> {
            PatchProxyResult proxy = PatchProxy.proxy( new Object[]{context, group, viewType1},  activity, changeQuickRedirect, false, 31574, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
            return proxy.isSupported ? (DDCommonVH) proxy.result :  new DetailCommentDetailReplyVH(activity.mContext, LayoutInflater.from(activity.mContext).inflate(R.layout.item_rich_comment_detail_reply, group, false));
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (richDetailReplyOperateLogic != null) {
            // Always sends the same arguments, "1" and "10". Refresh and retry both call this
            // method, so they also restart with these arguments rather than continuing.
            richDetailReplyOperateLogic.getDetailCommentReplyList("1", "10");
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView = findViewById(R.id.rv_comment_detail_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        tvBack = findViewById(R.id.etv_back);
        loadingErrorLayout = findViewById(R.id.loading_error_layout);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy( new Object[]{v}, this, changeQuickRedirect, false, 31569, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the back view is handled; any other view falls through to the exit and tracking
        // calls.
        if (v == tvBack) {
            finish();
        }
        // The exit and tracking calls run on both the patched and the normal path, so every click
        // is closed and recorded.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


    /**
     * 获取详情回复列表数据成功后绑定数据
     */
    @Override
    public void bindData(List<BookCommentDetailReplyModel> bookCommentDetailReplyModels, boolean haveNext) {
        if (PatchProxy.proxy(new Object[]{bookCommentDetailReplyModels, new Byte(haveNext ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31570, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The old placeholder is removed first so it cannot stay in the middle of the list. For
        // example, with 10 replies plus the placeholder, a page of 5 with haveNext false leaves 15
        // replies and no placeholder.
        mAdapter.removeLoadMore();
        // A null or empty page appends nothing and adds no placeholder, even when haveNext is
        // true.
        if (!StringUtils.isEmpty(bookCommentDetailReplyModels)) {
            mAdapter.addAll(bookCommentDetailReplyModels);
            if (haveNext) {
                // The placeholder is a model with view type -10000. It becomes the last adapter
                // position, which the scroll listener watches.
                mAdapter.showLoadMore(new BookCommentDetailReplyModel().setViewType(-10000));
            }
        }
        // Runs whether or not the page had items, closing the progress shown by onCreate or by a
        // refresh.
        dismissLoadingDialog();

    }

    /**
     * 获取回复列表数据失败后回调
     */
    @Override
    public void showErrorPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        visibleErrorLayout();
    }

    /**
     * 刷新回复列表数据
     */
    @Override
    public void refreshDetailCommentReplyList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is cleared before the new request so the reloaded page does not get appended
        // after the old items.
        showLoadingProgress();
        if (mAdapter != null) {
            mAdapter.clear();
        }
        initData();
    }

    /**
     * 页面异常点击重试
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        // Without a network it only shows a toast and returns, so the error layout stays visible
        // and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastManager.getInstance(this).show("网络不可用", 1000, 17);
            return;
        }
        // The request is sent before the error layout is hidden; if it fails, showErrorPage shows
        // the layout again.
        initData();
        loadingErrorLayout.setVisibility(View.GONE);
    }




    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 31575, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            // Image requests are paused whenever the list is dragging or settling, and resumed
            // once it comes to rest.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //重新完成未完成的图片请求
                ImageLoader.getInstance().resumeRequests(mContext);
            } else {
                //暂停所有图片的请求
                ImageLoader.getInstance().pauseRequests(mContext);
            }
            // The cast relies on the LinearLayoutManager set in initView. For example, with 10
            // replies and a placeholder, 11 items, last visible position 10 triggers
            // checkAndLoadMore. This check runs on every state change, so it can fire several
            // times while the list sits at the bottom.
            if (recyclerView.getLayoutManager() != null && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                if (richDetailReplyOperateLogic != null) {
                    //加载下一页
                    richDetailReplyOperateLogic.checkAndLoadMore();
                }
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 31576, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };




    /**
     * Returns this activity to the callers that go through the notify interface.
     */
    @Override
    public NormalActivity getActivity() {
        return this;
    }


    /**
     * The lifecycle and key overrides below only wrap the super call with NBS begin and end
     * reporting. onStop reports the stop before its super call.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
