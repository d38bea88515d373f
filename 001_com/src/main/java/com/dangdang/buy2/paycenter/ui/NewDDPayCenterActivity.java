/*
 * Shows the pay screen: the order amount, a countdown, the list of payment methods and a pay
 * button, plus retry and no-network states. onCreate creates the PayCenterPresenter first and then
 * binds the views and the NewPayCenterAdapter to it. It then reads the PayCenterUrl extra and asks
 * the presenter to submit it. Without that extra the screen closes at once. After that the
 * presenter drives the screen through the View2 methods, which set text, visibility and dialogs.
 * Every method first asks the patch proxy whether a patch replaces it, and the lifecycle overrides
 * report begin and end events to the instrumentation agent.
 */
package com.dangdang.buy2.paycenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.checkout.viewmodel.viewholder.item.LoadingErrorHolder;
import com.dangdang.buy2.paycenter.contract.PayCenterContract;
import com.dangdang.buy2.paycenter.contract.impl.PayCenterPresenter;
import com.dangdang.buy2.paycenter.model.PayCenterUrl;
import com.dangdang.buy2.paycenter.model.PrePayResult;
import com.dangdang.buy2.paycenter.v.adapter.NewPayCenterAdapter;
import com.dangdang.buy2.paycenter.ui.alert.PayCenterAlerts;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PriceFormatter;
import com.dangdang.utils.ResultCallback2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.List;

/**
 * 支付中心提供的能力是：
 * 1、提供能展示的支付列表页面和支付结果返回（页面）
 */
@NBSInstrumented
public class NewDDPayCenterActivity extends NormalActivity implements PayCenterContract.View2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onCreate before the views, because the adapter and every later View2 callback
     * depend on it.
     */
    PayCenterContract.Presenter presenter;
    private TextView couponView;
    RecyclerView recyclerView;
    /**
     * Holds the rows given to showPayMethods; showLoadingState redraws them.
     */
    NewPayCenterAdapter adapter;
    private TextView payButton;
    /**
     * 订单的金额
     */
    private TextView priceView;
    /**
     * 倒计时
     */
    private TextView timerView;
    /**
     * 倒计时图标
     */
    private EasyTextView timerIcon;
    /**
     * Looked up from the same id as backIcon.
     */
    private View backView;
    /**
     * 无网络时展示的布局
     */
    private ConstraintLayout networkLayout;
    /**
     * 加载失败重试的holder
     */
    private LoadingErrorHolder bottomHolder;
    /**
     * 返回按钮
     */
    private ImageView backIcon;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check. Each exit from onCreate, early returns included,
        // calls activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());//nbs
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17373, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();//nbs
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2270);
        setContentView(R.layout.activity_new_pay_center_layout);
        //注入业务引擎
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17375, new Class[0], Void.TYPE).isSupported) {
            // The presenter must exist before the adapter is built below, since the adapter is
            // given it.
            presenter = new PayCenterPresenter(this, this);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17374,
                new Class[0], Void.TYPE).isSupported) {
            couponView = (TextView) findViewById(R.id.couponExplain);
            backIcon = (ImageView) findViewById(R.id.normal_title_back);
            backIcon.setOnClickListener(new ConfirmClickListener(this));
            timerView = (TextView) findViewById(R.id.timer);
            timerIcon = (EasyTextView) findViewById(R.id.timerIcon);
            // The error holder is bound to rootView, starts with the no-data image, and gets a
            // retry listener.
            bottomHolder = new LoadingErrorHolder();
            bottomHolder.bindViews((ViewGroup) findViewById(R.id.rootView));
            bottomHolder.showNoDataImage();
            bottomHolder.setRetryListener(new PayOrderClickListener(this));//设置重试监听器
            timerView = (TextView) findViewById(R.id.timer);
            backView = findViewById(R.id.normal_title_back);
            priceView = (TextView) findViewById(R.id.price);//订单金额
            recyclerView = (RecyclerView) findViewById(R.id.rv);
            payButton = (TextView) findViewById(R.id.payButton);
            //网络展示的layout
            networkLayout = (ConstraintLayout) findViewById(R.id.networkEdit);
            // The network is checked once, at creation; the no-network layout becomes clickable
            // only when it is shown.
            if (!NetworkUtils.isNetworkConnected(getApplicationContext())) {//没有网络
                networkLayout.setVisibility(View.VISIBLE);
                networkLayout.setOnClickListener(new WifiSettingsClickListener(this));
            } else {//有网络
                networkLayout.setVisibility(View.GONE);
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The adapter shares the presenter, so row actions go to the same presenter that
            // drives this screen.
            adapter = new NewPayCenterAdapter(presenter);
            recyclerView.setAdapter(adapter);
            payButton.setOnClickListener(new PayCenterClickListener(this));
        }

        PayCenterUrl payInfo = (PayCenterUrl) getIntent().getSerializableExtra("NewDDPayCenterActivity_data");
        // A missing extra finishes the activity before the presenter receives any params.
        if (payInfo == null) {
            finish();
            NBSAppInstrumentation.activityCreateEndIns();//nbs
            return;
        }
        // The params are handed over before submitPayInfo is called.
        presenter.setPayParams(payInfo);
        presenter.submitPayInfo();
        // flagged only sets the first visibility of couponView; showOrderId later forces it
        // visible.
        if (payInfo.flagged) {
            couponView.setVisibility(View.VISIBLE);
        } else {
            couponView.setVisibility(View.GONE);
        }

        NBSAppInstrumentation.activityCreateEndIns();//nbs
    }


    @Override
    public final void showTip(String msg) {//显示支付金额
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 17376, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // msg is an amount string, formatted as yuan for display.
        priceView.setText(PriceFormatter.formatYuan(msg));
    }

    
    @Override
    public final void showPayMethods(List<PrePayResult.PayTypeConfig> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 17377, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A new global layout listener is added on each call.
        adapter.setItems(data);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new PayCenterGlobalLayoutListener(this));
    }
    //展示该次选择支付的名称
    @Override
    public final void showSelectedPayName(String name) {
        if (PatchProxy.proxy(new Object[]{name}, this, patchRedirect, false, 17378, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        payButton.setText(name);
    }
    //刷新页面列
    @Override
    public final void showLoadingState() {
        if (PatchProxy.proxy(new Object[]{-1}, this, patchRedirect, false, 17379, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Redraws every row from the adapter's current items.
        adapter.notifyDataSetChanged();
    }
    //利用toast打印提示
    @Override
    public final void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 17380, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.getInstance(mContext).showText(msg);
    }

    @Override
    public final void showDialog(int type, String title, String content) {
        if (PatchProxy.proxy(new Object[]{type, title, content}, this, patchRedirect, false, 17381, new Class[]{int.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 1 shows a two-button dialog with a failure callback; any other type shows a
        // one-button dialog with a refresh callback. Both are skipped while the activity is
        // finishing, so no dialog is attached to a closing window.
        if (type == 1) {
            if (!isFinishing()) {
                PayCenterFailureCallback callback = new PayCenterFailureCallback(this);
                // A static patch check on PayCenterAlerts (null target); a patch that claims it
                // skips the default two-button dialog.
                if (!PatchProxy.proxy(new Object[]{this, title, content, callback}, null, PayCenterAlerts.patchRedirect, true,
                        17430, new Class[]{Context.class, String.class, String.class, ResultCallback2.class}, Void.TYPE).isSupported) {
                    PayCenterAlerts.showTwoButtonDialog(this, title, content,
                            "", "", callback);//含有两个按钮的弹窗
                }
            }
        } else {
            if (!isFinishing()) {
                PayCenterRefreshCallback callback = new PayCenterRefreshCallback(this);
                PayCenterAlerts.showOneButtonDialog(this, title, content, callback);
            }
        }
    }

    @Override
    public final void closeView() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 17382,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter's countdown is cancelled before finish.
        presenter.cancelCountDown();
        finish();
    }

    @Override
    public final void setLoading(boolean isError) {
        if (PatchProxy
                .proxy(new Object[]{isError ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 17383,
                        new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Error and content visibility are always set opposite to each other.
        bottomHolder.setErrorVisible(isError);
        bottomHolder.setContentVisible(!isError);
    }

    @Override
    public final void setCountdownText(boolean isShow, String content) {
        if (PatchProxy.proxy(new Object[]{isShow ? (byte) 1 : (byte) 0, content}, this, patchRedirect, false, 17384,
                new Class[]{boolean.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        timerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        timerIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Text changes only when shown, so hiding keeps the previous text.
        if (isShow) {
            timerView.setText(content);
        }
    }

    @Override
    public final void showOrderId(String orderId) {
        if (PatchProxy.proxy(new Object[]{orderId}, this, patchRedirect, false, 17385, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forces couponView visible, overriding the flagged choice from onCreate; a null orderId
        // shows empty text.
        couponView.setVisibility(View.VISIBLE);
        couponView.setText(StringUtils.nullToEmpty(orderId));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{keyCode, event}, this, patchRedirect, false, 17386, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            // A patch that handles the key decides the return value.
            return (Boolean) proxyResult.result;
        }
        System.currentTimeMillis();

        boolean isKeyDone;
        // Back goes to the presenter and is consumed by returning true, so the superclass's
        // default back handling is not run. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBackPressed();
            isKeyDone = true;
        } else {
            isKeyDone = super.onKeyDown(keyCode, event);
        }

        return isKeyDone;
    }

    @Override
    protected void onRestart() {
        // The lifecycle overrides only wrap the super call with instrumentation begin and end
        // reports.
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
        // Start and stop are reported to the agent's application state monitor around the super
        // calls.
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
