/*
 * Applies the tab titles from the attention tab request to the user collection screen. With a
 * passing response and exactly three tabs, entries 0, 1 and 2 title interestTab, superManTab and
 * wantReadTab. The activity's access$11200 helper then runs, and the indicator is bound to the
 * ViewPager.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.discovery.biz.richdiscovery.model.ActionLink;
import com.dangdang.discovery.biz.richdiscovery.request.AttentionTabRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.List;

public final class TabListCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect redirectHolder;
    final RichUserCollectionActivity activity;
    final AttentionTabRequest response;

    TabListCallback(RichUserCollectionActivity activity, AttentionTabRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirectHolder, false, 27344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failing response leaves every tab title unchanged.
        if (this.response.checkResponse()) {
            List<ActionLink> tabList = this.response.getTabs();
            // Exactly three tabs are expected
            if (!ListUtils.isEmpty(tabList) && tabList.size() == 3) {
                // Order matters: the list index alone decides which tab gets which text.
                this.activity.interestTab.setTitle(tabList.get(0).text);
                this.activity.superManTab.setTitle(tabList.get(1).text);
                this.activity.wantReadTab.setTitle(tabList.get(2).text);
                RichUserCollectionActivity.access$11200(this.activity);
                // Binding makes the indicator follow the ViewPager's page scrolls and selections;
                // it happens only on this three-tab path.
                ViewPagerHelper.bind(this.activity.tabIndicator, this.activity.viewPager);
                this.activity.tabIndicator.a().a(this.activity.getSelectedTabIndex());
            }
        }
    }
}
