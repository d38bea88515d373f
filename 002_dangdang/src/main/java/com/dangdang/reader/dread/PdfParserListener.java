/*
 * Handles PDF parse results: successes are ignored and failures are logged. An open-document error
 * shows its mapped message and finishes the activity. A finished file open sends message 1 to the
 * handler.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.format.pdf.PdfDocument;
import com.dangdang.reader.dread.holder.PdfErrorMessages;

final class PdfParserListener implements PdfDocument.ParseListener {

    final PdfReadActivity activity;
    /**
     * Guards against a second toast and finish when several open errors arrive.
     */
    private boolean errorShown;

    PdfParserListener(PdfReadActivity act) {
        activity = act;
        errorShown = false;
    }

    @Override
    public final void onParser(int status, String msg) {
        if (PdfDocument.ParseStatus.isSuccess(status)) return;
        activity.printLog(" onParser status = " + status + ", " + msg);
        if (PdfDocument.ParseStatus.isOpenDocError(status) && !errorShown) {
            errorShown = true;
            int errMsgRes = PdfErrorMessages.getPdfErrorMsg(status);
            activity.showToast(errMsgRes);
            activity.finish();
        }
    }

    @Override
    public final void onOpenFileFinish(int pages, long duration) {
        activity.handler.sendEmptyMessage(1);
    }
}
