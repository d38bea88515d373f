/*
 * Handles clicks on the category control of the search floor. If the soft keyboard is active for
 * the search field, the click only clears focus and hides the keyboard. Otherwise the click
 * toggles the category popup, using the "popup_is_showing" extra on the FloorItem to choose a
 * direction. Opening turns the arrow up and calls logicHandler.onDataChanged with code 104, with
 * the floor data and root view wrapped in ValueHolders. Closing turns the arrow down and clears
 * the flag.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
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

/**
 * @desc 分类click监听
 * @class PopupToggleClickListener
 */

@NBSInstrumented
public final class PopupToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPhoneSearchVH owner;
    final FloorItem callback;

    PopupToggleClickListener(DDPhoneSearchVH owner, FloorItem callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23640, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive(view) is true when the input method is serving searchKey; in that case this
        // click is spent on the keyboard rather than on the popup.
        if (inputMethodManager.isActive(this.owner.searchKey)) {
            // Starts true so that a successful hide ends the click here; the catch below flips it.
            boolean keyboardHidden = true;
            try {
                this.owner.searchKey.clearFocus();
                inputMethodManager.hideSoftInputFromWindow(this.owner.searchKey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
                // 收起键盘失败时继续切换弹窗
                keyboardHidden = false;
            }


            if (keyboardHidden) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        // A missing extra defaults to FALSE, so the first click opens the popup. Only the closing
        // branch writes the flag here; the opening branch does not set it to true.
        if (!((Boolean) this.callback.getExtraOr("popup_is_showing", Boolean.FALSE)).booleanValue()) {
            this.owner.categoryArrow.setImageResource(R.drawable.shop_category_arrow_up);
            this.owner.logicHandler.onDataChanged(104, new ValueHolder(this.owner.floorData), new ValueHolder(this.owner.rootView));
        } else {
            this.owner.categoryArrow.setImageResource(R.drawable.shop_category_arrow_down);
            // Resetting the flag makes the next click take the opening branch again.
            this.callback.putExtra("popup_is_showing", Boolean.FALSE);
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
