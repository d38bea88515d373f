/*
 * Applies the second-level return or exchange reason picked from a dialog list. It copies that
 * entry's title, tips and the upload-image and memo-required flags into the activity and clears
 * the memo field. The memo hint comes from returnTip when the activity is in return mode, or from
 * exchangeTip otherwise, with a fixed default hint when that tip is empty. It then cancels the
 * dialog.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.core.utils.CommonDialog;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReverseReasonItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ReverseReasonSelectListener outer;
    final CommonDialog dialog;

    ReverseReasonItemClickListener(ReverseReasonSelectListener listener, CommonDialog dialog) {
        this.outer = listener;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        // When PatchProxy reports the call as supported, no activity state changes and the dialog
        // stays open, but tracking still runs.
        if (PatchProxy.proxy(new Object[]{parent, view, position, new Long(id)}, this, changeQuickRedirect, false, 6255, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // position indexes reasonLevelTwoList directly, so the list must be in the same order as
        // the rows shown in the dialog.
        this.outer.activity.reasonText.setText(((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).title);
        // Appending "" turns a null field into the text "null" in the stored strings, while the
        // hint checks below test the raw fields instead.
        this.outer.activity.reasonTitle = ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).title + "";
        this.outer.activity.exchangeTip = ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).exchangeTip + "";
        this.outer.activity.returnTip = ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).returnTip + "";
        this.outer.activity.uploadImgRequired = ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).uploadImgRequired;
        this.outer.activity.reasonMemoRequired = ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).reasonMemoRequired;
        // The memo text is cleared so that text typed for a previously chosen reason does not
        // carry over.
        this.outer.activity.memoEdit.setText("");
        // isReturn decides which tip feeds the hint. TextUtils.isEmpty treats both null and "" as
        // empty, so either case falls back to the default hint.
        if (this.outer.activity.isReturn) {
            if (!TextUtils.isEmpty(((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).returnTip)) {
                this.outer.activity.memoEdit.setHint("" + ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).returnTip);
            } else {
                this.outer.activity.memoEdit.setHint("\u7ed9\u5ba2\u670d\u7559\u8a00(\u4e0d\u8d85\u8fc7200\u5b57)");
            }
        } else if (!TextUtils.isEmpty(((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).exchangeTip)) {
            this.outer.activity.memoEdit.setHint("" + ((RXReverseReasonLevelTwo) this.outer.activity.reasonLevelTwoList.get(position)).exchangeTip);
        } else {
            this.outer.activity.memoEdit.setHint("\u7ed9\u5ba2\u670d\u7559\u8a00(\u4e0d\u8d85\u8fc7200\u5b57)");
        }
        // The dialog is cancelled only after every field has been updated.
        this.dialog.cancel();
        NBSActionInstrumentation.onItemClickExit();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
