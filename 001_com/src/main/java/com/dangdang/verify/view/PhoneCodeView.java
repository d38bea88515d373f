/*
 * A RelativeLayout for entering a code sent to a phone: digit boxes, a get-code button, resend or
 * change-number actions and a hint line. The constructor inflates the layout, then gives each
 * click and input listener this view, and those report to the host through the OnCodeListener it
 * sets. The countdown is held in the countdown field: each tick call posts one delayed message on
 * handler, and the stopped flag, set by stopCountdown and cleared by reset, gates further posts. A
 * separate dialog holds an image code whose refresh, close and cancel actions are wired back to
 * this view. Most methods first ask PatchProxy whether a patch handles the call and return early
 * if so.
 */
package com.dangdang.verify.view;

import android.graphics.Color;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.ResourceIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PhoneCodeView extends RelativeLayout {


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Wraps a CountdownHandler built with this view; it receives the delayed messages that tick
     * posts.
     */
    Handler handler;
    /**
     * Created on the first showImgCodeDialog and reused after that, though its content view is
     * inflated again on every show.
     */
    Dialog imgCodeDialog;
    OnCodeListener callback;
    boolean ready;
    VerificationInputCodeView inputCodeView;
    TextView getCodeButton;
    private Context context;
    private RelativeLayout codeContainer;
    private TextView resendButton;
    private TextView phoneText;
    private TextView changeButton;
    private TextView hintText;
    private int countdown;//倒计时
    /**
     * While true, tick posts nothing; only reset sets it back to false.
     */
    private boolean stopped;
    private boolean codeLocked;
    private int retryCount = 0;
    private boolean enabled = true;

    public PhoneCodeView(Context context) {
        this(context, null);
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.ready = true;
        // Handler(Callback) binds to the calling thread's Looper, so the view must be built on a
        // thread that has one, normally the UI thread.
        this.handler = new Handler(new CountdownHandler(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        // initViews must come first: initListeners calls methods on the views it looks up, and
        // they would still be null.
        initViews();
        initListeners();
    }

    private void initViews() {
        // When PatchProxy reports the call as supported, the method's own body is skipped; the
        // other guarded methods follow the same pattern, returning the patch's result where they
        // have one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Passing this as root attaches the inflated layout as children of this view, so the
        // lookups below search this view's own tree.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.phoneCodeLayout, this);
        codeContainer = (RelativeLayout) view.findViewById(ResourceIds.IdRes.codeContainer);
        getCodeButton = (TextView) view.findViewById(ResourceIds.IdRes.getCodeButton);
        hintText = (TextView) view.findViewById(ResourceIds.IdRes.hintText);
        inputCodeView = (VerificationInputCodeView) view.findViewById(ResourceIds.IdRes.inputCodeView);
        resendButton = (TextView) view.findViewById(ResourceIds.IdRes.resendButton);
        phoneText = (TextView) view.findViewById(ResourceIds.IdRes.phoneText);
        changeButton = (TextView) view.findViewById(ResourceIds.IdRes.changeButton);
    }

    private void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getCodeButton.setOnClickListener(new ClearClickListener(this));
        inputCodeView.setListener(new InputCodeCallback(this));
        resendButton.setOnClickListener(new ResendClickListener(this));
        changeButton.setOnClickListener(new CancelClickListener(this));
    }

    public final void setOnCodeListener(OnCodeListener callback) {
        this.callback = callback;
    }

    public final void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two minutes in seconds, so the first message tick posts carries 120. stopped is not
        // cleared here, so after stopCountdown this posts nothing until reset runs.
        countdown = 2 * 60;
        tick();
    }

    /**
     * 倒计时的逻辑
     */
    final void tick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call posts one message with what 1, delivered a second later, then counts down by
        // one: with countdown at 120, the message carries 120 and the field becomes 119. Once
        // countdown falls below 0, or stopped is set, nothing more is posted.
        if (handler != null && countdown >= 0 && !stopped) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.arg1 = countdown;
            handler.sendMessageDelayed(msg, 1000);
            countdown--;
        }
    }

    public final void showImgCodeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33933, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A dialog that is already showing is dismissed before its content is replaced and it is
        // shown again.
        if (imgCodeDialog != null && imgCodeDialog.isShowing()) {
            imgCodeDialog.dismiss();
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imgCodeDialog == null) {
            imgCodeDialog = new Dialog(context, ResourceIds.StyleRes.imgCodeDialogStyle);
        }
        // With a null root the layout is inflated without being attached; setContentView below
        // puts it in the dialog.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes.imgCodeDialogLayout, null);
        RotateImgCodeView imgCodeView = (RotateImgCodeView) view.findViewById(ResourceIds.IdRes.rotateImgCodeView);
        Button refreshButton = (Button) view.findViewById(ResourceIds.IdRes.refreshButton);
        // Refresh needs both this view and the image view, so it can ask that image view for a new
        // code.
        refreshButton.setOnClickListener(new RefreshCodeClickListener(this, imgCodeView));
        imgCodeDialog.setOnCancelListener(new DialogCancelListener(this));
        ((TextView) view.findViewById(ResourceIds.IdRes.closeButton)).setOnClickListener(new DialogDismissClickListener(this));
        imgCodeDialog.setContentView(view);
        // With touches outside ignored, the dialog goes away only through the close button or a
        // cancel, which reaches DialogCancelListener.
        imgCodeDialog.setCanceledOnTouchOutside(false);
        // The image is refreshed before the dialog is shown, so it opens with a new code.
        imgCodeView.refresh();
        if (context != null) {
            imgCodeDialog.show();
        }
        // The width is set after show, on the dialog window's own attributes.
        Window window = imgCodeDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Ninety percent of the screen width, truncated: on a 1080 px wide screen the dialog is
        // 972 px wide.
        params.width = (int) (0.9 * (double) displayMetrics.widthPixels);
        window.setAttributes(params);
    }

    /**
     * 锁定，不能修改手机号了
     */
    public final void lockPhone() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // codeLocked stops setPhone from making change or resend visible again.
        codeLocked = true;
        changeButton.setVisibility(GONE);
        resendButton.setVisibility(GONE);
    }

    // 投递一个 DelayedTouchRunnable，始终返回 true
    public final boolean postDelayedTouch() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33935, new Class[0], boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        post(new DelayedTouchRunnable(this));
        return true;
    }

    public final void dismissDialogAndStartCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33936, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closing first and then counting down means the timer starts only once the image dialog
        // is gone.
        if (imgCodeDialog != null && imgCodeDialog.isShowing()) {
            imgCodeDialog.dismiss();
        }

        startCountdown();
    }

    /**
     * 关闭图片验证码弹出框
     */
    public final void dismissImgCodeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (imgCodeDialog != null && imgCodeDialog.isShowing()) {
            imgCodeDialog.dismiss();
        }
    }

    /**
     * 移除handler和倒计时的回调
     */
    public final void stopCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null token removes every pending message and callback on this handler, including the
        // countdown message already queued; stopped then keeps tick from posting again.
        handler.removeCallbacksAndMessages(null);
        stopped = true;
    }

    /**
     * 获取用户输入的验证码
     */
    public final String getCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33939, new Class[0], String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        StringBuilder builder = new StringBuilder();
        // One string per input box, joined in list order; an empty list gives an empty string.
        List<String> code = inputCodeView.getCode();
        for (String s : code) {
            builder.append(s);
        }
        return builder.toString();
    }

    /**
     * 设置手机号的提示信息
     */
    public final void setPhone(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 33940, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // phone must not be null, or length() throws. A value of 15 or more characters is shown
        // as-is in phoneText; a shorter one, such as 11 characters, is formatted into the hint
        // text instead.
        if (phone.length() >= 15) {
            phoneText.setText(phone);
            // Once lockPhone has run, only the texts change and the buttons keep the visibility
            // lockPhone gave them.
            if (!codeLocked) {
                phoneText.setVisibility(VISIBLE);
                changeButton.setVisibility(VISIBLE);
                resendButton.setVisibility(GONE);
            }
        } else {
            // The format string from resources receives phone as its only argument.
            hintText.setText(String.format(context.getString(ResourceIds.StringRes.phoneCodeHintFormat), phone));
            if (!codeLocked) {
                resendButton.setVisibility(VISIBLE);
                phoneText.setVisibility(GONE);
                changeButton.setVisibility(GONE);
            }
        }

    }

    /**
     * Sets the view back to its first state: no countdown, empty boxes, the get-code button free.
     */
    public final void reset() {
        // Unlike stopCountdown, reset clears stopped, so a later startCountdown can post again.
        // countdown keeps its old value until startCountdown sets it back to 120.
        handler.removeCallbacksAndMessages(null);
        stopped = false;
        inputCodeView.clearCode();
        // The same grey that showCompleted sets, undoing the red left by showError.
        hintText.setTextColor(Color.parseColor("#999999"));
        getCodeButton.setEnabled(true);
        getCodeButton.setText("获取验证码");
    }

    /**
     * Puts the focus in the first empty box, ready for typing.
     */
    public final void start() {
        inputCodeView.requestFocus();
    }

    /**
     * Stops the countdown and closes the image-code dialog once the view is no longer shown.
     */
    public final void release() {
        // The pending countdown messages are dropped before the dialog is closed, and neither step
        // needs the other to have run.
        stopCountdown();
        dismissImgCodeDialog();
    }

    public final void clearInput() {
        inputCodeView.clearCode();
    }

    /**
     * The code was refused: the hint turns red and the boxes are emptied for a new try.
     */
    public final void showError() {
        // The boxes are emptied as soon as the hint turns red, so the next typed code starts from
        // the first box.
        hintText.setTextColor(Color.parseColor("#E34038"));
        inputCodeView.clearCode();
    }

    /**
     * The code was accepted: the countdown ends.
     */
    public final void showCompleted() {
        hintText.setTextColor(Color.parseColor("#999999"));
        // stopCountdown sets stopped, so the countdown stays off until reset is called.
        stopCountdown();
    }

    /**
     * Host hooks: the typed code is complete, an image code was answered (its key and code), a new
     * SMS code is asked for, the typed digits changed (the box index), and the user goes back to
     * change the number.
     */
    public interface OnCodeListener {

        int onCodeComplete(String code);

        boolean onSendCode(String captchaKey, String captchaCode);

        void onResend();

        void onInputChanged(int index);

        void onBack();
    }
}
