/*
 * Keeps the review activity's reply state in step with its text box. After each edit, the send
 * button is enabled and the counter activated only for non-empty text, the text is copied into
 * activity.content, and the current length is shown.
 */
package com.dangdang.buy2.productqa;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyTextWatcher implements TextWatcher
{
    final MyQAReviewActivity activity;

    public static ChangeQuickRedirect changeQuickRedirect;
    ReplyTextWatcher(MyQAReviewActivity myqareviewactivity)
    {
        activity = myqareviewactivity;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        if(PatchProxy.proxy(new Object[] {
            s
        }, this, changeQuickRedirect, false, 21462, new Class[] {
            Editable.class
        }, Void.TYPE).isSupported) return;
        // Empty text disables sending; any length of one or more enables it, with no upper check
        // here.
        if(s.length() == 0)
        {
            activity.charCountText.setActivated(false);
            activity.sendButton.setEnabled(false);
        } else
        {
            activity.charCountText.setActivated(true);
            activity.sendButton.setEnabled(true);
        }
        // The activity's copy is refreshed on every change, so it always matches the box after the
        // last edit.
        activity.content = s.toString();
        // Shows the raw length, for example "12" for twelve characters; this method does not check
        // the text against any limit.
        activity.charCountText.setText(String.valueOf(s.length()));
    }

    /**
     * Only the final text is used, so the before and during hooks are left empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
