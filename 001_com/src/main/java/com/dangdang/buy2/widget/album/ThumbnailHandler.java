/*
 * Shows an image thumbnail in a DDRecordVideoActivity's photoView. A String message with a path
 * that StringUtils.isEmpty accepts loads that file through ImageLoader; any other String draws a
 * black rounded placeholder instead.
 */
package com.dangdang.buy2.widget.album;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * Description : DDRecordVideoActivity 的 handler
 */
public final class ThumbnailHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final DDRecordVideoActivity activity;

    /**
     * Uses the no-argument Handler constructor, so messages run on the looper of the thread that
     * creates it.
     */
    ThumbnailHandler(DDRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 26208, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Null messages and non-String objects are ignored, leaving photoView unchanged.
        if (msg != null && (msg.obj instanceof String)) {
            String path = (String) msg.obj;
            if (!StringUtils.isEmpty(path)) {
                File file = new File(path);
                ImageLoader.getInstance().loadFile(activity.mContext, file, activity.photoView);
                return;
            }
            // The placeholder's corner radius is 6 dp converted to pixels.
            ShapeBuilder.create().setCornerRadius((float) DensityUtils.dp2px(6.0f)).setSolidColor(Color.BLACK).applyTo(activity.photoView);
        }
    }
}
