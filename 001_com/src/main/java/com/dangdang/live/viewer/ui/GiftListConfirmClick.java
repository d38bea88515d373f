/*
 * Confirms the gift chosen in the gift list dialog. With no selected item, the dialog simply
 * closes. A gift whose is_spu is "1" must already have a spec in selectedSpecs, which
 * GiftColorSizeSelectCallback fills. Without one, a toast asks for a color and size and the dialog
 * stays open. Otherwise, the product id, gift id and stored spec go to onSelectListener and the
 * dialog closes.
 */
package com.dangdang.live.viewer.ui;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.model.DDLiveProductEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 确认选中礼物并回调。
 */
@NBSInstrumented
public final class GiftListConfirmClick implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListDialogFragment fragment;

    GiftListConfirmClick(GiftListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 35686,
                new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        DDLiveProductEntity.GiftListItemInfo selectedItem = fragment.giftAdapter.getSelectedItem();
        // Confirming with nothing selected is treated the same as closing the dialog.
        if (selectedItem == null) {
            fragment.dismiss();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // TextUtils.equals accepts a null is_spu, which simply counts as a gift that needs no
        // spec.
        if (TextUtils.equals(selectedItem.is_spu, "1")
                && !fragment.selectedSpecs.containsKey(selectedItem.gift_id)) {
            // Without a context, the toast is skipped and the dialog stays open with no message.
            if (fragment.getContext() != null) {
                ToastManager.with(fragment.getContext()).show("赠品没有选择颜色尺码哟~");
            }
        } else if (fragment.onSelectListener != null) {
            fragment.onSelectListener.onColorSizeSelected(fragment.product.productId, selectedItem.gift_id,
                    fragment.selectedSpecs.get(selectedItem.gift_id));
            fragment.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
