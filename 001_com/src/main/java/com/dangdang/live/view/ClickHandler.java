/*
 * Single no-argument callback run when a click is forwarded, as VideoClickListener does.
 */
package com.dangdang.live.view;

public interface ClickHandler {
    void handleClick();
}
