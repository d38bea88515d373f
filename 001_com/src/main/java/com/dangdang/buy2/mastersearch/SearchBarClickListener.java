/*
 * Click handler for the camera/voice button and the cancel button on the search bar. After the
 * instrumentation entry call, each tap is routed to the activity.
 */
package com.dangdang.buy2.mastersearch;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SearchBarClickListener implements View.OnClickListener {
    final MasterSearchActivity activity;

    SearchBarClickListener(MasterSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Every return path calls onClickEventExit, so each instrumentation enter is paired with
        // an exit.
        if (this.activity.isInvalid()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = view.getId();
        if (id == R.id.etv_camera) {
            // A selected button acts as a clear action: the text is emptied, the hint and input
            // state are refreshed, focus is dropped and the event is logged. An unselected button
            // starts voice input through the presenter instead.
            if (view.isSelected()) {
                this.activity.searchEdit.setText("");
                this.activity.updateSearchHint();
                this.activity.searchEdit.clearFocus();
                this.activity.updateInputState(true);
                DebugLog.logEvent(this.activity.mContext, this.activity.getPageID(), 8721);
            } else {
                this.activity.presenter.startVoice();
            }
        } else if (id == R.id.tv_cancel) {
            DebugLog.logEvent(this.activity.mContext, this.activity.getPageID(), 8719, "");
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
