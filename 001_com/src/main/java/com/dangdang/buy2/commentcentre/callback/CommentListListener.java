/*
 * Callback contract for a comment list load: onLoaded receives the parsed page, and onFailed
 * reports an error.
 */
package com.dangdang.buy2.commentcentre.callback;

import com.dangdang.buy2.commentcentre.model.CommentListInfo;

public interface CommentListListener<T> {
    void onFailed();

    void onLoaded(CommentListInfo<T> commentListInfo);
}
