package com.dangdang.discovery.biz.richdiscovery.helper;

import android.view.View;

/**
 * 双击监听器
 *
 * 既可以用作单击也可以用作双击
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    /**
     * This is per instance, so the 400ms window belongs to this listener only. Three quick
     * clicks give a double, then another double.
     */
    private long lastClickTime;
    private static final long DOUBLE_TIME = 400;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < DOUBLE_TIME) {
            onDoubleClick(v);
        } else {
            onSingleClick(v);
        }
        lastClickTime = currentTime;
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
