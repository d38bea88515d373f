/*
 * Handles the color and size reply for a gift. The entity is passed to showColorSize only when the
 * activity is still open, the response check passes and an entity is present; otherwise the reply
 * is ignored and no message is shown.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftColorSizeCallback implements ApiRequest2.RequestCallback
{

    final GiftsActivity activity;
    final ColorSizeRequest response;

    GiftColorSizeCallback( GiftsActivity activity, ColorSizeRequest response )
    {
        this.activity = activity;
        this.response = response;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dangdang.request.ApiRequest2.RequestCallback#callBack()
     */
    @Override
    public final void callBack()
    {
        if ( PatchProxy.proxy( new Object[]
        {}, this, patchRedirect, false, 4532, new Class[]
        {}, void.class ).isSupported )
        {
            return;
        }
        if ( activity.isFinishing() )
        {
            return;
        }
        // The entity is read before the check, but it is only used once checkResponse passes.
        ColorSizeEntity entity = response.getColorSizeEntity();
        if ( response.checkResponse() && null != entity )
        {
            activity.showColorSize( entity );
        }
    }

    public static ChangeQuickRedirect patchRedirect;

}
