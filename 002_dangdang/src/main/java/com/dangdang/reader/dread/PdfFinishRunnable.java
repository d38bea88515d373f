/*
 * Runnable that releases the PDF activity's resources and then finishes it, in that order.
 */
package com.dangdang.reader.dread;

final class PdfFinishRunnable implements Runnable {

    final PdfReadActivity activity;

    PdfFinishRunnable(PdfReadActivity act) {
        activity = act;
    }

    @Override
    public final void run() {
        activity.releaseResources();
        activity.finish();
    }
}
