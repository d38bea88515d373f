/*
 * Callbacks for submitting a comment: a start signal, success with the submitted info, failure
 * with a type and message, and loaded floor models.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.model.CommitCommentFloorModleInfo;
import com.dangdang.buy2.commentcentre.model.CommitCommentInfo;

import java.util.List;

/**
 * 评价相关回调
 */
public interface CommitCommentCallback2 {

    void onCommitSuccess(CommitCommentInfo commitCommentInfo);
    void onCommitStart();
    void onCommitFailed(String type, String message);
    void onFloorsLoaded(List<CommitCommentFloorModleInfo> floorModleInfos);
}
