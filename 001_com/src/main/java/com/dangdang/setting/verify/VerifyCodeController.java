/*
 * Drives the get-code button of a phone verification form. A tap goes through GetCodeClickListener
 * into requestSmsCode, which checks the phone field and sends a MobileCheckRequest.
 * PhoneVerifyCallback then starts the 60-second countdown or hands a captcha step to the listener.
 * verify sends the typed captcha through PicCheckSendSmsRequest, and CaptchaVerifyCallback starts
 * the countdown on success. The timer, button and listener are shared with those package-private
 * callbacks, and setPhoneInput must be called first, because both request paths return early while
 * the phone input is null.
 */
package com.dangdang.setting.verify;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.helper.DDApplication;
import com.dangdang.loginplug.request.MobileCheckRequest;
import com.dangdang.loginplug.request.PicCheckSendSmsRequest;
import com.dangdang.loginplug.view.AccountAutoTextView;
import com.dangdang.verify.callback.PairValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 验证码控制器
 */
public final class VerifyCodeController implements DataCallback, PairValidator {
    /**
     * Created in the constructor; stopCountDown cancels it and puts a fresh timer in its place.
     */
    VerifyCountDownTimer timer;
    /**
     * The get-code button; GetCodeClickListener reads its text to tell the idle state from the
     * counting state.
     */
    TextView codeButton;
    /**
     * May stay null; both callbacks check it before use.
     */
    VerifyCodeListener listener;
    public static ChangeQuickRedirect changeQuickRedirect;
    private AccountAutoTextView phoneInput;

    /**
     * 验证码界面事件回调，获取验证码之后的回调
     */
    public interface VerifyCodeListener {
        /**
         * 请求手机验证失败，如果有这个返回错误码，跳转带验证的页面进行验证
         */
        void onCaptchaRequired();

        /**
         * 请求手机验证成功但需要图形验证码时的回调
         *  @param captchaKey key
         *  @param captchaImage 图片地址
         */
        void onCaptchaSubmitted(final String captchaKey, String captchaImage);
    }

    /**
     * Makes the button clickable and red whatever its prior state, then attaches the click
     * listener; the timer is created here but not started.
     */
    public VerifyCodeController(TextView button) {
        this.codeButton = button;
        timer = new VerifyCountDownTimer(codeButton);
        codeButton.setEnabled(true);
        codeButton.setTextColor(Color.parseColor("#FD5048"));
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38359, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 获取验证码
        codeButton.setOnClickListener(new GetCodeClickListener(this));
    }

    /**
     * 停止验证码倒计时
     */
    public final void stopCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38361, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Cancels the countdown and leaves a fresh timer, so a later success callback can still
        // start it.
        timer.cancel();
        timer = new VerifyCountDownTimer(codeButton);
    }

    /**
     * 验证码倒计时计时器
     *
     */
    static final class VerifyCountDownTimer extends CountDownTimer {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak reference, so a pending timer does not keep the button alive; ticks after the view
         * is collected are skipped.
         */
        private WeakReference<TextView> viewRef;

        /**
         * 创建计时器对象
         *
         * @param button 获取验证码按钮
         */
        public VerifyCountDownTimer(TextView button) {
            // Runs for 60 000 ms with a tick every 1000 ms.
            super(60 * 1000, 1000);
            viewRef = new WeakReference<>(button);
        }

        @Override
        public final void onFinish() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38368, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            TextView button = viewRef.get();

            // Restores the exact idle label that GetCodeClickListener compares against, so the
            // button accepts taps again.
            if (button != null) {
                button.setEnabled(true);
                button.setText("获取验证码");
                button.setTextColor(Color.parseColor("#FD5048"));
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 38369, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }

            TextView text = viewRef.get();

            if (text != null) {
                // Integer division drops the fraction, e.g. 42 750 ms left shows 42秒后重试.
                String time2 = String.format("%s秒后重试", millisUntilFinished / 1000);
                text.setText(time2);
                text.setTextColor(Color.parseColor("#8B8B8B"));
            }
        }
    }

    /**
     * 获取验证码回调
     */
    @Override
    public final void onData(Map<String, String> extras) {
        if (PatchProxy.proxy(new Object[]{extras}, this, changeQuickRedirect, false, 38362, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        // Forwards the extras unchanged; a null map behaves like a plain tap.
        requestSmsCode(extras);
    }


    /**
     * 获取验证码
     *
     * @param extra 额外参数
     */
    final void requestSmsCode(@Nullable Map<String, String> extra) {
        if (PatchProxy.proxy(new Object[]{extra}, this, changeQuickRedirect, false, 38363, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }

        // Without a phone input there is nothing to send, so the call is silently ignored.
        if (phoneInput == null) {
            return;
        }

        // Trimmed, so input made only of spaces counts as empty.
        String phone = phoneInput.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastManager.getInstance(DDApplication.getInstance()).showToast("请输入手机号");

            return;
        }

        // The format is checked locally before any network call; an invalid number only shows a
        // toast.
        if (StringUtils.isMobile(phone)) {
            MobileCheckRequest request = new MobileCheckRequest(codeButton.getContext(), phone);
            request.setShowLoading(true);

            // Extras are attached only when present, as from onData; the tap path passes null.
            if (extra != null) {
                request.setExtraParams(extra);
            }

            request.setShowToast(true);
            // The callback keeps the request as well, because it reads needShowPic and the captcha
            // fields from the response.
            request.asyncRequest(new PhoneVerifyCallback(this, request));
        } else {
            ToastManager.showShortToast("手机号格式有误");
        }
    }

    /**
     * 设置验证码事件回调
     */
    public final void setListener(VerifyCodeListener listener) {
        this.listener = listener;
    }

    /**
     * 手机号输入组件
     */
    public final void setPhoneInput(AccountAutoTextView phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public final boolean verify(String captchaKey, String captchaValue) {
        // Robust hook for a boolean method: a patch's result is unboxed and returned in place of
        // this body.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{captchaKey, captchaValue}, this, changeQuickRedirect, false, 38364, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }

        if (phoneInput == null) {
            return false;
        }

        // Sends the phone text with the captcha key and the user's answer; the outcome arrives in
        // CaptchaVerifyCallback.
        PicCheckSendSmsRequest request = new PicCheckSendSmsRequest(codeButton.getContext(), phoneInput.getText().toString(), captchaKey, captchaValue);
        request.setShowLoading(true);
        request.setShowToast(true);
        request.asyncRequest(new CaptchaVerifyCallback(this, request));

        // Always returns false because the result arrives asynchronously; success shows only as
        // the countdown starting.
        return false;
    }
}
