/*
 * Rich text holder: text with colour, title, subtitle, link and a list of Span ranges, each a
 * start and end offset pair.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

/**
 * 富文本
 */
public class Highlight {
    public String text;
    public String color;
    public String title;
    public String url;
    public List<Span> spans;
    public String subtitle;

    /**
     * 高亮部分
     */
    public static final class Span {
        public int start;
        public int end;

        public Span(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
