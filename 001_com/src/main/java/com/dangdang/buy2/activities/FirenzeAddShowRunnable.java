package com.dangdang.buy2.activities;

import android.view.View;

/**
 * Shows the clipboard's product address in the add page's prompt, which offers to add it.
 */
final class FirenzeAddShowRunnable implements Runnable {
    final FirenzeAddActivity activity;

    FirenzeAddShowRunnable(FirenzeAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentText.setText(activity.clipboardText);
        activity.clipPanel.setVisibility(View.VISIBLE);
    }
}
