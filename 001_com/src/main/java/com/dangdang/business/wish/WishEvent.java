/*
 * Holds a book id, list position and state for a wish change, with state starting at 0.
 */
package com.dangdang.business.wish;

public class WishEvent
{
    public String bookId;
    public int position;
    public int state;

    public WishEvent()
    {
        state = 0;
    }
}
