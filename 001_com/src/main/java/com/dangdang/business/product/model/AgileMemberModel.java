/*
 * One member entry's title, picture, picture link and sort number, all strings.
 */
package com.dangdang.business.product.model;

public class AgileMemberModel{
    public String title;
    public String pic;
    public String picLink;
    public String sortNum;
}
