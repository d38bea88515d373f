/*
 * Forwards the edit text's delete callback to the owning EmojiViewLayout's onDeleteClicked, unless
 * the patch redirect handles the call first.
 */
package com.dangdang.buy2.im.ui.emoji;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EmojiDeleteListener implements EmojiEditText.OnDeleteListener {

    public static ChangeQuickRedirect patchRedirect;
    final EmojiViewLayout layout;

    EmojiDeleteListener(EmojiViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onDelete() {
        // A supported redirect replaces the forwarding entirely.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12753, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        layout.onDeleteClicked();
    }

}
