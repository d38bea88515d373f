/*
 * Receives the colour/size lookup for AddCartActivity and opens the colour-size fragment with the
 * returned entity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ColorSizeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AddCartResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final AddCartActivity activity;

    final ColorSizeRequest response;

    AddCartResponseCallback(AddCartActivity activity, ColorSizeRequest response) {
        this.activity = activity ;
        this.response = response ;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3322, new Class[0], Void.TYPE).isSupported || this.activity.isFinishing()) {
            return;
        }
        if (this.response.checkResponse()) {
            this.activity.showColorSizeFragment(this.response.getColorSizeEntity());
        } else {
            // A failed check still opens the picker, using the activity's defaultData instead of
            // the response.
            this.activity.showColorSizeFragment(this.activity.defaultData);
        }
    }
}
