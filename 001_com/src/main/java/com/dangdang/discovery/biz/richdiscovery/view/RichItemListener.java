/*
 * Callback receiving the clicked HeadInfo together with the View that was tapped.
 */
package com.dangdang.discovery.biz.richdiscovery.view;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.HeadInfo;

public interface RichItemListener {

    void onItemClick(HeadInfo head, View view);
}
