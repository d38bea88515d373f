/*
 * Holds a single creation success flag, which is false until it is set.
 */
package com.dangdang.discovery.biz.booklist.model;

public class CreateNewBookList {
    public boolean createSuccess;

    public CreateNewBookList() {

    }
}
