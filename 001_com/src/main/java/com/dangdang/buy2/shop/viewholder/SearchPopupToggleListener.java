/*
 * Handles taps on the search floor's category control. Unless the tap is taken up by dismissing
 * the keyboard, it toggles the category popup according to the "popup_is_showing" extra on the
 * FloorItem. Opening recolors the text, switches the arrow drawable and sends change 104 with the
 * floor data and root view to the logic handler. Closing restores the styling and writes false
 * back.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchPopupToggleListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneSearchVH holder;
	final FloorItem dataStore;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        InputMethodManager inputmethodmanager;
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23722,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            inputmethodmanager = (InputMethodManager) holder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A tap while the keyboard is up only dismisses the keyboard
            if (inputmethodmanager.isActive(holder.searchEdit) && holder.searchEdit.hasFocus()) {
                boolean keyboardHidden = true;
                try {
                    holder.searchEdit.clearFocus();
                    // Focus is cleared before the keyboard is hidden. HIDE_NOT_ALWAYS leaves in
                    // place a keyboard that was shown with SHOW_FORCED.
                    inputmethodmanager.hideSoftInputFromWindow(holder.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // If clearing focus or hiding throws, the flag drops and the tap falls through
                    // to the popup toggle instead of ending here.
                    keyboardHidden = false;
                }
                if (keyboardHidden) {
                    // This early return has to repeat the instrumentation exit and click tracking
                    // that the end of the method would otherwise run.
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // A FloorItem with no "popup_is_showing" extra counts as closed, so the first tap
            // takes the opening branch.
            Boolean flag = (Boolean) dataStore.getExtraOr("popup_is_showing", false);
            if (!flag.booleanValue()) {
                holder.categoryText.setTextColor(Color.parseColor("#F9332C"));
                holder.categoryArrow.setImageResource(R.drawable.shop_category_arrow_red_up);
                // This branch does not write "popup_is_showing" itself; only the closing branch
                // below sets it, and only to false.
                holder.logicHandler.onDataChanged(104, new ValueHolder(holder.floorData), new ValueHolder(holder.rootView));
            } else {
                holder.categoryText.setTextColor(Color.parseColor("#FF333333"));
                holder.categoryArrow.setImageResource(R.drawable.shop_category_arrow_down);
                dataStore.putExtra("popup_is_showing", Boolean.valueOf(false));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

	SearchPopupToggleListener(PhoneSearchVH phoneSearchVH, FloorItem floorItem) {
		super();
		holder = phoneSearchVH;
		dataStore = floorItem;
	}
}
