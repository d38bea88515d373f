/*
 * Reads rows from MediaStore's external images table, limited to JPEG, BMP and PNG and sorted
 * newest first by DATE_ADDED. queryImagePaths returns file paths from the DATA column, either for
 * every bucket or for one bucket id. queryBuckets walks the same rows and keeps one entry per
 * BUCKET_ID, led by an all-images entry. Both return an empty list when the query gives no cursor
 * or no rows, and close any cursor they received.
 */
package com.dangdang.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BucketEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashSet;

public final class MediaImageQuery {
	public static ChangeQuickRedirect patchRedirect;
    private static final String[] imageProjection = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.MINI_THUMB_MAGIC,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID};

    /**
     * The type(string) of the image to be queried
     */
    private static final String[] mimeTypes = new String[]{
            "image/jpeg",
            "image/bmp",
            "image/png"};

    /**
     * Query images path list.
     *
     * @param resolver The ContentResolver held by the caller
     */
    public static ArrayList<String> queryImagePaths(ContentResolver resolver, String bucketId) {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{resolver,bucketId}, null, patchRedirect, true, 28832, new Class[]{ContentResolver.class,String.class}, ArrayList.class);
    	if (result.isSupported) {
    		return (ArrayList<String>) result.result;
    	}
        ArrayList<String> imageList = new ArrayList<>();

        Cursor mCursor = null;
        String selection;
        String[] selectionArgs;
        // When isEmptyString reports the id empty, only the type filter applies and images from
        // every bucket are returned.
        if (CommonUtils.isEmptyString(bucketId)) {
            selection = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                    + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            selectionArgs = mimeTypes;
        } else {
            String mimeParm = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                    + " or " + MediaStore.Images.Media.MIME_TYPE + "=?";
            // The OR group is bracketed so the BUCKET_ID test applies to all three types; without
            // it AND binds tighter and only the last type would be filtered by bucket.
            selection = "(" + mimeParm + ") and " + MediaStore.Images.Media.BUCKET_ID + "=?";
            // Arguments are the three MIME types followed by the bucket id, e.g. jpeg, bmp, png,
            // 12345, matching the placeholder order.
            selectionArgs = new String[mimeTypes.length + 1];
            int offset = 0;
            for (String param : mimeTypes) {
                selectionArgs[offset] = param;
                offset++;
            }
            selectionArgs[offset] = bucketId;
        }

        mCursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection,
                selection, selectionArgs, MediaStore.Images.Media.DATE_ADDED + " DESC");

        if (mCursor == null) {
            return imageList;
        }

        if (mCursor.getCount() > 0) {
            // Paths are added in cursor order, so the list stays newest first.
            int dataIndex = mCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (mCursor.moveToFirst()) {
                do {
                    imageList.add(mCursor.getString(dataIndex));
                }
                while (mCursor.moveToNext());
            }
        }
        mCursor.close();

        return imageList;
    }

    public static ArrayList<BucketEntity> queryBuckets(Context context, ContentResolver resolver) {
    	PatchProxyResult result = PatchProxy.proxy(new Object[]{context,resolver}, null, patchRedirect, true, 28833, new Class[]{Context.class,ContentResolver.class}, ArrayList.class);
    	if (result.isSupported) {
    		return (ArrayList<BucketEntity>) result.result;
    	}
        ArrayList<BucketEntity> list = new ArrayList<BucketEntity>();
        // Remembers bucket ids already listed so each bucket appears once; with rows sorted newest
        // first, the first row seen for a bucket gives its newest image as the preview.
        HashSet<String> addedBuckets = new HashSet<String>(15);
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageProjection,
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?"
                        + " or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                mimeTypes,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null)
            return list;
        // All three columns are in the projection, so these indexes are found.
        int bucketKeyIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
        int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int imagePathIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Entry with a null id, named by the gallery string; it is added just before the
                // first real bucket, while its preview is still unset, and takes the newest image
                // overall as its preview. E.g. rows from buckets A, B, A give [all, A, B], with
                // all and A sharing the first row's path.
                BucketEntity allBucketImages = new BucketEntity();
                allBucketImages.bucketId = null;
                allBucketImages.bucketName = context.getString(R.string.gallery);

                do {
                    String bucketKey = cursor.getString(bucketKeyIndex);
                    if (addedBuckets.add(bucketKey)) {
                        BucketEntity bucketEntity = new BucketEntity();
                        bucketEntity.bucketId = bucketKey;
                        bucketEntity.bucketName = cursor.getString(bucketNameIndex);
                        bucketEntity.previewPath = cursor.getString(imagePathIdx);
                        if (allBucketImages.previewPath == null) {
                            allBucketImages.previewPath = cursor.getString(imagePathIdx);
                            list.add(allBucketImages);
                        }
                        list.add(bucketEntity);
                    }
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return list;
    }
}
