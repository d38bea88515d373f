/*
 * Gives StatusListener empty defaults; onConfirm is final, so subclasses can never override it.
 */
package com.dangdang.buy2.widget.lottie;

public abstract class AbstractLottieListener implements StatusListener {
    @Override
    public void onReload() {

    }

    @Override
    public final void onConfirm() {

    }
}
