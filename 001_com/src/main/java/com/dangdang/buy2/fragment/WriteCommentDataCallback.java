package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DeliverymanCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能描述:加载商品评论数据回调
 */
public final class WriteCommentDataCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final WriteCommentFragment fragment;
    final ApiRequest result;

    WriteCommentDataCallback(WriteCommentFragment fragment, ApiRequest response)
    {
        this.fragment = fragment;
        this.result = response;
    }

    /**
     * Method description: 加载数据后回调
     */
    @Override
    public final void callBack()
    {
        // A Robust patch for this method, if present, replaces the body below.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13312, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Once the host activity is gone or finishing, the views must not be touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
        {
            return;
        }
        if (result.checkResponseAndShowMsg())
        {
            // The request handed to the constructor must be a DeliverymanCommentRequest, or this
            // cast fails. The service section is hidden once every satisfaction is rated.
            WriteCommentFragment.updateServiceVisibility(fragment, ((DeliverymanCommentRequest) result).hasAllSatisfactions());
        }
        else
        {
            fragment.commentCallback.onToggle(true);
        }
    }
}
