/*
 * Blocks touches on the Chinese conversion control when it cannot be used, showing a tip instead.
 */
package com.dangdang.reader.dread;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.reader.dread.core.epub.EpubFunctionHandler;
import com.dangdang.reader.lib.R;

final class UnsupportedConvertTouchListener implements View.OnTouchListener {
    final MoreReadSettingsActivity activity;
    final EpubFunctionHandler functionHandler;

    UnsupportedConvertTouchListener(MoreReadSettingsActivity activity, EpubFunctionHandler functionHandler) {
        this.activity = activity;
        this.functionHandler = functionHandler;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Asks the function handler for its show-toast function with the unsupported-conversion
        // message.
        this.functionHandler.doFunction("function.code.showtoast", R.string.tips_unsupport_convert);
        // Returning true consumes every touch event, so the view underneath does not react to it.
        return true;
    }
}
