package com.dangdang.model;

/**
 * One request the monitor panel lists: its url, the content it answered with, and the tag that
 * names it when the content is loaded again.
 */
public class HttpContent {
    private String url = "";
    private String content = "";
    private String tag = "";

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public String getTag() {
        return tag;
    }
}
