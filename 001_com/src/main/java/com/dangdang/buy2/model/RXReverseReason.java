/*
 * One return reason option: an integer id and its display title.
 */
package com.dangdang.buy2.model;

public class RXReverseReason
{
    /**
     * id
     */
    public int id;
    /**
     * 文案标题
     */
    public String title;
}
