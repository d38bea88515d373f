/*
 * Verification-code input paired with a countdown label. The constructor inflates the layout and
 * builds a VerifyCodeController around the countdown view. Callers then attach the phone input
 * with attachInput, set a listener with setTimerListener and read the typed code with getCode. The
 * same controller object is returned as both a PairValidator and a DataCallback, so it can be
 * handed to code that expects either interface.
 */
package com.dangdang.setting.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.loginplug.view.AccountAutoTextView;
import com.dangdang.setting.R;
import com.dangdang.setting.verify.VerifyCodeController;
import com.dangdang.verify.callback.PairValidator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @Description 输入验证码view
 */

public class InputVerifyCodeView extends RelativeLayout{

    private TextView countdownView;

    private AccountAutoTextView codeInput;

    public static ChangeQuickRedirect patchRedirect;

    private View rootView;

    /**
     * Built in the constructor; attachInput and setTimerListener do nothing while it is null.
     */
    private VerifyCodeController verifyTimer;

    public InputVerifyCodeView(Context context) {
        this(context, null);
    }

    public InputVerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputVerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.v_input_verify_code_setting, this);

        if(!PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38396,
                new Class[0], Void.TYPE).isSupported) {
            // findViewById searches only this view's children, so the et_account id resolves to
            // this layout's code field.
            codeInput = (AccountAutoTextView) findViewById(R.id.et_account);
            countdownView = (TextView) findViewById(R.id.tv_verify_code_setting);
            verifyTimer = new VerifyCodeController(countdownView);
        }
    }

    //赋予一个AccountAutoTextView
    public final void attachInput(AccountAutoTextView input) {

        if(PatchProxy.proxy(new Object[]{input},this,patchRedirect, false, 38397,
                new Class[]{AccountAutoTextView.class}, Void.TYPE).isSupported) {
            return;
        }

        // Hands the phone field to the controller; it is dropped if the controller was not
        // created.
        if (verifyTimer != null) {
            verifyTimer.setPhoneInput(input);
        }
    }

    //设置自定义回调监听器
    public final void setTimerListener(VerifyCodeController.VerifyCodeListener listener) {

        if(PatchProxy.proxy(new Object[]{listener},this,patchRedirect, false, 38398,
                new Class[]{VerifyCodeController.VerifyCodeListener.class}, Void.TYPE).isSupported) {
            return;
        }

        if (verifyTimer != null) {
            verifyTimer.setListener(listener);
        }
    }

    //返回输入的验证码
    public final String getCode() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38399,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the raw typed text; an empty string when nothing is entered.
        return codeInput.getText().toString();
    }

    //结束倒计时
    public final void stopCountdown() {

        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38400, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        verifyTimer.stopCountDown();
    }

    //设置监听内容
    public final void addTextWatcher(TextWatcher watcher) {

        if (PatchProxy.proxy(new Object[]{watcher}, this, patchRedirect, false, 38401, new Class[]{TextWatcher.class}, Void.TYPE).isSupported) {
            return;
        }
        // Watchers accumulate: each call adds another, and none are removed here.
        codeInput.addTextChangedListener(watcher);
    }

    //返回自定义校验器
    public final PairValidator asVerifyCallback() {

        // Returns the same controller as asBuy2VerifyCallback, so both views share one countdown
        // state.
        return verifyTimer;
    }

    //返回自定义校验器
    public final DataCallback asBuy2VerifyCallback() {

        return verifyTimer;
    }
}
