/*
 * Shows the message center: a pull-to-refresh grid of messages loaded through
 * MessageCenterPushHandler, which calls back into showData or showError through MessageCenterView.
 * onCreate builds the presenter before the views, because initView hands it to the adapter; each
 * onStart and each error-layout tap reload page 1. The unread count sets the title and decides
 * whether the mark-read button opens a confirm dialog or only shows a toast. A banner asking to
 * turn on notifications appears when they are off, at most once a day, and the login bar and
 * mark-read button follow login state.
 */
package com.dangdang.buy2.messagecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.messagecenter.dialog.SignReadDialogFragment;
import com.dangdang.buy2.messagecenter.model.MessageItem;
import com.dangdang.buy2.messagecenter.model.MessageList;
import com.dangdang.buy2.messagecenter.view.MessageSpanSize;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.Date;

@NBSInstrumented
public class NewMessageCenterActivity extends NormalActivity implements View.OnClickListener, MessageCenterView {
    public static ChangeQuickRedirect changeRedirect;

    //刷新布局
    private PtrClassicFrameLayout refreshLayout;
    //控件View
    private EasyTextView backView;
    private TextView titleView;
    private EasyTextView readedView;
    private EasyTextView dateView;
    //展示是否需要打开推送的view
    private View pushLayout;
    private TextView openPushView;
    private TextView pushTitleView, pushDesView;
    //消息列表View
    private RecyclerView recyclerView;
    //关闭 打开推送的view
    private EasyTextView closeView;

    //消息列表Adapter
    private DDCommonAdapter<MessageItem> adapter;


    //直接登陆的Button
    private TextView loginView;
    //登陆layout
    private View loginLayout;

    private FragmentManager fragmentManager;

    MessageCenterPushHandler presenter;
    /**
     * Unread count from the last loaded list, or an empty string when there were none; blank means
     * a mark-read tap only shows a toast.
     */
    private String messageCount;
    /**
     * KvStore key holding the epoch millis when the push banner was last shown.
     */
    private final String timeKey = "message_time";
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000, the minimum gap between two showings of the
     * push banner.
     */
    private final long dayTime = 86400000;
    private PtrHandler ptrHandler;


    public NewMessageCenterActivity() {
        // Created in the constructor so the handler exists before initView sets it on the refresh
        // layout.
        this.ptrHandler = new PullRefreshHandler(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // Each method first asks the Robust patch proxy and skips its body when the call is
        // reported handled; here the NBS create trace is still closed before returning.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeRedirect, false, 20207, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        setPageId(1888);
        setCurrentId("type=new");

        // Must run before initView, which injects this presenter into the adapter; the reverse
        // order would inject null.
        presenter = MessageCenterPushHandler.newInstance(this);
        initView();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20208, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityStartEndIns();
            return;
        }
        super.onStart();

        // The list loads on every start, not only in onCreate, so returning to the screen
        // refreshes it from page 1.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20209, new Class[0], Void.TYPE).isSupported) {
            if (presenter != null) {
                presenter.loadMessageList(1);
            }
        }
        NBSAppInstrumentation.activityStartEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginView = findViewById(R.id.tv_login);
        loginLayout = findViewById(R.id.fl_login);
        DataHelper.isUserLoggedIn(mContext);
        backView = findViewById(R.id.etv_back);
        titleView = findViewById(R.id.tv_title);
        readedView = findViewById(R.id.etv_readed);
        dateView = findViewById(R.id.etv_date);

        pushLayout = findViewById(R.id.rl_open_push);
        openPushView = findViewById(R.id.tv_open_push);
        pushTitleView = findViewById(R.id.tv_title_push);
        pushDesView = findViewById(R.id.tv_des_push);

        recyclerView = findViewById(R.id.rv_content);
        closeView = findViewById(R.id.etv_colse);

        Date nowTime = new Date();
        Long lastTime = KvStore.getCommonLong(timeKey);

        boolean isChecked = true;
        // If the notification query throws, isChecked stays true and the banner stays hidden.
        try {
            isChecked = NotificationManagerCompat.from(this).areNotificationsEnabled();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!isChecked) {
            // A stored time of 0 shows the banner at once. Otherwise it shows again only after a
            // full day: last shown at T, it stays hidden at T + 86,399,999 ms and appears at T +
            // 86,400,000. Each showing logs event 7209 and stores the current time, restarting the
            // day.
            if (lastTime == 0) {
                ViewUtils.show(pushLayout);
                AppLogger.logEvent(mContext, 1888, 7209, "", "", 0, "");
                KvStore.putCommon(timeKey, nowTime.getTime());
            } else if (lastTime > 0 && nowTime.getTime() >= (lastTime + dayTime)) {
                //距离上次提示已超过一天，则再次展示推送的提示
                ViewUtils.show(pushLayout);
                AppLogger.logEvent(mContext, 1888, 7209, "", "", 0, "");
                KvStore.putCommon(timeKey, nowTime.getTime());
            }
        }

        MessageCenterRefreshHeader refreshHeader = new MessageCenterRefreshHeader(this, mContext);

        refreshLayout = findViewById(R.id.refresh_frame);
        // The same header object is registered as header view and as UI handler, so it draws
        // itself from the pull state.
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setPtrHandler(ptrHandler);

        adapter = new DDCommonAdapter<>(mContext);
        adapter.injectCallback(presenter);

        // Four spans per row; MessageSpanSize, given the adapter, sets how many of the four each
        // item takes.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        MessageSpanSize spanSize = new MessageSpanSize(adapter);
        gridLayoutManager.setSpanSizeLookup(spanSize);
        recyclerView.setLayoutManager(gridLayoutManager);

        // One MessagePromotionAdapter serves as both view holder factory and model binder for the
        // adapter.
        MessagePromotionAdapter factory = new MessagePromotionAdapter();
        adapter.addFactory(factory);
        adapter.setModelBinder(factory);
        recyclerView.setAdapter(adapter);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20210, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView.setOnClickListener(this);
        readedView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        openPushView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        loginView.setOnClickListener(this);
    }

    /**
     * 渲染数据
     */
    @Override
    public final void showData(MessageList result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeRedirect, false, 20213, new Class[]{MessageList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Login bar and mark-read button are toggled on every result, even a null one, so they
        // match the current login state.
        ViewUtils.setVisibility(loginLayout, DataHelper.isUserLoggedIn(mContext) ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(readedView, DataHelper.isUserLoggedIn(mContext) ? View.VISIBLE : View.GONE);
        // The pull indicator is stopped before the null check, so a failed or empty load still
        // ends the refresh.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        // On a null result or null message list the previous title, count and items are kept.
        if (result == null || result.messages == null) {
            return;
        }
        dismissErrorLayout();
        //消息个数为空或者0的时候，用默认的展示
        if (StringUtils.isBlank(result.unreadNumber) || result.unreadNumber.equals("0")) {
            titleView.setText("消息");
            // Clearing the count makes a later mark-read tap show the no-unread toast. Example:
            // unreadNumber "3" gives title 消息(3) and count "3"; "0" or blank gives 消息 and "".
            messageCount = "";
        } else {
            titleView.setText("消息(" + result.unreadNumber + ")");
            messageCount = result.unreadNumber;
        }
        adapter.setData(result.messages);
    }

    /**
     * 错误的时候
     */
    @Override
    public final void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the title without the unread count; messageCount and the list keep their last
        // values.
        titleView.setText("消息");
        visibleErrorLayout();
    }

    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.errorLayoutOnClick();
        if (presenter == null) {
            return;
        }
        // Retrying after an error reloads from page 1, as onStart does.
        presenter.loadMessageList(1);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeRedirect, false, 20216, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshed on every returned result, so after coming back from login the bar and
        // mark-read button follow the new login state; the presenter then gets the result too.
        ViewUtils.setVisibility(loginLayout, DataHelper.isUserLoggedIn(mContext) ? View.GONE : View.VISIBLE);
        ViewUtils.setVisibility(readedView, DataHelper.isUserLoggedIn(mContext) ? View.VISIBLE : View.GONE);
        if (presenter == null) {
            return;
        }
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult patchProxyResult;
        if ((patchProxyResult = PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20212, new Class[]{View.class}, Void.TYPE)).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.etv_back:
                finish();
                break;
            case R.id.etv_date:
                UrlDispatcher.getInstance().resolveAction(mContext, "preactivity://").start();
                break;
            case R.id.etv_readed:
                AppLogger.logEvent(mContext, 1888, 7212, "", "", 0, "");
                // With no unread count from the last load, only a toast appears; otherwise a new
                // SignReadDialogFragment is added with this activity as its confirm listener.
                if (StringUtils.isBlank(messageCount)) {
                    //没有未读消息，点击时提示
                    ToastManager.with(this).show("暂无未读消息");
                    break;
                }
                SignReadDialogFragment fragment = SignReadDialogFragment.newInstance();
                fragment.setConfirmListener(this);
                if (fragmentManager == null) {
                    // Fetched lazily on the first dialog and kept for later ones.
                    fragmentManager = getSupportFragmentManager();
                }
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction != null) {
                    if (!fragment.isVisible()) {
                        fragmentTransaction.add(fragment, "signread");
                    }
                }
                // commitAllowingStateLoss lets the add go through even after the state has been
                // saved, at the price of the dialog not being restored with that state.
                fragmentTransaction.commitAllowingStateLoss();


                break;
            case R.id.etv_colse:
                //打点关闭推送的View
                AppLogger.logEvent(mContext, 1888, 7210, "", "", 0, "");
                // Hides the banner for this session only; the stored time is not touched, so the
                // daily rule still applies.
                ViewUtils.hide(pushLayout);
                break;
            case R.id.tv_open_push:
                AppLogger.logEvent(mContext, 1888, 7211, "", "", 0, "");
                if (presenter == null) {
                    break;
                }
                presenter.openNotificationSettings();
                break;
            case R.id.tv_login:
                UrlDispatcher.getInstance()
                        .resolveAction(mContext, "login://")
                        .startWithFlag("LOGIN_TRANSFER_FLAG");
                break;
            default:
                break;
        }
        // Runs after the switch for every click routed here: a view whose plain, unkeyed tag is
        // the Integer 0 also makes the presenter load push settings. Tags on views sent here must
        // be Integers, as the cast is unchecked.
        if (v.getTag() != null && ((Integer) v.getTag()) == 0) {
            if (presenter == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            presenter.loadPushSettings();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * These lifecycle overrides only wrap the superclass call in NBS monitoring, with no patch
     * check.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, keyEvent);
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
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
