/*
 * Switches filterPopup to the foot_print_pop_anim animation style. It then calls update so the
 * popup picks up the new style. The change takes effect whenever this task is run or posted.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupStyleUpdater implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    PopupStyleUpdater(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4249, new Class[0], Void.TYPE).isSupported) {
            this.activity.filterPopup.setAnimationStyle(R.style.foot_print_pop_anim);
            this.activity.filterPopup.update();
        }
    }
}
