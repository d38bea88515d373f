/*
 * Result of an uncollect action: a success flag and the position of the affected row.
 */
package com.dangdang.discovery.biz.booklist.model;

public class CancelCollectBookList {
    public boolean cancelSuccess;
    public int cancelPosition;
}
