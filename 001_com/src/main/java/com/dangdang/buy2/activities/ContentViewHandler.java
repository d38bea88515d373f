package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.plugin.PluginManager;

/**
 * TestWebActivity's handler of its plug-in: once the downloaded plug-in is loaded (message 1000), the
 * plug-in's view, if it has one, goes into the screen's layout, and the layout becomes the content view.
 */
final class ContentViewHandler extends Handler {
    final TestWebActivity activity;
    final PluginManager plugin;
    final LinearLayout layout;

    ContentViewHandler(TestWebActivity activity, PluginManager plugin, LinearLayout layout) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.plugin = plugin;
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1000 || activity.isFinishing()) {
            return;
        }
        View view = plugin.getView();
        if (view != null && view.getParent() == null) {
            layout.addView(view);
        }
        activity.setContentView(layout);
    }
}
