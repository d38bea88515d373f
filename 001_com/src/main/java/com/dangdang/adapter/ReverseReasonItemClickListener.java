/*
 * Applies the reason picked in the dialog to the row and to the item's form state. It shows the
 * reason title in the row and copies the title, both tips and the upload and memo flags into the
 * item's RXApplyParam. It then clears the message both on screen and in the stored param, sets the
 * message hint to the tip for the current mode and closes the dialog.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.model.RXApplyParam;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReverseReasonItemClickListener implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect redirectPatch;
    /**
     * The dialog that shows this list, cancelled once a reason has been applied.
     */
    final CommonDialog dialog;
    final ReverseReasonClickListener clickContext;

    ReverseReasonItemClickListener(ReverseReasonClickListener clickContext, CommonDialog dialog) {
        super();
        this.clickContext = clickContext;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                adapterview, view, Integer.valueOf(position), new Long(id)
        }, this, redirectPatch, false, 1001, new Class[] {
                android.widget.AdapterView.class, android.view.View.class, Integer.TYPE, Long.TYPE
        }, Void.TYPE);
        // A handled patch result skips the update, but the instrumentation exit and list tracking
        // still run.
        if(result.isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(adapterview, view, position);
            return;
        }
        // position indexes the reason list that the dialog's adapter was built from. The param is
        // found by taking originalItemId from applyParams at the row position and looking it up in
        // applyParamMap, where getView stored an entry on bind. A null tip passed through
        // StringBuilder.append becomes the text "null" in the param.
        clickContext.holder.reasonView.setText(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).title);
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).reverseReason = clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).title;
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).exchangeTip = (new StringBuilder()).append(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).exchangeTip).toString();
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).returnTip = (new StringBuilder()).append(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).returnTip).toString();
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).uploadImgRequired = clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).uploadImgRequired;
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).reasonMemoRequired = clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).reasonMemoRequired;
        // A new reason starts with an empty message. The field and the stored reverseMessage are
        // both cleared.
        clickContext.holder.messageEdit.setText("");
        (clickContext.adapter.applyParamMap.get(clickContext.adapter.applyParams.get(clickContext.position).originalItemId)).reverseMessage = "";
        // Return mode uses returnTip and exchange mode uses exchangeTip. In either mode an empty
        // tip falls back to the fixed default hint string.
        if(clickContext.adapter.isReturnMode) {
            if(!TextUtils.isEmpty(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).returnTip)) {
                clickContext.holder.messageEdit.setHint((new StringBuilder()).append(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).returnTip).toString());
            } else {
                clickContext.holder.messageEdit.setHint("\u7ED9\u5BA2\u6237\u7559\u8A00(\u4E0D\u8D85\u8FC7200\u5B57)");
            }
        } else if(!TextUtils.isEmpty(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).exchangeTip)) {
            clickContext.holder.messageEdit.setHint((new StringBuilder()).append(clickContext.adapter.reasonsByItem.get(clickContext.item.itemId).get(position).exchangeTip).toString());
        } else {
            clickContext.holder.messageEdit.setHint("\u7ED9\u5BA2\u6237\u7559\u8A00(\u4E0D\u8D85\u8FC7200\u5B57)");
        }
        // The dialog closes only after the row and the param have been updated.
        dialog.cancel();
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(adapterview, view, position);
    }
}
