/*
 * Result of a delete: a success flag and the position of the removed row.
 */
package com.dangdang.discovery.biz.booklist.model;

public class DeleteCreateBookList {
    public boolean deleteSuccess;
    public int deletePosition;
}
