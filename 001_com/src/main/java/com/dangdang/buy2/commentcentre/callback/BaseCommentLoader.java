package com.dangdang.buy2.commentcentre.callback;

/**
 * Loads a comment list page by page and hands each result to its listener.
 *
 * @param <T> item type of the loaded list
 */
public abstract class BaseCommentLoader<T> {
    public CommentListListener<T> listener;

    public BaseCommentLoader(CommentListListener<T> listener) {
        this.listener = listener;
    }

    public abstract void loadPage(int page, int pageSize);
}
