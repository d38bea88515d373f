package com.dangdang.buy2.activities;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dangdang.buy2.model.ImageFloder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

/**
 * Scans MediaStore images and builds one ImageFloder per parent directory. It also sums the counts
 * and tracks the directory with the most images.
 */
public final class ImageScanTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectImageActivity activity;

    ImageScanTask(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only jpeg, png and jpg MIME types are queried. Rows come back ordered by date_modified.
        Cursor cursor = this.activity.getContentResolver().query(mImageUri, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, "date_modified");
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // Group images by parent directory and remember the directory holding the most images
                    while (cursor.moveToNext()) {
                        String path = cursor.getString(cursor.getColumnIndex("_data"));
                        File parentFile = new File(path).getParentFile();
                        if (parentFile != null) {
                            String dirPath = parentFile.getAbsolutePath();
                            File currentMaxDir = this.activity.currentDir;
                            // Each directory is handled only once, so its images are added to
                            // the total (selectedIndex) only once.
                            if (!this.activity.selectedSet.contains(dirPath)) {
                                this.activity.selectedSet.add(dirPath);
                                ImageFloder imageFloder = new ImageFloder();
                                imageFloder.setDir(dirPath);
                                // The first row seen for a directory becomes its firstImagePath.
                                imageFloder.firstImagePath = path;
                                // The count comes from the files in the directory, not from cursor
                                // rows. For example, 3 .jpg files and 1 .gif give 3.
                                String[] picNames = parentFile.list(new ImageDirFileFilter(this));
                                if (picNames == null) {
                                    continue;
                                }
                                int picSize = picNames.length;
                                SelectImageActivity selectImageActivity = this.activity;
                                selectImageActivity.selectedIndex += picSize;
                                imageFloder.count = picSize;
                                this.activity.folderList.add(imageFloder);
                                // Strictly greater, so on a tie the directory seen first stays
                                // currentDir.
                                if (picSize > this.activity.imageCount) {
                                    this.activity.imageCount = picSize;
                                    this.activity.currentDir = parentFile;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // These run even when the query returns null or no rows.
        // The scanned directory set is no longer needed once the scan is done.
        this.activity.selectedSet.clear();
        this.activity.handler.sendEmptyMessage(272);
    }
}
