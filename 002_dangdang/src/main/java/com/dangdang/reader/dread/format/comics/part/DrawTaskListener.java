/*
 * Connects one queued draw to ComicsPartBook: PageDrawThread calls prepareTask before decoding,
 * onTask with the result and finishTask last. prepareTask and finishTask bracket the owner's
 * drawTasking flag. onTask delivers the bitmap to the callback getPage stored and informs every
 * parser listener, and finishTask completes an abort that requestAbort deferred.
 */
package com.dangdang.reader.dread.format.comics.part;

import android.graphics.Bitmap;

import com.dangdang.reader.dread.format.pdf.PageKeys;
import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.jni.PDFWrap;
import com.dangdang.zframework.log.LogM;

final class DrawTaskListener implements PdfDocument.DrawTaskCallback {
    /**
     * Page index captured when getPage built this listener; it is what the callback receives.
     */
    final int pageIndex;
    final ComicsPartBook owner;

    DrawTaskListener(final ComicsPartBook pComicsPartBook, final int pageIndex) {
        owner = pComicsPartBook;
        this.pageIndex = pageIndex;
    }

    @Override
    public void prepareTask(PageKeys.TaskKey indexKey, Bitmap bitmap) {
        owner.drawTasking.set(true);
    }

    /**
     * 加载完成的回调
     */
    @Override
    public void onTask(PageKeys.TaskKey indexKey, Bitmap bitmap, PDFWrap.Result result) {
        // Removing the callback means a page key is answered at most once; a second task with an
        // equal key finds null and only logs.
        PdfDocument.GetPageCallback callback = owner.pageCallbacks.remove(indexKey);
        if (callback != null)
            callback.onGetPage(pageIndex, bitmap, result.statusCode);
        else
            LogM.e(owner.getClass().getSimpleName(), " onCallBack listener == null");
        for (PdfDocument.ParserListener listener : owner.parserListeners) {
            listener.onParser(result.statusCode, result.statusMsg);
        }

    }

    /*****
     * 结束
     */
    @Override
    public void finishTask(PageKeys.TaskKey indexKey, Bitmap bitmap) {
        owner.printLog(" drawPage finishTask PsTasking = " + owner.pageSizeThread.isTasking() + ", Abort = " + owner.abortRequested.get());
        // The abort completes here only when no size task is running; otherwise it is left to
        // PageSizeListener.
        if (owner.abortRequested.get() && !owner.pageSizeThread.isTasking()) {
            owner.finishAbort();
        }
        // Cleared last, so requestAbort calls made during the task keep deferring until this
        // point.
        owner.drawTasking.set(false);
    }
}
