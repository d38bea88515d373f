package com.dangdang.buy2.share;

/**
 * <ul>
 * <li>File name：ShareEvent.java</li>
 * <li>Description: 分享事件回调</li>
 * </ul>
 */

public class ShareEvent {
    /**
     * The QQ and Qzone listeners post type 0 with "6," plus a tag.
     */
    public int type;
    public String message;
}
