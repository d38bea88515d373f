/*
 * Declares what a comment detail screen asks of its presenter: loading, intent setup, menus,
 * sharing, praise and replies, and it also receives view clicks.
 */
package com.dangdang.buy2.comment.commit;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.comment.model.CommentDetailModel;

public interface BookCommentActions extends View.OnClickListener
{
    void loadComment();

    void initFromIntent(Intent intent);

    void showPopupMenu(View rightMenu);

    void showShare(boolean showPraise);

    void praise();

    void showReplyDialog();

    boolean canReply();

    CommentDetailModel getComment();
}
