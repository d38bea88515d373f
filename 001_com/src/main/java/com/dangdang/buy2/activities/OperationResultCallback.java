/*
 * Handles one of two remove-gift replies on the gifts screen, chosen by isPrimary. Each success
 * sets its own done flag, and the screen closes when both are set; these primaryDone and
 * secondaryDone flags are shared with ElectronicBookCallback. A failure shows a fixed failure
 * toast and closes the screen once retryCount exceeds 2.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RemoveGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OperationResultCallback implements ApiRequest2.RequestCallback
{

    final GiftsActivity activity;
    final RemoveGiftRequest response;
    final boolean isPrimary;

    OperationResultCallback( GiftsActivity activity, RemoveGiftRequest response, boolean isPrimary )
    {
        this.activity = activity;
        this.response = response;
        this.isPrimary = isPrimary;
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
        {}, this, patchRedirect, false, 4534, new Class[]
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
            if ( isPrimary )
            {
                activity.primaryDone = true;
            }
            else
            {
                activity.secondaryDone = true;
            }
            // Example: if the primary reply succeeds first, only primaryDone is true and the
            // screen stays open. The later secondary success sets both flags and finishes the
            // screen.
            if ( activity.primaryDone && activity.secondaryDone )
            {
                activity.finish();
            }
        }
        else
        {
            ToastManager.getInstance( activity.mContext ).show( "操作失败，请重试" );
            if ( activity.retryCount > 2 )
            {
                activity.finish();
            }
        }
    }

    public static ChangeQuickRedirect patchRedirect;

}
