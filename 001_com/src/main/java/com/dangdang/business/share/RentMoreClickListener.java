package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;

/**
 * Opens the rent detail link, read from popup.shareInfo at click time. Attached only when
 * rentLink is non-empty.
 */
public final class RentMoreClickListener implements View.OnClickListener {
    final SharePopupWindow popup;

    RentMoreClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        UrlDispatcher.getInstance().resolveAction(popup.activity, popup.shareInfo.rentLink).execute();
    }
}
