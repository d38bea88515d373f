/*
 * Gives activities a shared title bar, looked up by id, and a state panel that shows no-network,
 * load-failed or no-data feedback. Each method first asks PatchProxy with the static patchRedirect
 * and a number unique to that method, and returns at once when the proxy reports the call as
 * supported. initViews must run after the layout is in place so its lookups find the views; the
 * title setters look titleText up again on their own if it is still null. showStateView chooses
 * and shows a state, and hideStateView or clearState hides it again.
 */
package com.dangdang.discovery.biz;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources.DrawableRes2;
import com.dangdang.discovery.DiscoveryResources.IdRes2;
import com.dangdang.discovery.DiscoveryResources.StringRes2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("NewApi")
public class BaseActivity extends NormalActivity {

	/**
	 * Shared by every instance; each PatchProxy call in this class passes it so a loaded patch can
	 * take over that method.
	 */
	public static ChangeQuickRedirect patchRedirect;

	protected RelativeLayout titleBar; // 标题栏

	protected TextView titleText; // 菜单标题

	protected ImageView backButton; // 左边按钮


	protected TextView actionText; // 右边按钮

	protected ImageView secondaryButton;

	/**
	 * The no-argument Handler binds to the Looper of the thread that builds the activity. It is
	 * set to null in onDestroy, so code that posts to it afterwards must check for null.
	 */
	protected Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 25792, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
		// Makes the hardware volume keys change media volume rather than ringer volume while this
		// activity is in front.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 初始化按钮
	 * 
	 */
	public void initViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25793, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// If the layout lacks an id, findViewById gives null and the field stays null; only
		// backButton is checked before use here.
		titleBar = (RelativeLayout) findViewById(IdRes2.titleBar);

		backButton = (ImageView) findViewById(IdRes2.titleBack);

		rightButton = (ImageView) findViewById(IdRes2.titleRightImage);

		secondaryButton = (ImageView) findViewById(IdRes2.titleSecondImage);

		titleText = (TextView) findViewById(IdRes2.titleText);

		actionText = (TextView) findViewById(IdRes2.titleRightText);

		if (backButton != null) {
			backButton.setOnClickListener(new FinishClickListener(this));
		}


	}

	/**
	 * Filled by initViews from the titleRightImage id; it stays null until initViews runs.
	 */
	protected ImageView rightButton;
	/**
	 * 设置按钮
	 */
    @Override
	public void setTitleOperate(NormalActivity.TitleOperateSide titleOperate) {

	}

	/**
	 * 设置菜单主标题
	 */
	public final void setTitleText(String title) {
		if (PatchProxy.proxy(new Object[] { title }, this, patchRedirect, false, 25796, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		// Lets the title be set even when initViews was never called; if the layout has no such
		// view, the call does nothing.
		if (titleText == null) {
			titleText = (TextView) findViewById(IdRes2.titleText);
		}
		if (titleText == null) {
			return;
		}
		titleText.setText(title);
	}

	/***
	 * 设置标题的文字的颜色
	 */
	public final void setTitleTextColor(int color){
		if (PatchProxy.proxy(new Object[] { color }, this, patchRedirect, false, 25797, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		if (titleText == null) {
			titleText = (TextView) findViewById(IdRes2.titleText);
		}
		if (titleText == null) {
			return;
		}
		titleText.setTextColor(color);

	}

	/**
	 * 显示提示框
	 * 
	 * @param msg
	 *            消息内容
	 */
	public final void showToast(String msg) {
		if (PatchProxy.proxy(new Object[] { msg }, this, patchRedirect, false, 25799, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}
		ToastManager.getInstance(mContext).showText(msg);
	}

	/**
	 * 显示提示界面
	 * 
	 * @param code
	 *            提示界面编号
	 */
	public final void showStateWithCode(int code) {
		if (PatchProxy.proxy(new Object[] { code }, this, patchRedirect, false, 25800, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
			return;
		}
		showStateView(code, null);
	}

	/**
	 * 显示提示界面
	 * 
	 * @param code
	 *            提示界面编号
	 * @param msg
	 *            消息内容
	 */
	public final void showStateView(int code, String msg) {
		if (PatchProxy.proxy(new Object[] { code, msg }, this, patchRedirect, false, 25801, new Class[] { Integer.TYPE, String.class }, Void.TYPE).isSupported) {
			return;
		}
		// Layouts without a state panel make every state call a no-op instead of failing later.
		if (findViewById(IdRes2.stateLayout) == null) {
			return;
		}

		findViewById(IdRes2.stateLayout).setVisibility(View.VISIBLE);
		// Lack of network wins over code and msg. The retry button is hidden and its listener is
		// cleared, so the earlier load-failed listener cannot fire.
		if (!NetworkUtils.isNetworkAvailable(BaseActivity.this)) {
			android.widget.TextView textView = (android.widget.TextView) findViewById(IdRes2.stateText);
			textView.setText(StringRes2.noNetwork);
			android.widget.ImageView imageView = (android.widget.ImageView) findViewById(IdRes2.stateImage);
			imageView.setImageResource(DrawableRes2.noNetworkIcon);
			findViewById(IdRes2.stateRetry).setVisibility(View.GONE);
			findViewById(IdRes2.stateRetry).setOnClickListener(null);
		} else {
			// Any nonzero code is treated as a failed load and is the only case that shows retry.
			// For example, with network up, code 0 and msg null, the panel shows the noData text
			// and icon and hides retry.
			if (code != 0) {
				android.widget.TextView textView = (android.widget.TextView) findViewById(IdRes2.stateText);
				textView.setText(StringRes2.loadFailed);
				android.widget.ImageView imageView = (android.widget.ImageView) findViewById(IdRes2.stateImage);
				imageView.setImageResource(DrawableRes2.loadFailedIcon);
				findViewById(IdRes2.stateRetry).setVisibility(View.VISIBLE);
				findViewById(IdRes2.stateRetry).setOnClickListener(new BaseClickListener(this));
			} else {
				// An empty or null msg falls back to the default no-data string; otherwise the
				// caller's text replaces it but keeps the no-data icon.
				if (TextUtils.isEmpty(msg)) {
					android.widget.TextView textView = (android.widget.TextView) findViewById(IdRes2.stateText);
					textView.setText(StringRes2.noData);
				} else {
					android.widget.TextView textView = (android.widget.TextView) findViewById(IdRes2.stateText);
					textView.setText(msg);
				}
				android.widget.ImageView imageView = (android.widget.ImageView) findViewById(IdRes2.stateImage);
				imageView.setImageResource(DrawableRes2.noDataIcon);
				findViewById(IdRes2.stateRetry).setVisibility(View.GONE);
				findViewById(IdRes2.stateRetry).setOnClickListener(null);
			}
		}
	}

	/**
	 * 清除提示界面
	 */
	public void clearState() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25802, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// Not final, unlike hideStateView, so subclasses can widen what clearing the state does
		// while still reaching the hide.
		hideStateView();
	}

	/**
	 * 隐藏提示界面
	 */
	public final void hideStateView() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25803, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Only sets visibility when the panel is not already GONE.
		if (findViewById(IdRes2.stateLayout).getVisibility() != View.GONE) {
			findViewById(IdRes2.stateLayout).setVisibility(View.GONE);
		}
	}

	@Override
	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25805, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		super.onDestroy();
		// Runs after super.onDestroy, so any teardown in the parent can still use the handler.
		handler = null;
	}
}
