/*
 * Shows a full-screen, dimmed dialog that counts down from 3, then opens the URL given to
 * newInstance, if there is one, and dismisses itself. newInstance stores the URL under APPURL,
 * onCreate reads it back and creates the CountdownHandler, and initViews starts the loop by
 * posting message 1. Each message either shows the current remainingSeconds through
 * setCountdownText, which posts the next message one second later, or, once the count drops below
 * zero, dispatches the URL and dismisses. The close view ends the dialog early through
 * JoinCloseClickListener, and onDestroy clears any pending messages.
 */
package com.dangdang.buy2.lottery.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

/**
 * 加入抽奖后的倒计时弹窗，倒计时结束后跳转链接并关闭
 **/
@NBSInstrumented
public class LotteryJoinFragment extends DialogFragment {
    /**
     * Passed to every PatchProxy.proxy call here; when a call reports isSupported, that method's
     * own body does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in onCreate, and set to null in onDestroy after its pending messages are removed.
     */
    private CountdownHandler countdownHandler;
    /**
     * Decremented once per tick; 3, 2, 1 and 0 are shown before the dialog closes, so with one
     * second between ticks it dismisses about four seconds after the first tick.
     */
    private int                   remainingSeconds = 3;
    private EasyTextView timerView;
    private View                  closeView;
    /**
     * Read from the APPURL argument in onCreate; when StringUtils.isEmpty reports it empty, the
     * countdown ends with dismissal only.
     */
    private String                appUrl;
    /**
     * Stored in onAttach, then used by JoinCloseClickListener for logging and by the handler as
     * the context for URL dispatch.
     */
    Context context;

    @Override
    public void onAttach(@NonNull Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 17848, new java.lang.Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onAttach(context);
        this.context = context;
    }

    /**
     * 创建新实例
     *
     * @param appUrl 要跳转的链接
     * @return 返回新实例
     */
    public static LotteryJoinFragment newInstance(String appUrl) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{appUrl}, null, patchRedirect, true, 17849, new java.lang.Class[]{String.class}, LotteryJoinFragment.class);
        if (result.isSupported) {
            return (LotteryJoinFragment) result.result;
        }

        LotteryJoinFragment fragment = new LotteryJoinFragment();
        Bundle              bundle   = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putString("APPURL", appUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 17850, new java.lang.Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            if (arguments != null) {
                appUrl = arguments.getString("APPURL");
            }
            // The no-argument Handler is bound to the looper of the thread running onCreate, so
            // ticks are delivered on that thread.
            this.countdownHandler = new CountdownHandler(this);
        }
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment", container);

        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 17851, new java.lang.Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
            return view;
        }

        View dialogView = inflater.inflate(R.layout.lottery_join_alert_fragment, null);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Touches outside the dialog do not cancel it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = dialog.getWindow();
            if (window != null) {
                // Zero decor padding plus MATCH_PARENT width and height let the inflated view fill
                // the screen, and the transparent background leaves only the layout's own drawing
                // over the dimmed content.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
                WindowManager.LayoutParams lalp = window.getAttributes();
                lalp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lalp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lalp.dimAmount = 0.4f; //背景变暗程度
                window.setAttributes(lalp);
            }
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
        return dialogView;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 17852, new java.lang.Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    private void initViews(@NonNull View view) {

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17853, new java.lang.Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        timerView = view.findViewById(R.id.etv_timer);

        closeView = view.findViewById(R.id.etv_close);
        // The layout must provide etv_timer and etv_close, since both are used without null
        // checks.
        closeView.setOnClickListener(new JoinCloseClickListener(this));
        // Sends the first tick at once, so 3 appears as soon as the views are set up.
        countdownHandler.sendEmptyMessage(1);
    }

    private void setCountdownText(String text) {

        if (PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 17854, new java.lang.Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Each shown value schedules the next tick one second later; the loop stops only when
        // handleMessage takes its else branch, which posts nothing further, or when onDestroy
        // clears the queue.
        timerView.setContentText((CharSequence) text);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void onDestroy() {

        // When the proxy reports isSupported, both super.onDestroy and the handler cleanup are
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17855, new java.lang.Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        if (null != countdownHandler) {
            // Removing all callbacks and messages stops any scheduled tick from running after
            // destruction; the null check covers a handler that was already cleared or never
            // created.
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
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
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.lottery.fragment.LotteryJoinFragment");
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Drives the countdown on message code 1 and ignores any other code. It holds the fragment
     * only through a WeakReference, so a queued message does not keep the fragment reachable.
     */
    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect patchRedirect;
        WeakReference<Fragment> fragmentRef;

        public CountdownHandler(Fragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public final void handleMessage(Message msg) {

            if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 17857, new java.lang.Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }

            // Becomes null once the fragment has been collected; the message is then dropped and
            // no further tick is scheduled.
            Fragment fragment = fragmentRef.get();
            switch (msg.what) {
            case 1:
                if (fragment == null) {
                    break;
                }
                // The cast assumes the referent is a LotteryJoinFragment, which is what onCreate
                // passes.
                LotteryJoinFragment host = (LotteryJoinFragment) fragment;
                if (host.remainingSeconds >= 0) {
                    // Post-decrement: with 3 remaining, "3" is shown and the field becomes 2; at
                    // 0, "0" is shown and the field becomes -1, so the next tick takes the else
                    // branch.
                    host.setCountdownText(String.valueOf(host.remainingSeconds--));
                } else {
                    // 倒计时结束：有链接则跳转，然后关闭弹窗
                    if (!StringUtils.isEmpty(host.appUrl)) {
                        // Dispatches with the context saved in onAttach, adding the floor
                        // parameter to the URL first.
                        UrlDispatcher.getInstance().resolveAction(host.context,host.appUrl).appendParams("floor=弹框跳转").dispatch();
                    }
                    // Dismissal happens whether or not a URL was dispatched, and no new tick is
                    // posted, which ends the loop.
                    host.dismiss();
                }
                break;
            default:
            }
        }
    }

}
