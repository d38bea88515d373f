package com.dangdang.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.HomePop;

/**
 * Click on the home popup's button: logs the click with the tracking tag and the button text,
 * closes the popup and opens its link.
 */
final class PopConfirmClickListener implements View.OnClickListener {
    private final HomePopManager manager;
    private final Context context;
    private final String cloudTag;
    private final HomePop homePop;
    private final int source;
    private final Dialog dialog;

    PopConfirmClickListener(HomePopManager manager, Context context, String cloudTag, HomePop homePop, int source, Dialog dialog) {
        this.manager = manager;
        this.context = context;
        this.cloudTag = cloudTag;
        this.homePop = homePop;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logEvent(context, 1713, 6410, null, null, 0, cloudTag + "#button=" + homePop.btn_text);
        dialog.dismiss();
        HomePopManager.openPopLink(manager, context, homePop.link_url, source);
    }
}
