/*
 * Focus listener that toggles the hint of an EditText in FilterActivity when the field gains or
 * loses focus; views of other types are ignored.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterFocusListener implements View.OnFocusChangeListener {
    public static ChangeQuickRedirect redirector;
    final FilterActivity activity;

    FilterFocusListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The focus flag is passed to the patch proxy as a byte, 1 or 0; the original body runs
        // only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{view, hasFocus ? (byte) 1 : (byte) 0}, this, redirector, false, 4384, new Class[]{View.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            if (view instanceof EditText) {
                FilterActivity.toggleHint(this.activity, (EditText) view, hasFocus);
            }

        }
    }
}
