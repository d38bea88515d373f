/*
 * Mutable pair of a text and a count, both set by the constructor and public.
 */
package com.dangdang.buy2.index.event;

public class TextCount {

    public String text;
    public int count;
    
    public TextCount(String t, int c) {
        text = t;
        count = c;
    }
}
