/*
 * The page-level view contract. It combines the video hooks of MagicVideoListener and the
 * callbacks of BottomLayoutCallback with operations for page state, loading, tabs, video, full
 * screen and messages. Code holding this type can drive the page through these calls alone.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.buy2.magicproduct.model.IconTextModel;
import com.dangdang.buy2.magicproduct.widget.bottom.BottomLayoutCallback;
import com.dangdang.model.Product;

public interface MagicProductPageView extends MagicVideoListener, BottomLayoutCallback {
    void collapseBottomBar();

    void dismissLoadingDialog();

    void finish();

    int getTabCount();

    void hideCart();

    void hideKeyboard();

    boolean isFullscreen();

    void onPageLoaded();

    void pauseVideo();

    void resumeVideo();

    void scrollToTop();

    /**
     * isCollapsed gives the target state of the buttons; isAnimate chooses whether the change is
     * animated.
     */
    void setButtonsVisible(boolean isCollapsed, boolean isAnimate);

    void setCollapsed(boolean z);

    /**
     * expireTime is passed through as a long; its unit depends on the implementing class.
     */
    void setCountdown(long expireTime);

    void setFullscreen(boolean z);

    void setLoadingVisible(boolean isVisible);

    void setPageState(int state);

    void setPlaying(boolean z);

    /**
     * bufferedPercent is the buffered share of the video as a whole percentage.
     */
    void setProgress(int bufferedPercent);

    void setRefreshEnabled(boolean z);

    void setShareEnabled(boolean z);

    void setSkuPanel(int type, IconTextModel talk);

    void setTabIndex(int tabIndex);

    void setVolume(float volume);

    void showCart();

    /**
     * isVideo tells the implementation whether the float data belongs to a video.
     */
    void showFloatData(Product.IFloatData data, boolean isVideo);

    void showMessage(String msgText);

    void showRetry();

    void showTitle(String title);

    void showToast(String msg);

    void visibleErrorLayout();
}
