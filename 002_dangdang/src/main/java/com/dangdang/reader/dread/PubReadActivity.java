package com.dangdang.reader.dread;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.zframework.log.LogM;

/**
 * Base of the picture readers (comics, pdf): the life cycle goes to the onRead*Impl methods, and
 * full screen, the light and the menu state are handled here.
 */
public abstract class PubReadActivity extends BaseReadActivity {
	protected ViewGroup rootLayout;

	/** Progress 0 to 90 of the light bar is a screen light of 0.05 to 0.95, kept for day or night. */
	protected final SeekBar.OnSeekBarChangeListener lightSeekListener = new LightSeekBarListener(this);

	@Override
	protected final void onCreateImpl(Bundle savedInstanceState) {
		onReadCreateImpl(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		onReadResumeImpl();
	}

	@Override
	protected void onPause() {
		onReadPauseImpl();
		super.onPause();
	}

	@Override
	protected final void onDestroyImpl() {
		onReadDestroyImpl();
	}

	public abstract void onReadCreateImpl(Bundle savedInstanceState);

	public abstract void onReadResumeImpl();

	public abstract void onReadPauseImpl();

	public abstract void onReadDestroyImpl();

	protected abstract boolean isMenuShow();

	protected abstract boolean needHideMenu();

	protected final void printLog(String msg) {
		LogM.d(TAG, msg);
	}

	protected final Window getActivityWindow() {
		return getParent() != null ? getParent().getWindow() : getWindow();
	}

	protected final void setFullScreen(boolean fullScreen) {
		if (fullScreen) {
			getActivityWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getActivityWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	/** Opens another screen of the reader with this screen's extras. */
	protected final void snapToScreen(Class<?> screen) {
		Intent intent = new Intent(this, screen);
		if (getIntent().getExtras() != null) {
			intent.putExtras(getIntent().getExtras());
		}
		startActivity(intent);
	}

	/** The page's background follows the day or night mode. */
	protected final void applyBackground() {
		if (rootLayout != null) {
			rootLayout.setBackgroundColor(ReaderConfig.getConfig().isNightMode() ? ReaderConfig.nightBgColors[0] : 0xFFFFFFFF);
		}
	}

	/** The screen follows the system's light again. */
	final void useSystemLight() {
		ReaderConfig.getConfig().setSystemLight(true);
		setLight(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
	}

	final void setLight(float light) {
		WindowManager.LayoutParams params = getActivityWindow().getAttributes();
		params.screenBrightness = light;
		getActivityWindow().setAttributes(params);
	}

	/** The screen takes the stored light of the current mode, day or night. */
	final void updateBrightness() {
		setLight(ReaderConfig.getConfig().getRealLight());
	}
}
