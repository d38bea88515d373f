/*
 * Task for QuestionActivity that passes content, start and end to ImageUtils.compress. It stores
 * the returned string as the QuestionInfo's content and then uploads that info through the
 * activity.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.model.QuestionInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionContentRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final QuestionActivity activity;
    final String content;
    final int start;
    final int end;
    final QuestionInfoList.QuestionInfo info;

    QuestionContentRunnable(QuestionActivity activity, String content, int start, int end, QuestionInfoList.QuestionInfo info) {
        this.activity = activity;
        this.content = content;
        this.start = start;
        this.end = end;
        this.info = info;
    }

    @Override
    public final void run() {
        // Empty content skips everything, so nothing is compressed or uploaded and info keeps its
        // old content.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6125, new Class[0], Void.TYPE).isSupported && !TextUtils.isEmpty(this.content)) {
            String photo = ImageUtils.compress(this.content, this.start, this.end);
            this.info.content = photo;
            // The upload happens when the activity has either a feedbackId or a feedbackKey. With
            // neither, info holds the compressed content but is not sent.
            if (!TextUtils.isEmpty(this.activity.feedbackId)) {
                this.activity.uploadContent(this.info);
            } else if (!TextUtils.isEmpty(this.activity.feedbackKey)) {
                this.activity.uploadContent(this.info);
            }
        }
    }
}
