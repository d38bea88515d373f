/*
 * Plain holder for a bubble's type, name and tip strings.
 */
package com.dangdang.buy2.magicproduct.model;

public class MagicBubble {
    public String type;
    public String name;
    public String tip;
}
