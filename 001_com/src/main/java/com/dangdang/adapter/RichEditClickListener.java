/*
 * Handles clicks on two kinds of view in RichAdapter rows, the text field and the image delete
 * button, and tells them apart by view id. A text click opens the keyboard, focuses the field and
 * records its row as the adapter's focused position. A delete click notifies the removal listener
 * with the row's image URL, removes the row's model and redraws. Both paths read the row index
 * from the clicked view's plain tag, which must be an Integer.
 */
package com.dangdang.adapter;

import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RichEditClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final RichAdapter adapter;

    RichEditClickListener(RichAdapter adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 1064, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Any other view id falls through with no action beyond tracking.
        switch (view.getId()) {
            case R.id.et_rich_edit:
                KeyboardUtils.showKeyboard((EditText) view, this.adapter.context);
                // The field is made focusable, including in touch mode, before requestFocus,
                // because requestFocus has no effect on a view that cannot take focus.
                view.setFocusableInTouchMode(true);
                view.setFocusable(true);
                view.requestFocus();
                // The row index is stored, and the other image rows are deselected relative to it.
                this.adapter.focusedPosition = (Integer) view.getTag();
                RichAdapter.unselectOtherImages(this.adapter, this.adapter.focusedPosition);
                break;
            case R.id.iv_rich_delete:
                int intValue = ((Integer) view.getTag()).intValue();
                if (this.adapter.removeListener != null) {
                    // The listener receives the image URL before the model is removed, while
                    // intValue still points at that row.
                    this.adapter.removeListener.onItemRemoved(this.adapter.models.get(intValue).imgUrl);
                }
                // remove(int) drops the entry at that index and shifts later rows up by one. For
                // example, deleting row 1 while row 3 is focused leaves the focus on the row that
                // is now at index 2.
                this.adapter.models.remove(intValue);
                // focusedPosition is moved back one when the deleted row was above it. refresh then
                // redraws from the changed list.
                if (intValue < this.adapter.focusedPosition) {
                    this.adapter.focusedPosition--;
                }
                this.adapter.refresh();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
