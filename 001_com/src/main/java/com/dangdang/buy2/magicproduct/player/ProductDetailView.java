package com.dangdang.buy2.magicproduct.player;

import com.dangdang.buy2.magicproduct.model.MagicBottomIcon;
import com.dangdang.buy2.magicproduct.widget.bottom.BottomLayoutCallback;
import com.dangdang.model.Product;

/**
 * Implementers must also provide every BottomLayoutCallback and VideoPlayerView method, so one object
 * serves the page, bottom bar and player.
 */
public interface ProductDetailView extends BottomLayoutCallback, VideoPlayerView {
    void callLoginSuccess();

    void dismissLoadingDialog();

    void fetchTitleIcons();

    int getCurrentTab();

    void hideKeyboard();

    boolean isFullScreen();

    void refreshData();

    void resetNavState();

    void resetPlayer();

    void restorePosition();

    void selectItem(int i);

    /** Shows the talk button when customer service is online; robot picks the smart-service label. */
    void showCustomerService(boolean online, boolean robot);

    void setBackVisible(boolean z);

    void setBottomIcon(int i, MagicBottomIcon magicBottomIcon);

    void setBottomVisible(boolean z);

    /**
     * Duration is a long and progress a float; this interface fixes no unit or range for either.
     */
    void setDuration(long j);

    void setLoadingState(boolean z, boolean z2);

    void setLoadingVisible(boolean z);

    void setPageNumber(int i);

    void setProgress(float f);

    void setScrollable(boolean z);

    void setShareVisible(boolean z);

    void setSubtitle(String str);

    void setSwipeEnabled(boolean z);

    void setTabIndex(int i);

    void setTitle(String str);

    void showBottomBar();

    void showEmptyView();

    void showFloatData(Product.IFloatData iFloatData, boolean z);

    void showLoadingDialog();

    void showMessage(String str);

    void showToast(String str);

    void updateView();

    void visibleErrorLayout();

    void finish();

    /** False while the opening transition still runs; the floors are assembled once it is true. */
    boolean isReady();

    /** The product cannot be shown: the page for a missing product replaces it. */
    void showEmptyViewAndBack();
}
