/*
 * Caps the description in CreateBookListActivity at 2000 characters after every edit, showing a
 * warning toast and truncating the text in place. Only afterTextChanged does any work.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DescriptionLengthWatcher
    implements TextWatcher
{

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Length measured on the last call, before any truncation. For example, a paste reaching 2005
     * characters leaves 2005 here even though the text is trimmed to 2000.
     */
    int textLength;
    final CreateBookListActivity activity;

    DescriptionLengthWatcher(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        if (PatchProxy.proxy(new Object[] {
            editable
        }, this, patchRedirect, false, 30490, new Class[] {
            Editable.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        textLength = editable.length();
        // description is limited to 2000 characters: drop everything past the limit
        if (textLength > 2000)
        {
            ToastManager.getInstance(activity.getApplicationContext()).show("\u63CF\u8FF0\u6700\u591A2000\u5B57");
            // delete trims the Editable itself, and both it and setText re-enter this watcher.
            // Those nested calls see exactly 2000 characters, which is not above the limit, so the
            // recursion stops.
            activity.descEdit.setText(editable.delete(2000, editable.length()));
            activity.descEdit.setSelection(editable.length());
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
