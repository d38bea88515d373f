/*
 * Binds one selectable label chip: its text, plus a background and text colour (#FF4F29 when
 * selected, #353535 otherwise) that follow isSelected. Selection is not changed here. A click tags
 * the chip with its position and model and hands it to the shared onClickListener.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.readplan.model.ReadPlanLableModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ReadLabelVH extends DDCommonVH<ReadPlanLableModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView tvLabel;

    public ReadLabelVH(Context context, View itemView) {
        super(context, itemView);
        tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
    }

    @Override
    public void onBind(int position, ReadPlanLableModel model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 31454, new Class[]{Integer.TYPE, ReadPlanLableModel.class}, Void.TYPE).isSupported) {
            return;
        }
        tvLabel.setText(model.getLableString());
        tvLabel.setBackgroundResource(model.isSelected() ? R.drawable.bg_read_label_y : R.drawable.bg_read_label_n);
        tvLabel.setTextColor(Color.parseColor(model.isSelected() ? "#FF4F29" : "#353535"));
        // Each bind sets a new listener, so the position and model it captures always come from
        // the latest bind of this row.
        tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31455, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The plain tag carries the position and the tag under the Integer.MIN_VALUE key
                // carries the model. The shared listener is given only tvLabel, so it has to read
                // both values from these tags.
                tvLabel.setTag(position);
                tvLabel.setTag(Integer.MIN_VALUE, model);
                onClickListener.onClick(tvLabel);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
