/*
 * Scroll listener that moves the activity's titleBackground image up with the list. It keeps a
 * running total of vertical scroll and sets the image's top to minus that total, clamped at minus
 * the image height. It also writes the image height back into the activity's shared
 * titleBackgroundHeight field.
 */
package com.dangdang.buy2.newyearactivity;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewYearActivity$3 extends RecyclerView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int scrollOffset = 0;

    final NewYearActivity activity;

    NewYearActivity$3(NewYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 17143, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // dy is positive when scrolling down and negative when scrolling up, so the sum tracks the
        // list's net offset from its top.
        this.scrollOffset += dy;
        // Re-read on every event, because initView reads the height before any layout pass has
        // run.
        this.activity.titleBackgroundHeight = this.activity.titleBackground.getHeight();
        // For example, with a 300-pixel image, an offset of 120 sets Y to -120, and an offset of
        // 450 clamps Y to -300.
        if (this.scrollOffset < this.activity.titleBackgroundHeight) {
            ImageView background = this.activity.titleBackground;
            background.setY(-this.scrollOffset);
        } else {
            ImageView background = this.activity.titleBackground;
            background.setY(-this.activity.titleBackgroundHeight);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("滑动距离:");
        sb.append(this.scrollOffset);
        DebugLog.error(sb.toString());
    }
}
