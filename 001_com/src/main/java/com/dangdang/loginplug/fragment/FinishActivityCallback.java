/*
 * Request callback that closes the activity hosting a RePasswordPwdFragment. It does so once the
 * ResetPasswordRequest it was built with reports success through checkResponse.
 */
package com.dangdang.loginplug.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.loginplug.request.ResetPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FinishActivityCallback implements RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final RePasswordPwdFragment fragment;
    final ResetPasswordRequest response;

    FinishActivityCallback(RePasswordPwdFragment fragment, ResetPasswordRequest response)
    {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36262, new Class[0], void.class).isSupported)
        {
            return;
        }
        // A failed response leaves the screen open, and nothing else happens.
        if (response.checkResponse())
        {
            // The fragment may be detached by the time the request finishes. getActivity then
            // returns null, and finish is skipped.
            if (fragment.getActivity() != null)
            {
                fragment.getActivity().finish();
            }
        }

    }
}
