/*
 * List row carrying a single text, shown by BookBangEndTipVH.
 */
package com.dangdang.discovery.biz.hotBang.model;

public class RankTipItem extends ViewTypeItem{
    public String text;
}
