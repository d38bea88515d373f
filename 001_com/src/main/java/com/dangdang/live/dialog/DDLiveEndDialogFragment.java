/*
 * Full-screen dialog shown when a live session ends, displaying a time string passed to
 * newInstance. init registers the single button and fills the time view from the "time" argument.
 * Tapping that button dismisses the dialog and also finishes the hosting activity, so the user
 * leaves the live screen in one step.
 */
package com.dangdang.live.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.base.BaseFullScreenDialogFragment;
import com.dangdang.live.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class DDLiveEndDialogFragment extends BaseFullScreenDialogFragment implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The time text is stored unchanged. A null value leaves the time view empty, because init
     * passes it straight to setText.
     */
    public static DDLiveEndDialogFragment newInstance(String time) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{time}, null, patchRedirect, true, 35215, new Class[]{String.class}, DDLiveEndDialogFragment.class);
        if (proxy.isSupported) {
            return (DDLiveEndDialogFragment) proxy.result;
        }
        DDLiveEndDialogFragment fragment = new DDLiveEndDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 35216, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the btn_cancel id is handled. The activity is finished after dismiss, and only
        // while the fragment is still attached, since getActivity returns null once it is
        // detached.
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutID() {
        // init looks up btn_cancel and tv_time through mView, so this layout must contain both
        // ids.
        return R.layout.dialog_publish_detail;
    }

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TextView confirmBtn = (TextView) mView.findViewById(R.id.btn_cancel);
        confirmBtn.setOnClickListener(this);
        TextView timeView = (TextView) mView.findViewById(R.id.tv_time);
        if (getArguments() != null) {
            timeView.setText(getArguments().getString("time"));
        }
    }
}
