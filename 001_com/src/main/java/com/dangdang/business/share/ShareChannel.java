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
    /** Icon loaded from the network by the share panel. */
    public String iconUrl;
    /** The channel shares a picture, so the image is saved locally (storage permission) first. */
    public boolean needsImage;
}
