/*
 * Lets callers toggle an enabled flag and read back both that flag and a separate visibility
 * state.
 */
package com.dangdang.buy2.home.display;

public interface HomeLoadingCallback {
    void setEnabled(boolean enable);

    boolean isEnabled();

    boolean isVisible();
}
