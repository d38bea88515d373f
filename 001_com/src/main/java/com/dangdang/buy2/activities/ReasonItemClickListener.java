/*
 * Item click handler for the reason list in the dialog opened by ReasonPickerClickListener. It
 * copies the chosen reason's title, tips, image-upload flag and memo flag into the activity. It
 * then clears the message box, sets the box's hint from the tip for the current mode, and cancels
 * the dialog.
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

@NBSInstrumented
public final class ReasonItemClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommonDialog dialog;
    final ReasonPickerClickListener outer;

    ReasonItemClickListener(ReasonPickerClickListener outer, CommonDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(view, position, this);
        if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), new Long(id)}, this, changeQuickRedirect, false, 5101, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onItemClickExit();
            return;
        }
        // The dialog's adapter was built on this same reasonList, so position maps straight to a
        // reason.
        this.outer.activity.returnSinceText.setText(this.outer.activity.reasonList.get(position).title);
        // Prefixing "" turns each field into a String, so a null title or tip is stored as the
        // text "null" rather than as null.
        this.outer.activity.selectedReason = "" + this.outer.activity.reasonList.get(position).title;
        this.outer.activity.reservedText = "" + this.outer.activity.reasonList.get(position).exchangeTip;
        this.outer.activity.reserved = "" + this.outer.activity.reasonList.get(position).returnTip;
        this.outer.activity.uploadEnabled = this.outer.activity.reasonList.get(position).uploadImgRequired;
        this.outer.activity.reasonDescRequired = this.outer.activity.reasonList.get(position).reasonMemoRequired;
        // The old message is cleared because the hint set below belongs to the newly chosen
        // reason.
        this.outer.activity.messageEdit.setText("");
        // Return mode reads returnTip and exchange mode reads exchangeTip. An empty or null tip
        // falls back to the same fixed default hint in both modes.
        if (this.outer.activity.isReturnMode) {
            if (TextUtils.isEmpty(this.outer.activity.reasonList.get(position).returnTip)) {
                this.outer.activity.messageEdit.setHint("给客服留言(不超过200字)");
            } else {
                this.outer.activity.messageEdit.setHint("" + this.outer.activity.reasonList.get(position).returnTip);
            }
        } else if (TextUtils.isEmpty(this.outer.activity.reasonList.get(position).exchangeTip)) {
            this.outer.activity.messageEdit.setHint("给客服留言(不超过200字)");
        } else {
            this.outer.activity.messageEdit.setHint("" + this.outer.activity.reasonList.get(position).exchangeTip);
        }
        // The dialog closes only after every field is set, and the instrumentation exit call
        // follows.
        this.dialog.cancel();
        NBSActionInstrumentation.onItemClickExit();
    }
}
