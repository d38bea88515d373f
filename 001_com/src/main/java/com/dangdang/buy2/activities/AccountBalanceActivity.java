/*
 * Shows the account balance screen. onCreate inflates dd_account_balance, then init binds the
 * views and sets the balance to zero, initTitle styles the title bar, and loadBalance starts an
 * asynchronous CreditInfoRequest. showCreditInfo displays a received CreditInfo: a positive
 * balance is animated into the header, and a zero or negative one switches to the empty layout.
 * Tapping the error layout runs loadBalance again. Each method guarded by PatchProxy returns early
 * when the proxy reports the call as supported, and the lifecycle and key methods surround their
 * super calls with tracing instrumentation.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.NumberTextView;
import com.dangdang.model.CreditInfo;
import com.dangdang.request.CreditInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/*****************************************************************
 *
 * 账户余额页面
 *
 *****************************************************************/
@NBSInstrumented
public class AccountBalanceActivity extends NormalActivity {
    /**
     * Redirect passed to every PatchProxy.proxy call in this class, including the one in the
     * static showCreditInfo.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** 购买按钮 */
    TextView buyButton;
    /** 余额 */
    NumberTextView balanceView;
    /** 余额为空时的图标 */
    ImageView nullLayoutIcon;
    /** 余额为空时的文字 */
    TextView nullLayoutText;
    //余额获取request
    CreditInfoRequest balanceRequest;
    //余额信息
    CreditInfo creditInfo;
    //默认是""
    private String defaultText = "";

    private Context appContext;

    /**
     * Starts creditInfo as an empty CreditInfo so the field is non-null before any balance
     * arrives.
     */
    public AccountBalanceActivity(){
        super();
        // 初始化默认信息
        creditInfo = new CreditInfo();
    }

    Handler handler = new Handler();

    /**
     * 显示账户余额，余额不大于0时显示空布局
     */
    static void showCreditInfo(AccountBalanceActivity activity, CreditInfo creditInfo) {
        // The activity is passed as the proxy target because this method is static and has no this
        // of its own.
        if (PatchProxy.proxy(new Object[]{creditInfo}, activity, changeQuickRedirect, false, 1726, new Class[]{CreditInfo.class}, void.class).isSupported) {
            return;
        }
        activity.creditInfo = creditInfo;
        // account_balance is a string, and Double.valueOf throws if it cannot be parsed, before
        // any view is touched. For example, "12.50" gives 12.5 and is animated, while "0" or "-3"
        // takes the empty branch.
        double balance = Double.valueOf(activity.creditInfo.account_balance);
        // The method returns before setNumberAnimated, so the header keeps the 0 that init set
        // while the buy button is hidden and the empty icon and text are shown.
        if (balance <= 0.0) {
            activity.buyButton.setVisibility(View.GONE);
            activity.nullLayoutIcon.setVisibility(View.VISIBLE);
            activity.nullLayoutText.setVisibility(View.VISIBLE);
            return;
        }
        // setNumberAnimated takes a float, so the balance is narrowed here.
        activity.balanceView.setNumberAnimated((float) balance);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch handles the call, activityCreateEndIns still runs before the return, so the
        // trace opened by startTracing is closed on both paths.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1723, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init's findViewById calls look up views in
        // this layout and would return null without it.
        setContentView(R.layout.dd_account_balance);
        appContext = AccountBalanceActivity.this;
        init();
        initTitle();
        // The request starts only after init has bound the views that showCreditInfo writes to, so
        // those views exist before any response is handled.
        loadBalance();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        // As in onCreate, the end hook runs before the early return so the resume begin and end
        // calls stay paired.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1725, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    /**
     * 加载账户余额
     */
    private void loadBalance(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1728, new Class[0], void.class).isSupported) {
            return;
        }
        // Each call builds a new request and overwrites balanceRequest, so a retry from
        // errorLayoutOnClick does not reuse the earlier request object.
        balanceRequest = new CreditInfoRequest(this);
        balanceRequest.setFinishEnable(true);
        // The request is asynchronous, so loadBalance returns before any balance is known, and the
        // callback holds a reference to this activity.
        balanceRequest.asyncRequest(new AccountBalanceRefreshCallback(this), false);
    }

    /**
     * <ul>
     *   <li>初始化</li>
     * </ul>
     */
    private void init(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1727, new Class[0], void.class).isSupported) {
            return;
        }
        // These are the four views that showCreditInfo reads, so they must be bound before it
        // runs.
        balanceView = (NumberTextView)findViewById(R.id.tv_header_center);
        buyButton = (TextView) findViewById(R.id.btn_buy);
        nullLayoutIcon = (ImageView) findViewById(R.id.null_layout_icon);
        nullLayoutText = (TextView) findViewById(R.id.null_layout_text);
        buyButton.setOnClickListener(new AccountBalanceCartListener(this));
        // 初始化余额显示
        balanceView.setNumberAnimated(0.0f);
    }

    /**
     * Left empty, so this screen adds no title-bar operation.
     */
    @Override
    public void setTitleOperate(TitleOperateSide titleOperateSide) {
    }

    /**
     * <ul>
     *   <li>初始化标题栏信息</li>
     * </ul>
     */
    private void initTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1724, new Class[0], void.class).isSupported) {
            return;
        }
        // The title text is white over a transparent title background, with its own back icon and
        // no divider.
        setTitleInfo(getString(R.string.account_balance)).setTextColor(getResources().getColor(R.color.white));
        setTitleBackground(R.color.transparent);
        setBackImage(R.drawable.ic_gift_card_back);
        hideTitleDivider();
    }

    /**
     * 重试
     */
    @Override
    public void errorLayoutOnClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1729, new Class[0], void.class).isSupported) {
            return;
        }
        // A retry reruns the full load, which creates a fresh request.
        loadBalance();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses, restart, start and stop are reported to the instrumentation before the
        // superclass handles them.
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
