/*
 * Holds a list of scrolling images, each a url and an action string. The list starts empty rather
 * than null.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.util.ArrayList;

public class StoreScrollImage extends Entry {
    public ArrayList<ScrollImage> list = new ArrayList<ScrollImage>();

    public static class ScrollImage extends Entry {
        public String url = "";
        public String action = "";
    }


}
