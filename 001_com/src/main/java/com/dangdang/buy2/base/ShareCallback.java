/*
 * Callback interface that receives a share result as a host type string with an int mode, and a
 * combined share as a MixShareEntity.
 */
package com.dangdang.buy2.base;

import com.dangdang.buy2.model.MixShareEntity;

public interface ShareCallback {
    /**
     * 分享结果回调
     */
    public void onShareResult(String hostType, int mode);

    /**
     * 多合一分享回调
     */
    public void onMixShare(MixShareEntity entity);
}
