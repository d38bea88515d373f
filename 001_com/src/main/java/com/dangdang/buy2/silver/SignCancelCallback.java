/*
 * Applies the result of setting or clearing the check-in reminder. On success it stores the new
 * reminder flag on the sign-in model and redraws its row. It then either opens a dialog listing
 * the returned notices, when turning the reminder on, or shows a toast, when turning it off. On
 * failure it toasts the request's error message. Unless the host is gone, it then asks the
 * presenter to request the product task for its check-in data.
 */
package com.dangdang.buy2.silver;

import com.dangdang.buy2.silver.mypoint.CheckInRemindRequest;
import com.dangdang.buy2.silver.dialog.SilverSignRemindDialogFragment;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignCancelCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final CheckInRemindRequest request;
    final SignInModel signInModel;
    final boolean remind;

    SignCancelCallback( SilverPresenter silverpresenter, CheckInRemindRequest checkinremindrequest, SignInModel signinmodel, boolean flag )
    {
        owner = silverpresenter;
        request = checkinremindrequest;
        signInModel = signinmodel;
        remind = flag;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19993, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (owner.isHostGone())
        {
            return;
        }
        if (request.checkResponseAndShowMsg())
        {
            signInModel.remindSet = remind;
            owner.host.notifyItemChanged(signInModel.position);
            // A reminder turned on with null notices shows nothing more.
            if (remind && request.getNotices() != null)
            {
                SilverSignRemindDialogFragment silversignremindialogfragment = SilverSignRemindDialogFragment.newInstance();
                silversignremindialogfragment.setRemindItems(request.getNotices());
                owner.showDialog( silversignremindialogfragment,  "SilverSignRemind");
            }
            if (!remind)
            {
                ToastManager.getInstance(owner.host.getContext()).showText("取消成功");
            }
        } else
        {
            ToastManager.getInstance(owner.host.getContext()).showText(request.getErrorMsg());
        }
        // This runs after success and failure alike, and it uses owner.checkInData rather than the
        // model passed in.
        owner.requestProductTask(owner.checkInData);
    }

}
