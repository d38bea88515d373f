/*
 * Minimal base model whose single public title field subclasses inherit.
 */
package com.dangdang.buy2.commentcentre.model;

public class BaseInfo {
    public String title;
    public BaseInfo() {

    }
}
