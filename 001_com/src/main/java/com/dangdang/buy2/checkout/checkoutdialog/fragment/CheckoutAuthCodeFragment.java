/*
 * Dialog that asks for a verification code. It shows the masked mobile number and a grid input,
 * and requests codes through GiftCardCaptchaRequest. On resume it compares the presenter's stored
 * auth-code mobile and session time with the current mobile and clock, then either sends a new
 * request or continues the 120-second countdown. countdownSeconds is shared by this fragment, the
 * countdown handler and the resend click. Messages with what 0 on timerHandler drive each tick,
 * and dismissDialog and onStop remove them. setDataCallback must be called before the view is
 * created, because initView and onResume read the presenter.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.CheckoutListModel;
import com.dangdang.buy2.checkout.request.GiftCardCaptchaRequest;
import com.dangdang.buy2.checkout.widget.passwordwidget.GridPasswordView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Date;

@NBSInstrumented
public class CheckoutAuthCodeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Hot-patch redirect read by the PatchProxy.proxy calls; a claimed method returns early with
     * the patch's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    EasyTextView resendView;
    GridPasswordView passwordView;
    /**
     * Presenter that supplies the mobile number, the mobile a code was last sent to, and the
     * session time from which the 120-second window is measured.
     */
    CheckoutContract.Presenter<CheckoutListModel> dataCallback;
    /**
     * Seconds left before a resend; set to 120 on each new request, derived from the session time
     * on resume, and set to 0 on dismissal.
     */
    int countdownSeconds = 0;
    /**
     * Created with this fragment as its argument; dismissDialog sets it to null, after which
     * startCountdown queues nothing.
     */
    Handler timerHandler = new AuthCodeCountdownHandler(this);
    private EasyTextView closeButton;
    private TextView titleView;

    public static CheckoutAuthCodeFragment newInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 8194, new Class[0], CheckoutAuthCodeFragment.class);
        if (proxyResult.isSupported) {
            return (CheckoutAuthCodeFragment) proxyResult.result;
        }
        return new CheckoutAuthCodeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 8195, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
            return view;
        }

        View rootView = inflater.inflate(R.layout.check_authcode_dialog, container, false);
        // getDialog() is null when the fragment is not shown as a dialog, hence both checks; the
        // transparent background leaves only the inflated layout visible.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        initView(rootView);
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
        return rootView;
    }

    public final void setDataCallback(final CheckoutContract.Presenter<CheckoutListModel> dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8193, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
            return;
        }
        super.onResume();
        // A patch on this step replaces only the decision about requesting a code; the refresh
        // runnable and startCountdown below still run.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8197, new Class[0], Void.TYPE).isSupported) {
            long currenttime = System.currentTimeMillis();
            // No mobile recorded yet. The time check is the same as in the same-mobile branch, and
            // the current mobile is recorded afterwards.
            if (TextUtils.isEmpty(dataCallback.getAuthCodeMobile())) {
                if (dataCallback.getSessionTime() == 0L || currenttime - dataCallback.getSessionTime() >= 120000) {
                    sendAuthCodeRequest();
                    countdownSeconds = 120;
                } else {
                    // For example, a session started 30 s ago gives 120 - 30000 / 1000 = 90
                    // seconds left and no new request; a session time of 0, or 120 s or more
                    // elapsed, sends a request and resets the count to 120.
                    countdownSeconds = 120 - (int) ((currenttime - dataCallback.getSessionTime()) / 1000);
                    startCountdown();
                }
                if (dataCallback != null) {
                    dataCallback.setAuthCodeMobile(dataCallback.getMobile());
                }
            } else if (dataCallback.getAuthCodeMobile().equals(dataCallback.getMobile())) {
                if (dataCallback.getSessionTime() == 0L || currenttime - dataCallback.getSessionTime() >= 120000) {
                    sendAuthCodeRequest();
                    countdownSeconds = 120;
                } else {
                    countdownSeconds = 120 - (int) ((currenttime - dataCallback.getSessionTime()) / 1000);
                    startCountdown();
                }
            } else {
                if (dataCallback != null) {
                    dataCallback.setAuthCodeMobile(dataCallback.getMobile());
                }
                sendAuthCodeRequest();
                countdownSeconds = 120;
            }
        }
        // AuthCodeRefreshRunnable receives this fragment and runs 200 ms later on a Handler bound
        // to the looper of the thread running onResume.
        new Handler().postDelayed(new AuthCodeRefreshRunnable(this), 200);

        startCountdown();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.dangdang.buy2.checkout.checkoutdialog.fragment.CheckoutAuthCodeFragment");
    }

    private void initView(final View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 8198, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        closeButton = (EasyTextView) rootView.findViewById(R.id.fragment_close);
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        resendView = (EasyTextView) rootView.findViewById(R.id.tag_layout);
        passwordView = (GridPasswordView) rootView.findViewById(R.id.pswView);
        passwordView.clearPassword();
        // Only an 11-character number is shown, as its first 3 and last 4 characters; for example,
        // 12345678901 becomes 123****8901. Any other length dismisses the dialog.
        if (!StringUtils.isNullOrEmpty(dataCallback.getMobile()) && StringUtils.nullToEmpty(dataCallback.getMobile()).length() == 11) {
            titleView.setText("验证码已发送至 " + dataCallback.getMobile().substring(0, 3) + "****" + dataCallback.getMobile().substring(7, 11));
        } else {
            dismissDialog();
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8196, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeButton.setOnClickListener(this);
        resendView.setOnClickListener(this);
        // The completion listener receives this fragment.
        passwordView.setOnPasswordCompleteListener(new PasswordInputListener(this));
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8199, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.fragment_close:
                dismissDialog();
                break;
            case R.id.tag_layout:
                // A resend resets the count to 120 before the request goes out.
                countdownSeconds = 120;
                sendAuthCodeRequest();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void dismissDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8200, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the what-0 messages stops the pending tick, and nulling the handler stops later
        // ticks from being queued. dismissAllowingStateLoss still dismisses after the state has
        // been saved.
        if (timerHandler != null) {
            timerHandler.removeMessages(0);
            timerHandler = null;
        }
        countdownSeconds = 0;
        dismissAllowingStateLoss();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pending ticks are dropped while the dialog is stopped, but the handler is kept, so a
        // later onResume can restart the countdown.
        if (null != timerHandler) {
            timerHandler.removeMessages(0);
        }
    }

    final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any pending tick is cleared first, so at most one is queued. A new tick is queued one
        // second later only while countdownSeconds is zero or more.
        if (null != timerHandler) {
            timerHandler.removeMessages(0);
            if (countdownSeconds >= 0) {
                timerHandler.sendMessageDelayed(timerHandler.obtainMessage(0), 1000);
            }
        }
    }

    /**
     * Parses text in the pattern below into epoch milliseconds in the default time zone. A new
     * formatter is built on each call, so calls share no formatter state.
     */
    public static long parseTimestamp(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 8203, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        // This pattern must match the one callers use to format the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    private void sendAuthCodeRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is requested without a context or a presenter.
        if (getContext() == null) {
            return;
        }

        if (dataCallback == null) {
            return;
        }
        String userMobile = dataCallback.getMobile();
        GiftCardCaptchaRequest request = new GiftCardCaptchaRequest(getContext(),
                userMobile);
        // The loading indicator is shown during the request, and the callback receives both this
        // fragment and the request.
        request.setShowLoading(true);
        request.asyncJsonRequest(new AuthCodeRequestCallback(this, request));
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), isVisible());
        super.onPause();
    }
}
