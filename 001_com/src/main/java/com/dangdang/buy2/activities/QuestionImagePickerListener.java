/*
 * Click listener for a two-item dialog in the question screen that opens ImageShowerActivity for a
 * result. Items 0 and 1 differ only in the "which" extra, which is 1 or 2; any other index returns
 * without starting anything.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionImagePickerListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionImagePickerListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4978, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            switch (which) {
                case 0:
                    intent.setClass(this.activity, ImageShowerActivity.class);
                    intent.putExtra("which", 1);
                    // This extra carries the fully qualified class name of ImageShowerActivity
                    // itself.
                    intent.putExtra("activity_id", ImageShowerActivity.class.getName());
                    // For either item, the result comes back to QuestionActivity's
                    // onActivityResult with request code 99.
                    this.activity.startActivityForResult(intent, 99);
                    return;
                case 1:
                    intent.setClass(this.activity, ImageShowerActivity.class);
                    intent.putExtra("which", 2);
                    intent.putExtra("activity_id", ImageShowerActivity.class.getName());
                    this.activity.startActivityForResult(intent, 99);
                    return;
                default:
                    return;
            }
        }
    }
}
