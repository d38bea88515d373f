package com.dangdang.buy2.mastersearch.model;

/**
 * A search word shown in the search box, with the link it opens.
 */
public class KeywordInfo {
    public String keyword;
    public String link;
}
