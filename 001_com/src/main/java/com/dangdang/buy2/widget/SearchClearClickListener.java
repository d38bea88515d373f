/*
 * Empties the SearchView's input field when the clear control is tapped. The work is wrapped in
 * the same click-tracking enter and exit calls that run on both return paths.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 清空搜索框点击事件
 */
@NBSInstrumented
public final class SearchClearClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SearchView searchView;

    SearchClearClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25868, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Setting the text notifies the field's TextWatchers. If SearchTextWatcher is attached, it
        // then hides the clear control because the text is now empty.
        searchView.inputEditText.setText("");
        // The exit and trackViewOnClick calls repeat here because the patched early return above
        // already consumed its own pair.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
