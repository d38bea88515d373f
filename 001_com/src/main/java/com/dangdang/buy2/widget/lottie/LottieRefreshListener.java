package com.dangdang.buy2.widget.lottie;

/**
 * StatusListener for the error panels that turns a reload click into onRefresh. Subclasses
 * override onRefresh to load the page again; the confirm button does nothing.
 */
public abstract class LottieRefreshListener implements StatusListener {

    /** Called when the user taps reload on the error panel. */
    public void onRefresh() {
    }

    @Override
    public void onReload() {
        onRefresh();
    }

    @Override
    public void onConfirm() {
    }
}
