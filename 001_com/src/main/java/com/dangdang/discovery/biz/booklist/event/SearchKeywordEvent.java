package com.dangdang.discovery.biz.booklist.event;

/**
 * Carries the recommendation text typed in AddRecommendActivity back to the book list being edited.
 */
public class SearchKeywordEvent {
    public String recommendText;
}
