/*
 * Screen contract for the reply detail presenter: it supplies the activity and a context, shows
 * loaded replies or a load error, and closes when arguments are missing.
 */
package com.dangdang.buy2.comment.commit;

import android.content.Context;

import com.dangdang.buy2.comment.CommentReplyDetailActivity;
import com.dangdang.buy2.comment.model.BaseCommentModel;

import java.util.List;

public interface CommentReplyView
{
    CommentReplyDetailActivity getDetailActivity();

    void showComments(List<BaseCommentModel> comments);

    void showLoadError();

    Context getContext();

    void finish2();
}
