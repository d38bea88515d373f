/*
 * Compresses one picked photo and hands the result back to the comment floor through its upload
 * handler. run() shrinks the file to fit 720 by 1280 with ImageUtils, then posts a message whose
 * payload list holds the compressed path, the photo's view holder and the original path, in that
 * order.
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

/**
 * 描述:异步压缩
 * <p>
 */
public final class ImageCompressTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final String imagePath;
    final PhotoAdapter.PhotoViewHolder photoHolder;
    final CommentFloorVH floor;

    ImageCompressTask(CommentFloorVH commentFloorVH, String str, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        floor = commentFloorVH;
        imagePath = str;
        photoHolder = photoViewHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stays null when imagePath is empty, so no compression is tried and the handler receives
        // null as the first list item.
        String compressImageToFile = null;
        if (!TextUtils.isEmpty(imagePath)) {
            compressImageToFile = ImageUtils.compressImageToFile(imagePath, 720, 1280);
            // One retry with the same arguments when the first attempt returns an empty path; if
            // the retry also fails, the empty result is still sent.
            if (TextUtils.isEmpty(compressImageToFile)) {
                compressImageToFile = ImageUtils.compressImageToFile(imagePath, 720, 1280);
            }
        }
        Message message = new Message();
        message.what = 0;
        // The handler reads items by position, so the order compressed path, holder, original path
        // must be kept.
        List arrayList = new ArrayList();
        arrayList.add(compressImageToFile);
        arrayList.add(photoHolder);
        arrayList.add(imagePath);
        message.obj = arrayList;
        floor.uploadHandler.sendMessage(message);
    }
}
