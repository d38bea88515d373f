/*
 * Forwards the aborter's completion callback to the PDF activity's onAlreadyAbort.
 */
package com.dangdang.reader.dread;

import com.dangdang.reader.dread.core.base.ComposingAborter;

final class PdfAbortListener implements ComposingAborter.AbortListener {

    final PdfReadActivity activity;

    PdfAbortListener(PdfReadActivity act) {
        activity = act;
    }

    @Override
    public final void alreadyAbort() {
        activity.onAlreadyAbort();
    }
}
