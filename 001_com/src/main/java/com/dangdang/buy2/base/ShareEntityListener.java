/*
 * Callback for receiving a MixShareEntity and for showing a toast of a given duration.
 */
package com.dangdang.buy2.base;

import com.dangdang.buy2.model.MixShareEntity;

public interface ShareEntityListener {

    public void onShareEntity(MixShareEntity entity);

    public void showToast(String content, int duration);
}
