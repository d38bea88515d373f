/*
 * Item click handler for the guess adapter of RXListActivity. It maps the clicked adapter position
 * to a list item, then routes to that product's page. It also records a track string with the
 * model name, pid, 1-based position and the activity's requestId.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GuessItemClickListener2 implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    GuessItemClickListener2(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(viewType), Integer.valueOf(position)}, this, changeQuickRedirect, false, 5051, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int realPosition;
        // A header view takes adapter position 0, so item positions shift down by one. Example:
        // with a header, position 3 reads item 2, which is tracked as position 3.
        if (this.activity.guessAdapter.hasHeaderView()) {
            realPosition = position - 1;
        } else {
            realPosition = position;
        }
        // A null item ends the click without routing.
        if (this.activity.guessAdapter.getItem(realPosition) != null) {
            String pid = ((BaseProductInfo) this.activity.guessAdapter.getItem(realPosition)).id;
            UrlDispatcher.getInstance().route(this.activity, "product://pid=" + pid).openWithTrack("model_name=mb_salesupport_guess#pid=" + pid + "#position=" + (realPosition + 1) + "#requesitid=" + this.activity.requestId);
        }
    }
}
