/*
 * Presenter plugged into a VideoHost that runs a sign-in flow around video playback. parseIntent
 * must run first to read videoUrl, type and seekTime from the intent extras. pausePlayback then
 * pauses the host and sends a SignInRequest for that URL, and its callback decides which
 * SignDialogFragment to add. attachData adds a third dialog variant directly, and release
 * dismisses whichever dialog was created last.
 */
package com.dangdang.buy2.palyvideo;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.palyvideo.dialog.SignDialogFragment;
import com.dangdang.buy2.palyvideo.model.SignInfo;
import com.dangdang.buy2.palyvideo.signin.SignInRequest;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Class description: 签到</p>
 */
public class SignPresenter implements VideoPresenter {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String videoUrl;
	private String type;
	private VideoHost host;
	/**
	 * Only the most recently created dialog is kept, since each new one replaces this reference,
	 * so release dismisses just that one.
	 */
	private SignDialogFragment signDialog;
	/**
	 * Stays 0 unless the seektime extra passes both checks in parseIntent.
	 */
	private int seekTime;

	private SignPresenter(VideoHost host) {
		this.host = host;
	}

	public static SignPresenter create(VideoHost host) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{host}, null, changeQuickRedirect, true, 20465, new Class[]{VideoHost.class}, SignPresenter.class);
		if (result.isSupported) {
			return (SignPresenter) result.result;
		}
		return new SignPresenter(host);
	}

	@Override
	public final void parseIntent(Intent data) {
		if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 20466, new Class[]{Intent.class}, Void.TYPE).isSupported) {
			return;
		}
		if (data != null) {
			videoUrl = data.getExtras().getString("videourl");
			type = data.getExtras().getString("type");
			String time = data.getExtras().getString("seektime");
			// Both checks must pass before parseInt; e.g. "30" sets seekTime to 30, while null, ""
			// or "abc" leaves the previous value.
			if (!TextUtils.isEmpty(time) && StringUtils.isNumeric(time)) {
				seekTime = Integer.parseInt(time);
			}
		}
	}

	@Override
	public final String getPlayId() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20467, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Callers get "" rather than null when no URL was parsed.
		if (TextUtils.isEmpty(videoUrl)) {
			return "";
		}
		return videoUrl;
	}

	@Override
	public final void pausePlayback() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20468, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (host != null) {
			host.pauseVideo();
		}


		// The request carries the host's context and the current videoUrl, shows loading but no
		// toast, and hands the finished request to onSignInResult once the async call completes.
		final SignInRequest request = new SignInRequest(host.getContext(), videoUrl);
		request.setShowLoading(true);
		request.setShowToast(false);
		request.asyncJsonRequest(() -> onSignInResult(request));
	}

	private void onSignInResult(final SignInRequest request) {
		if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 20471, new Class[]{SignInRequest.class}, Void.TYPE).isSupported) {
			return;
		}
		// Nothing is shown unless the error code is 0. Type 1 adds the dialog tagged SIGN only
		// when the sign info is flagged showed. Type 2 always adds the one tagged ADD, and any
		// other type adds nothing.
		if (request.getErrorCode() == 0) {
			if (request.getType() == 1 && request.getSignInfo().isShowed()) {
				signDialog = SignDialogFragment.newInstance(request.getSignInfo(), request.getType());
				signDialog.setListener(this);
				FragmentTransaction ft = host.getActivity().getSupportFragmentManager().beginTransaction();
				ft.add(signDialog, "SIGN");
				// commitAllowingStateLoss lets the add go through even if the activity has already
				// saved its state, which this asynchronous callback can meet; the dialog may then
				// be lost on restore.
				ft.commitAllowingStateLoss();
			}
			if (request.getType() == 2) {
				signDialog = SignDialogFragment.newInstance(request.getSignInfo(), request.getType());
				signDialog.setListener(this);
				FragmentTransaction ft = host.getActivity().getSupportFragmentManager().beginTransaction();
				ft.add(signDialog, "ADD");
				ft.commitAllowingStateLoss();
			}
		}
	}

	@Override
	public final String getState() {
		// Returns the raw type extra, which is null if parseIntent found none or was never called.
		return type;
	}

	@Override
	public final void attachData(SignInfo signInfo) {
		// The proxy is given the constant 3 alongside signInfo, matching the dialog type used
		// below.
		if (PatchProxy.proxy(new Object[]{signInfo, 3}, this, changeQuickRedirect, false, 20469, new Class[]{SignInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		FragmentManager fm = host.getActivity().getSupportFragmentManager();
		// Type 3, tagged OVER, is used here with no request or error-code check.
		signDialog = SignDialogFragment.newInstance(signInfo, 3);
		signDialog.setListener(this);
		FragmentTransaction ft = fm.beginTransaction();
		ft.add(signDialog, "OVER");
		ft.commitAllowingStateLoss();
	}

	@Override
	public final void release() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20470, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// isAdded keeps dismiss from running on a dialog not attached to a FragmentManager; the
		// reference is cleared only when a dismiss happens.
		if (signDialog != null && signDialog.isAdded()) {
			signDialog.dismissAllowingStateLoss();
			signDialog = null;
		}
	}
}
