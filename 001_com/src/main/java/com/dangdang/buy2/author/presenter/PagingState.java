/*
 * Holds a page number and an end flag for paged loading.
 */
package com.dangdang.buy2.author.presenter;

public interface PagingState {

    void setPage(int page);

    int getPage();

    void setEnd(boolean end);

    boolean isEnd();

}
