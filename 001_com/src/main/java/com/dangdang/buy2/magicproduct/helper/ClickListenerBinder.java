/*
 * Contract for holders that receive a click listener to attach to their views.
 */
package com.dangdang.buy2.magicproduct.helper;

import android.view.View;

public interface ClickListenerBinder
{
    //设置点击监听
    void setClickListener(View.OnClickListener clickListener);
}
