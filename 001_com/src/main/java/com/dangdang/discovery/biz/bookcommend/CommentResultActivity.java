/*
 * Shows the outcome screen after a book comment or check-in has been written. onCreate reads a
 * WriteCommentResponse from the "data" intent extra and copies its check-in flag and share image
 * URL into fields. It then finds the views, sets their labels and attaches click handlers, in that
 * order. When the flag marks a check-in, a share dialog fragment is added at once and the second
 * button reopens it. Otherwise the buttons open the written comment or a combined comment list
 * through UrlDispatcher. The lifecycle overrides only report to the NBS agent around the
 * superclass calls.
 */
package com.dangdang.discovery.biz.bookcommend;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.dialog.BookCommentShareFragment;
import com.dangdang.discovery.biz.bookcommend.model.WriteCommentResponse;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class CommentResultActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Static redirect shared by all instances; every method below checks it first and skips its
     * own body when the redirect handles the call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EasyTextView resultTitleView;
    private EasyTextView lookCommentView;
    private EasyTextView moreCommentView;
    private EasyTextView backView;

    /**
     * Stays null when the intent has no "data" extra, and checkinStatus and shareImgUrl then stay
     * null as well. isCheckIn treats that case as a plain review.
     */
    private WriteCommentResponse commentInfo;
    private String checkinStatus;
    private String shareImgUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // When the redirect handles onCreate, the superclass onCreate and setContentView are
        // skipped entirely, and only the trace end call runs.
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30259, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_comment_result);
            setPageId(2122);
            setAutoIndexShow(false);
            commentInfo = (WriteCommentResponse) getIntent().getSerializableExtra("data");
            if(commentInfo != null && commentInfo.getData() != null) {
                checkinStatus = commentInfo.getData().checkinFlag;
                shareImgUrl = commentInfo.getData().shareImageUrl;
            }

            StatusBarUtils2.setDefaultStatusBarTransparent(this);
            // Order matters: initData and initListener dereference the views that initView looks
            // up, so calling them earlier would throw a NullPointerException.
            initView();
            initData();
            initListener();
            // For check-ins the share dialog appears automatically on entry, before the user taps
            // anything.
            if (isCheckIn()) showShareFragment();
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
    }

    private void initView(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null for an id missing from the layout. The later setText and
        // setOnClickListener calls assume all four views were found.
        resultTitleView = (EasyTextView) findViewById(R.id.resultTitle);
        lookCommentView = (EasyTextView) findViewById(R.id.lookComment);
        moreCommentView = (EasyTextView) findViewById(R.id.moreComment);
        backView = (EasyTextView) findViewById(R.id.backTv);
    }

    private void initData(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the title and the two action labels change with the mode; backView keeps its layout
        // text.
        if (isCheckIn()) {
            resultTitleView.setText("打卡成功");
            lookCommentView.setText("查看打卡");
            moreCommentView.setText("分享打卡");
        } else {
            resultTitleView.setText("评价成功");
            lookCommentView.setText("查看评价");
            moreCommentView.setText("更多书评");
        }
    }

    private void initListener(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        lookCommentView.setOnClickListener(this);
        moreCommentView.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30263, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Dispatches on the view id. A click from any other view falls through to the tracking
        // calls with no action.
        if(R.id.backTv == v.getId()){
            finish();
        }else if(R.id.lookComment == v.getId()){
            // Without a response object there is no comment URL, so the tap returns early while
            // still running the exit and tracking calls.
            if(commentInfo == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The URL from the response goes through UrlUtils.format before UrlDispatcher resolves
            // it into an action and starts it.
            UrlDispatcher.getInstance().resolveAction(this, UrlUtils.format(commentInfo.getBookCommentUrl())).start();
        }else if(R.id.moreComment == v.getId()){
            // For check-ins this button opens the share dialog again, so the dialog can be added
            // more than once per visit.
            if (isCheckIn()) {
                showShareFragment();
            } else {
                // For reviews, this fixed scheme is dispatched to open the combined comment list.
                String url = "bookcommentcombinelist://";
                UrlDispatcher.getInstance().resolveAction(this, UrlUtils.format(url)).start();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showShareFragment() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The share fragment receives the image URL through its arguments bundle. The value may be
        // null when the response carried no data.
        Bundle args = new Bundle();
        args.putString("shareImgUrl", shareImgUrl);
        FragmentManager fm = getSupportFragmentManager();
        BookCommentShareFragment dialogFragment = BookCommentShareFragment.newInstance(args);
        FragmentTransaction ft = fm.beginTransaction();
        // The fragment is added without a container under the tag "SHARE", as dialog fragments
        // are. commitAllowingStateLoss lets the commit go through even after the activity state
        // has been saved, at the risk of the fragment not surviving a restore.
        ft.add(dialogFragment, "SHARE");
        ft.commitAllowingStateLoss();
    }

    // A status of "1" marks a check-in result rather than a review.
    private boolean isCheckIn() {
        // The return type is Boolean, so when the redirect handles the call its result is unboxed
        // and returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30265, new Class[0], Boolean.TYPE);
        if(result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Example: "1" gives true, while null, "" or "0" give false. The emptiness check runs
            // first so equals is never called on null.
            return !StringUtils.isEmpty(checkinStatus) && checkinStatus.equals("1");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is logged to the NBS agent and then handled by the superclass, so back-key
        // behaviour is unchanged.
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
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // onStart reports the start before calling super and the end after it, which brackets the
        // superclass work for the agent.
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
