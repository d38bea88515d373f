/*
 * Runs when the dislike popup closes and undoes showAt's dimming: alpha goes back to 1.0, the
 * dim-behind flag is cleared, and the attributes are reapplied to the same activity window.
 */
package com.dangdang.discovery.biz.richdiscovery.dialog;

import android.view.WindowManager;
import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final NavigationPopupWindow popup;

    PopupDismissListener(NavigationPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams params = popup.activityWindow.getAttributes();
        params.alpha = 1.0f;
        popup.activityWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The window only picks up the changed params once setAttributes is called.
        popup.activityWindow.setAttributes(params);
    }
}
