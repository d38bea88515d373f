package com.dangdang.buy2.home.pit;

/** One book of the "more books" row of a mind book list: its cover and title. */
public final class HomeMoreBookItem {
    public String imgUrl;
    public String title;
}
