/*
 * Single-method factory for the TextView that shows a label; each implementation decides the
 * styling.
 */
package com.dangdang.business.product.label;

import android.widget.TextView;

/**
 * 创建标签用的TextView
 * 
 */
public interface TextViewSupplier
{
    TextView createTextView();
}
