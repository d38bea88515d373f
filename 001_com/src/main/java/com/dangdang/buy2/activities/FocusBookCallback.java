/*
 * Success and failure callback for a follow or unfollow request on a book in
 * PublishBookDetailActivity. The focus flag fixed at construction decides which state is written
 * back to the book detail and to the focus-book button.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseResponse;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FocusBookCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;
    final boolean focus;

    FocusBookCallback(PublishBookDetailActivity activity, boolean focus) {
        this.activity = activity;
        this.focus = focus;
    }

    @Override
    public final void onSuccess(Object response) {
        // A response that reaches a destroyed activity changes nothing.
        if (!PatchProxy.proxy(new Object[]{(BaseResponse) response}, this, patchRedirect, false, 6097, new Class[]{BaseResponse.class}, Void.TYPE).isSupported && !this.activity.destroyed) {
            if (this.focus) {
                // isFocusBook is stored as the string "1" or "0", matching the boolean passed to
                // updateFocusBookButton.
                this.activity.bookDetail.isFocusBook = "1";
                this.activity.updateFocusBookButton(true);
            } else {
                this.activity.bookDetail.isFocusBook = "0";
                this.activity.updateFocusBookButton(false);
            }
        }
    }

    /**
     * On failure, both the stored flag and the button keep their previous state.
     */
    @Override
    public final void onFailure() {
    }
}
