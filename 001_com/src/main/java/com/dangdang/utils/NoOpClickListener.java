/*
 * Dialog click listener with an empty body; the clear-cache dialog passes it as the Cancel
 * button's handler.
 */
package com.dangdang.utils;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
