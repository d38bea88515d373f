/*
 * Confirm button of the gift list dialog. It checks the selected gift and, once the choice is
 * complete, reports the product id, gift id and chosen color and size spec through the fragment's
 * callback. The selection comes from GiftItemClickListener through the adapter, and the spec comes
 * from ColorSizeSelectListener through selectedSpecs.
 */
package com.dangdang.live.viewer.ui;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftConfirmClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final GiftListDialogFragment fragment;

    GiftConfirmClickListener(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30871, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DDLiveProductEntity.GiftListItemInfo info = fragment.giftAdapter.getSelectedItem();
        // With no gift selected, the click just closes the dialog and never calls the callback.
        if (info == null) {
            fragment.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A gift whose is_spu is "1" needs a color and size choice first; without one, a toast
        // asks for it and the dialog stays open. Other gifts pass through with no spec.
        if (TextUtils.equals(info.is_spu, "1") && !fragment.selectedSpecs.containsKey(info.gift_id)) {
            if (fragment.getContext() != null) {
                ToastManager.getInstance(fragment.getContext()).showText("赠品没有选择颜色尺码哟~");
            }
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // For a gift with no stored spec, the third argument is null. If callback is null, nothing
        // is reported and the dialog also stays open.
        if (fragment.callback != null) {
            fragment.callback.onGiftSelected(
                    fragment.product.productId,
                    info.gift_id,
                    (ColorSizeEntity2.CSProduct) fragment.selectedSpecs.get(info.gift_id)
            );
            fragment.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
