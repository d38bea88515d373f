/*
 * Positions the activity's message count badge next to the message icon and then shows it. It is
 * posted to the header container, so it runs after layout, when the sizes it reads are known.
 */
package com.dangdang.buy2.index;

import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TipLayoutRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final IndexTipCallback owner;

    TipLayoutRunnable(IndexTipCallback headerTipCallback) {
        this.owner = headerTipCallback;
    }

    @Override
    public final void run() {
        // Left margin = |width/2 - iconWidth| - height/12 and top margin = -height/2, using int
        // division. A width of 40, an icon of 30 and a height of 24 give a left margin of 8 and a
        // top margin of -12.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15876, new Class[0], Void.TYPE).isSupported) {
            ((RelativeLayout.LayoutParams) this.owner.activity.messageNumText.getLayoutParams()).setMargins(Math.abs((this.owner.activity.messageNumText.getWidth() / 2) - this.owner.activity.messageIcon.getWidth()) - (this.owner.activity.messageNumText.getHeight() / 12), -(this.owner.activity.messageNumText.getHeight() / 2), 0, 0);
            this.owner.activity.messageNumText.setVisibility(View.VISIBLE);
        }
    }
}
