/*
 * Toggles the category popup of a DDPhoneSearchVH search floor, sharing the open state through the
 * floor item's "popup_is_showing" extra. A tap while the input method is active for the search
 * field only dismisses the keyboard. Otherwise an open popup is marked closed with a down arrow. A
 * closed popup gets an up arrow, and a change event carrying the cell data and item view is sent
 * to the callback.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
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
public final class SearchPopupClickListener implements View.OnClickListener {
    final FloorItem dataStore;
    final DDPhoneSearchVH searchVH;

    SearchPopupClickListener(DDPhoneSearchVH dDPhoneSearchVH, FloorItem floorItem) {
        this.searchVH = dDPhoneSearchVH;
        this.dataStore = floorItem;
    }

    //添加重定义代码
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19838, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) this.searchVH.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Unlike the PhoneSearchVH variant, focus is not checked: being active for searchKey is
        // enough to spend the tap on hiding the keyboard. Flag 2 is HIDE_NOT_ALWAYS, and an
        // exception falls through to the toggle.
        if (inputMethodManager.isActive(this.searchVH.searchKey)) {
            try {
                this.searchVH.searchKey.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(this.searchVH.searchKey.getWindowToken(), 2);
                NBSActionInstrumentation.onClickEventExit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // An absent flag reads as false. Only the close branch writes it.
        if (((Boolean) this.dataStore.getExtraOrDefault("popup_is_showing", Boolean.valueOf(false))).booleanValue()) {
            this.searchVH.categoryArrow.setImageResource(R.drawable.shop_category_arrow_down);
            this.dataStore.putExtra("popup_is_showing", Boolean.valueOf(false));
        } else {
            this.searchVH.categoryArrow.setImageResource(R.drawable.shop_category_arrow_up);
            this.searchVH.callback.onDataChanged(104, new ValueHolder(this.searchVH.cellData), new ValueHolder(this.searchVH.itemView));
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
