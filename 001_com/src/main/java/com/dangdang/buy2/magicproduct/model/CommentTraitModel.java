/*
 * Plain holder for a trait's title, content and icon strings.
 */
package com.dangdang.buy2.magicproduct.model;

public class CommentTraitModel {
    public String content;
    public String icon;
    public String title;
}
