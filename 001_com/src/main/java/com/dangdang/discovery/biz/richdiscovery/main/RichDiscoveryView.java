/*
 * Contract the discovery page's helpers use to reach shared page state: feed params, cards,
 * fragments, the page tracker, the activity reference, the lazily built discovery model, the page
 * name and a refresh request. RichDiscoveryPresenter implements it.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.app.Activity;

import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.FeedPage;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichBaseFragment;
import com.dangdang.discovery.biz.richdiscovery.presenter.RichDiscoveryModel;
import com.dangdang.discovery.biz.richdiscovery.view.RichDiscoveryPageView;

import java.lang.ref.WeakReference;
import java.util.List;

public interface RichDiscoveryView {
    String getPageName();

    FeedPage getParams();

    List<BaseCard> getItems();

    void refresh();

    List<RichBaseFragment> getFragments();

    RichDiscoveryPageView getPageTracker();

    void setParams(FeedPage params);

    void setItems(List<BaseCard> items);

    RichDiscoveryModel getDiscoveryModel();

    WeakReference<Activity> getActivityRef();
}
