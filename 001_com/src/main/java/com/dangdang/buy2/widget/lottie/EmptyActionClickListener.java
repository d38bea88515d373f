package com.dangdang.buy2.widget.lottie;

import android.view.View;

/**
 * Forwards the action button click of LottieEmptyDelegate to its callback, read at click time;
 * a null callback ignores the click.
 */
public final class EmptyActionClickListener implements View.OnClickListener {
    final LottieEmptyDelegate owner;

    EmptyActionClickListener(LottieEmptyDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.actionListener != null) {
            owner.actionListener.onAction();
        }
    }
}
