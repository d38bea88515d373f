/*
 * Copies the text of one row's message field into that row's return application entry as the user
 * types. The row is found by position in the adapter's applyParams list. Its originalItemId is the
 * key of the applyParamMap entry that receives the trimmed text. All three TextWatcher callbacks
 * write to the same entry, so after an edit it holds the trimmed new text.
 */
package com.dangdang.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReverseMessageWatcher implements TextWatcher {
    public static ChangeQuickRedirect redirectPatch;
    final int position;
    final ReturnGoodsAdapter page;

    ReverseMessageWatcher(ReturnGoodsAdapter page, int position) {
        this.page = page;
        this.position = position;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(count), new Integer(after)}, this, redirectPatch, false, 1007, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This runs before the edit is applied, so the value written here is the old text, and the
        // next two callbacks overwrite it. applyParamMap must hold an entry for the item id,
        // otherwise get returns null and the assignment throws.
        this.page.applyParamMap.get(this.page.applyParams.get(this.position).originalItemId).reverseMessage = charSequence.toString().trim();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (PatchProxy.proxy(new Object[]{charSequence, new Integer(start), new Integer(before), new Integer(count)}, this, redirectPatch, false, 1008, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Here charSequence already holds the edited text.
        this.page.applyParamMap.get(this.page.applyParams.get(this.position).originalItemId).reverseMessage = charSequence.toString().trim();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.proxy(new Object[]{editable}, this, redirectPatch, false, 1009, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the last of the three callbacks, so its value is the one that remains. For input
        // "  note  " the stored message is "note".
        this.page.applyParamMap.get(this.page.applyParams.get(this.position).originalItemId).reverseMessage = editable.toString().trim();
    }
}
