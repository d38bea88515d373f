/*
 * Feed item standing for an entry whose server data has an unexpected structure. It only fixes its
 * view type at 24, which also steers the content model chosen by the inherited onParse.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook.feed;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * RichDiscovery
 * 服务器数据结构异常类型数据Model
 */
public class NewBookErrorModel extends NewBookFeedItemModel{

    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public int getViewType() {
        return 24;
    }
}
