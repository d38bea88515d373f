package com.dangdang.buy2.index;

/**
 * Tells the main tab page what to do with the home video ad: 0 inflates it, 1 resets the image,
 * 2 hides and resets, 3 shows and resets, 4 refreshes the gif.
 */
public class IndexRefreshEvent {
    public int type;
}
