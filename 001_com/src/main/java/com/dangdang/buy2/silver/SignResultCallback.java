/*
 * Handles the reply to a check-in request. On success it first asks the presenter for the product
 * task of the signed model. It then picks one of three follow-ups from the award page data: a
 * plain sign dialog, a full sign page, or an award dialog. Last, it refreshes the host's data. On
 * failure it toasts the error message. Nothing runs once the host is gone.
 */
package com.dangdang.buy2.silver;

import android.text.TextUtils;

import com.dangdang.buy2.silver.dialog.SilverAwardSignDialogFragment;
import com.dangdang.buy2.silver.dialog.SilverSignDialogFragment;
import com.dangdang.buy2.silver.mypoint.CheckInRequest;
import com.dangdang.buy2.silver.model.SignInModel;
import com.dangdang.buy2.silver.model.SignInPage;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SignResultCallback
    implements RequestCallback2
{

    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverPresenter owner;
    final CheckInRequest request;
    final SignInModel signInModel;
    final SignInPage award;

    SignResultCallback( SilverPresenter silverpresenter, CheckInRequest checkinrequest, SignInModel signinmodel, SignInPage signinpage )
    {
        owner = silverpresenter;
        request = checkinrequest;
        signInModel = signinmodel;
        award = signinpage;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19994, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (owner.isHostGone())
        {
            return;
        }
        if (request.checkResponseAndShowMsg())
        {
            owner.requestProductTask(signInModel);
            // The award dialog is used only when useLink is false and buttonText is non-empty and
            // not the literal string "null". Every other case falls to the pageSize branch.
            if (award.useLink || TextUtils.isEmpty(award.buttonText) || award.buttonText.equals("null"))
            {
                // With pageSize 1, the dialog appears only when canSign is true. With pageSize 2,
                // the sign page opens. Any other value shows nothing here.
                if (award.pageSize == 1)
                {
                    if (award.canSign)
                    {
                        SilverSignDialogFragment silversigndialogfragment = SilverSignDialogFragment.newInstance();
                        silversigndialogfragment.setSignData(award);
                        silversigndialogfragment.setClickListener(owner);
                        // rewardEnabled selects award type 3; otherwise the type is 1.
                        if (award.rewardEnabled)
                        {
                            silversigndialogfragment.setAwardType(3);
                        } else
                        {
                            silversigndialogfragment.setAwardType(1);
                        }
                        owner.showDialog( silversigndialogfragment,  "SilverSign");
                    }
                } else
                if (award.pageSize == 2)
                {
                    owner.openSignPage();
                }
            } else
            {
                SilverAwardSignDialogFragment silverawardsigndialogfragment = SilverAwardSignDialogFragment.newInstance();
                silverawardsigndialogfragment.setClickListener(owner);
                silverawardsigndialogfragment.setSignData(award);
                owner.showDialog( silverawardsigndialogfragment,  "SilverSignAward");
            }
            // The refresh runs on every successful reply, whichever dialog or page was chosen.
            owner.host.refreshData();
        } else
        {
            ToastManager.getInstance(owner.host.getContext()).showText(request.getErrorMsg());
        }
    }

}
