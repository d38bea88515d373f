/*
 * Looks up the newest JPEG or PNG image in external MediaStore storage and posts its file path as
 * a Message to the DDRecordVideoActivity's handler. The handler then receives the path on its own
 * looper thread.
 */
package com.dangdang.buy2.widget.album;

import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 图片查询
 */
public final class ImageQueryRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final DDRecordVideoActivity activity;

    ImageQueryRunnable(DDRecordVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26211, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Uri mImageUr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only jpeg, png and jpg rows are queried, sorted descending by date_modified. A null
        // cursor skips the whole query.
        Cursor mCursor1 = activity.getContentResolver().query(mImageUr, null, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, "date_modified DESC");
        if (mCursor1 != null) {
            try {
                // Rows are read only when the cursor holds at least one match; otherwise nothing
                // is posted.
                if (mCursor1.getCount() > 0) {
                    while (mCursor1.moveToNext()) {
                        //获取图片的路径
                        String path = mCursor1.getString(mCursor1.getColumnIndex(MediaStore.Images.Media.DATA));
                        // Only the first row seen while handler is set is posted, and then the
                        // loop breaks; when handler is null, the rows are walked and nothing is
                        // sent.
                        if (activity.handler != null) {
                            // obtainMessage binds the Message to this handler; only obj carries
                            // data and what stays 0.
                            Message msg2 = activity.handler.obtainMessage();
                            msg2.obj = path;
                            activity.handler.sendMessage(msg2);
                            break;
                        }
                    }
                    mCursor1.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mCursor1.close();
            }
        }
    }
}
