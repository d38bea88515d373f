/*
 * Input filter that lets no edit change the text. MessageItemHolder installs it when the customer
 * message is not editable.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BlockInputFilter implements InputFilter {
    public static ChangeQuickRedirect patchRedirect;
    final MessageItemHolder holder;

    BlockInputFilter(MessageItemHolder holder) {
        this.holder = holder;
    }
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source, start, end, dest, dstart, dend}, this, patchRedirect, false, 9156, new Class[]{CharSequence.class, int.class, int.class, Spanned.class, int.class, int.class}, CharSequence.class);
        if (proxy.isSupported) return (CharSequence) proxy.result;
        else if (source.length() > 0) {
            // Any non-empty insertion, typed or pasted, is dropped by returning an empty
            // replacement.
            return "";
        } else {
            // An empty source means a deletion. Returning the dest slice from dstart to dend puts
            // those characters back, so the text stays. For example, removing two characters at 3
            // returns dest.subSequence(3, 5).
            return dest.subSequence(dstart, dend);
        }
    }
}
