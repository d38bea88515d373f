/*
 * Click handler for one color option in the color/size dialog. It stores the tapped color on the
 * shared MagicColorSizeDialogAdapter, hands the current color and size pair to the adapter's
 * attributes, and then forwards the click to the adapter's own listener. The size listener does
 * the same steps for size, so the two listeners share selectedColor and selectedSize.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ColorOptionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicColorSizeDialogAdapter colorSizeAdapter;
    final CheckBox checkBox;

    ColorOptionClickListener(MagicColorSizeDialogAdapter colorSizeAdapter, CheckBox checkBox) {
        this.colorSizeAdapter = colorSizeAdapter;
        this.checkBox = checkBox;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17984, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The box is unchecked before the double-click test, so an ignored repeat tap also leaves
        // it unchecked.
        this.checkBox.setChecked(false);
        if(this.colorSizeAdapter.isDoubleClick()) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The color is the box's label text; the last chosen size stays as it was.
        this.colorSizeAdapter.selectedColor = this.checkBox.getText().toString();
        this.colorSizeAdapter.attributes.selectColorSize(view, this.colorSizeAdapter.selectedColor, this.colorSizeAdapter.selectedSize);
        // The adapter's listener is called last, after the selection state has been updated.
        this.colorSizeAdapter.clickListener.onClick(view);

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
