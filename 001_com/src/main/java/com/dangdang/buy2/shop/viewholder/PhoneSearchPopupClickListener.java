/*
 * Toggles the category popup of a search floor, using the floor item's "popup_is_showing" extra as
 * the shared open flag. A tap while the search box holds the keyboard only dismisses the keyboard.
 * Otherwise an open popup is marked closed and its header restyled. A closed popup is restyled as
 * open, and a change event carrying the cell data and item view is sent to the callback.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.data.FloorItem;
import com.dangdang.buy2.shop.core.wrap.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PhoneSearchPopupClickListener implements View.OnClickListener {
    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    final FloorItem dataStore;
    final PhoneSearchVH searchVH;

    PhoneSearchPopupClickListener(PhoneSearchVH phoneSearchVH, FloorItem floorItem) {
        this.searchVH = phoneSearchVH;
        this.dataStore = floorItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19911, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) this.searchVH.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both conditions must hold: the input method is active for the search input, and that
        // input has focus. Only then is this tap spent closing the keyboard.
        if (inputMethodManager.isActive(this.searchVH.searchInput) && this.searchVH.searchInput.hasFocus()) {
            try {
                this.searchVH.searchInput.clearFocus();
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. If clearing focus or hiding
                // throws, the stack trace is printed and the tap falls through to the toggle.
                inputMethodManager.hideSoftInputFromWindow(this.searchVH.searchInput.getWindowToken(), 2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing flag counts as closed. This method only ever writes false to the flag; the
        // open branch leaves it unchanged.
        if (((Boolean) this.dataStore.getExtraOrDefault("popup_is_showing", Boolean.valueOf(false))).booleanValue()) {
            this.searchVH.categoryText.setTextColor(Color.parseColor("#FF333333"));
            this.searchVH.arrowIcon.setImageResource(R.drawable.shop_category_arrow_down);
            this.dataStore.putExtra("popup_is_showing", Boolean.valueOf(false));
        } else {
            this.searchVH.categoryText.setTextColor(Color.parseColor("#F9332C"));
            this.searchVH.arrowIcon.setImageResource(R.drawable.shop_category_arrow_red_up);
            this.searchVH.callback.onDataChanged(104, new ValueHolder(this.searchVH.cellData), new ValueHolder(this.searchVH.itemView));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
