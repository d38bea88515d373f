/*
 * Dialog listener that resends the activity's lastQuestion when the positive button is pressed
 * (which == -1, DialogInterface.BUTTON_POSITIVE); every other button does nothing.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class QuestionResendListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;

    QuestionResendListener(QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (!PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 4979, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported && which == -1) {
            this.activity.lastQuestion.isSucess = "0";
            QuestionActivity questionActivity = this.activity;
            // Bumps the shared cursor and stamps it on the question as reSend: for example, cursor
            // 3 becomes 4 and reSend is set to 4.
            int i = questionActivity.cursor + 1;
            questionActivity.cursor = i;
            questionActivity.lastQuestion.reSend = i;
            this.activity.adapter.notifyDataSetChanged();
            this.activity.uploadContent(this.activity.lastQuestion);
            // The timestamp is taken after uploadContent runs, so the list is refreshed a second
            // time to show it.
            String formatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            this.activity.lastQuestion.time = formatDate;
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
