/*
 * Single-method contract for anything that can be asked to refresh.
 */
package com.dangdang.buy2.comment;

public interface CommentRefreshable {
    void refresh();
}
