/*
 * View entry holding a list of text links, each with a URL, the link text and a colour string for
 * that text; the list starts empty.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;

public class ModelIndexCustomText extends EntryView
{
    public ArrayList<CustomTextItem> itemList = new ArrayList<ModelIndexCustomText.CustomTextItem>();

    public static class CustomTextItem extends EntryView
    {
        public String link_url = "";
        public String link_word = "";
        public String link_word_color = "";
    }
}
