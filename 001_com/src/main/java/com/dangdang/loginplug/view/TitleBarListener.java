/*
 * Callback for taps on TopTitleBar; it is told which side of the bar was hit.
 */
package com.dangdang.loginplug.view;

public interface TitleBarListener {
    void onPositionClick(TitleBarPosition position);
}
