/*
 * Factory interface returning a TextView on each call.
 */
package com.dangdang.buy2.legend.helper;

import android.widget.TextView;

public interface TextViewProvider {
    TextView createTextView();
}
