/*
 * Contract shared by the image and Lottie status panels: show a state, stop animation, set a
 * StatusListener.
 */
package com.dangdang.buy2.widget.lottie;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public interface NetworkStatusView {
    void stopAnimation();

    void showState(@StringRes int message, @DrawableRes int icon, boolean showReloadAction, boolean showConfirmAction);

    void setListener(StatusListener listener);
}
