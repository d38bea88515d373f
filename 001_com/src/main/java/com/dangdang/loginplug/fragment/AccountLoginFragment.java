/*
 * Drives an account-and-password login screen. onCreateView binds the views, loads email suffixes
 * for autocomplete and attaches listeners, then fills the account field from saved history and
 * requests a rotate captcha for it. A login tap depends on AppConfig.isSlideVcodeAb: it either
 * hands account and password to the LoginCallback given through setListener, or posts a
 * LoginCallbackBase with account, password, captcha key and captcha code on EventBus. The captcha
 * view is shown through the OnCaptchaListener callbacks and refreshed by CaptchaRefreshEvent. Most
 * methods first ask PatchProxy, and when it reports isSupported they return its result and skip
 * their own body.
 */
package com.dangdang.loginplug.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.adapter.AccountMoreAdapter;
import com.dangdang.loginplug.listener.LoginCallback;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.loginplug.data.LoginCallbackBase;
import com.dangdang.loginplug.request.RotateCaptchaRequest;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.view.AccountAutoTextView;
import com.dangdang.verify.net.WeixinCustIdRequest;
import com.dangdang.verify.view.RotateImgCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

@NBSInstrumented
public class AccountLoginFragment extends BaseFragment implements
		View.OnClickListener, RotateImgCodeView.OnCaptchaListener
{
	public static ChangeQuickRedirect patchRedirect;
	AccountAutoTextView accountInput;
	RotateImgCodeView captchaView;
	ClearEditText passwordInput;
	Button loginButton;
	TextView showPasswordView;
	TextView clearAccountView;
	TextView historyView;
	LinearLayout accountListLayout;
	ListView accountListView;

	TextView accountIcon;
	TextView passwordIcon;
	/**
	 * Used only in slide-code mode. It stays null until setListener is called, and a login tap in
	 * that mode then does nothing.
	 */
	private LoginCallback listener;
	AccountMoreAdapter accountAdapter;
	/**
	 * Backing list of AccountSuggestionAdapter, filled in onCreateView just before the adapter is
	 * built.
	 */
	final List<String> emailSuffixes = new ArrayList<String>();
	boolean suffixLoaded = false;

	/**
	 * Messages posted to this handler are processed by AccountLoginMessageHandler, which holds
	 * this fragment.
	 */
	Handler handler = new Handler(new AccountLoginMessageHandler(this));

	/**
	 * Suggests full addresses: each row joins the account text as it is currently typed with one
	 * configured suffix.
	 */
	public final class AccountSuggestionAdapter extends ArrayAdapter<String>
	{
		public static ChangeQuickRedirect patchRedirect;

		public AccountSuggestionAdapter(@NonNull
		Context context, int resource, @NonNull
		List<String> objects)
		{
			super(context, resource, objects);
		}

		@NonNull
		@Override
		public final View getView(int position, @Nullable
		View convertView, @NonNull
		ViewGroup parent)
		{
			PatchProxyResult result = PatchProxy.proxy(new Object[]
			{ position, convertView, parent }, this, patchRedirect, false,
					36161, new Class[]
					{ Integer.TYPE, View.class, ViewGroup.class }, View.class);
			if (result.isSupported)
			{
				return (View) result.result;
			}
			// Recycled rows are reused, and new rows are inflated without a parent.
			if (convertView == null)
			{
				convertView = LayoutInflater.from(mContext).inflate(
						R.layout.item_account_login, null);
			}
			TextView tv = (TextView) convertView.findViewById(R.id.text);
			String text = accountInput.getText()
					.toString();
			// Each row shows the typed text before its first '@' followed by this row's suffix, so
			// "tom@q" with suffix S becomes "tom" + S. With no '@', every row shows the typed text
			// unchanged.
			final int index = text.indexOf("@");
			if (index != -1)
			{
				tv.setText(text.substring(0, index) + getItem(position));
			}
			else
			{
				tv.setText(text);
			}
			return convertView;
		}
	}

	/**
	 * 返回第一个非空的字符串，都为空时返回空串
	 */
	String firstNonEmpty(String first, String second)
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[]
		{ first, second }, this, patchRedirect, false, 36145, new Class[]
		{ String.class, String.class }, String.class);
		if (result.isSupported)
		{
			return (String) result.result;
		}
		// For example, ("", "b") gives "b" and ("", "") falls through to the empty string.
		if (!StringUtils.isEmpty(first))
		{
			return first;
		}
		if (!StringUtils.isEmpty(second))
		{
			return second;
		}
		return "";
	}

	/**
	 * 显示或隐藏历史账号列表
	 */
	void toggleAccountList()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36138,
				new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		// A second tap on the toggle closes the list.
		if (accountListLayout.getVisibility() == View.VISIBLE)
		{
			accountListLayout.setVisibility(View.GONE);
			return;
		}
		// The toggle is re-enabled, but the list opens and animates only when history holds at
		// least one account. With no accounts it stays hidden.
		historyView.setEnabled(true);
		if (accountAdapter.getCount() > 0)
		{
			accountListLayout.setVisibility(View.VISIBLE);
			accountListView.setAdapter(accountAdapter);
			startAccountListAnimation();
		}
	}

	private void startAccountListAnimation()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36139,
				new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		// Grows from zero to 102% of full size over 200 ms, pivoting at the top right (x 1.0, y
		// 0.0 of the view). AccountLoginAnimationListener receives its callbacks.
		ScaleAnimation animation = new ScaleAnimation(0.0F, 1.02F, 0.0F,
				1.02F, Animation.RELATIVE_TO_SELF, 1.0F,
				Animation.RELATIVE_TO_SELF, 0.0F);
		animation.setDuration(200L);
		accountListLayout.setAnimation(animation);
		animation.setAnimationListener(new AccountLoginAnimationListener(this));
		animation.startNow();
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull
	LayoutInflater inflater, @Nullable
	ViewGroup container, @Nullable
	Bundle savedInstanceState)
	{
		// The NBS begin and end session calls bracket both return paths, including the early
		// PatchProxy return.
		NBSFragmentSession.fragmentOnCreateViewBegin(
				getClass().getName(),
				"com.dangdang.loginplug.fragment.AccountLoginFragment",
				container);
		View localView1;
		PatchProxyResult result = PatchProxy.proxy(new Object[]
		{ inflater, container, savedInstanceState }, this, patchRedirect,
				false, 36136, new Class[]
				{ LayoutInflater.class, ViewGroup.class, Bundle.class }, View.class);
		if (result.isSupported)
		{
			localView1 = (View) result.result;
			NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
					"com.dangdang.loginplug.fragment.AccountLoginFragment");
			return localView1;
		}
		rootView = LayoutInflater.from(mContext).inflate(
				R.layout.fragment_account_login, container, false);
		// View lookup, listener wiring, history loading and the Weixin cust-id request each sit
		// behind their own PatchProxy check. The later blocks rely on the views bound here.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36135,
				new Class[0], Void.TYPE).isSupported)
		{
			accountInput = (AccountAutoTextView) rootView
					.findViewById(R.id.et_account);
			clearAccountView = (TextView) rootView.findViewById(R.id.del_account);
			captchaView = (RotateImgCodeView) rootView.findViewById(R.id.code);
			historyView = (TextView) rootView.findViewById(R.id.history_account);
			accountListLayout = (LinearLayout) rootView
					.findViewById(R.id.lv_account);
			accountListView = (ListView) rootView.findViewById(R.id.list_account);
			// 读取配置的登录邮箱后缀，逗号分隔
			PatchProxyResult suffixResult = PatchProxy.proxy(new Object[]
			{ "login_email_suffix" }, null, AppConfig.patchRedirect, true,
					29720, new Class[]
					{ String.class }, LinkedHashSet.class);
			// Suffixes come either from the PatchProxy result or from the comma-separated KvStore
			// value under login_email_suffix. The LinkedHashSet drops repeats but keeps first
			// order, so "a,b,a" yields [a, b]. An empty stored value leaves the list empty.
			LinkedHashSet<String> suffixes = null;
			if (suffixResult.isSupported)
			{
				suffixes = (LinkedHashSet<String>) suffixResult.result;
			}
			else
			{
				String savedSuffixes = KvStore.getInstance().getString(
						"login_email_suffix", null);
				if (!StringUtils.isEmpty(savedSuffixes))
				{
					String[] parts = savedSuffixes.split(",");
					suffixes = new LinkedHashSet<String>();
					for (String part : parts)
					{
						if (part != null)
						{
							suffixes.add(part);
						}
					}
				}
			}
			if (suffixes != null)
			{
				for (String s : suffixes)
				{
					emailSuffixes.add(s);
				}
			}
			accountInput
					.setAdapter(new AccountSuggestionAdapter(mContext,
							R.layout.item_account_login, emailSuffixes));
			passwordInput = (ClearEditText) rootView.findViewById(R.id.et_password);
			loginButton = (Button) rootView.findViewById(R.id.btn_login);
			showPasswordView = (TextView) rootView.findViewById(R.id.chb_show_password);
			accountIcon = (TextView) rootView.findViewById(R.id.account_icon);
			passwordIcon = (TextView) rootView.findViewById(R.id.password_icon);
		}
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36137,
				new Class[0], Void.TYPE).isSupported)
		{
			// Taps on login and on clear-account both go to onClick. The other listeners are
			// helper classes that hold this fragment.
			loginButton.setOnClickListener(this);
			accountInput.setOnFocusChangeListener(new AccountLoginFocusListener(this));
			accountInput.addTextChangedListener(new AccountLoginClearIconWatcher(this));
			clearAccountView.setOnClickListener(this);
			captchaView.setCaptchaListener(this);
			passwordInput.addTextChangedListener(new AccountLoginSubmitButtonWatcher(this));
			
			passwordInput.setOnFocusChangeListener(new AccountLoginFocusColorListener(this));
			
			showPasswordView.setOnClickListener(new AccountLoginPasswordToggleListener(this));
			
			historyView.setOnClickListener(new AccountLoginRefreshListener(this));
		}
		// History loads after the listeners are attached, so setText in initAccountHistory also
		// reaches AccountLoginClearIconWatcher.
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36142,
				new Class[0], Void.TYPE).isSupported)
		{
			initAccountHistory();
			if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false,
					36144, new Class[0], Void.TYPE).isSupported)
			{
				// Only when the arguments carry weixinBindDang set to true is a
				// WeixinCustIdRequest sent for the stored third-party cust id;
				// AccountLoginValidateCallback receives the reply.
				if (getArguments() != null
						&& getArguments().getBoolean("weixinBindDang", false))
				{
					WeixinCustIdRequest req = new WeixinCustIdRequest(mContext);
					req.uid = DataHelper.getThirdCustId(mContext);
					req.asyncJsonRequest(new AccountLoginValidateCallback(this, req));
				}
			}
		}
		View localView2 = rootView;
		NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
				"com.dangdang.loginplug.fragment.AccountLoginFragment");
		return localView2;
	}

	public final void setListener(LoginCallback listener)
	{
		this.listener = listener;
	}

	public void onEventMainThread(CaptchaRefreshEvent event)
	{
		if (PatchProxy.proxy(new Object[]
		{ event }, this, patchRedirect, false, 36140, new Class[]
		{ CaptchaRefreshEvent.class }, Void.TYPE).isSupported)
		{
			return;
		}
		// The refresh is skipped when the event is null, the views are not yet bound or the
		// fragment is not visible. EventBus delivers events to this onEventMainThread method on
		// the main thread.
		if (event == null || captchaView == null || !isVisible())
		{
			return;
		}
		captchaView.refresh();
	}

	public final void lookupAccounts()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36141,
				new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		// Sends the account exactly as typed; AccountLoginResponseCallback handles the reply.
		// initAccountHistory calls this right after it prefills the account.
		RotateCaptchaRequest req = new RotateCaptchaRequest(mContext);
		req.username = accountInput.getText()
				.toString();
		req.asyncJsonRequest(new AccountLoginResponseCallback(this, req));
	}

	private void initAccountHistory()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36143,
				new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		// With no history, the toggle is disabled and made INVISIBLE, which keeps its layout
		// space.
		ArrayList<String> accountHistory = LoginStore.getInstance(mContext)
				.getUserHistory();
		accountAdapter = new AccountMoreAdapter(mContext, accountHistory);
		if (accountAdapter.getCount() == 0)
		{
			historyView.setEnabled(false);
			historyView.setVisibility(View.INVISIBLE);
		}
		// Only index 0 acts. A non-empty first entry fills the account field, starts
		// lookupAccounts for it and moves focus to the password.
		for (int i = 0; i < accountAdapter.getCount(); i++)
		{
			if (i == 0)
			{
				if (!StringUtils.isEmpty(accountHistory.get(i)))
				{
					accountInput.setText(accountHistory.get(i));
					lookupAccounts();
					passwordInput.requestFocus();
				}
			}
		}
		// Taps on history rows go to AccountTagClickListener.
		accountAdapter.setClickListener(new AccountTagClickListener(this));
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v)
	{
		//插入代码生成的埋点
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The tracking exit calls run both on this early return and at the normal end.
		if (PatchProxy.proxy(new Object[]
		{ v }, this, patchRedirect, false, 36146, new Class[]
		{ View.class }, Void.TYPE).isSupported) {
			//插入代码生成的埋点
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		int id = v.getId();
		if (id == R.id.btn_login)
		{
			// The keyboard is hidden before either login path runs.
			KeyboardUtils.hideSoftInput(getActivity());
			// Slide-code mode hands account and password to listener. Otherwise the event carries
			// first = account, second = password, third = captcha key and fourth = captcha code.
			if (AppConfig.isSlideVcodeAb())
			{
				if (listener != null)
				{
					listener.onLogin(accountInput.getText()
							.toString(),
							passwordInput.getText()
									.toString());
				}
			}
			else
			{
				LoginCallbackBase lc = new LoginCallbackBase();
				lc.second = passwordInput.getText()
						.toString();
				lc.first = accountInput.getText()
						.toString();
				lc.third = captchaView.getCaptchaKey();
				lc.fourth = captchaView.getCaptchaCode();
				EventBus.getDefault()
						.post(lc);
			}
		}
		else if (id == R.id.del_account)
		{
			// Clearing the text also reaches AccountLoginClearIconWatcher through the text-change
			// listener.
			accountInput.setText("");
		}
		//插入代码生成的埋点
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public final void onCaptchaRequired()
	{
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36147,
				new Class[0], Void.TYPE).isSupported)
		{
			return;
		}
		// Like onCaptchaLoaded, this only makes the captcha view visible.
		captchaView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onCaptchaLoaded(Bitmap paramBitmap)
	{
		if (PatchProxy.proxy(new Object[]
		{ paramBitmap }, this, patchRedirect, false, 36148, new Class[]
		{ Bitmap.class }, Void.TYPE).isSupported)
		{
			return;
		}
		captchaView.setVisibility(View.VISIBLE);
	}

	public final String getAccountInput()
	{
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this,
				patchRedirect, false, 36149, new Class[0], String.class);
		if (result.isSupported)
		{
			return (String) result.result;
		}
		String localObject;
		// Returns null before onCreateView has bound the account field, and otherwise the field's
		// current text.
		if (accountInput != null)
		{
			localObject = accountInput.getText()
					.toString();
		}
		else
		{
			localObject = null;
		}
		return localObject;
	}

	//插入代码生成的埋点
	@Override
	public void onCreate(Bundle savedInstanceState) {
		NBSTraceEngine.startTracingInFragment(getClass().getName());
		super.onCreate(savedInstanceState);
		NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
	}

	//插入代码生成的埋点
	@Override
	public void onPause() {
		// Pause is reported with the current visibility before the superclass pauses.
		NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
		super.onPause();
	}

	//插入代码生成的埋点
	@Override
	public void onResume() {
		NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.loginplug.fragment.AccountLoginFragment");
		super.onResume();
		NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.loginplug.fragment.AccountLoginFragment");
	}

	//插入代码生成的埋点
	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.loginplug.fragment.AccountLoginFragment");
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.loginplug.fragment.AccountLoginFragment");
	}
}
