/*
 * Callbacks the comment presenter uses to reach its screen: a context and an activity for dialogs,
 * and notices when comment data arrives, when a load fails, or when a count changes.
 */
package com.dangdang.buy2.comment.commit;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.comment.model.BaseCommentModel;
import com.dangdang.buy2.comment.model.CommentDetailModel;

import java.util.List;

public interface BookCommentHost
{
    Context getContext();

    void onCommentCountChanged(int replyCount);

    void showCommentData(List<BaseCommentModel> baseCommentModels, CommentDetailModel commentInfo);

    void onCommentFailed();

    FragmentActivity getFragmentActivity();
}
