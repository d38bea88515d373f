package com.dangdang.model;

/**
 * One navigation entry: image and link URLs, position, a local flag and two captions.
 */
public class ECardNavigation {
    public String img_url;
    public String link_url;
    public int pos;
    public int is_local;

    public String show_word;
    public String sub_title;
}
