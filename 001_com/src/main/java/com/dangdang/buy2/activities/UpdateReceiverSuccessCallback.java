/*
 * Closes the update-receiver screen after its address request succeeds, returning RESULT_OK and
 * the order id to the caller.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 修改成功回调
 */
public final class UpdateReceiverSuccessCallback implements ApiRequest.RequestCallback2 {
    /**
     * 补丁标识
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 外部类实例
     */
    final UpdateReceiverActivity activity;

    /**
     * 构造方法
     *
     * @param activity 外部类实例
     */
    UpdateReceiverSuccessCallback(final UpdateReceiverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6768,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed check does nothing here: the screen stays open and no result is set.
        if (activity.addressRequest.checkResponse()) {
            ToastManager.getInstance(activity.getApplicationContext()).show(R.string.update_sucessful);
            final Intent intent = new Intent();
            // The caller receives the order id under the ORDER_ID extra, taken from the activity's
            // orderDetail.
            intent.putExtra("ORDER_ID", activity.orderDetail.OrderId);
            // setResult comes before finish, so the result is delivered when the activity closes.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
