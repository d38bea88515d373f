/*
 * List form of the special block: each product row shows a name beside the base class's image and
 * price, and the whole row is the click target. bindData sets the three names before delegating to
 * the base bind. onClick maps the tapped row to product index 0, 1 or 2 and hands that product to
 * the base class's click handling.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.LegendSpecialData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class LegendProductSpecialListVH extends LegendProductSpecialBaseVH implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LegendSpecialData specialData;
    /**
     * Name texts for the first, second and third product rows.
     */
    private TextView nameOne, nameTwo, nameThree;

    @Override
    public void onBind(int position, Object data) {
        bindData(position, (LegendSpecialData) data);
    }

    public LegendProductSpecialListVH(Context context, View view) {
        super(context, view);

        nameOne = (TextView) view.findViewById(R.id.tv_name_one);
        nameTwo = (TextView) view.findViewById(R.id.tv_name_two);
        nameThree = (TextView) view.findViewById(R.id.tv_name_three);
        view.findViewById(R.id.rl_one).setOnClickListener(this);
        view.findViewById(R.id.rl_two).setOnClickListener(this);
        view.findViewById(R.id.rl_three).setOnClickListener(this);
    }

    @Override
    public final void bindData(int position, LegendSpecialData data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect,
                false, 17449, new Class[]{int.class, LegendSpecialData.class}, Void.TYPE).isSupported)
            return;

        // The block must be non-null and hold at least three products, because the names are read
        // here before the base bind runs.
        specialData = data;
        nameOne.setText(data.products.get(0).name);
        nameTwo.setText(data.products.get(1).name);
        nameThree.setText(data.products.get(2).name);
        super.bindData(position, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17450,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Row ids rl_one to rl_three map to indexes 0 to 2. Any other id, an unbound block or a
        // list that is too short leaves item null, which handleItemClick ignores.
        LegendSpecialData.SpecialProduct item = null;
        try {
            if (v.getId() == R.id.rl_one) {
                item = specialData.products.get(0);
            } else if (v.getId() == R.id.rl_two) {
                item = specialData.products.get(1);
            } else if (v.getId() == R.id.rl_three) {
                item = specialData.products.get(2);
            }
        } catch (Exception e) {
        }
        handleItemClick(item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
