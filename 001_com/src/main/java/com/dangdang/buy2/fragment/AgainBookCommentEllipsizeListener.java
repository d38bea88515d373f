/*
 * Shows the expand button only while the follow-up comment text is cut short. After each change it
 * asks the fragment's layout helper to update the content view, so the layout follows the button's
 * new visibility.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.widget.EllipsizingTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 功能描述:追评内容省略监听器
 */
public final class AgainBookCommentEllipsizeListener implements EllipsizingTextView.OnEllipsizeListener
{
    public static ChangeQuickRedirect patchRedirect;
    final AgainBookCommentFragment fragment;

    AgainBookCommentEllipsizeListener(AgainBookCommentFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Method description:根据内容是否被省略显示或隐藏展开控件
     *
     * @param isEllipsized 是否被省略
     */
    @Override
    public final void onEllipsizeChanged(boolean isEllipsized)
    {
        // If a Robust patch is installed in patchRedirect and handles this method, the patch runs
        // instead and the body below is skipped.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (isEllipsized ? 1 : 0))}, this, patchRedirect, false,
                12315, new Class[]{boolean.class}, Void.TYPE).isSupported)
        {
            return;
        }
        if (isEllipsized)
        {
            fragment.expandButton.setVisibility(View.VISIBLE);
            // Both branches call update after the visibility change, so the helper works with the
            // button's final state.
            fragment.layoutHelper.update(fragment.contentView);
        }
        else
        {
            fragment.expandButton.setVisibility(View.GONE);
            fragment.layoutHelper.update(fragment.contentView);
        }
    }
}
