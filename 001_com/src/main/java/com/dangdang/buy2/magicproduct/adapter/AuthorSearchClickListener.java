package com.dangdang.buy2.magicproduct.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.magicproduct.model.MagicDialogModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AuthorSearchClickListener implements View.OnClickListener {
    /**
     * Static hook handed to PatchProxy at the start of onClick.
     */
    public static ChangeQuickRedirect patchRedirect;
    final MagicAuthorDialogAdapter dialogAdapter;
    final MagicDialogModel dialogModel;

    AuthorSearchClickListener(MagicAuthorDialogAdapter dialogAdapter, MagicDialogModel dialogModel) {
        this.dialogAdapter = dialogAdapter;
        this.dialogModel = dialogModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the body is skipped, but the exit and
        // tracking calls still run so each enter call has a matching exit.
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17960, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("action", "all_search");
        // The keyword is whatever getAuthorName() returns, passed on with no check for null or
        // empty.
        bundle.putString("keyword", this.dialogModel.getAuthorName());
        bundle.putBoolean("is_prouduct_author_more", true);
        // The adapter's context, not the view's, starts the action, so the adapter must still hold
        // a usable context when the tap arrives.
        UrlDispatcher.getInstance().resolveAction(this.dialogAdapter.context, "search://").startWithExtras(bundle);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
