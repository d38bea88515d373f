/*
 * Handles one of two exchange-gift replies for the gifts screen, chosen by isDigitalBook. Each
 * success sets its own done flag on the activity, and the screen closes once both flags are set,
 * so the two replies may arrive in either order. Failures show a toast chosen by whether the
 * screen came from the cart and by which request failed, and the screen closes once retryCount
 * exceeds 2. The same primaryDone and secondaryDone flags are also set by OperationResultCallback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ExchangeGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ElectronicBookCallback implements ApiRequest2.RequestCallback
{

    final GiftsActivity activity;
    final ExchangeGiftRequest response;
    final boolean isDigitalBook;

    ElectronicBookCallback( GiftsActivity activity, ExchangeGiftRequest response, boolean isDigitalBook )
    {
        this.activity = activity;
        this.response = response;
        this.isDigitalBook = isDigitalBook;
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
        {}, this, patchRedirect, false, 4533, new Class[]
        {}, void.class ).isSupported )
        {
            return;
        }
        if ( activity.isFinishing() )
        {
            return;
        }
        if ( response.checkResponseAndShowMsg() )
        {
            if ( isDigitalBook )
            {
                activity.primaryDone = true;
            }
            else
            {
                activity.secondaryDone = true;
            }
            // close once both requests have succeeded
            if ( activity.primaryDone && activity.secondaryDone )
            {
                activity.finish();
            }
        }
        else
        {
            if ( activity.fromCart )
            {
                ToastManager.getInstance( activity.mContext ).show( response.getErrorMsg() );
            }
            else
            {
                if ( isDigitalBook )
                {
                    ToastManager.getInstance( activity.mContext ).show( "电子书选择失败，请重试" );
                }
                else
                {
                    ToastManager.getInstance( activity.mContext ).show( "热销品加购物车失败，换个品试试吧" );
                }
            }
            // retryCount is only read here: at 3 or more the screen closes after the toast, and at
            // 2 or less it stays open for another attempt.
            if ( activity.retryCount > 2 )
            {
                activity.finish();
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
