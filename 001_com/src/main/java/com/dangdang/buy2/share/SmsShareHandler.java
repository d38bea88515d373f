/*
 * Opens an SMS composer with the title, text and link joined by newlines as the message body, and
 * no recipient filled in.
 */
package com.dangdang.buy2.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SmsShareHandler extends ShareBase {

    public static ChangeQuickRedirect patchRedirect;

    public SmsShareHandler(Activity activity, ShareContent content) {
        super(activity, content);
    }

    @Override
    public final void share() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any failure to start the composer, such as no app handling smsto, is swallowed, so the
        // share then does nothing.
        try {
            Uri smsToUri = Uri.parse("smsto:");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            sendIntent.putExtra("sms_body", content.title + "\n" + content.text + "\n" + content.shareUrl);
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            // ignore
        }
    }
}
