/*
 * Handles the response of the home tab-list request. It checks the result, builds one fragment per
 * tab, picks the starting tab and connects the ViewPager and tab indicator of the owning
 * ActivityIndex. The prefix of each tab's linkUrl decides the fragment type. The keys and values
 * arrays given at construction go into every tab's argument Bundle. It writes the static fields
 * isDataLoaded and abVersion on ActivityIndex and reads selectedTabIndex from there. A failed
 * check, a null result, an empty tab list, or an exception while attaching the adapter and tabs
 * each ends in showServerError.
 */
package com.dangdang.buy2.index;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.GuanFragment;
import com.dangdang.buy2.index.adapter.IndexTabAdapter;
import com.dangdang.buy2.index.adapter.IndexViewPagerAapter;
import com.dangdang.buy2.index.fragment.HomeFragment;
import com.dangdang.buy2.index.fragment.IndexBaseFragment;
import com.dangdang.buy2.index.fragment.IndexFragment;
import com.dangdang.buy2.index.fragment.WebFragment;
import com.dangdang.buy2.index.fragment.WebHttpFragment;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.TabFloor;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.core.log.DebugLog;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class IndexTabsLoadCallback implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityIndex activity;
    /**
     * The request whose checkResponse and result are read. Its result must be a TabFloor.
     */
    final IndexDataRequest response;
    /**
     * Passed unchanged into each tab's Bundle under "keys", alongside values under "values".
     */
    final String[] keys;
    final String[] values;

    IndexTabsLoadCallback(ActivityIndex activityindex, IndexDataRequest indexdatarequest, String[] keys, String[] values)
    {
        activity = activityindex;
        response = indexdatarequest;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13106, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Drops the response if the activity is finishing, before any view is touched.
        if (activity.isFinishing())
        {
            return;
        }
        // The error layout is hidden before the response is checked. Every failure path below
        // calls showServerError, which shows it again.
        activity.dismissErrorLayout();
        if (response.checkResponse())
        {
            // On a reload, any previous adapter is detached before the fragment list is rebuilt
            // and a new adapter is set.
            if (activity.viewPager.getAdapter() != null)
            {
                activity.viewPager.setAdapter(null);
            }
            // Set as soon as the response passes its check, even if the tab list later turns out
            // to be empty.
            ActivityIndex.isDataLoaded = true;
            FloorBase floorbase = response.result;
            if (floorbase != null)
            {
                // Unchecked cast: the result is assumed to be a TabFloor.
                final List<TabInfo> tabInfos = ((TabFloor)floorbase).tabs;
                if (tabInfos == null || tabInfos.isEmpty())
                {
                    activity.showServerError();
                    return;
                } else {
                    // Posts tab 0 as selected to EventBus subscribers before any fragment is
                    // created.
                    TabSelectEvent selectevent = new TabSelectEvent();
                    selectevent.tabIndex = 0;
                    EventBus.getDefault().post(selectevent);
                    int i = tabInfos.size();
                    activity.fragments = new ArrayList();
                    int j = -1;
                    for (int position = 0; position < i; position++)
                    {
                        TabInfo tabinfo = tabInfos.get(position);
                        // Overwritten on every pass, so after the loop it holds the last tab's
                        // extraUrl.
                        ActivityIndex.abVersion = tabinfo.extraUrl;
                        // A fresh Bundle per tab. pageIndex is one-based, so position 0 is stored
                        // as 1.
                        Bundle bundle = new Bundle();
                        // 第几个tab
                        bundle.putInt("pageIndex", position + 1);
                        // tabName
                        bundle.putString("tabName", tabinfo.tabText);
                        bundle.putString("abVersion", tabinfo.extraUrl);
                        bundle.putStringArray("keys", keys);
                        bundle.putStringArray("values", values);

                        Fragment fragment;
                        if (tabinfo.linkUrl.startsWith("guan:"))
                        {
                            bundle.putString("pageId", tabinfo.linkUrl.replace("guan://page_id=", ""));
                            fragment = GuanFragment.newInstance(tabinfo.linkUrl.replace("guan://page_id=", ""), true);
                        } else
                        if (!tabinfo.linkUrl.startsWith("indexpage:"))
                        {
                            if (tabinfo.linkUrl.startsWith("cms:"))
                            {
                                bundle.putString("pageId", tabinfo.linkUrl.replace("cms://page_id=", ""));
                                fragment = WebFragment.newInstance(bundle);
                            } else
                            if (tabinfo.linkUrl.startsWith("mixpage:"))
                            {
                                bundle.putString("pageId", tabinfo.linkUrl.replace("mixpage://page_id=", ""));
                                bundle.putBoolean("from_home_page", true);
                                fragment = HomeFragment.newInstance(bundle);
                            } else
                            if (tabinfo.linkUrl.startsWith("auction:"))
                            {
                                // Auction tabs do not use their link. They load a URL built from
                                // the host registered under "auction", the "/auction.php?" path
                                // and the common parameters, and they get no pageId.
                                bundle.putString("http",  UrlBuilder.appendCommonParams(UrlBuilder.appendHostByKey(new StringBuffer(288), "/auction.php?", activity.mContext, "auction"), activity.mContext, true).toString());
                                fragment = WebHttpFragment.newInstance(bundle);
                            } else
                            {
                                bundle.putString("pageId", tabinfo.linkUrl.replace("indexpage://page_id=", ""));
                                fragment = IndexFragment.newInstance(bundle);
                            }
                        } else
                        {
                            bundle.putString("pageId", tabinfo.linkUrl.replace("indexpage://page_id=", ""));
                            fragment = IndexFragment.newInstance(bundle);
                        }
                        activity.fragments.add(fragment);
                        // Keeps only the first tab flagged as default, so later default flags are
                        // ignored. j stays -1 if no tab is flagged.
                        if (tabinfo.isDefault && j < 0)
                        {
                            j = position;
                        }
                    }

                    // Logs the last tab's abVersion, or a fixed placeholder text when it is empty.
                    DebugLog.logEventDetailed(activity.mContext, 2002, 6945, "", "", 0, (new StringBuilder()).append("ab_version=").append(TextUtils.isEmpty(ActivityIndex.abVersion) ? "\u672A\u53D6\u5230\u7248\u672C\u4FE1\u606F" : ActivityIndex.abVersion).toString());
                    // tab默认index
                    activity.homePageIndex = j < 0 ? 0 : j;
                    // A remembered selectedTabIndex overrides the default tab only when it lies
                    // within 0 to i-1. With 5 tabs, for example, 3 is used and 7 is ignored.
                    // homePageIndex above still holds the default tab.
                    if (ActivityIndex.selectedTabIndex >= 0 && ActivityIndex.selectedTabIndex < i)
                    {
                        j = ActivityIndex.selectedTabIndex;
                    }
                    // When the start tab is not the first one, the first fragment, if it is an
                    // IndexBaseFragment, is told not to load while the adapter attaches it. It is
                    // enabled again just before setCurrentItem below.
                    if (j > 0 && (activity.fragments.get(0) instanceof IndexBaseFragment))
                    {
                        ((IndexBaseFragment)activity.fragments.get(0)).setShouldLoad(false);
                    }
                    // j below 0 means no default tab and no remembered tab, so the first fragment
                    // becomes current.
                    activity.currentFragment = activity.fragments.get(j < 0 ? 0 : j);
                    try {
                        activity.viewPager.setAdapter(new IndexViewPagerAapter(activity.getSupportFragmentManager(), activity.fragments));
                        // A single tab hides the tab strip. The page id is then built from that
                        // tab's text, the abVersion and the anchor taken from its link.
                        if (i == 1) {
                            activity.tabLayoutParent.setVisibility(View.GONE);
                            TabInfo modeTabInfo = tabInfos.get(0);
                            if (modeTabInfo != null) {
                                ((NormalActivity) activity.mContext).setCurrentId("tab=" + modeTabInfo.tabText + "-0#ab_version=" + ActivityIndex.abVersion + HomeIndexUtils.getPageAnchor(modeTabInfo.linkUrl));
                            }
                        } else {
                            activity.tabLayoutParent.setVisibility(View.VISIBLE);
                            activity.tabWindowAdapter = new IndexTabWindowAdapter(activity.mContext, tabInfos);
                            activity.setupTabWindow();
                            TextView mTabButtonImageView = (TextView) activity.findViewById(R.id.activity_index_tablayout_button);
                            mTabButtonImageView.setOnClickListener(activity);
                            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "iconfont.ttf");
                            mTabButtonImageView.setTypeface(typeface);
                            CommonNavigator commonNavigator = new CommonNavigator(activity.getApplicationContext());
                            // A pivot of 0.5 keeps the selected tab near the horizontal centre
                            // when the navigator scrolls.
                            commonNavigator.setScrollPivotX(0.5F);
                            commonNavigator.setAdapter(new IndexTabAdapter(activity.mContext, tabInfos, activity.viewPager));
                            activity.tabIndicator.setNavigator(commonNavigator);
                            // Binds the indicator to the pager so that swipes and tab taps stay in
                            // step.
                            ViewPagerHelper.bind(activity.tabIndicator, activity.viewPager);
                        }
                        // The pager already starts on item 0, so only a later start tab needs
                        // setCurrentItem. A j of 0 or -1 skips this.
                        if (j > 0) {
                            if (activity.fragments.get(0) instanceof IndexBaseFragment) {
                                ((IndexBaseFragment) activity.fragments.get(0)).setShouldLoad(true);
                            }
                            activity.viewPager.setCurrentItem(j);
                        }
                        return;
                    } catch (Exception exception) {
                        activity.showServerError();
                        return;
                    }
                }
            }
        }
        // Reached when checkResponse fails or the result is null.
        activity.showServerError();
    }
}
