/*
 * Handles the similar-address search reply. On success with an empty detail field, it hides the
 * suggestions and shows the save button. With a non-empty result list, it pulls the content up,
 * swaps the save button for the suggestion list and builds a new SimilarPlaceAdapter over the
 * results.
 */
package com.dangdang.buy2.activities;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.SimilarAddress;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SimilarAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SimilarAddressCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;
    final SimilarAddressRequest request;

    SimilarAddressCallback(DeliveryAddActivity activity, SimilarAddressRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            // Rechecked because the reply arrives asynchronously, and the user may have cleared
            // the field since the search began; SearchTextWatcher2 handles that case the same way.
            if ((this.activity.detailAddressEdit.getText() == null) || (StringUtils.isEmpty(this.activity.detailAddressEdit.getText().toString()))) {
                ViewUtils.setVisibility(this.activity.similarPlaceContainer, View.GONE);
                ViewUtils.setVisibility(this.activity.saveButton, View.VISIBLE);
                return;
            }
            if (!ListUtils.isEmpty(this.request.addressList)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.activity.contentLayout.getLayoutParams();
                // A top margin of minus 100 dp, converted to pixels, shifts the content up.
                // resetContentMargin is called from SearchTextWatcher2 when the text empties.
                layoutParams.topMargin = (-StringUtils.dip2px(this.activity.mContext, 100));
                this.activity.contentLayout.setLayoutParams(layoutParams);
                ViewUtils.setVisibility(this.activity.similarPlaceContainer, View.VISIBLE);
                ViewUtils.setVisibility(this.activity.saveButton, View.GONE);
                // An empty SimilarAddress is appended to the results, so three results give the
                // adapter four items.
                this.request.addressList.add(new SimilarAddress());
                this.activity.similarPlaceAdapter = this.activity.new SimilarPlaceAdapter(this.activity.mContext, this.request.addressList);
                this.activity.recyclerView.setAdapter(this.activity.similarPlaceAdapter);
            }
        }
    }
}
