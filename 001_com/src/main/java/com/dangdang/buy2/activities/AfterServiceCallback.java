/*
 * Once the seller's reverse-apply list request finishes, sets the activity's unusedIndex from how
 * many applies came back and uses it to set up the title bar's right button. With one apply, that
 * apply is copied into applyList and the button opens its detail through
 * AfterServiceOpenClickListener. With two or more, the button opens the returned page through
 * ReturnPageClickListener. With none, or a failed response, no button is set up.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AfterServiceCallback implements com.dangdang.request.ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXProductSaleSupportActivity activity;

    AfterServiceCallback(RXProductSaleSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {

        // When PatchProxy reports the call as supported, nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6257, new Class[0], Void.TYPE).isSupported)
            return;
        // A finishing activity gets no title changes.
        if (this.activity.isFinishing())
            return;
        if (this.activity.sellerListRequest.checkResponse()) {
            // unusedIndex is capped at 2, so five applies give 2, the same as two.
            if (this.activity.sellerListRequest.getReverseApplyList().size() >= 2) {
                this.activity.unusedIndex = 2;
            } else if (this.activity.sellerListRequest.getReverseApplyList().size() == 1) {
                this.activity.unusedIndex = 1;
                // applyList is filled only in the one-apply case, because
                // AfterServiceOpenClickListener reads its first entry.
                this.activity.applyList.addAll(this.activity.sellerListRequest.getReverseApplyList());
            } else {

                this.activity.unusedIndex = 0;
            }
        } else {
            this.activity.unusedIndex = 0;
        }
        // Both button cases return right after attaching a listener, and case 0 returns without
        // touching the title bar.
        switch (this.activity.unusedIndex) {
            default:
                break;
            case 1:
                activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new AfterServiceOpenClickListener(this));
                return;
            case 2:
                activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new ReturnPageClickListener(this));
                return;
            case 0:
                return;
        }
    }
}
