package com.dangdang.buy2.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * The start screen's prompt dialog.
 */
public class PromptDialog extends Dialog {
    public PromptDialog(Context context) {
        super(context);
    }
}
