/*
 * Builds the settings popup on its first show and reuses it after that, laying it at the bottom
 * left of the given view. The setters only store the click, light and dismiss listeners. Show
 * hands the click and light listeners to the views on each call, so they must be set before show
 * to reach it. The selection setters change nothing until a show has built the views.
 */
package com.dangdang.reader.dread.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.dangdang.reader.common.SafePopupWindow;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.core.epub.ReadPopupWindow;
import com.dangdang.reader.lib.R;

/**
 * The pdf reader's settings popup: the light (its bar and the system's light), the way pages turn
 * (sideways or downwards) and the screen's orientation; the chosen ones are lit.
 */
public class PdfSettingWindow {
	private final Context context;
	private ViewGroup contentView;
	private SafePopupWindow popupWindow;
	private View.OnClickListener clickListener;
	private SeekBar.OnSeekBarChangeListener lightListener;
	private ReadPopupWindow.DismissCallback dismissCallback;

	public PdfSettingWindow(Context context) {
		this.context = context;
	}

	public void show(View parentView) {
		if (contentView == null) {
			// No root is given, so the popup alone decides the size: full width and the content's
			// own height.
			contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pdf_read_second_menu_window, null);
			popupWindow = new SafePopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
			// The callback is read when the popup closes, so one set after the first show is still
			// called.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					if (dismissCallback != null) {
						dismissCallback.onDismissCallBack();
					}
				}
			});
		}
		// Listeners are handed out again on every show, so one set between shows replaces the old
		// one.
		int[] buttons = {R.id.read_pdf_detail_light_sys, R.id.pdf_setting_horizontal_page,
				R.id.pdf_setting_vertical_page, R.id.pdf_setting_portrait_mode_iv, R.id.pdf_setting_landscape_mode_iv};
		for (int id : buttons) {
			contentView.findViewById(id).setOnClickListener(clickListener);
		}
		SeekBar light = (SeekBar) contentView.findViewById(R.id.read_pdf_detail_light_progress);
		light.setOnSeekBarChangeListener(lightListener);
		// With a max of 90, a stored light of 0.5 gives (0.5 - 0.05) * 100, about 45. The cast
		// drops the fraction, and the bar keeps values outside 0 to 90 at its ends.
		light.setMax(90);
		// progress 0 to 90 is a light of 0.05 to 0.95
		light.setProgress((int) ((ReaderConfig.getConfig().getRealLight() - 0.05f) * 100));
		popupWindow.showAtLocation(parentView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setLightSeekListener(SeekBar.OnSeekBarChangeListener listener) {
		lightListener = listener;
	}

	public void setOnDismissCallBack(ReadPopupWindow.DismissCallback callback) {
		dismissCallback = callback;
	}

	public boolean isShowing() {
		// False before the first show, as no popup exists yet.
		return popupWindow != null && popupWindow.isShowing();
	}

	public void hide() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/** Only after the first show: lights the page turn in use. */
	public void setHorizontalPage(boolean horizontalPage) {
		if (contentView != null) {
			contentView.findViewById(R.id.pdf_setting_horizontal_page).setSelected(horizontalPage);
			contentView.findViewById(R.id.pdf_setting_vertical_page).setSelected(!horizontalPage);
		}
	}

	/** Lights the orientation in use. */
	public void setScreenOrientation(boolean portrait) {
		if (contentView != null) {
			contentView.findViewById(R.id.pdf_setting_portrait_mode_iv).setSelected(portrait);
			contentView.findViewById(R.id.pdf_setting_landscape_mode_iv).setSelected(!portrait);
		}
	}
}
