/*
 * Feed item for the load-more row. It carries only the text passed to its constructor and reports
 * the fixed view type 23.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * RichDiscovery
 * 加载更多的Model
 */
public class NewBookMoreModel extends NewBookFeedItemModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    public String loadingText;

    /**
     * The text is set here and not parsed from JSON, so the row can be built without a server
     * response.
     */
    public NewBookMoreModel(String text) {
        this.loadingText = text;
    }

    @Override
    public int getViewType() {
        return 23;
    }
}
