/*
 * Serializable entry holding a page id and its EntryView list; the list starts empty rather than
 * null, so callers can add to it directly.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DDCmsData extends Entry implements Serializable {

    public static final long serialVersionUID = -1359272914882359716L;
    public String pageId = "";

    public List<EntryView> entryViewList = new ArrayList<EntryView>();
}
