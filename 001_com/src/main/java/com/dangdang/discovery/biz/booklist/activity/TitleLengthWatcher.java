/*
 * Caps the book-list title in CreateBookListActivity at 40 characters after each edit, with a
 * toast and truncation in place. The other two TextWatcher hooks do nothing. textLength holds the
 * length measured before any truncation.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleLengthWatcher
    implements TextWatcher
{

    public static ChangeQuickRedirect patchRedirect;
    int textLength;
    final CreateBookListActivity activity;

    TitleLengthWatcher(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (PatchProxy.proxy(new Object[] {
            editable
        }, this, patchRedirect, false, 30489, new Class[] {
            Editable.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        textLength = editable.length();
        // title is limited to 40 characters: drop the characters past the limit
        if (textLength > 40)
        {
            ToastManager.getInstance(activity.getApplicationContext()).show("\u4E3B\u9898\u6700\u591A40\u5B57");
            // For example, pasting up to 45 characters deletes indexes 40 to 44. The nested
            // watcher calls caused by delete and setText see 40 characters, which is not above the
            // limit, so they stop.
            activity.titleEdit.setText(editable.delete(40, editable.length()));
            activity.titleEdit.setSelection(editable.length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
