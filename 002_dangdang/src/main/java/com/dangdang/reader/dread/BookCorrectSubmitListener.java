/*
 * Reports the outcome of a book-correction request back to BookCorrectActivity. On success it
 * shows a toast and closes the activity. On failure it logs the net result, shows a toast and
 * re-enables the activity's submit button.
 */
package com.dangdang.reader.dread;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.reader.dread.request.IRequestListener;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.command.OnCommandListener;
import com.dangdang.zframework.utils.UiUtil;

final class BookCorrectSubmitListener implements IRequestListener<JSONObject> {

    /**
     * Activity that receives the toasts and is either finished or has its submit button turned
     * back on.
     */
    final BookCorrectActivity activity;

    BookCorrectSubmitListener(final BookCorrectActivity activity) {
        this.activity = activity;
    }

    @Override // com.dangdang.reader.dread.request.IRequestListener
    public final void onRequestSuccess(OnCommandListener.NetResult netResult, JSONObject jsonObject) {
        UiUtil.showToast(this.activity, "纠错信息发送成功，谢谢您的帮助");
        this.activity.finish();
    }

    @Override // com.dangdang.reader.dread.request.IRequestListener
    public final void onRequestFailed(OnCommandListener.NetResult netResult, IRequestListener.ServerStatus serverStatus) {
        // toString() is called on netResult, so this path expects a non-null result.
        LogM.e(getClass().getSimpleName(), new StringBuilder("netResult is:").append(netResult.toString()).toString());
        UiUtil.showToast(this.activity, "纠错信息发送失败，请稍后重试");
        // Allow the user to submit again after a failed request
        this.activity.submitButton.setEnabled(true);
    }
}
