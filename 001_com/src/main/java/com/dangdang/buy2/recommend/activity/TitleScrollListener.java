/*
 * Turns list scrolling into title effects for ActivityIndexRecommend: it keeps a running scroll
 * total, grows the arc and zoom of the title image with it, and switches the header to a solid
 * tint once the total reaches titleHeight.
 */
package com.dangdang.buy2.recommend.activity;

import android.graphics.Color;
import android.graphics.Matrix;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleScrollListener extends RecyclerView.OnScrollListener {

    public static ChangeQuickRedirect patchRedirect;

    TitleScrollListener(ActivityIndexRecommend activity) {
        this.activity = activity;
    }

    final ActivityIndexRecommend activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 18642,
                new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onScrolled(recyclerView, dx, dy);
        // Deltas are summed, so scrolling back up lowers the total again.
        this.activity.scrollY = this.activity.scrollY + dy;
        // Stretch the title background and tint the header once it is scrolled past.
        if (!PatchProxy.proxy(new Object[0], this.activity, ActivityIndexRecommend.patchRedirect, false, 18632, new Class[0], Void.TYPE).isSupported) {
            this.activity.titleBgView.setArcHeight(this.activity.scrollY);
            // Zoom grows by 2 for each titleHeight scrolled, on top of the base titleScale, and is
            // capped at 9: with titleHeight 100 and titleScale 1.5, scrollY 50 gives 2.5, and the
            // cap is reached from scrollY 375.
            float scale = Math.min(this.activity.scrollY * 2.0f / (float) this.activity.titleHeight + this.activity.titleScale, 9.0f);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            this.activity.titleBgView.setImageMatrix(matrix);
            if (this.activity.scrollY >= this.activity.titleHeight) {
                this.activity.headerView.setBackgroundColor(Color.parseColor("#c1b6aa"));
            } else {
                // Color value 0 is fully transparent, so the title image shows through again below
                // the threshold.
                this.activity.headerView.setBackgroundColor(0);
            }

        }
    }
}
