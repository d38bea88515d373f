package com.dangdang.reader.dread.format.comics.part;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * Forwards bitmaps sent in messages to the controller's reader view. The no-argument Handler
 * constructor binds it to the looper of the thread that creates it, so the view calls run on that
 * thread.
 */
final class PageBitmapHandler extends Handler {

    final PartComicsController host;

    PageBitmapHandler(PartComicsController controller) {
        this.host = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // what 1 delivers a page bitmap, what 2 a patch bitmap; arg1 is the page index
        switch (msg.what) {
            case 1:
                this.host.readerView.setPageBitmap(msg.arg1, (Bitmap) msg.obj);
                return;
            case 2:
                this.host.readerView.setPagePatchBitmap(msg.arg1, (Bitmap) msg.obj);
                return;
            // Any other what value is ignored, and its bitmap is dropped.
            default:
                return;
        }
    }
}
