package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.adapter.PocketInfoAdapter;
import com.dangdang.adapter.PocketAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalActivity.TitleOperateSide;
import com.dangdang.buy2.widget.DDGridView;
import com.dangdang.buy2.widget.DDlistViewScroll;
import com.dangdang.core.util.DataHelper;
import com.dangdang.model.PocketInfoList;
import com.dangdang.request.CmsPromoRequest;
import com.dangdang.request.UnreadFeedbackRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class PocketsServiceActivity extends NormalActivity {

    public static ChangeQuickRedirect quickRedirect;
    private DDGridView gridView;
    TextView tipView; //温馨提示
    ImageView indexNumView; //未读提示
    PocketAdapter problemAdapter; //问题列表

    CmsPromoRequest pocketRequest;
    UnreadFeedbackRequest unreadRequest;	// 未读消息
    private RelativeLayout linearLayout;
    private RelativeLayout questionLayout; //我的提问信息框
    private DDlistViewScroll problemListView; //问题列表
    boolean showLoading; //是否显示加载框
    Context context;
    PocketInfoAdapter pocketAdapter; //口袋书房信息
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 5944, new Class[]{Bundle.class}, Void.TYPE).isSupported) { NBSAppInstrumentation.activityCreateEndIns(); return; }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pocket);
        context = PocketsServiceActivity.this;
        showLoading = true;
        initView(); //初始化视图
        initData(); //初始化数据
        setPageId(1075);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5945, new Class[0], Void.TYPE).isSupported) { NBSAppInstrumentation.activityResumeEndIns(); return; }
        super.onResume();
        if (DataHelper.isUserLoggedIn(mContext)) {
            getUnreadMessage(); // 需要刷新的数据
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitleInfo(getString(R.string.pocket));

        linearLayout = (RelativeLayout) findViewById(R.id.linear);
        tipView = (TextView) findViewById(R.id.tip);
        indexNumView = (ImageView) findViewById(R.id.index_num);
        questionLayout = (RelativeLayout) findViewById(R.id.my_question);
        linearLayout.setOnClickListener(new ClickHandler());
        questionLayout.setOnClickListener(new ClickHandler());

        //初始化Grid
        gridView = (DDGridView) findViewById(R.id.gridview);
        pocketAdapter = new PocketInfoAdapter(context);
        gridView.setAdapter(pocketAdapter);

        problemListView = (DDlistViewScroll) findViewById(R.id.problem_gv);
        problemAdapter = new PocketAdapter(context);
        problemListView.setAdapter(problemAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        getPocketInfo();
    }

    /**
     * 获取口袋书房信息
     */
    private void getPocketInfo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pocketRequest = new CmsPromoRequest(PocketsServiceActivity.this);
        pocketRequest.setShowToast(false);
        pocketRequest.setFinishEnable(true);
        pocketRequest.asyncRequest(new PocketsServiceLoadCallback(PocketsServiceActivity.this), false);
    }

    /**
     * 获取未读消息的数据
     */
    private void getUnreadMessage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 5953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        unreadRequest = new UnreadFeedbackRequest(this);
        unreadRequest.setShowToast(false);
        if (!showLoading)
            unreadRequest.setShowLoading(false);
        unreadRequest.setFinishEnable(true);
        unreadRequest.asyncRequest(new PocketsServiceRefreshCallback(
                PocketsServiceActivity.this), false);
    }

    /**
     * 显示口袋书房信息
     */
    void showPocketInfo(PocketInfoList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5947, new Class[]{PocketInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        showTip(list);
        showSelfPocketInfo(list);
        showPocketInfoList(list);
    }

    /**
     * 显示温馨提示，高亮其中的推广词
     */
    private void showTip(PocketInfoList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5946, new Class[]{PocketInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        String promoWord = list.promo_word;
        String text = String.format(context.getString(R.string.dangdang), promoWord);
        int start = text.indexOf(promoWord);
        if (start != -1) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(0xFFFF7D00), start, promoWord.length() + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tipView.setText(builder);
        }
    }

    private void showSelfPocketInfo(PocketInfoList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5949, new Class[]{PocketInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        pocketAdapter.addItems(list.selfPocketInfoList);
    }

    private void showPocketInfoList(PocketInfoList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5950, new Class[]{PocketInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        problemAdapter.addPockets(list.pocketInfoList);
    }

    /**
     * 根据是否有未读消息显示或隐藏未读提示
     */
    void showUnreadMark(PocketInfoList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, quickRedirect, false, 5948, new Class[]{PocketInfoList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (list.is_have_unread.equals("1")) {
            indexNumView.setVisibility(View.VISIBLE);
            return;
        }
        indexNumView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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


    @Override
    public void setTitleOperate(TitleOperateSide side) {
    }

    @NBSInstrumented
    final class ClickHandler implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        @SensorsDataInstrumented
        public final void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 5958, new Class[]{View.class}, Void.TYPE).isSupported) { NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(v);  return; }
            switch (v.getId()) {
                case R.id.linear:
                    UrlRouter.startPageByType(PocketsServiceActivity.this, 4);
                    break;
                case R.id.my_question: { //我的提问
                    indexNumView.setVisibility(View.INVISIBLE);
                    UrlRouter.startPage(PocketsServiceActivity.this, "questioning_record");
                }
                    break;
            }
            NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

}
