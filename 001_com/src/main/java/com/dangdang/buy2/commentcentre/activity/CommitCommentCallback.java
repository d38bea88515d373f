/*
 * Declares callbacks for cancelling, submitting, setting the current page and enabling submission.
 */
package com.dangdang.buy2.commentcentre.activity;

public interface CommitCommentCallback {
    void onCancel();

    void onSubmit();

    void setCurrentPage(int page);

    void setSubmitEnabled(boolean enabled);
}
