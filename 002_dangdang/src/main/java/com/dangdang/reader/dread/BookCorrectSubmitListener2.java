/*
 * Checks and submits a reader's text correction for the selected passage. Empty input or a missing
 * network connection each stops at a toast. Otherwise the activity's stored passage data is packed
 * into a ContentCorrectRequest.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.common.NetworkUtil;
import com.dangdang.reader.dread.request.ContentCorrectRequest;
import com.dangdang.zframework.utils.UiUtil;

final class BookCorrectSubmitListener2 implements android.view.View.OnClickListener {
    final BookCorrectActivity activity;

    BookCorrectSubmitListener2(BookCorrectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Trimming means input made only of spaces counts as empty and takes the first branch.
        String correction = this.activity.inputView.getEditableText().toString().trim();
        if(correction.length() <= 0) {
            UiUtil.showToast(this.activity, "\u8bf7\u60a8\u5e2e\u52a9\u6211\u4eec\u586b\u5199\u7ea0\u9519\u4fe1\u606f\uff0c\u6709\u52a9\u4e8e\u5e2e\u52a9\u6211\u4eec\u53ca\u65f6\u66f4\u6b63\u9519\u8bef\uff0c\u4e3a\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u9605\u8bfb\u4f53\u9a8c");
        } else if(!NetworkUtil.isNetworkConnected(this.activity)) {
            UiUtil.showToast(this.activity, "\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc");
        } else {
            // Chapter id and both selection indices are converted to strings. The activity's
            // listener is passed along to receive the response.
            ContentCorrectRequest request = new ContentCorrectRequest(this.activity.mediaId, String.valueOf(this.activity.chapterId), this.activity.chapterName, this.activity.content, correction, String.valueOf(this.activity.startIndex), String.valueOf(this.activity.endIndex), this.activity.listener);
            this.activity.sendRequest(request);
            // Disabling the button after sending means further taps start no second request.
            view.setEnabled(false);
        }
    }
}
