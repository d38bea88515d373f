/*
 * Base activity that gives screens a shared header bar and a load-error panel. bindHeaderViews
 * finds the header views once a layout is set and wires the back button to BackClickListener.
 * setHeaderTitle and setHeaderTitleColor look the title up lazily. showErrorLayout and
 * showLoadError fill the error panel from the network state and an error code, and attach
 * RetryClickListener, which calls retryLoad, only when a retry is offered. Most methods first
 * offer the call to the patch redirect and return at once if it handles it.
 */
package com.dangdang.business.activity;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@SuppressLint("NewApi")
public class BaseActivity extends NormalActivity {
	public static ChangeQuickRedirect patchRedirect;
    protected ImageView headerBack;
    protected ImageView headerRight1;
    protected ImageView headerRight2;
    protected TextView headerTitle;
    protected TextView headerRightText;
    protected RelativeLayout headerLayout;

    /**
     * Created with the activity, so it uses the looper of the thread that constructs it. onDestroy
     * sets it to null, so code that posts to it late must check for null first.
     */
    protected Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 1150, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
        super.onCreate(savedInstanceState);
        // Makes the hardware volume keys on this screen change media volume.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

	/**
	 * Call this after setContentView. findViewById returns null for any id the layout lacks, and
	 * the back button gets a click listener only when it is found.
	 */
	public void bindHeaderViews() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1151, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		headerLayout = (RelativeLayout) findViewById(R.id.header_bg);
		headerBack = (ImageView) findViewById(R.id.header_back);
		headerRight1 = (ImageView) findViewById(R.id.header_right1);
		headerRight2 = (ImageView) findViewById(R.id.header_right2);
		headerTitle = (TextView) findViewById(R.id.header_title);
		headerRightText = (TextView) findViewById(R.id.header_right_text);
		if (headerBack != null) {
			headerBack.setOnClickListener(new BackClickListener(this));
		}
	}

    @Override
    public void setTitleOperate(NormalActivity.TitleOperateSide side) {
    }

    /** 标题*/
	public final void setHeaderTitle(String title) {
		if (PatchProxy.proxy(new Object[]{title}, this, patchRedirect, false, 1154, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		// The lookup happens on demand, so the title can be set even if bindHeaderViews was never
		// called. A layout without header_title makes the call a silent no-op.
		if (headerTitle == null) {
			headerTitle = (TextView) findViewById(R.id.header_title);
		}
		if (headerTitle == null) {
			return;
		}
		headerTitle.setText(title);
	}

    /** 标题颜色*/
	public final void setHeaderTitleColor(int color) {
		if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, patchRedirect, false, 1155, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		if (headerTitle == null) {
			headerTitle = (TextView) findViewById(R.id.header_title);
		}
		if (headerTitle == null) {
			return;
		}
		headerTitle.setTextColor(color);
	}


    /** toast提示*/
	public final void showToast(String message) {
		if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 1157, new Class[]{String.class}, Void.TYPE).isSupported) {
			return;
		}
		ToastManager.getInstance(mContext).show(message);
	}

	/**
	 * Shorthand for showLoadError with no custom message. For example, state 0 while online shows
	 * the default no-data text.
	 */
	public final void showErrorLayout(int state) {
		if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, patchRedirect, false, 1158, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		showLoadError(state, null);
	}

	public final void showLoadError(int state, String error) {
		if (PatchProxy.proxy(new Object[]{new Integer(state),error}, this, patchRedirect, false, 1159, new Class[]{int.class,String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Screens without layout_load_error ignore the call. Once the panel exists, tv_error,
		// iv_error and btn_error are cast and used directly, so the layout needs all three.
		if (findViewById(R.id.layout_load_error) == null) {
			return;
		}
		findViewById(R.id.layout_load_error).setVisibility(View.VISIBLE);
		// The offline check comes first, so while there is no network the state and message are
		// ignored and no retry button is shown.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			((TextView)findViewById(R.id.tv_error)).setText(R.string.fx_bad_network);
			((ImageView)findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_load_bad_network);
			findViewById(R.id.btn_error).setVisibility(View.GONE);
			// Clearing the listener drops any RetryClickListener left from an earlier call that
			// showed the button.
			findViewById(R.id.btn_error).setOnClickListener(null);
		}
		else if (state != 0) {
			((TextView)findViewById(R.id.tv_error)).setText(R.string.fx_refresh_again);
			((ImageView)findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_load_error);
			findViewById(R.id.btn_error).setVisibility(View.VISIBLE);
			// A non-zero state means a failed load, so the visible button retries through
			// retryLoad.
			findViewById(R.id.btn_error).setOnClickListener(new RetryClickListener(this));
		}
		else {
			// This is state 0 while online: the caller's message is shown, or the default no-data
			// text when the message is null or empty.
			if (TextUtils.isEmpty(error)) {
				((TextView)findViewById(R.id.tv_error)).setText(R.string.fx_no_data);
			}
			else {
				((TextView)findViewById(R.id.tv_error)).setText(error);
			}
			((ImageView)findViewById(R.id.iv_error)).setImageResource(R.drawable.icon_data_error);
			findViewById(R.id.btn_error).setVisibility(View.GONE);
			findViewById(R.id.btn_error).setOnClickListener(null);
		}
	}

    /**
     * The base version only hides the error panel. RetryClickListener calls it when the retry
     * button is clicked.
     */
    public void retryLoad() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1160, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        hideErrorLayout();
    }

    public final void hideErrorLayout() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1161, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        // The visibility is written only when the panel is not already GONE.
        if (findViewById(R.id.layout_load_error).getVisibility() != View.GONE) {
            findViewById(R.id.layout_load_error).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1163, new Class[0], Void.TYPE).isSupported) {
			return;
		}
        super.onDestroy();
        handler = null;
    }
}
