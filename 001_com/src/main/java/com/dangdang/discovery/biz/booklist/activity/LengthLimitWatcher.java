/*
 * Caps the recommendation text box of AddRecommendActivity at 200 characters, showing a toast and
 * trimming the excess after each edit. Only afterTextChanged does any work; the other two watcher
 * callbacks are empty.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LengthLimitWatcher implements TextWatcher
{
    public static ChangeQuickRedirect patchRedirect;
    final AddRecommendActivity activity;

    LengthLimitWatcher(AddRecommendActivity addrecommendactivity)
    {
        activity = addrecommendactivity;
    }

    public final void afterTextChanged(Editable editable)
    {
        if(PatchProxy.proxy(new Object[] {
        editable
        }, this, patchRedirect, false, 30328, new Class[] {
        Editable.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // Triggers whenever the text is longer than 200. Every character past the limit is removed,
        // whether typed or pasted.
        if(editable.toString().length() > 200)
        {
            ToastManager.getInstance(activity.getApplicationContext()).showToast("\u6700\u591A\u53EF\u8F93\u5165200\u4E2A\u5B57\u7B26");
            // Editable.delete trims the same Editable in place and returns it, so setText receives
            // only the first 200 characters. For a 230-character paste, indices 200 to 229 are
            // dropped.
            activity.recommendEditText.setText(editable.delete(200, editable.length()));
            // Puts the cursor after the last kept character, which is position 200 after the trim.
            activity.recommendEditText.setSelection(editable.length());
        }
        return;
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
