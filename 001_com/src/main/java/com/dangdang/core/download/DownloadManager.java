package com.dangdang.core.download;

import com.dangdang.helper.DDApplication;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the bookshelf's book downloads by id. A book's file lies under the app's files dir, named
 * from its product id and full state; a book whose file is there counts as downloaded.
 * Statuses: 1 pending, 2 running, 4 paused, 8 done, 16 failed.
 */
public class DownloadManager {
    private final Map<Long, DownloadRecord> records = new HashMap<>();
    private long lastId;

    /** The file of the book productId in the given full state ("0" unfinished, "1" finished). */
    public static File getBookFile(String productId, String fullState) {
        File dir = new File(DDApplication.getInstance().getFilesDir(), "books");
        return new File(dir, productId + "_" + fullState);
    }

    /**
     * The record of the book, or null when there is none. A book whose file is on disk without a
     * record gets a done record here.
     */
    public synchronized DownloadRecord findDownload(String productId, String fullState) {
        for (DownloadRecord record : records.values()) {
            if (record.productId.equals(productId) && record.fullState.equals(fullState)) {
                return record;
            }
        }
        File file = getBookFile(productId, fullState);
        if (!file.exists()) {
            return null;
        }
        DownloadRecord record = new DownloadRecord(++lastId, productId, fullState, file.getAbsolutePath(), 8);
        records.put(record.id, record);
        return record;
    }

    /** The record's status; 0 when there is no record. */
    public synchronized int getDownloadStatus(DownloadRecord record) {
        return record == null ? 0 : record.status;
    }

    /** True when a paused download would go on over the mobile network without the user's leave. */
    public synchronized boolean requiresConfirmation(DownloadRecord record) {
        return record != null && record.status == 4 && !record.mobileAllowed;
    }

    /** Why the download failed; 0 when it has not failed or is unknown. */
    public synchronized int getFailReason(long id) {
        DownloadRecord record = records.get(id);
        return record != null && record.status == 16 ? record.reason : 0;
    }

    public synchronized void pauseDownload(long id) {
        DownloadRecord record = records.get(id);
        if (record != null && (record.status == 1 || record.status == 2)) {
            record.status = 4;
        }
    }

    /** Queues the paused downloads again; overMobile means the user lets them use mobile data. */
    public synchronized void resumeDownload(boolean overMobile, long[] ids) {
        for (long id : ids) {
            DownloadRecord record = records.get(id);
            if (record != null && record.status == 4) {
                record.status = 1;
                if (overMobile) {
                    record.mobileAllowed = true;
                }
            }
        }
    }

    /** Queues a done or failed download again from the start. */
    public synchronized void restartDownload(long id) {
        DownloadRecord record = records.get(id);
        if (record != null && (record.status == 8 || record.status == 16)) {
            record.status = 1;
            record.reason = 0;
        }
    }
}
