/*
 * Block holding one VideoItem, with no constructor setting imageUrl. It is marked Serializable for
 * Java serialization.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.video.b.VideoItem;

import java.io.Serializable;

public class VideoBlock extends ShopLinkInfo implements Serializable {
    public VideoItem video;
}
