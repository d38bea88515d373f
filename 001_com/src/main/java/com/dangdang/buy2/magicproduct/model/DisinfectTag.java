/*
 * Plain holder for a tag's icon, background, color and title strings.
 */
package com.dangdang.buy2.magicproduct.model;

public class DisinfectTag {

    public String icon;
    public String background;
    public String color;
    public String title;
}
