/*
 * Request callback that turns a finished data request into a Message for the fragment's
 * messageHandler. It encodes refresh versus plain load in what and the outcome of the response
 * check in arg1.
 */
package com.dangdang.business.fragment;

import android.os.Message;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultCallback
    implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final TopSearchBaseFragment fragment;
    final boolean isRefresh;

    SearchResultCallback(TopSearchBaseFragment hostFragment, boolean refresh)
    {
        fragment = hostFragment;
        isRefresh = refresh;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1377, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Nothing is posted once the host has no activity or its activity is finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
        {
            Message message = new Message();
            int what;
            // what is 2 for a refresh and 1 otherwise, and arg1 is 11 when checkResponse passes
            // and 10 when it fails. For example, a failed refresh sends what=2 and arg1=10.
            if (isRefresh)
            {
                what = 2;
            } else
            {
                what = 1;
            }
            message.what = what;
            if (fragment.dataRequest.checkResponse())
            {
                message.arg1 = 11;
            } else
            {
                message.arg1 = 10;
            }
            fragment.messageHandler.sendMessage(message);
            return;
        } else
        {
            return;
        }
    }
}
