/*
 * Screen contract for a comment screen: it shows messages and commit results, reflects praise
 * success, refreshes, exposes its activity and displays guide labels.
 */
package com.dangdang.buy2.comment.commit;

import androidx.fragment.app.FragmentActivity;

import com.dangdang.buy2.comment.model.GuideLabelModel;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;

import java.util.List;

public interface CommentView
{
    void showMessage(String title, String message);

    void setPraised(Boolean isSuccess);

    void refresh();

    void showCommitResult(CommitCommentInfo info);

    FragmentActivity getActivity2();

    void showGuideLabels(List<GuideLabelModel> modelList);
}
