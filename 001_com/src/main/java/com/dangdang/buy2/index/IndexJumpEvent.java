package com.dangdang.buy2.index;

import java.util.HashMap;

/**
 * Posted by the main tab when it is opened for a home tab, index page or page id. paramMap is set
 * only when key/value extras came along; params always exists and gets the same pairs.
 */
public class IndexJumpEvent {
    public int tab;
    public String pageId;
    public String indexName;
    public HashMap<String, String> paramMap;
    public final HashMap<String, String> params = new HashMap<String, String>();
}
