/*
 * Component model that carries only a list of NewBookTabModel entries. Nothing here parses JSON
 * into the list, so tabList stays null until setTabList is called.
 */
package com.dangdang.discovery.biz.richdiscovery.model.newbook;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookTabModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * RichDiscovery
 * 标签组件Model
 */
public class NewBookTabComponentModel extends NewBookComponentModel{

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NewBookTabModel> tabList;

    public List<NewBookTabModel> getTabList() {
        return tabList;
    }

    public void setTabList(List<NewBookTabModel> tabList) {
        this.tabList = tabList;
    }
}
