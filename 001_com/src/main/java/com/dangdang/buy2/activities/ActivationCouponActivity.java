/*
 * Runs a screen where the user enters a card password to activate a gift card or, when the Intent
 * flag is set, bind a V card, plus dialogs that help recover that password. onCreate reads the
 * coupon id and card kind from the Intent, builds the views, wires the listeners and sends a first
 * VirtualCouponRequest. showGetPasswordDialog opens one of three dialogs chosen by a type string.
 * Each dialog builder reassigns shared fields such as dialog, dialogCodeEdit and completeButton,
 * so showStep and verifyCode act on whichever dialog was built last. Most methods first call
 * PatchProxy.proxy and skip their body when it reports the call as supported.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.AwardPwdTypeRequest;
import com.dangdang.request.GiftMoneyPwdRequest;
import com.dangdang.request.SendSmsCodeRequest;
import com.dangdang.request.VirtualCouponRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class ActivationCouponActivity extends NormalActivity {
    /**
     * Shared by every PatchProxy.proxy call in the class; each call pairs it with its own method
     * number, from 1767 to 1788.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    RelativeLayout inputLayout;
    LinearLayout bottomLayout;
    TextView copyTextView;
    /**
     * The layout fields down to copyPwdView belong to the image code dialog and are only assigned
     * in showImageCodeDialog, so showStep must not run before that dialog has been built.
     */
    RelativeLayout copyPwdLayout;
    RelativeLayout sendMessageLayout;
    TextView submitView;
    TextView cancelView;
    TextView dialogForgetView;
    TextView copyPwdView;
    ImageView dialogCodeImage;
    EditText dialogCodeEdit;
    EditText dialogPwdEdit;

    /**
     * Holds only the most recently built dialog; each show method overwrites it and dialogView
     * with new instances.
     */
    Dialog dialog;
    View dialogView;
    /**
     * Assigned only by the pay password and SMS dialogs; verifyCode disables it, so it must run
     * after one of those two dialogs.
     */
    Button completeButton;
    Button resendCodeButton;
    RelativeLayout forgetWarningLayout;
    ImageView forgetWarningIcon;
    TextView forgetWarningText;
    View dividerLine;

    /**
     * The dialog's code image loads from dialogCodeImageUrl and the main screen's codeImage from
     * codeImageUrl; both are used only after a timestamp is appended.
     */
    String dialogCodeImageUrl;
    String codeImageUrl;
    boolean isVCard = false;
    /**
     * Empty by default; it feeds the number shown in the SMS dialog, the SendSmsCodeRequest and
     * the type "2" branch of verifyCode.
     */
    String phone = "";
    String couponId;
    /**
     * Set to 120 by startCountdown; its ticks are driven by messages posted to countdownHandler.
     */
    int countdown;
    /**
     * Points back at this activity so isActivityAlive can tell whether it is still usable; it
     * stays null until onCreate runs.
     */
    WeakReference<ActivationCouponActivity> activityRef = null;
    private Button forgetButton;
    private Button activationButton;
    EditText pwdEditText;
    ImageView codeImage;
    EditText codeEditText;
    /**
     * Both code images are loaded with these options: memory and disk caching are off, so each
     * refresh fetches a fresh image, and the default icon appears while loading, for an empty URL
     * and on failure. RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
     */
    final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_default_icon)
            .showImageForEmptyUri(R.drawable.ic_default_icon)
            .showImageOnFail(R.drawable.ic_default_icon)
            .cacheInMemory(false)
            .cacheOnDisk(false)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
    .build();

    /**
     * Attached only to the image code dialog's code field in showImageCodeDialog.
     */
    InputFilter codeFilter = new NoSpaceInputFilter(this);

    /**
     * Built when the activity is constructed, so it runs on that thread's Looper; startCountdown
     * posts message 1 to it, and onDestroy clears every pending message.
     */
    Handler countdownHandler = new Handler(new CouponCountdownHandler(this));

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early return still calls
        // activityCreateEndIns to close it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1767, new Class[]{Bundle.class}, Void.TYPE);
        if (patchProxyResult.isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1870);
        setContentView(R.layout.activity_activation_coupon);
        // The reference is set before initData and loadData, so callbacks from the first request
        // already see the activity as alive.
        activityRef = new WeakReference<>(this);
        // initData has to run before setTitleInfo and initView because both read isVCard to pick
        // texts; otherwise the gift card texts would always show.
        initData();
        setTitleInfo(isVCard ? "绑定星河V卡" : "激活礼品卡");
        initView();
        // Sends the first VirtualCouponRequest with whatever is in pwdEditText and a null step;
        // the password recovery flow uses the same request with step "1".
        loadData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
       if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // Without an "id" extra, couponId stays null and every later request is built with
            // that null id; isVCard defaults to false.
            couponId = getIntent().getStringExtra("id");
            isVCard = intent.getBooleanExtra("is_v_card", false);
        }
    }

    private void initView() {
        // Two patch checks guard two separate blocks: the first finds the views and sets texts,
        // the second attaches listeners. If only the first block were skipped, the listeners would
        // be set on null views.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1772, new Class[0], Void.TYPE).isSupported) {
            forgetButton = (Button) findViewById(R.id.et_forget);
            activationButton = (Button) findViewById(R.id.btn_activation);
            pwdEditText = (EditText) findViewById(R.id.et_pwd);
            codeImage = (ImageView) findViewById(R.id.code);
            codeEditText = (EditText) findViewById(R.id.et_code);
            findViewById(R.id.title_divider).setVisibility(View.GONE);
            pwdEditText.setHint(isVCard ? "请输入V卡密码" : "请输入礼品卡密码");
            activationButton.setText(isVCard ? "绑定星河V卡" : "激活礼品卡");
            if (!isVCard) {
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.activation_text));
                // -65536 is 0xFFFF0000, opaque red; it colours characters 17 to 21 of the
                // activation tips. The string must be at least 22 characters long or setSpan
                // throws.
                spannableString.setSpan(new ForegroundColorSpan(-65536), 17, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) findViewById(R.id.tv_tips)).setText(spannableString);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1770, new Class[0], Void.TYPE).isSupported) {
            forgetButton.setOnClickListener(new GetPasswordClickListener(this));
            activationButton.setOnClickListener(new ActivationCouponClickListener(this));
            codeImage.setOnClickListener(new ActivationCouponClickListener5(this));
       }
    }

    void loadData() {
       if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1768, new Class[0], Void.TYPE).isSupported) {
            // The password field is read when the request is built, so later typing does not
            // change this request.
            VirtualCouponRequest request = new VirtualCouponRequest(this.mContext, this.couponId, this.pwdEditText.getText().toString(), null);
            request.setStep(null);
            request.asyncRequest(new ActivationCouponLoadCallback(this, request));
        }
    }

    /**
     * Has no patch check of its own; it asks for the password type of couponId, and the result
     * goes to CouponActivationCallback.
     */
    void getPassword() {
        AwardPwdTypeRequest request = new AwardPwdTypeRequest(this.mContext, this.couponId);
        request.asyncRequest(new CouponActivationCallback(this, request));
    }

    void loadCodeImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1771, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The timestamp keeps the image from being served from cache
        String url = this.codeImageUrl + "&" + System.currentTimeMillis();
        ImageLoader.getInstance().displayImage(url, this.codeImage, this.imageOptions, null);
    }

    void verifyCode(String type, String code) {
        if (PatchProxy.proxy(new Object[]{type, code}, this, changeQuickRedirect, false, 1780, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The button is disabled and greyed before the request leaves so the same code can't be
        // sent twice while the request is pending.
        this.completeButton.setEnabled(false);
        this.completeButton.setBackgroundResource(R.drawable.activation_coupon_btn_disable);
        GiftMoneyPwdRequest request = new GiftMoneyPwdRequest(this, this.couponId);
        // Type "1" sends the code as a pay password and type "2" sends it as an SMS code together
        // with phone; any other type sends the request with neither set.
        if ("1".equals(type)) {
            request.setPayPassword(type, code);
        } else if ("2".equals(type)) {
            request.setSmsVerification(type, code, this.phone);
        }
        request.asyncJsonRequest(new ActivationCouponCallback3(this, request));
    }

    void refreshImageCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1773, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new image code comes from the same step-1 request the image code dialog sends.
        VirtualCouponRequest request = new VirtualCouponRequest(this.mContext, this.couponId, "", null);
        request.setShowLoading(true);
        request.setStep("1");
        request.asyncRequest(new PasswordStepCallback(this, request));
    }

    // type "0": image code dialog, "1": pay password dialog, "2": SMS code dialog
    void showGetPasswordDialog(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1775, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // For type "0" the dialog is shown first and then filled by the step-1 response, with no
        // loading indicator; for any type other than "0", "1" and "2" nothing happens.
        if ("0".equals(type)) {
            showImageCodeDialog();
            VirtualCouponRequest request = new VirtualCouponRequest(this.mContext, this.couponId, "", null);
            request.setShowLoading(false);
            request.setStep("1");
            request.asyncRequest(new PasswordStepCallback(this, request));
            return;
        }
        if ("1".equals(type)) {
            showPayPasswordDialog(type);
            return;
        }
        if ("2".equals(type)) {
            showSmsCodeDialog(type);
        }
    }

    private void showImageCodeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new Dialog and view are inflated on every call, and all dialog fields below are
        // reassigned, so references to an earlier dialog are dropped.
        this.dialog = new Dialog(this.mContext, R.style.dialog_base_cms);
        this.dialogView = LayoutInflater.from(this.mContext).inflate(R.layout.activation_coupon_dialog, null);
        ((TextView) this.dialogView.findViewById(R.id.dialog_title)).setText(isVCard ? "获取星河V卡密码" : "获取礼品卡密码");
        this.cancelView = (TextView) this.dialogView.findViewById(R.id.tv_cancel);
        this.submitView = (TextView) this.dialogView.findViewById(R.id.tv_submit);
        this.dialogForgetView = (TextView) this.dialogView.findViewById(R.id.et_forget);
        this.dialogCodeEdit = (EditText) this.dialogView.findViewById(R.id.et_code);
        this.dialogPwdEdit = (EditText) this.dialogView.findViewById(R.id.et_pwd);
        this.dialogCodeImage = (ImageView) this.dialogView.findViewById(R.id.iv_code);
        this.copyPwdLayout = (RelativeLayout) this.dialogView.findViewById(R.id.re_copy_pwd);
        this.sendMessageLayout = (RelativeLayout) this.dialogView.findViewById(R.id.re_send_message);
        this.inputLayout = (RelativeLayout) this.dialogView.findViewById(R.id.re_input);
        this.bottomLayout = (LinearLayout) this.dialogView.findViewById(R.id.re_bottom);
        this.copyTextView = (TextView) this.dialogView.findViewById(R.id.re_text_copy);
        this.copyPwdView = (TextView) this.dialogView.findViewById(R.id.tv_copy_pwd);
        this.forgetWarningIcon = (ImageView) this.dialogView.findViewById(R.id.forget_warning_icon);
        this.forgetWarningText = (TextView) this.dialogView.findViewById(R.id.forget_warning);
        this.forgetWarningLayout = (RelativeLayout) this.dialogView.findViewById(R.id.forget_warning_re);
        this.dividerLine = this.dialogView.findViewById(R.id.v_line);
        this.dialogCodeImage.setVisibility(View.VISIBLE);
        // Setting filters replaces any filters the field already had with codeFilter alone.
        this.dialogCodeEdit.setFilters(new InputFilter[]{this.codeFilter});
        this.dialogPwdEdit.setHint(isVCard ? "请输入V卡密钥" : "请输入礼品卡密钥");
        this.dialogCodeEdit.addTextChangedListener(new ActivationCouponTextWatcher2(this));
        this.dialogPwdEdit.addTextChangedListener(new CouponInputWatcher(this));
        this.cancelView.setOnClickListener(new ActivationCouponCancelListener(this));
        this.dialogForgetView.setOnClickListener(new ForgetPasswordClickListener(this));
        this.forgetWarningLayout.setOnClickListener(new SecurityCenterClickListener(this));
        this.copyPwdView.setOnClickListener(new ActivationCouponCopyListener(this));
        this.dialogCodeImage.setOnClickListener(new DialogCodeImageClickListener(this));
        this.submitView.setOnClickListener(new CouponActivationClickListener(this));
        // With outside touches ignored, the cancel view and the back key are left to close the
        // dialog, and a back-key cancel reaches CouponDialogCancelListener.
        this.dialog.setOnCancelListener(new CouponDialogCancelListener(this));
        this.dialog.setContentView(this.dialogView);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    private void showPayPasswordDialog(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1777, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dialog = new Dialog(this.mContext, R.style.dialog_base_cms);
        // Both this dialog and the SMS dialog reuse dialogCodeEdit and completeButton, which makes
        // verifyCode work with either.
        this.dialogView = LayoutInflater.from(this.mContext).inflate(R.layout.activation_coupon_paypwd_dialog, null);
        ((TextView) this.dialogView.findViewById(R.id.dialog_title)).setText(isVCard ? "获取星河V卡密码" : "获取礼品卡密码");
        this.completeButton = (Button) this.dialogView.findViewById(R.id.btn_complete);
        this.dialogView.findViewById(R.id.tv_forget).setOnClickListener(new ActivationCouponSecurityClickListener(this));
        this.dialogCodeEdit = (EditText) this.dialogView.findViewById(R.id.et_code);
        // Ties the complete button's state to the code field through an
        // ActivationCouponTextWatcher.
        watchInputForButton(this.dialogCodeEdit, this.completeButton);
        // The type string is kept in the listener so verifyCode later gets type "1".
        this.completeButton.setOnClickListener(new ActivationCouponSubmitListener(this, type));
        this.dialogView.findViewById(R.id.close).setOnClickListener(new DialogDismissClickListener(this));
        this.dialog.setContentView(this.dialogView);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    private void showSmsCodeDialog(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 1776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dialog = new Dialog(this.mContext, R.style.dialog_base_cms);
        this.dialogView = LayoutInflater.from(this.mContext).inflate(R.layout.activation_coupon_sms_dialog, null);
        TextView titleView = (TextView) this.dialogView.findViewById(R.id.dialog_title);
        TextView phoneView = (TextView) this.dialogView.findViewById(R.id.phone_number);
        // formatPhone runs on the phone value held when the dialog opens; a number set afterwards
        // is not shown.
        phoneView.setText(formatPhone(this.phone));
        titleView.setText(isVCard ? "获取星河V卡密码" : "获取礼品卡密码");
        this.resendCodeButton = (Button) this.dialogView.findViewById(R.id.btn_re_code);
        this.resendCodeButton.setOnClickListener(new ResendCodeClickListener(this));
        this.completeButton = (Button) this.dialogView.findViewById(R.id.btn_complete);
        this.dialogCodeEdit = (EditText) this.dialogView.findViewById(R.id.et_code);
        watchInputForButton(this.dialogCodeEdit, this.completeButton);
        // Gets type "2", so completing sends the SMS code together with phone.
        this.completeButton.setOnClickListener(new CouponActivateClickListener(this, type));
        this.dialogView.findViewById(R.id.close).setOnClickListener(new ActivationCouponCloseClickListener(this));
        this.dialog.setContentView(this.dialogView);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.show();
    }

    // Shows only the first three and last four digits of an 11-digit number
    private String formatPhone(String phoneNumber) {
        // When the patch reports the call as supported, its result is cast to String and returned
        // in place of the formatting below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phoneNumber}, this, changeQuickRedirect, false, 1785, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // For "13812345678" the resource is formatted with "138" and "5678"; null, empty or any
        // length other than 11, such as a 10-digit number, comes back unchanged.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
            return getString(R.string.dd_gift_format_phone, phoneNumber.substring(0, 3), phoneNumber.substring(7));
        }
        return phoneNumber;
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1784, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // False before onCreate sets activityRef and also once finish() has been called; because
        // the reference points at this activity, get() returns non-null for as long as the object
        // exists.
        return this.activityRef != null && this.activityRef.get() != null && !this.activityRef.get().isFinishing();
    }

    void loadDialogCodeImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The timestamp keeps the image from being served from cache
        String url = this.dialogCodeImageUrl + "&" + System.currentTimeMillis();
        ImageLoader.getInstance().displayImage(url, this.dialogCodeImage, this.imageOptions, null);
    }

    void sendSmsCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the phone field as it is at call time; its response goes to CouponResponseCallback
        // with no loading indicator.
        SendSmsCodeRequest request = new SendSmsCodeRequest(this, this.phone);
        request.setShowLoading(false);
        request.asyncJsonRequest(new CouponResponseCallback(this, request));
    }

    public final void startCountdown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE).isSupported) {
            // Each call resets the count to 120 and queues one more message, so two quick calls
            // leave two message chains running at once.
            this.countdown = 120;
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void watchInputForButton(EditText editText, View view) {
        if (!PatchProxy.proxy(new Object[]{editText, view}, this, changeQuickRedirect, false, 1779, new Class[]{EditText.class, View.class}, Void.TYPE).isSupported) {
            // Watchers accumulate: calling this twice on the same field adds a second watcher and
            // does not replace the first.
            editText.addTextChangedListener(new ActivationCouponTextWatcher(this, editText, view));
        }
    }

    public final void showStep(int step) {
       if (PatchProxy.proxy(new Object[]{step}, this, changeQuickRedirect, false, 1783, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every section is first reset to a base state (three sections and the copy hint hidden,
        // bottom bar and divider shown), so each case only has to turn on its own parts; any step
        // other than 1 to 3 leaves the base state.
        this.copyPwdLayout.setVisibility(View.GONE);
        this.sendMessageLayout.setVisibility(View.GONE);
        this.inputLayout.setVisibility(View.GONE);
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.copyTextView.setVisibility(View.GONE);
        this.dividerLine.setVisibility(View.VISIBLE);
        switch (step) {
            case 1:
                // Step 1 shows the input area, with the submit view disabled and greyed until
                // input changes its state.
                this.submitView.setText("确定");
                this.submitView.setTextColor(Color.parseColor("#c8c8c8"));
                this.submitView.setEnabled(false);
                this.inputLayout.setVisibility(View.VISIBLE);
                return;
            case 2:
                // Step 2 hides the bottom bar and divider and shows the copy section with a hint
                // that fits the card kind.
                bottomLayout.setVisibility(View.GONE);
                this.copyTextView.setText(isVCard ? "点击上方图片复制您的V卡密码" : "点击上方图片复制您的礼品卡密码");
                this.copyTextView.setVisibility(View.VISIBLE);
                this.copyPwdLayout.setVisibility(View.VISIBLE);
                this.dividerLine.setVisibility(View.GONE);
                return;
            case 3:
                // Step 3 shows the message section, and the submit view becomes an enabled red
                // "send" button.
                this.submitView.setText("发送");
                this.submitView.setEnabled(true);
                this.submitView.setTextColor(Color.parseColor("#ec0007"));
                this.sendMessageLayout.setVisibility(View.VISIBLE);
                return;

        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1786, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Hides the soft keyboard when the screen is no longer visible; it is skipped together
            // with super.onStop when the patch handles the call.
            CommonUtils.hideSoftInput(this);
        }
    }

    @Override
    public void onDestroy() {
       if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1787, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            if (this.countdownHandler != null) {
                // Clears the countdown messages so no ticks are handled after the activity is
                // destroyed.
                this.countdownHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    public static void launch(Activity activity, String str) {
       // The request code 12345 is passed both to PatchProxy and to startActivityForResult, and
       // this entry point always sets is_v_card to true.
       if (!PatchProxy.proxy(new Object[]{activity, 12345, str}, null, changeQuickRedirect, true, 1788, new Class[]{Activity.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent(activity, ActivationCouponActivity.class);
            intent.putExtra("id", str);
            intent.putExtra("is_v_card", true);
            // Started for a result, so the caller's onActivityResult receives request code 12345
            // when this screen finishes.
            activity.startActivityForResult(intent, 12345);
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
       // Reports the key event to NBSActionInstrumentation and then keeps the default key
       // handling.
       NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    protected void onRestart() {
       // onRestart, onResume and onStart only wrap the super call in NBS tracing calls and have no
       // patch check.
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
      NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
