/*
 * Binds a View at a position with text and a ResultCallback, or binds a View on its own.
 */
package com.dangdang.buy2.callback3;

import android.view.View;

public interface ViewActionListener {
    void bindItem(View view, int position, String text, ResultCallback resultCallback);

    void bindView(View view);
}
