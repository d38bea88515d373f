/*
 * Compresses one picked photo and hands the result to the floor's uploadHandler as a message with
 * what 0. Compression happens inside run(), and the result reaches the floor only as that message,
 * whichever thread runs the task.
 */
package com.dangdang.buy2.commentcentre.viewholder;

import android.os.Message;
import android.text.TextUtils;

import com.dangdang.buy2.widget.album.widget.PhotoAdapter;
import com.dangdang.core.utils.ImageUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class PhotoLoadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentFloorVH floor;
    final String path;
    final PhotoAdapter.PhotoViewHolder photoHolder;

    PhotoLoadTask(CommentFloorVH floor, String path, PhotoAdapter.PhotoViewHolder photoHolder) {
        this.floor = floor;
        this.path = path;
        this.photoHolder = photoHolder;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11760, new Class[0], Void.TYPE).isSupported) {
            String compressedPath = null;
            // An empty path skips compression, so the message carries a null compressed path.
            if (!TextUtils.isEmpty(this.path)) {
                compressedPath = ImageUtils.compressImage(this.path, 720, 1280);
                // one retry when compression gave no result
                if (TextUtils.isEmpty(compressedPath)) {
                    compressedPath = ImageUtils.compressImage(this.path, 720, 1280);
                }
            }

            Message message = new Message();
            message.what = 0;
            // The order is fixed: compressed path at index 0, photo holder at 1, original path at
            // 2.
            List items = new ArrayList();
            items.add(compressedPath);
            items.add(this.photoHolder);
            items.add(this.path);
            message.obj = items;
            floor.uploadHandler.sendMessage(message);
        }
    }
}
