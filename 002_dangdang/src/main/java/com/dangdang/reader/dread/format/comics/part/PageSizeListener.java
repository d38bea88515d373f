/*
 * Receives each measured page size from PageSizeThread. Unless an abort is pending with no draw
 * running, it removes and calls the callback getPageSize stored, so it fires once, and caches the
 * size for later cache hits; otherwise it completes the abort and drops the result.
 */
package com.dangdang.reader.dread.format.comics.part;

import com.dangdang.reader.dread.format.pdf.PageKeys;
import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.jni.PDFWrap;

final class PageSizeListener implements PdfDocument.PageSizeCallback {

    final ComicsPartBook owner;

    PageSizeListener(final ComicsPartBook pComicsPartBook) {
        owner = pComicsPartBook;
    }

    @Override
    public void onPageSize(PageKeys.IndexKey indexKey, PdfDocument.PageSize pageSize, PDFWrap.Result result) {
        owner.printLog(" onPageSize finish Tasking = " + owner.renderThread.isTasking() + ", Abort = " + owner.abortRequested.get());
        // Example: with abortRequested true and a draw still running, the size is still delivered,
        // and the abort is left to DrawTaskListener.finishTask.
        if (!owner.abortRequested.get() || owner.renderThread.isTasking()) {
            PdfDocument.GetPageCallback cb = (PdfDocument.GetPageCallback)owner.pageSizeCallbacks.remove(indexKey);
            if (cb != null)
                cb.onGetPage(indexKey.getPageIndex(), pageSize, result.statusCode);
            owner.pageSizeCache.put(indexKey.getPageIndex(), pageSize);
        } else {
            owner.finishAbort();
        }

    }
}
