/*
 * Single-method callback through which a click listener is handed to the implementer.
 */
package com.dangdang.discovery.biz.richdiscovery.helper;

import android.view.View;

public interface RichInjectCallback {

    /**
     * 将点击事件注入到vh中
     */
    void injectCallback(View.OnClickListener listener);
}
