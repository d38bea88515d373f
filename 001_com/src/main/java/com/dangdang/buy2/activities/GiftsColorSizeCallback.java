/*
 * Shows the color and size picker of GiftsActivity once a ColorSizeRequest returns. The fragment
 * opens only if the activity is not finishing, the response passes its check and an entity was
 * returned; any other outcome does nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftsColorSizeCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftsActivity activity;
    final ColorSizeRequest request;

    GiftsColorSizeCallback(GiftsActivity giftsActivity, ColorSizeRequest colorSizeRequest) {
        this.activity = giftsActivity;
        this.request = colorSizeRequest;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3422, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                // The entity is read before the response check but is used only when both tests
                // pass, so a null entity is ignored even with a good response.
                ColorSizeEntity colorSizeEntity = this.request.getColorSizeEntity();
                if (this.request.checkResponse() && colorSizeEntity != null) {
                    this.activity.showColorSizeFragment(colorSizeEntity);
                }
            }
        }
    }
}
