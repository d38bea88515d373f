/*
 * Runs a login form with account, password, an optional SMS code row, a saved-account dropdown and
 * a resend countdown. readArguments loads the saved history into an AccountAdapter and reads an
 * optional fixed main account. It must run before initListeners, which registers this fragment on
 * that adapter. If a main account was passed, initViews locks the account field to it. The login
 * button sends a LoginRequest whose operation depends on whether the code row is visible. The
 * resend button resends that same request with the "sendsms" operation. countdownHandler drives
 * the countdown, which onStop pauses and onResume restarts.
 */
package com.dangdang.verify.fragment;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.verify.adapter.AccountAdapter;
import com.dangdang.verify.net.LoginRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

@NBSInstrumented
public class BindWXLoginFragment extends VerifyBaseFragment implements TextWatcher, View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect patchRedirect;
	private Button loginButton;
	LinearLayout accountHistoryLayout;
	RelativeLayout codeLayout;
	FrameLayout accountShadow;
	private ListView accountList;
	CheckBox moreAccountCheck;

	private CheckBox showPasswordCheck;
	private ClearEditText accountInput;

	private EditText passwordInput;
	Button resendCodeButton;
	/**
	 * Set in onStop and cleared in onResume. While it is true, tickCountdown posts nothing.
	 */
	private boolean paused;
	/**
	 * When it is non-empty, initViews fills the account field with it, disables the field, and
	 * hides the history toggle.
	 */
	private String mainAccount;
	/**
	 * A new instance is made on every login tap. The resend branch reuses it, so resending needs a
	 * login tap first.
	 */
	LoginRequest loginRequest;

	private EditText codeInput;
	private ArrayList<String> accountHistory;
	private AccountAdapter accountAdapter;
	private TextView logoText;
	/**
	 * Seconds left for the resend countdown. Resend sets it back to 120, and each posted tick
	 * lowers it by one.
	 */
	private int countdownSeconds = 120;
	TextView codeWarning;

	/**
	 * Messages go to a BindWXLoginHandler callback that was built with this fragment.
	 * tickCountdown posts message 1 with the remaining seconds in arg1.
	 */
	Handler countdownHandler = new Handler(new BindWXLoginHandler(this));

	@Override
	public final void initListeners() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39349, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.loginButton.setOnClickListener(this);
		this.accountInput.addTextChangedListener(this);
		this.passwordInput.addTextChangedListener(this);
		this.showPasswordCheck.setOnCheckedChangeListener(this);
		this.moreAccountCheck.setOnCheckedChangeListener(this);
		this.resendCodeButton.setOnClickListener(this);
		// accountAdapter is created in readArguments, so it is null if that method has not run.
		this.accountAdapter.setOnItemClickListener(this);
		this.accountAdapter.setOnItemLongClickListener(this);
	}

	@Override
	final int getLayoutId() {
		return R.layout.bind_wx_login;
	}

	@Override
	public final void readArguments(Bundle bundle) {
		if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 39350, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// A second redirect check can replace the whole history load with a patched result list.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{defaultSharedPreferences}, this, patchRedirect, false, 39352, new Class[]{SharedPreferences.class}, ArrayList.class);
		ArrayList<String> history;
		if (proxy.isSupported) {
			history = (ArrayList<String>) proxy.result;
		} else if (DataHelper.isDdkvEnabled()) {
			history = new ArrayList<>();
			int count = KvStore.getInstance().getInt("user_history_list", 0);
			for (int index = 0; index < count; index++) {
				history.add(KvStore.getInstance().getString("user_history_list_".concat(String.valueOf(index)), ""));
			}
		} else {
			history = new ArrayList<>();
			int count = defaultSharedPreferences.getInt("user_history_list", 0);
			for (int index = 0; index < count; index++) {
				history.add(defaultSharedPreferences.getString("user_history_list_".concat(String.valueOf(index)), ""));
			}
		}
		this.accountHistory = history;
		// The adapter is built over the same list object that accountHistory refers to.
		this.accountAdapter = new AccountAdapter(this.context, this.accountHistory);
		this.mainAccount = bundle.getString("main_account");
	}

	@Override
	public final void initViews(View view) {
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39351, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		this.loginButton = (Button) view.findViewById(R.id.btn_ok);
		// Loads the icon font from assets every time the view is built. getActivity() must not be
		// null at this point.
		Typeface iconFont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
		this.accountHistoryLayout = (LinearLayout) view.findViewById(R.id.lv_account);
		this.logoText = (TextView) view.findViewById(R.id.logo);
		this.logoText.setTypeface(iconFont);
		this.accountShadow = (FrameLayout) view.findViewById(R.id.shadow_account_history);
		this.accountList = (ListView) view.findViewById(R.id.list_account);
		this.moreAccountCheck = (CheckBox) view.findViewById(R.id.btn_more_account);
		this.showPasswordCheck = (CheckBox) view.findViewById(R.id.chb_show_password);
		this.passwordInput = (EditText) view.findViewById(R.id.et_password);
		this.accountInput = (ClearEditText) view.findViewById(R.id.et_account);
		this.codeInput = (EditText) view.findViewById(R.id.et_code);
		this.resendCodeButton = (Button) view.findViewById(R.id.btn_re_code);
		this.codeLayout = (RelativeLayout) view.findViewById(R.id.ll_code);
		this.codeWarning = (TextView) view.findViewById(R.id.code_warn);
		// With a main account, the clear icon is turned off, the account is shown, editing is
		// disabled, and the history toggle is removed. That leaves only the password and code for
		// the user to fill in.
		if (!StringUtils.isEmpty(this.mainAccount)) {
			this.accountInput.disableClearIcon();
			this.accountInput.setText(this.mainAccount);
			this.accountInput.setEnabled(false);
			this.moreAccountCheck.setVisibility(View.GONE);
		}
	}

	final void restartCountdown() {
		// Continues from the current countdownSeconds, not from 120.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39353, new Class[0], Void.TYPE).isSupported) {
			tickCountdown();
		}
	}

	/**
	 * Each call first drops any pending tick. If seconds remain and the fragment is not paused, it
	 * posts one message for a second later with the current count, then decrements the count.
	 * Starting at 120, the message carries 120 and the field becomes 119. Once the field reaches
	 * -1, nothing more is posted. One call posts only one message, so the countdown continues only
	 * if tickCountdown is called again for each tick.
	 */
	final void tickCountdown() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39354, new Class[0], Void.TYPE).isSupported && this.countdownHandler != null) {
			this.countdownHandler.removeMessages(1);
			if (this.countdownSeconds >= 0 && !this.paused) {
				Message message = this.countdownHandler.obtainMessage(1);
				message.arg1 = this.countdownSeconds;
				this.countdownHandler.sendMessageDelayed(message, 1000L);
				this.countdownSeconds--;
			}
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 39355, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_ok) {
			AppLogger.logEvent(this.context, 1921, 6957, "", "", 0, "tab=\u767b\u5f55\u6309\u94ae");
			this.loginRequest = new LoginRequest(this.context);
			// Both fields are sent as typed. The trim in afterTextChanged only decides whether the
			// button is enabled.
			this.loginRequest.username = this.accountInput.getText().toString();
			this.loginRequest.password = this.passwordInput.getText().toString();
			// The visibility of the code row picks the operation. If the row is visible, the
			// request sends "checksms" with the typed code; if it is hidden, it sends plain
			// "login".
			if (this.codeLayout.getVisibility() == View.VISIBLE) {
				this.loginRequest.goOperate = "checksms";
				this.loginRequest.vcode = this.codeInput.getText().toString();
			} else {
				this.loginRequest.goOperate = "login";
			}
			this.loginRequest.asyncJsonRequest(new BindWXLoginSubmitCallback(BindWXLoginFragment.this));
		} else if (id == R.id.btn_re_code) {
			// Setting the count back to 120 does not post a tick by itself.
			this.countdownSeconds = 120;
			// Changes the last login request in place, so its username, password and any vcode go
			// out again with "sendsms".
			this.loginRequest.goOperate = "sendsms";
			this.loginRequest.asyncJsonRequest(new BindWXLoginResendCallback(this));
		} else if (id == R.id.tv_account) {
			// A history row keeps its account in the view tag. Unchecking the toggle fires
			// onCheckedChanged, which runs the hide animation while the list is showing.
			this.accountInput.setText(view.getTag().toString());
			this.moreAccountCheck.setEnabled(true);
			this.moreAccountCheck.setChecked(false);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@Override
	@SensorsDataInstrumented
	public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// The boolean argument is boxed as a byte for the redirect call.
		if (PatchProxy.proxy(new Object[]{compoundButton, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 39359, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
			return;
		}
		if (compoundButton == this.showPasswordCheck) {
			if (isChecked) {
				this.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			} else {
				this.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
			}
			// Puts the cursor at the end of the password after the transformation changes.
			this.passwordInput.setSelection(this.passwordInput.getText().toString().length());
		} else if (compoundButton == this.moreAccountCheck) {
			// Further redirect checks can replace the toggle handling or either of the two
			// animations.
			if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39356, new Class[0], Void.TYPE).isSupported) {
				SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
				return;
			}
			// While the history list is shown, any change to the toggle shrinks the list over 200
			// ms. The hide listener, built with this fragment, receives the animation events.
			if (this.accountHistoryLayout.getVisibility() == View.VISIBLE) {
				if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39357, new Class[0], Void.TYPE).isSupported) {
					// Scales from 1 to 0 on both axes around the list's own top-right corner,
					// because pivot type 1 is relative to the view itself.
					ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 1.0f, 1, 0.0f);
					scaleAnimation.setDuration(200L);
					this.accountHistoryLayout.setAnimation(scaleAnimation);
					scaleAnimation.setAnimationListener(new BindWXLoginHideAnimListener(this));
					scaleAnimation.startNow();
				}
			} else {
				// The toggle is disabled before the count check. With no saved accounts it stays
				// disabled and nothing opens.
				this.moreAccountCheck.setEnabled(false);
				if (this.accountAdapter.getCount() > 0) {
					this.moreAccountCheck.setChecked(true);
					this.accountHistoryLayout.setVisibility(View.VISIBLE);
					this.accountShadow.setVisibility(View.VISIBLE);
					this.accountList.setAdapter(this.accountAdapter);
					// Tapping the shadow behind the list is handled by a close listener that holds
					// this fragment.
					this.accountShadow.setOnClickListener(new BindWXLoginCloseListener(this));
					if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39358, new Class[0], Void.TYPE).isSupported) {
						// Grows from 0 to 1.02 around the same corner, ending slightly above full
						// size.
						ScaleAnimation scaleAnimation2 = new ScaleAnimation(0.0f, 1.02f, 0.0f, 1.02f, 1, 1.0f, 1, 0.0f);
						scaleAnimation2.setDuration(200L);
						this.accountHistoryLayout.setAnimation(scaleAnimation2);
						scaleAnimation2.setAnimationListener(new BindWXLoginClearAnimListener(this));
						scaleAnimation2.startNow();
					}
				}
			}
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
	}

	/**
	 * Both text fields share this check. The button is enabled only when the trimmed account is
	 * non-empty and the trimmed password has no space inside it. For example, account "a" with
	 * password "x y" disables the button. Account "a" with an empty password enables it, because
	 * "" contains no space.
	 */
	@Override
	public void afterTextChanged(Editable editable) {
		if (PatchProxy.proxy(new Object[]{editable}, this, patchRedirect, false, 39360, new Class[]{Editable.class}, Void.TYPE).isSupported) {
			return;
		}
		String account = this.accountInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();
		if (account.length() == 0 || password.contains(" ")) {
			this.loginButton.setEnabled(false);
		} else {
			this.loginButton.setEnabled(true);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public boolean onLongClick(View view) {
		NBSActionInstrumentation.onLongClickEventEnter(view, this);
		NBSActionInstrumentation.onLongClickEventExit();
		return false;
	}

	@Override
	public void onStop() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39361, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStop();
		// paused is set before the queue is cleared, so a later tickCountdown call posts nothing.
		// countdownSeconds keeps its value for onResume.
		this.paused = true;
		this.countdownHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39362, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onResume();
		// Only a resume that follows onStop restarts the countdown. The first resume does nothing
		// here.
		if (this.paused) {
			this.paused = false;
			restartCountdown();
		}
	}
}
