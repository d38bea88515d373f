/*
 * Click handler that starts reflow processing on the PDF reflow activity for any clicked view.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class ReflowProcessClickListener implements android.view.View.OnClickListener {

    final PdfReflowReadActivity activity;

    ReflowProcessClickListener(PdfReflowReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.processReflow();
    }
}
