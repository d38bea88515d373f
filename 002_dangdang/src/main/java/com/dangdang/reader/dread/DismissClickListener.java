/*
 * Click handler that only closes the activity's popup window, whichever view was clicked.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class DismissClickListener implements android.view.View.OnClickListener {

    final ReadActivity activity;

    DismissClickListener(ReadActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(android.view.View view) {
        activity.popupWindow.dismiss();
    }
}
