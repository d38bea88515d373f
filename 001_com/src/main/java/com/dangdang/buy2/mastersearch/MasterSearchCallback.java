package com.dangdang.buy2.mastersearch;

/**
 * Marks a screen opened from a search (a result list). ActivityStack finishes the search screens
 * before it when another one is opened.
 */
public interface MasterSearchCallback {
}
