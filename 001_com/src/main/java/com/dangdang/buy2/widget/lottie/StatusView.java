package com.dangdang.buy2.widget.lottie;

/**
 * Error page contract of LoadingErrorView (static image) and LottieErrorView2 (Lottie animation).
 */
public interface StatusView {
    /**
     * Shows the error text and image; -1 as image keeps the current one.
     */
    void showError(int textResId, int imageResId, boolean showRefresh, boolean showAction);

    void setListener(ListActionListener listener);

    void releaseAnimation();
}
