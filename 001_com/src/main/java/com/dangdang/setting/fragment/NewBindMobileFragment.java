/*
 * Screen for binding a mobile number. An account input and a verification-code input drive a
 * commit button that is enabled only when both hold text. loadData ties the code view to the
 * account input. As the VerifyCodeListener, this fragment opens a rotate-image or slide captcha
 * dialog on request and hands the dialog the code view's own callback, so the result goes straight
 * back to that view. The countdown is stopped when the view is destroyed.
 */
package com.dangdang.setting.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.setting.R;
import com.dangdang.setting.verify.VerifyCodeController;
import com.dangdang.setting.widget.InputAccountView;
import com.dangdang.setting.widget.InputVerifyCodeView;
import com.dangdang.verify.fragment.CatRotateImageDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewBindMobileFragment extends AbstractFragment implements VerifyCodeController.VerifyCodeListener {

	/**
	 * A redirect field separate from the base class's patchRedirect, used by every PatchProxy call
	 * in this class.
	 */
	public static ChangeQuickRedirect bindMobilePatchRedirect;

    private EasyTextView backView;
    InputAccountView accountView;
    InputVerifyCodeView verifyCodeView;
    Button commitButton;

    // 账号和验证码都已填写时才允许提交
    void updateCommitButtonState() {
		if (PatchProxy.proxy(new Object[]{},
					this, bindMobilePatchRedirect, false, 38173, new Class[]{},
					Void.TYPE).isSupported) {
			return;
		}
        // Only the account is trimmed. An account of "  " keeps the button disabled, while a code
        // of a single space still counts as filled.
        commitButton.setEnabled(!TextUtils.isEmpty(accountView.getAccount().trim())
                && !TextUtils.isEmpty(verifyCodeView.getCode()));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bind_mobile_new;
    }

    @Override
    public final void initViews(View rootView) {
		if (PatchProxy.proxy(new Object[]{rootView}, this,
					bindMobilePatchRedirect, false, 38170, new Class[]{View.class},
					Void.TYPE).isSupported) {
			return;
		}
        // Each cast must match the widget type declared in the layout, or it throws
        // ClassCastException.
        backView = (EasyTextView) rootView.findViewById(R.id.etv_back);
        accountView = (InputAccountView) rootView.findViewById(R.id.input_account_view);
        verifyCodeView = (InputVerifyCodeView) rootView.findViewById(R.id.input_verify_code_view);
        commitButton = (Button) rootView.findViewById(R.id.btn_commit_mobile);
    }

    @Override
    public final void loadData() {
		if (PatchProxy.proxy(new Object[]{},
					this, bindMobilePatchRedirect, false, 38171, new Class[]{},
					Void.TYPE).isSupported) {
			return;
		}
        // This runs in loadData, after initViews, so both views already exist when the code view
        // receives the account input.
        verifyCodeView.attachInput(accountView.getAccountInput());
    }

    @Override
    public final void bindListeners() {
		if (PatchProxy.proxy(new Object[]{},
					this, bindMobilePatchRedirect, false, 38172, new Class[]{},
					Void.TYPE).isSupported) {
			return;
		}
        // Each listener gets this fragment so it can reach the fields above. setTimerListener
        // registers this fragment as the VerifyCodeListener, which is how the two captcha
        // callbacks below are reached.
        backView.setOnClickListener(new NewBindMobileBackListener(this));
        accountView.setTextChangeListener(new BindMobileInputListener(this));
        verifyCodeView.addTextWatcher(new BindMobileTextWatcher(this));
        verifyCodeView.setTimerListener(this);
    }

    @Override
    public void onDestroyView() {
		if (PatchProxy.proxy(new Object[]{},
					this, bindMobilePatchRedirect, false, 38174, new Class[]{},
					Void.TYPE).isSupported) {
			return;
		}
        super.onDestroyView();
        // Stopping the countdown here ends it together with the view, while the field still refers
        // to the widget.
        verifyCodeView.stopCountdown();
    }

    @Override
    public final void onCaptchaSubmitted(String captchaKey, String captchaUrl) {
		if (PatchProxy.proxy(new Object[]{captchaKey, captchaUrl},
				this, bindMobilePatchRedirect, false, 38175,
				new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
        // The dialog is built from the key and image URL passed in. Its outcome goes to the code
        // view's verify callback, not to this fragment. It is shown on getFragmentManager, whereas
        // the slide dialog uses the activity's support manager.
        CatRotateImageDialogFragment rotateFragment = CatRotateImageDialogFragment.newInstance(captchaKey, captchaUrl);
        rotateFragment.setListener(verifyCodeView.asVerifyCallback());
        rotateFragment.show(getFragmentManager(), "RotateImage");
    }

    @Override
    public final void onCaptchaRequired() {
		if (PatchProxy.proxy(new Object[]{}, this,
				bindMobilePatchRedirect, false, 38176, new Class[]{}, Void.TYPE).isSupported) {
			return;
		}
        // The "bindphone" tag is passed to the slide verification. Its result is routed to the
        // code view's second callback form.
        ForkVerifyFragment slideFragment = ForkVerifyFragment.newInstance("bindphone");
        slideFragment.setResultListener(verifyCodeView.asBuy2VerifyCallback());
        slideFragment.show(getActivity().getSupportFragmentManager(), "SLIDEAUTH");
    }
}
