package com.dangdang.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;

/**
 * Close button of the home popup: logs the close with the popup's tracking tag and closes it.
 */
final class PopCloseClickListener implements View.OnClickListener {
    private final HomePopManager manager;
    private final Dialog dialog;
    private final Context context;
    private final String cloudTag;

    PopCloseClickListener(HomePopManager manager, Dialog dialog, Context context, String cloudTag) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        this.cloudTag = cloudTag;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logEvent(context, 1713, 6306, null, null, 0, cloudTag);
        dialog.dismiss();
    }
}
