/*
 * Shows one type of message as a paged vertical list, with an empty view when a page comes back
 * with no items. onCreate reads the "type" and "title" extras, builds the views, then calls
 * requestData for page 1. requestData stores a new MessageListRequest in the request field.
 * onDataLoaded later reads that field, appends its messages to the adapter and advances pageIndex,
 * so requestData must run before onDataLoaded. MessageHandler sends message what 0 to onDataLoaded
 * and what 1 to the error layout, and it does nothing once the activity is gone or finishing.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dangdang.adapter.MessageCenterAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.LoadMoreRecyclerView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.util.AppConfig;
import com.dangdang.request.ImGroupConfRequest;
import com.dangdang.request.MessageListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

/**
 * 我的消息列表页
 */
@NBSInstrumented
public class MyMessageCenterDetailActivity extends NormalActivity {

    /**
     * Patch redirect slot read by this class's PatchProxy.proxy guards; when a guard reports
     * isSupported, the method returns without running the rest of its body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 消息类型
     */
    private String messageType = "";
    /**
     * bar名称
     */
    String title = "";
    /**
     * 请求页数
     */
    private int pageIndex = 1;
    /**
     * Shown on top of the list whenever the latest loaded page has no messages.
     */
    private LottieEmptyView emptyView;
    private LoadMoreRecyclerView recyclerView;
    MessageCenterAdapter adapter;
    MessageHandler handler;
    /**
     * Holds the most recent page request; onDataLoaded reads its messages, so it must have been
     * set by requestData first.
     */
    MessageListRequest request;

    public View.OnClickListener retryClickListener = new MyMessageCenterNoOpClickListener(this);

    public View.OnClickListener moreClickListener = new MyMessageCenterEmptyClickListener(this);

    /**
     * Keeps only a weak reference to the activity, so a queued message does not hold a closed
     * screen in memory.
     */
    static final class MessageHandler extends Handler {

        public static ChangeQuickRedirect quickRedirect;
        /**
         * 弱引用持有Activity实例
         */
        private WeakReference<MyMessageCenterDetailActivity> activityRef;

        public MessageHandler(MyMessageCenterDetailActivity activity) {
            activityRef = new WeakReference<MyMessageCenterDetailActivity>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 5016, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            // If the activity has been collected or is finishing, the message is dropped and no
            // views of that screen are touched.
            final MyMessageCenterDetailActivity theActivity = activityRef.get();
            if (theActivity == null || theActivity.isFinishing()) {
                return;
            }
            // 0 means a page loaded and 1 means the load failed; any other value is ignored.
            switch (msg.what) {
                case 0:
                    theActivity.onDataLoaded();
                    break;

                case 1:
                    theActivity.visibleErrorLayout();
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch guard, and activityCreateEndIns is called on both the
        // patched and the normal path, so the begin and end calls stay paired.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5005, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_msg_center);
        handler = new MessageHandler(this);
        // Extras are read before initView because initView passes title to setTitleInfo; an absent
        // extra makes getStringExtra return null, which replaces the empty-string default.
        if (getIntent() != null) {
            messageType = getIntent().getStringExtra("type");
            title = getIntent().getStringExtra("title");
        }
        initView();
        setPageId(1889);
        // The first request asks for page 1, because pageIndex starts at 1.
        requestData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5007, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView = (LottieEmptyView) findViewById(R.id.loading_empty_layout);
        findViewById(R.id.normal_title_layout).setVisibility(View.VISIBLE);
        setTitleInfo(title);
        ((ImageView)findViewById(R.id.loading_image)).setImageResource(R.drawable.my_message_error);
        recyclerView = (LoadMoreRecyclerView) findViewById(R.id.rv_message_center_container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.enableLoadMore();
        recyclerView.setLoadMoreListener(new MyMessageCenterRetryListener(this));
        adapter = new MessageCenterAdapter(this,new MessageCenterAdapter.MessageViewTypeResolver());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyMessageCenterItemClickListener(this));
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5006, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        // Built from the title before super.onResume runs; for example, a title of "Orders" gives
        // "floor=Orders".
        indexShowOther = "floor=" + title;
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 客服开关打开时请求店铺客服信息
     */
    void requestCustomerService(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, quickRedirect, false, 5008, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A patch can supply the customer-service switch; otherwise the stored "flag_customer"
        // boolean decides.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, AppConfig.patchRedirect, true, 29714, new Class[0], Boolean.TYPE);
        boolean enabled = result.isSupported ? ((Boolean) result.result).booleanValue()
                : KvStore.getInstance().getBoolean("flag_customer");
        if (enabled) {
            // A shop-scoped request for id is sent only when the switch is on; the callback is
            // given the request itself so it can read the response from it.
            ImGroupConfRequest serviceRequest = new ImGroupConfRequest(mContext, id, "", "shop");
            serviceRequest.asyncRequest(new CustomerServiceCallback(this, serviceRequest));
        }
    }

    /**
     * 请求数据
     */
    final void requestData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5009, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the field with a fresh request for the current pageIndex, so
        // onDataLoaded always reads the latest page.
        request = new MessageListRequest(this, messageType, pageIndex);
        request.setShowToast(true);
        request.asyncRequest(new MyMessageCenterResultCallback(this));
    }


    /**
     * 数据加载完成后更新UI
     */
    public final void onDataLoaded() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5010, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 数据成功后隐藏错误布局，展示正常数据
        dismissErrorLayout();
        // A page with no messages shows the empty view over the list and hides the title divider,
        // and this includes later pages.
        if (ListUtils.isEmpty(request.getMessages())) {
            emptyView.setVisibility(View.VISIBLE);
            hideTitleDivider();
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.addAll(request.getMessages());
        if (request.getMessages() != null) {
            // Tells the list how many items this page added; this step is skipped when the page's
            // list is null.
            recyclerView.onLoadFinished(request.getMessages().size());
        }
        // Advances after every load, even an empty one, so the next requestData asks for the
        // following page; for example, after the first load the value goes from 1 to 2.
        pageIndex++;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This key override and the restart, start and stop overrides only add instrumentation
        // around the super calls.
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

}
