/*
 * Holds primary, secondary and hint texts, each starting as an empty string.
 */
package com.dangdang.buy2.recommend.item;

public class RecommendLabel {

    public String primaryText = "";
    public String secondaryText = "";
    public String hintText = "";
}
