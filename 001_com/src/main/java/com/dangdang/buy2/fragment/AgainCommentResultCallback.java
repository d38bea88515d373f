/*
 * Handles the reply to a follow-up comment request while the hosting activity is still alive. On
 * success it calls onToggle(false) on the fragment's comment listener and posts message 1 to the
 * fragment's handler. On failure it calls onToggle(true).
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能描述:评论结果回调
 */
public final class AgainCommentResultCallback implements ApiRequest2.RequestCallback
{
    public static ChangeQuickRedirect patchRedirect;
    final AgainCommentFragment fragment;
    final CommentRequest result;

    AgainCommentResultCallback(AgainCommentFragment fragment, CommentRequest response)
    {
        this.fragment = fragment;
        this.result = response;
    }

    /**
     * Method description: 评论结果回调
     */
    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12330, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Replies can arrive after the screen has closed, so all UI work is skipped when the
        // fragment has no activity or its activity is finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
        {
            return;
        }
        if (result.checkResponseAndShowMsg())
        {
            fragment.commentListener.onToggle(false);
            fragment.handler.sendEmptyMessage(1);
        }
        else
        {
            fragment.commentListener.onToggle(true);
        }
    }
}
