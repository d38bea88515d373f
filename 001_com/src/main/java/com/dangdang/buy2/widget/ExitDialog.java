package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The start screen's exit dialog.
 */
public class ExitDialog extends Dialog {
    public ExitDialog(Context context) {
        super(context);
    }
}
