package com.dangdang.buy2.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.image.LoadListener;

/**
 * Once the share icon of the "I want" page has loaded, opens the share popup with the page's
 * share title, icon and link; either way the loading bar goes away.
 */
final class IWantLoadCallback implements LoadListener {
    final ActivityIWant activity;

    IWantLoadCallback(ActivityIWant activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCompleted(Drawable resource) {
        hideLoading();
        activity.popupWindow = new SharePopupWindow(activity, ShareContent.fromFieldsWithoutImages(
                activity.shareTitle, activity.iconUrl, activity.shareTitle, activity.linkUrl, 0));
        activity.showPopup();
    }

    @Override
    public void onLoadFailed() {
        hideLoading();
    }

    private void hideLoading() {
        if (activity.loadingBar != null) {
            activity.loadingBar.setVisibility(View.GONE);
        }
    }
}
