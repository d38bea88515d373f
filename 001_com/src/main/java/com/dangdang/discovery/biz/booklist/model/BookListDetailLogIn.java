/*
 * Holds a single login flag, which is false until it is set.
 */
package com.dangdang.discovery.biz.booklist.model;

public class BookListDetailLogIn {
    public boolean logInSuccess;

    public BookListDetailLogIn() {

    }
}
