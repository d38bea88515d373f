/*
 * Mutable wrapper that carries one text string in a public field.
 */
package com.dangdang.discovery.biz.booklist.wrapper;

public class TextHolder {
    public String text;
}
