/*
 * Drives a phone bind, unbind or change flow for a page. It reads the mode and number from the
 * launching intent, asks the server for an SMS code, and handles the server's demands for a slide
 * check or an image captcha before it commits the SMS code. Each request runs asynchronously. Its
 * callback branches on the returned error code and may open dialogs on the host activity's
 * fragment manager. The phone stored by submitPhone is reused by every later request, so
 * submitPhone must run before verifyCode, checkInput, onFinish or onData. Most methods first offer
 * the call to the PatchProxy hook and skip their own body when a patch handles it.
 */
package com.dangdang.setting.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.core.util.AppConfig;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.setting.callback.FormCallback;
import com.dangdang.setting.callback.PageView;
import com.dangdang.setting.dialog.BindDialogFragment;
import com.dangdang.setting.dialog.BindRotateImageDialogFragment;
import com.dangdang.setting.request.CommitImageCodeRequest;
import com.dangdang.setting.request.CommitSmsCodeRequest;
import com.dangdang.setting.request.GetSmsCodeNewRequest;
import com.dangdang.setting.request.GetSmsCodeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * This object is passed to the slide-verification fragment and to the image-captcha dialog as
 * their listener, so the results of both dialogs come back into this object's methods.
 */
public class BindPhonePresenter implements DataCallback, FormCallback, BindPhoneView {

	/**
	 * Static hook that every PatchProxy.proxy call in this class receives. When a patch claims a
	 * call, isSupported is true and the patched result takes the place of the method body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Flow mode taken from the "type" extra. pickByBindType maps it to request keys. With
     * "unbind", the phone format check is skipped, and a successful commit only hides loading.
     */
    private String bindType = "";
    /**
     * Number taken from the "tel" extra. This class only hands it out through getTel and never
     * sends it in a request.
     */
    private String tel = "";
    /**
     * Captcha dialog shown most recently. checkInput dismisses it, and handleImageCodeResponse
     * refreshes its captcha only while it is still added.
     */
    private BindRotateImageDialogFragment imageDialog;
    /**
     * Number accepted by submitPhone. It stays null until then and is sent by every request made
     * after it.
     */
    private String phone;

	/**
	 * Taken from the page once. The captcha and slide dialogs cast it to NormalActivity without a
	 * check, so the page's context must be one.
	 */
	private final Context context;
    private final PageView host;

    /**
     * Private, so instances come only from create, which lets a patch supply its own instance
     * first.
     */
    private BindPhonePresenter(PageView page) {
        this.host = page;
        this.context = page.getContext();
    }

    public static BindPhonePresenter create(PageView page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{page}, null, changeQuickRedirect, true, 38287, new Class[]{PageView.class}, BindPhonePresenter.class);
        if (result.isSupported) {
            return (BindPhonePresenter) result.result;
        }
        return new BindPhonePresenter(page);
    }

    @Override
    public final void readIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 38288, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        this.bindType = intent.getStringExtra("type");
        this.tel = intent.getStringExtra("tel");
    }

    @Override
    public final String getBindType() {
        // Not routed through the patch hook. It replaces a null left by readIntent with "" so
        // callers always get a non-null string.
        if (this.bindType == null) {
            this.bindType = "";
        }
        return this.bindType;
    }

    @Override
    public final String getTel() {
        if (this.tel == null) {
            this.tel = "";
        }
        return this.tel;
    }

    @Override
    public final void onCancel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling only puts the host into its loading state; nothing in this class aborts a
        // request that is already running.
        this.host.showLoading();
    }

    @Override
    public final void submitPhone(String phone) {
        if (PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 38290, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The format check is bypassed for "unbind", so any string goes on, even an empty one. In
        // the other modes, an invalid number falls through to the format-error toast.
        if (this.bindType.equals("unbind") || StringUtils.isPhoneNumber(phone)) {
            // This check and the one two lines down are inner patch points. If either one is
            // patched, the body is skipped and no toast appears.
            if (!PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 38291, new Class[]{String.class}, Void.TYPE).isSupported) {
                this.phone = phone;
                // Example: mode "unbind" gives "UNBIND_GET_SMS_CODE". An unknown mode gives "",
                // and then no request is sent.
                String smsCodeKey = getSmsCodeKey();
                if (!TextUtils.isEmpty(smsCodeKey) && !PatchProxy.proxy(new Object[]{phone, smsCodeKey}, this, changeQuickRedirect, false, 38292, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                    // The config flag chooses the request variant. The new request's handler can
                    // open a slide check, and the old request's handler can open an image captcha.
                    if (AppConfig.isSlideVcodeAb()) {
                        GetSmsCodeNewRequest request = new GetSmsCodeNewRequest(this.context, phone, smsCodeKey);
                        // Toasts are switched off so that the handlers decide what to show, and
                        // loading stays visible while the request is running.
                        request.setShowToast(false);
                        request.setShowLoading(true);
                        request.asyncJsonRequest(() -> handleBindResponse(request));
                        return;
                    }
                    GetSmsCodeRequest request2 = new GetSmsCodeRequest(this.context, phone, smsCodeKey);
                    request2.setShowToast(false);
                    request2.setShowLoading(true);
                    request2.asyncJsonRequest(() -> handleCaptchaResponse(request2));
                    return;
                }
                return;
            }
            return;
        }
        ToastManager.show("手机号格式有误");
    }

    /**
     * Code 100024 opens the slide check, 100 opens the already-bound dialog, and 101 toasts the
     * server message. Code 0 goes to showError, which resets the host view and toasts. Any other
     * code is ignored.
     */
    private void handleBindResponse(GetSmsCodeNewRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38313, new Class[]{GetSmsCodeNewRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        int errorCode = request.getErrorCode();
        if (errorCode != 0) {
            if (errorCode != 100024) {
                switch (errorCode) {
                    case 100:
                        showAlreadyBoundDialog();
                        return;
                    case 101:
                        ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                        return;
                    default:
                        return;
                }
            } else {
                showSlideAuthDialog();
                return;
            }
        }
        showError(request.getErrorMsg());
    }

    private void handleCaptchaResponse(GetSmsCodeRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38312, new Class[]{GetSmsCodeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        int errorCode2 = request.getErrorCode();
        if (errorCode2 != 0) {
            switch (errorCode2) {
                case 100:
                    showAlreadyBoundDialog();
                    return;
                case 101:
                    ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                    return;
                case 102:
                    // A 102 response without a captcha model does nothing, so no dialog opens.
                    if (request.getCaptchaModel() != null) {
                        showCaptchaDialog(request.getCaptchaModel().getCaptchaKey(), request.getCaptchaModel().getCaptchaUrl());
                        return;
                    }
                    return;
                default:
                    return;
            }
        } else {
            showError(request.getErrorMsg());
        }
    }

    /**
     * Shows the slide-verification fragment under the tag "SLIDEAUTH". The cast throws if the
     * context is not a NormalActivity.
     */
    private void showSlideAuthDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("bindphone");
        fragment.setResultListener(this);
        fragment.show(((NormalActivity) this.context).getSupportFragmentManager(), "SLIDEAUTH");
    }

    private void showError(String errorMsg) {
        // A null host ends the call quietly, so neither the view reset nor the toast happens.
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 38294, new Class[]{String.class}, Void.TYPE).isSupported || this.host == null) {
            return;
        }
        this.host.initView();
        ToastManager.getInstance(this.context).showMessage(errorMsg);
    }

    private void showCaptchaDialog(String cKey, String cUrl) {
        if (PatchProxy.proxy(new Object[]{cKey, cUrl}, this, changeQuickRedirect, false, 38295, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each call replaces the stored dialog with a new instance, so the dialog that checkInput
        // later dismisses is always the newest one.
        this.imageDialog = BindRotateImageDialogFragment.newInstance(cKey, cUrl);
        this.imageDialog.setCallback(this);
        ((NormalActivity) this.context).getSupportFragmentManager().beginTransaction().add(this.imageDialog, "RotateImage").commitAllowingStateLoss();
    }

    private String getSmsCodeKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38297, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return pickByBindType("BIND_GET_SMS_CODE", "UNBIND_GET_SMS_CODE", "CHANGE_GET_SMS_CODE");
    }

    @Override
    public final void verifyCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 38298, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: mode "change" sends the commit type "BIND". An unknown mode gives "", and no
        // commit goes out.
        String commitType = pickByBindType("BIND", "UNBIND", "CHANGE");
        if (!TextUtils.isEmpty(commitType)) {
            // The phone comes from submitPhone and is never re-read from the form, so the code is
            // checked against the number that received it.
            CommitSmsCodeRequest request = new CommitSmsCodeRequest(this.context, this.phone, code, commitType);
            request.setShowToast(false);
            request.setShowLoading(true);
            request.asyncJsonRequest(() -> handleVerifyResponse(request));
        }
    }

    private void handleVerifyResponse(CommitSmsCodeRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38311, new Class[]{CommitSmsCodeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // On a good response, unbind only hides loading and the page stays open, while bind and
        // change close the page. On a bad response, the server message is toasted.
        if (request.checkResponse()) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38299, new Class[0], Void.TYPE).isSupported) {
                if (this.bindType.equals("unbind")) {
                    if (this.host != null) {
                        this.host.hideLoading();
                        return;
                    }
                    return;
                } else if (this.host != null) {
                    this.host.finishPage();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        }
        ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
    }

    private String pickByBindType(String bind, String unbind, String change) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bind, unbind, change}, this, changeQuickRedirect, false, 38300, new Class[]{String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Matching is exact and case-sensitive, so a mode such as "Bind" yields "". submitPhone,
        // verifyCode and onFinish treat that "" as a signal to send nothing.
        switch (this.bindType) {
            // "change" uses the same key as "bind"
            case "bind":
            case "change":
                return bind;
            case "unbind":
                return unbind;
            default:
                return "";
        }
    }

    @Override
    public final boolean checkInput(String cKey, String captCode) {
        // Receives the captcha key and the user's answer. Unless patched, it always returns false,
        // and the outcome arrives later in handleImageVerifyResponse.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cKey, captCode}, this, changeQuickRedirect, false, 38301, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The dialog is closed before the request goes out. A 102 response then opens a new
        // captcha dialog instead of reusing this one.
        if (this.imageDialog != null && this.imageDialog.isAdded()) {
            this.imageDialog.dismiss();
        }
        String commitType = pickByBindType("BIND_COMMITR_IMAGE_CODE", "UNBIND_COMMITR_IMAGE_CODE", "CHANGE_COMMITR_IMAGE_CODE");
        CommitImageCodeRequest request = new CommitImageCodeRequest(this.context, this.phone, commitType, captCode, cKey);
        request.setShowToast(false);
        request.setShowLoading(true);
        request.asyncJsonRequest(() -> handleImageVerifyResponse(request));
        return false;
    }

    private void handleImageVerifyResponse(CommitImageCodeRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38310, new Class[]{CommitImageCodeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        int errorCode = request.getErrorCode();
        if (errorCode != 0) {
            switch (errorCode) {
                case 100:
                    showAlreadyBoundDialog();
                    return;
                case 101:
                    ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                    return;
                // Unlike the SMS handlers, this case toasts the server message even after it opens
                // a new captcha dialog, so the user sees the message next to the new image.
                case 102:
                    if (request.getCaptchaModel() != null) {
                        showCaptchaDialog(request.getCaptchaModel().getCaptchaKey(), request.getCaptchaModel().getCaptchaUrl());
                    }
                    ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                    return;
                default:
                    return;
            }
        } else {
            showError(request.getErrorMsg());
        }
    }

    private void showAlreadyBoundDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Builds the already-bound notice, then runs an inner patchable guard before adding it.
        BindDialogFragment fragment = BindDialogFragment.newInstance("该手机号码已被其他示例商城账号绑定，请更换手机重试。");
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 38296,
                new Class[]{DialogFragment.class}, Boolean.TYPE);
        // Unpatched, the guard is true when the context is null, is not a NormalActivity, or is
        // finishing, or when the fragment is null. The dialog is added only when none of these
        // hold.
        if (!(result.isSupported ? ((Boolean) result.result).booleanValue() : this.context == null || !(this.context instanceof NormalActivity) || ((NormalActivity) this.context).isFinishing() || fragment == null)) {
            FragmentTransaction transaction = ((NormalActivity) this.context).getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, "BOUND");
            transaction.commitAllowingStateLoss();
        }
    }

	@Override
    public final void onFinish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38303, new Class[0], Void.TYPE).isSupported) {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38305, new Class[0], Void.TYPE).isSupported) {
                String imageCodeKey;
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38304, new Class[0], String.class);
                if (patchProxyResult.isSupported) {
                    imageCodeKey = (String) patchProxyResult.result;
                } else {
                    imageCodeKey = pickByBindType("BIND_GET_IMAGE_CODE", "UNBIND_GET_IMAGE_CODE", "CHANGE_GET_IMAGE_CODE");
                }
                if (!TextUtils.isEmpty(imageCodeKey)) {
                    GetSmsCodeRequest request = new GetSmsCodeRequest(this.context, this.phone, imageCodeKey);
                    request.setShowToast(false);
                    request.setShowLoading(true);
                    request.asyncJsonRequest(() -> handleImageCodeResponse(request));
                }
            }
        }
    }

    private void handleImageCodeResponse(GetSmsCodeRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38309, new Class[]{GetSmsCodeRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 101 toasts. Code 102 updates the captcha in place, but only when the response
        // carries a model and the dialog is still added. Any other code, 0 included, is ignored.
        switch (request.getErrorCode()) {
            case 101:
                ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                return;
            case 102:
                if (request.getCaptchaModel() != null && this.imageDialog != null && this.imageDialog.isAdded()) {
                    this.imageDialog.updateCaptcha(request.getCaptchaModel().getCaptchaKey(), request.getCaptchaModel().getCaptchaUrl());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onData(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 38306, new Class[]{Map.class}, Void.TYPE).isSupported || isActivityGone()) {
            return;
        }
        // The key is not checked for "" here, so an unknown mode still sends a request with an
        // empty key.
        GetSmsCodeNewRequest request = new GetSmsCodeNewRequest(this.context, this.phone, getSmsCodeKey());
        request.setShowToast(false);
        request.setExtraParams(params);
        request.setShowLoading(true);
        request.asyncJsonRequest(() -> handleParamsResponse(request));
    }

    private void handleParamsResponse(GetSmsCodeNewRequest request) {
        // The same branching as handleBindResponse, but it returns first when the activity is
        // gone, so no dialog is added to a screen that is finishing.
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 38308, new Class[]{GetSmsCodeNewRequest.class}, Void.TYPE).isSupported || isActivityGone()) {
            return;
        }
        int errorCode = request.getErrorCode();
        if (errorCode != 0) {
            if (errorCode != 100024) {
                switch (errorCode) {
                    case 100:
                        showAlreadyBoundDialog();
                        return;
                    case 101:
                        ToastManager.getInstance(this.context).showMessage(request.getErrorMsg());
                        return;
                    default:
                        return;
                }
            } else {
                showSlideAuthDialog();
                return;
            }
        }
        showError(request.getErrorMsg());
    }

    private boolean isActivityGone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38307, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null context counts as gone. A context that is not an Activity counts as alive, and an
        // Activity counts as gone only while it is finishing.
        if (this.context == null) {
            return true;
        }
        return (this.context instanceof Activity) && ((Activity) this.context).isFinishing();
    }
}
