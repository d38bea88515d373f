/*
 * Lets a caller hand a single View.OnClickListener to any implementer.
 */
package com.dangdang.buy2.agilemydang.helper;

import android.view.View;

public interface ClickListenerSetter {
    void setClickListener(View.OnClickListener onClickListener);
}
