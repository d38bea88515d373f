/*
 * Handles the reply to the product comment page load while the activity is still alive. Success
 * posts message 2 to the fragment's handler, which processes it later on its own queue. Failure
 * shows the fragment's error view.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentRequestBase;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能描述:加载商品评论页数据回调
 */
public final class WriteCommentLoadCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final WriteCommentFragment fragment;
    final CommentRequestBase result;

    WriteCommentLoadCallback(WriteCommentFragment fragment, CommentRequestBase response)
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13311, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Drops replies that arrive after the fragment has left its activity or while the activity
        // is finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) return;
        if (result.checkResponseAndShowMsg())
        {
            fragment.handler.sendEmptyMessage(2);
        }
        else
        {
            fragment.errorView.setErrorVisible(true);
        }
    }
}
