/*
 * Result holder for creating a book list; createSuccess defaults to false.
 */
package com.dangdang.business.model;

/**
 * 新增书单
 */

public class CreateNewBookList {
    public boolean createSuccess;
}
