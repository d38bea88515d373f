/*
 * Holds hot words with component and page names; the constructor makes the list empty, not null.
 * HotWord extends HotWordList itself, so each word also carries its own component_id, page_name
 * and empty wordList.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class HotWordList extends Entry {
    private static final long serialVersionUID = 7439793813185793056L;
    public String component_id = "";
    public String page_name = "";
    public ArrayList<HotWord> wordList;

    public HotWordList() {
        wordList = new ArrayList<HotWord>();
    }

    public static class HotWord extends HotWordList {
        private static final long serialVersionUID = 888147633584165969L;
        public String word = "";
        public String wordType = "";
        public String wordLink = "";
    }

}
