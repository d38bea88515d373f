/*
 * Receives the clicked head's model together with the View that was clicked.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;

/**
 * Action :点击Head的抽象
 */

public interface IRichHeadClickNotify {
    void onHeadClickNotify(RichDiscoveryHeadModel headModel, View view);
}
