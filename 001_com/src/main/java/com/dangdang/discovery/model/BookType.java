/*
 * Plain id and name pair for a book category.
 */
package com.dangdang.discovery.model;

public class BookType {
    public String id;
    public String name;
}
