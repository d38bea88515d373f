package com.dangdang.business.share;

/**
 * Plain holder for one share channel entry, filled by ShareChannels.getShareChannels.
 */
public class ShareChannel {
    public String title;
    public String key;
    public String shareType;
    public int titleResId;
    public int iconResId;
    public boolean highlighted;
}
