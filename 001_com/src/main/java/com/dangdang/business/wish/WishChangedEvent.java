package com.dangdang.business.wish;

/**
 * Posted on the EventBus when a book is added to or removed from the wish list: its id, whether it is
 * wished now (1) or not (0), and its wish count after the change.
 */
public class WishChangedEvent {
    public String bookId;
    public int isWish;
    public int wishNum;
}
