/*
 * Shows a small, title-less, transparent dialog that tells the user lottery progress will arrive
 * through in-app messages, with one action view that closes it. newInstance builds the fragment
 * and onCreateView inflates the layout and styles the dialog window. onViewCreated then hands off
 * to initViews, which sets the text and attaches an AlertDismissClickListener that calls
 * dismiss(). Each override that calls PatchProxy.proxy first skips its own body when that call
 * reports isSupported, and returns the proxy result where there is one. The other lifecycle
 * overrides only bracket the superclass calls with NBS session and Sensors tracking calls.
 */
package com.dangdang.buy2.lottery.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 抽奖通知弹窗
 */
@NBSInstrumented
public class LotteryAlertFragment extends DialogFragment {
    /**
     * Shared by all instances and by the static newInstance, and handed to every PatchProxy.proxy
     * call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set in initViews from the inflated layout; the contentView declared inside onCreateView is a
     * separate local, not this field.
     */
    private TextView actionView, contentView;

    /**
     * 创建新实例
     *
     * @return 新实例
     */
    public static LotteryAlertFragment newInstance() {

        // Unlike the instance methods, this call passes null instead of this and true instead of
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, patchRedirect, true, 17841, new java.lang.Class[]{}, LotteryAlertFragment.class);
        if (result.isSupported) {
            return (LotteryAlertFragment) result.result;
        }

        LotteryAlertFragment fragment = new LotteryAlertFragment();
        Bundle bundle = new Bundle();

        // The bundle is left empty, and nothing in this class reads arguments back.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        // super.onCreate runs only when the proxy declines; the NBS tracing start and end calls
        // run either way.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17842, new java.lang.Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 17843, new java.lang.Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            // Both return paths call fragmentOnCreateViewEnd, so the begin recorded above is
            // always matched.
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
            return view;
        }

        // The layout is inflated with a null parent, so no container applies the root's layout
        // params; the window size is set below instead.
        View contentView = inflater.inflate(R.layout.lottery_notify_alert_fragment, null);
        //去掉标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is transparent, and the window is sized to its content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // WRAP_CONTENT in both directions sizes the window to the inflated view; getDialog() is
        // used here without a null check, so the fragment must be shown as a dialog.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
        return contentView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // On the proxy path the Sensors view-created hook still runs, but super.onViewCreated and
        // initViews do not.
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 17844, new java.lang.Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initViews(@NonNull View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17845, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // The layout must contain both ids, because neither lookup is null-checked before use.
        actionView = view.findViewById(R.id.lottery_alert_action);
        contentView = view.findViewById(R.id.lottery_alert_content);
        contentView.setText("我们将通过APP内消息及时通知您抽奖进度");
        actionView.setOnClickListener(new AlertDismissClickListener(this));
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{transaction, tag}, this, patchRedirect, false, 17846, new java.lang.Class[]{FragmentTransaction.class, String.class}, int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Returns the back stack entry id from committing the transaction, as DialogFragment.show
        // does.
        return super.show(transaction, tag);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        // The NBS begin and end calls bracket super.onResume so the session can time it; Sensors
        // is told of the resume afterwards.
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        // Uses the same bracketing around super.onStart for NBS start timing.
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryAlertFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
