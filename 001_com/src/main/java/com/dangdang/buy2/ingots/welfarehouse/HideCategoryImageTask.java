/*
 * Runnable posted to the recommend activity's handler when the ingot loader's request fails; it
 * hides the header's category image view on that handler's thread.
 */
package com.dangdang.buy2.ingots.welfarehouse;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;

final class HideCategoryImageTask implements Runnable {
    final WelfareCategoryImageCallback parent;

    HideCategoryImageTask(WelfareCategoryImageCallback callback) {
        parent = callback;
    }

    @Override
    public final void run() {
        ((ImageView) this.parent.recommend.headerView.findViewById(R.id.iv_category)).setVisibility(View.GONE);
    }
}
