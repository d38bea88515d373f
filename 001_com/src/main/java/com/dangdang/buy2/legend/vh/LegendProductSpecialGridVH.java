/*
 * Grid form of the special block, in which the three product images are the click targets.
 * bindData lets the base class bind and then keeps the block. onClick maps the tapped image to
 * product index 0, 1 or 2 and hands that product to the base class's click handling.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.LegendSpecialData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LegendProductSpecialGridVH extends LegendProductSpecialBaseVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The same block the base class stores, kept here for onClick's index lookup.
     */
    private LegendSpecialData specialData;

    @Override
    public void onBind(int position, Object data) {
        bindData(position, (LegendSpecialData) data);
    }

    public LegendProductSpecialGridVH(Context context, View view) {
        super(context, view);

        view.findViewById(R.id.civ_one).setOnClickListener(this);
        view.findViewById(R.id.civ_two).setOnClickListener(this);
        view.findViewById(R.id.civ_three).setOnClickListener(this);
    }

    @Override
    public final void bindData(int position, LegendSpecialData data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect,
                false, 17447, new Class[]{int.class, LegendSpecialData.class}, Void.TYPE).isSupported)
            return;
        super.bindData(position, data);
        // Stored after super.bindData, so a null block is still stored here even though the base
        // returns early for it.
        specialData = data;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17448,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Any other view id, an unbound block or a list shorter than the index leaves item null,
        // and handleItemClick then does nothing.
        LegendSpecialData.SpecialProduct item = null;
        try {
            if (v.getId() == R.id.civ_one) {
                item = specialData.products.get(0);
            } else if (v.getId() == R.id.civ_two) {
                item = specialData.products.get(1);
            } else if (v.getId() == R.id.civ_three) {
                item = specialData.products.get(2);
            }
        } catch (Exception e) {
        }
        handleItemClick(item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
