package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.video.b.VideoItem;

import java.io.Serializable;

/**
 * 爱逛视频
 *
 */
public class ShopVideoData extends ShopData implements Serializable {
    /**
     * Serializing this also requires VideoItem to be serializable.
     */
    public VideoItem videoData;
}
