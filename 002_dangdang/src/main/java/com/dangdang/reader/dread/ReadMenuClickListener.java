/*
 * Click handler for the reading menus and toolbars. It dispatches on the view id to activity
 * actions, with several ids sharing a branch; ids it does not match do nothing.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.dread.config.ReaderConfig;
import com.dangdang.reader.dread.view.FontHintDialog;
import com.dangdang.reader.lib.R;

final class ReadMenuClickListener implements android.view.View.OnClickListener {

    final ReadActivity activity;

    ReadMenuClickListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        int viewId = view.getId();
        // Back and back-to-shelf hide the menu first and finish reading only if the activity
        // allows exiting.
        if (viewId == R.id.read_top_back || viewId == R.id.read_back_tobookshelf) {
            activity.needHideMenu();
            if (activity.canExitRead()) {
                activity.finishRead(true);
            }
        } else if (viewId == R.id.read_top_buy) {
            activity.transferToBuy();
        } else if (viewId == R.id.read_top_mark_setting) {
            activity.needHideMenu();
        } else if (viewId == R.id.read_bottom_dmn) {
            activity.openDirectoryNote();
        } else if (viewId == R.id.read_guide_light_layout) {
            activity.dismissLightGuide();
        } else if (viewId == R.id.read_bottom_night || viewId == R.id.read_bottom_day) {
            activity.toggleNightMode();
        } else if (viewId == R.id.read_bottom_footprints) {
            // prepareAction runs before the footprint, comment, share, search and reflow actions.
            activity.prepareAction();
            activity.downloadDDReader();
        } else if (viewId == R.id.read_top_comments) {
            activity.prepareAction();
            activity.startCommentActivity(true);
        } else if (viewId == R.id.read_top_share) {
            activity.prepareAction();
            activity.shareBook();
        } else if (viewId == R.id.read_bottom_settings) {
            // Saves the current chapter and element position from the read progress before the
            // light guide is shown.
            activity.markChapterPosition(activity.readProgress.getChapterIndex(), activity.readProgress.getElementIndex());
            activity.readGuide.showLightGuide();
        } else if (viewId == R.id.font_auto_download) {// 字体自动下载
            // Enables automatic font download in the config before starting the download service,
            // then shows a hint dialog.
            ReaderConfig.getConfig().setFontAutoDownload(true);
            activity.getReadMain().startDownloadFontService();
            FontHintDialog fondHintDialog = new FontHintDialog(activity);
            fondHintDialog.setInfo(R.string.toolbar_font_hint_dialog2);
            fondHintDialog.show();
        } else if (viewId == R.id.read_last_pos) {
        } else if (viewId == R.id.read_top_search) {
            activity.prepareAction();
            activity.getSearchHelper().showSearch("");
        } else if (viewId == R.id.read_top_tts_iv || viewId == R.id.read_top_tts_iv_top) {
            // A failing TTS start is logged and reported with a toast, but the menu is still
            // hidden afterwards.
            try {
                activity.startTts();
            } catch (Exception ex) {
                ex.printStackTrace();
                activity.showToast(R.string.tts_xunfei_error);
            }
            activity.needHideMenu();
            // Both TTS buttons start speech, but only read_top_tts_iv, not the _top variant, also
            // opens the TTS panel.
            if (view.getId() == R.id.read_top_tts_iv) {
                activity.openTtsPanel();
            }
        } else if (viewId == R.id.read_bottom_switchreflow) {
	        activity.prepareAction();
            activity.processReflow();
        } else if (viewId == R.id.tts_auto_download) {
	        activity.downloadTtsVoice();
        }
    }
}
