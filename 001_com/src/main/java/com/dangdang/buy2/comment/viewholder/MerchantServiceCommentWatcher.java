/*
 * Mirrors a merchant-service comment field into the holder as the user types. On each change it
 * shows holder.editIcon when the text is empty and hides it otherwise. It then stores the full
 * text through commentResult.setServiceComment.
 */
package com.dangdang.buy2.comment.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MerchantServiceCommentWatcher implements TextWatcher {
    public static ChangeQuickRedirect patchRedirect;
    final MerchantServiceFloorVH holder;

    MerchantServiceCommentWatcher(MerchantServiceFloorVH merchantServiceFloorVH) {
        this.holder = merchantServiceFloorVH;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, patchRedirect, false, 11430, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Example: typing "a" into an empty field hides the icon and stores "a"; deleting it
            // shows the icon again and stores an empty string.
            if (s.toString().isEmpty()) {
                this.holder.editIcon.setVisibility(View.VISIBLE);
            } else {
                this.holder.editIcon.setVisibility(View.GONE);
            }
            // The whole current text replaces the stored value on every call, so edits never
            // accumulate piecewise.
            this.holder.commentResult.setServiceComment(s.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
