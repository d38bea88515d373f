package com.dangdang.buy2.index;

/**
 * Posted to the home's page fragments: whether their loading bar shows.
 */
public class IndexEvent {
    public boolean showLoading;
}
