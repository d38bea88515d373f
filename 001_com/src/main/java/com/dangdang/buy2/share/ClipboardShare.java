/*
 * Copies the share text to the system clipboard as one plain-text clip and confirms with a toast;
 * the activity is needed both to reach the clipboard service and to show the toast.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <ul>
 * <li>File name：ClipboardShare.java</li>
 * <li>Description: 剪切板分享</li>
 * </ul>
 *
 */
public final class ClipboardShare extends ShareBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClipboardShare(Activity activity, ShareContent content) {
        super(activity, content);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no activity there is no context for the clipboard service or the toast, so nothing
        // is copied and nothing is shown.
        if (activity == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Title, text and link are joined with newlines and then trimmed, e.g. title "", text
        // "Hi", url "u" gives "\nHi\nu", which trims to "Hi\nu"; the clip label is null.
        cmb.setPrimaryClip(ClipData.newPlainText(null, (content.title + "\n" + content.text + "\n" + content.shareUrl).trim()));
        ToastManager.getInstance(activity.getApplicationContext()).showText("复制到剪切板");
    }
}
