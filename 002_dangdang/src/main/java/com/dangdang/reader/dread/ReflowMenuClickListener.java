/*
 * Click handler that shows the reflow menu on the PDF reflow activity, whichever view was clicked.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class ReflowMenuClickListener implements android.view.View.OnClickListener {

    final PdfReflowReadActivity activity;

    ReflowMenuClickListener(PdfReflowReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.showReflowMenu();
    }
}
