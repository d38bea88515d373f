/*
 * Parse listener for the reflow activity. It logs a non-reflowable PDF and posts message 4 on
 * other failures. After the file opens, it picks message 2 or 1 for the message handler.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.format.pdf.PdfDocument;

final class ReflowParserListener implements PdfDocument.ParseListener {

    final PdfReflowReadActivity activity;

    ReflowParserListener(PdfReflowReadActivity act) {
        activity = act;
    }

    @Override
    public final void onParser(int status, String msg) {
        // Status -113 is only logged, so it does not trigger the failure message.
        if (status == -113) {
            activity.printLog(" pdf not reflow ");
        } else if (!PdfDocument.ParseStatus.isSuccess(status)) {
            activity.printLog(" onParser failed ");
            activity.uiHandler.sendEmptyMessage(4);
        }
    }

    @Override
    public final void onOpenFileFinish(int pages, long duration) {
        if (!activity.needPwd() && pages > 0) {
            // Checks index 1 when there are at least two pages and index 0 otherwise, so a
            // one-page file checks index 0.
            boolean isScanVnPdf = activity.getPdfReader().isScanVnPdf(pages > 1? 1 : 0);
            activity.printLog(" isScanPdf " + isScanVnPdf);
            if (isScanVnPdf && activity.isSwitchPdf()) {
                activity.messageHandler.sendEmptyMessage(2);
            } else {
                activity.messageHandler.sendEmptyMessage(1);
            }
        } else {
            activity.messageHandler.sendEmptyMessage(1);
        }
    }
}
