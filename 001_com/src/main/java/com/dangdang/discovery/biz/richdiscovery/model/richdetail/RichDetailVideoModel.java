/*
 * Holds a video's dedicated cover image URL and its play URL.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

public class RichDetailVideoModel {
    // 专用封面图
    public String videoCoverImageUrl;
    // 视频的网址
    public String videoUrl;
}
