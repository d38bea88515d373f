/*
 * Handles clicks in the detailed settings toolbar by view id: opening the more-settings screen,
 * choosing one of seven background colors, stepping the font size in or out, and toggling system
 * brightness. Each branch reads or updates ReaderConfig and the selected or enabled state of the
 * toolbar's views. It then hands the click to mBgListener or mFontListener, which apply the
 * change.
 */
package com.dangdang.reader.dread.view.toolbar;

import android.content.Intent;
import android.view.View;

import com.dangdang.reader.dread.MoreReadSettingsActivity;
import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.BaseActivity;
import com.dangdang.zframework.log.LogM;

final class DetailSettingClickListener implements View.OnClickListener {
	final DetailSettingToolbar self;

	DetailSettingClickListener(DetailSettingToolbar paramDetailSettingToolbar) {
		self = paramDetailSettingToolbar;
	}

	public final void onClick(View view) {
		ReaderConfig readerconfig = ReaderConfig.getConfig();
		// Holds the words per line, not a pixel size, and is compared below with the minimum and
		// maximum line word counts.
		int fontSize = readerconfig.getLineWordNum();
		int i = view.getId();
		if (i == R.id.read_more_settings) {
			BaseActivity baseactivity = (BaseActivity) self.getContext();
			Intent intent = new Intent(baseactivity, MoreReadSettingsActivity.class);
			// The result comes back to the activity's onActivityResult with request code 5, and
			// the toolbar is hidden at once.
			baseactivity.startActivityForResult(intent, 5);
			self.mToolbarListener.switchToolbarShowing(false);
		} else if (i == R.id.toolbar_font_color_1 || i == R.id.toolbar_font_color_2 || i == R.id.toolbar_font_color_3
				|| i == R.id.toolbar_font_color_4 || i == R.id.toolbar_font_color_5 || i == R.id.toolbar_font_color_6
				|| i == R.id.toolbar_font_color_7) {
			// Clicking the color that is already selected returns early, so the background is not
			// applied again.
			if (view.isSelected()) {
				LogM.i(getClass().getSimpleName(), " same bg ");
				return;
			}
			self.clearSelectedColor();
			view.setSelected(true);
			// Choosing a color always turns night mode off before mBgListener applies the new
			// background.
			ReaderConfig.getConfig().setNightMode(false);
			self.updateLightProgress();
			self.mBgListener.onClick(view);
		} else {
			if (i == R.id.read_font_zoom_in_layout) {
				// The bound check uses the count read before mFontListener applies this click.
				// Re-enabling the opposite button lets the user step back once a limit has been
				// hit.
				if (fontSize <= readerconfig.getMinLineWord()) {
					self.setViewEnable(view, false);
				}
				self.setViewEnable(self.mFontZoomOut, true);
				self.mFontListener.onClick(view);
				return;
			}
			if (i == R.id.read_font_zoom_out_layout) {
				if (fontSize >= readerconfig.getMaxLineWord()) {
					self.setViewEnable(view, false);
				}
				self.setViewEnable(self.mFontZoomIn, true);
				self.mFontListener.onClick(view);
				return;
			}
			if (i == R.id.read_detail_light_sys) {
				// The system light setting is stored from the view's selected state as it stands
				// after updateClickSystemLight runs.
				self.updateClickSystemLight(!view.isSelected());
				ReaderConfig.getConfig().setSystemLight(view.isSelected());
				self.mBgListener.onClick(view);
				return;
			}
		}
	}
}
