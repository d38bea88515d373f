/*
 * Callback for a request that turns book focus on or off. On success it records the new state in
 * the activity's bookInfo and redraws the focus button; onFailure is empty, so a failed request
 * changes nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PublishBookFocusCallback2 implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;
    final boolean focusOn;

    PublishBookFocusCallback2(PublishBookDetailActivity activity, boolean focus) {
        this.activity = activity;
        this.focusOn = focus;
    }

    @Override
    public final void onSuccess(Object o) {
        BaseResponse response = (BaseResponse) o;
        // Skipped once the activity is destroyed, so a late response does not write to a torn-down
        // screen.
        if (!PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 4943, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && !this.activity.destroyed) {
            // focusOn is fixed at construction, so true stores "1" and false stores "0".
            if (this.focusOn) {
                this.activity.bookInfo.isFocusBook = "1";
                this.activity.updateFocusBookButton(true);
                return;
            }
            this.activity.bookInfo.isFocusBook = "0";
            this.activity.updateFocusBookButton(false);
        }
    }

    @Override
    public final void onFailure() {
    }
}
