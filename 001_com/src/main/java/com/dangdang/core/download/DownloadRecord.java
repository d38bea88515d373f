package com.dangdang.core.download;

/**
 * One book download kept by DownloadManager: which book (product id and full state), where its
 * file lies, and how far it got. Status and reason use DownloadManager's numbers.
 */
public class DownloadRecord {
    final long id;
    final String productId;
    final String fullState;
    /** 1 pending, 2 running, 4 paused, 8 done, 16 failed. */
    int status;
    /** Why a failed download failed (1010: the book may not be downloaded); 0 otherwise. */
    int reason;
    /** Set once the user has agreed to download this book over the mobile network. */
    boolean mobileAllowed;
    public String filePath;
    /** When the book was last opened from the shelf, in milliseconds; 0 if never. */
    public long lastReadTime;

    DownloadRecord(long id, String productId, String fullState, String filePath, int status) {
        this.id = id;
        this.productId = productId;
        this.fullState = fullState;
        this.filePath = filePath;
        this.status = status;
    }
}
