/*
 * Handles a tap on a checkbox in the color/size dialog. It stores the box's label in the shared
 * adapter as selectedSize, reports the current color and size pair to colorSizeData, and then
 * forwards the click to the adapter's own listener. The assignment must come before
 * onSpecSelected, because that call reads both selections back from the adapter.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ColorCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MagicColorSizeDialogAdapter adapter;
    final CheckBox checkBox;

    ColorCheckClickListener(MagicColorSizeDialogAdapter adapter, CheckBox checkBox) {
        this.adapter = adapter;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 15018, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The box is unchecked before the rapid-click test, so even an ignored tap leaves it
            // unchecked.
            this.checkBox.setChecked(false);
            // This early return has to close the instrumentation bracket itself, because it skips
            // the exit call at the end of the method.
            if (this.adapter.isRapidClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            this.adapter.selectedSize = this.checkBox.getText().toString();
            this.adapter.colorSizeData.onSpecSelected(v, this.adapter.selectedColor, this.adapter.selectedSize);
            this.adapter.clickListener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
