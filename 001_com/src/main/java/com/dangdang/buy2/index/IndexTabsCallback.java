/*
 * Builds the index activity's tab pages from the tab-list response. For each TabInfo it picks a
 * fragment class from the link scheme, and fills a Bundle with the page index, tab name, ab
 * version, the keys and values arrays and a page id. The fragments are collected in
 * activity.fragments. The callback then chooses the start page and attaches a pager adapter. With
 * one tab it hides the tab bar; with several it sets up a navigator bound to the pager. Any path
 * past the finishing check that does not reach a return ends in ActivityIndex.showErrorLayout.
 */
package com.dangdang.buy2.index;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.fragment.GuanFragment;
import com.dangdang.buy2.index.adapter.IndexViewPagerAapter;
import com.dangdang.buy2.index.adapter.TabNavigatorAdapter;
import com.dangdang.buy2.index.fragment.HomeFragment;
import com.dangdang.buy2.index.fragment.IndexBaseFragment;
import com.dangdang.buy2.index.fragment.IndexFragment;
import com.dangdang.buy2.index.fragment.WebFragment;
import com.dangdang.buy2.index.fragment.WebHttpFragment;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.buy2.index.model.TabListModule;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class IndexTabsCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndex activity;
    final String[] keys;
    final IndexDataRequest response;
    final String[] values;

    /**
     * The keys and values arrays are put unchanged into every tab's Bundle.
     */
    IndexTabsCallback(ActivityIndex activityIndex, IndexDataRequest indexDataRequest, String[] strArr, String[] strArr2) {
        this.activity = activityIndex;
        this.response = indexDataRequest;
        this.keys = strArr;
        this.values = strArr2;
    }

    @Override
    public final void callBack() {
        Fragment fragment;
        // Once past these checks, the error layout is dismissed first and shown again only if
        // setup does not complete.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15874, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            this.activity.dismissErrorLayout();
            if (this.response.checkResponse()) {
                // Detaching the previous adapter and replacing activity.fragments with a new list
                // makes a repeated response rebuild the pages from scratch.
                if (this.activity.viewPager.getAdapter() != null) {
                    this.activity.viewPager.setAdapter(null);
                }
                // dataLoaded is set as soon as the response passes its check, even if the tab list
                // later turns out to be null or empty.
                ActivityIndex.dataLoaded = true;
                if (this.response.module != null) {
                    List<TabInfo> list = ((TabListModule) this.response.module).tabs;
                    if (list != null && !list.isEmpty()) {
                        IndexRefreshEvent indexRefreshEvent = new IndexRefreshEvent();
                        indexRefreshEvent.type = 0;
                        EventBus.getDefault().post(indexRefreshEvent);
                        int size = list.size();
                        this.activity.fragments = new ArrayList();
                        int i = -1;
                        for (int i2 = 0; i2 < size; i2++) {
                            TabInfo tabInfo = list.get(i2);
                            // abVersion is overwritten on each pass, so after the loop it holds
                            // the last tab's extraUrl. With extraUrls "a" then "b" it ends as "b".
                            ActivityIndex.abVersion = tabInfo.extraUrl;
                            Bundle bundle = new Bundle();
                            // pageIndex is 1-based: the first tab gets 1.
                            bundle.putInt("pageIndex", i2 + 1);
                            bundle.putString("tabName", tabInfo.tabText);
                            bundle.putString("abVersion", tabInfo.extraUrl);
                            bundle.putStringArray("keys", this.keys);
                            bundle.putStringArray("values", this.values);
                            if (tabInfo.linkUrl.startsWith("guan:")) {
                                bundle.putString("pageId", tabInfo.linkUrl.replace("guan://page_id=", ""));
                                fragment = GuanFragment.newInstance(tabInfo.linkUrl.replace("guan://page_id=", ""), true);
                            } else if (tabInfo.linkUrl.startsWith("indexpage:")) {
                                bundle.putString("pageId", tabInfo.linkUrl.replace("indexpage://page_id=", ""));
                                fragment = IndexFragment.newInstance(bundle);
                            } else if (tabInfo.linkUrl.startsWith("cms:")) {
                                bundle.putString("pageId", tabInfo.linkUrl.replace("cms://page_id=", ""));
                                fragment = WebFragment.newInstance(bundle);
                            } else if (tabInfo.linkUrl.startsWith("mixpage:")) {
                                bundle.putString("pageId", tabInfo.linkUrl.replace("mixpage://page_id=", ""));
                                // Only mixpage tabs carry from_home_page set to true.
                                bundle.putBoolean("from_home_page", true);
                                fragment = HomeFragment.newInstance(bundle);
                            } else if (tabInfo.linkUrl.startsWith("auction:")) {
                                // Auction tabs get an http URL built by UrlBuilder from the
                                // /auction.php? path, instead of a pageId.
                                bundle.putString("http", UrlBuilder.build(UrlBuilder.build(new StringBuffer(288), "/auction.php?", this.activity.mContext, "auction"), this.activity.mContext, true).toString());
                                fragment = WebHttpFragment.newInstance(bundle);
                            } else {
                                // Any other scheme is handled as an index page, and the indexpage
                                // prefix is stripped if it is present.
                                bundle.putString("pageId", tabInfo.linkUrl.replace("indexpage://page_id=", ""));
                                fragment = IndexFragment.newInstance(bundle);
                            }
                            this.activity.fragments.add(fragment);
                            // The first tab marked default wins. Later default tabs are ignored
                            // because i is no longer negative.
                            if (tabInfo.isDefault && i < 0) {
                                i = i2;
                            }
                        }
                        // Logs the final abVersion, or a fixed placeholder message when it is
                        // empty.
                        AppLogger.logEvent(this.activity.mContext, 2002, 6945, "", "", 0, "ab_version=" + (TextUtils.isEmpty(ActivityIndex.abVersion) ? "未取到版本信息" : ActivityIndex.abVersion));
                        ActivityIndex activityIndex = this.activity;
                        // With no default tab the start is page 0. startIndex records this
                        // default-based choice before any preset is applied.
                        if (i < 0) {
                            i = 0;
                        }
                        activityIndex.startIndex = i;
                        // A presetIndex inside [0, size) overrides the start page. With 3 tabs,
                        // tab 1 as default and presetIndex 2, startIndex is 1 and the pager opens
                        // at 2. A presetIndex of 3 or -1 leaves the start at 1.
                        if (ActivityIndex.presetIndex >= 0 && ActivityIndex.presetIndex < size) {
                            i = ActivityIndex.presetIndex;
                        }
                        // When the pager will open past page 0, the first fragment is flagged
                        // setShouldLoad(false) while the adapter is attached. The flag is set back
                        // to true before setCurrentItem moves to the start page.
                        if (i > 0 && (this.activity.fragments.get(0) instanceof IndexBaseFragment)) {
                            ((IndexBaseFragment) this.activity.fragments.get(0)).setShouldLoad(false);
                        }
                        this.activity.currentFragment = this.activity.fragments.get(i < 0 ? 0 : i);
                        try {
                            this.activity.viewPager.setAdapter(new IndexViewPagerAapter(this.activity.getSupportFragmentManager(), this.activity.fragments));
                            // With one tab the tab bar is hidden. The current id becomes
                            // "tab=<tabText>-0#ab_version=<abVersion>" followed by the page anchor
                            // from the tab's link. mContext must be a NormalActivity here because
                            // it is cast.
                            if (size == 1) {
                                this.activity.tabContainer.setVisibility(8);
                                TabInfo tabInfo2 = list.get(0);
                                if (tabInfo2 != null) {
                                    ((NormalActivity) this.activity.mContext).setCurrentId("tab=" + tabInfo2.tabText + "-0#ab_version=" + ActivityIndex.abVersion + HomeIndexUtils.getPageAnchor(tabInfo2.linkUrl));
                                }
                            } else {
                                this.activity.tabContainer.setVisibility(0);
                                // With several tabs, the tab window adapter and the navigator
                                // adapter both receive the full tab list.
                                this.activity.tabWindowAdapter = new IndexTabWindowAdapter(this.activity.mContext, list);
                                ActivityIndex.setupTabs(this.activity);
                                TextView textView = (TextView) this.activity.findViewById(R.id.activity_index_tablayout_button);
                                textView.setOnClickListener(this.activity);
                                textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "iconfont.ttf"));
                                CommonNavigator commonNavigator = new CommonNavigator(this.activity.getApplicationContext());
                                // A pivot of 0.5 keeps the selected tab near the middle while the
                                // navigator scrolls.
                                commonNavigator.setScrollPivotX(0.5f);
                                commonNavigator.setAdapter(new TabNavigatorAdapter(this.activity.mContext, list, this.activity.viewPager));
                                this.activity.magicIndicator.setNavigator(commonNavigator);
                                // bind keeps the indicator in step with the pager's page changes.
                                ViewPagerHelper.bind(this.activity.magicIndicator, this.activity.viewPager);
                            }
                            // Page 0 needs no switch because the pager starts there.
                            if (i > 0) {
                                if (this.activity.fragments.get(0) instanceof IndexBaseFragment) {
                                    ((IndexBaseFragment) this.activity.fragments.get(0)).setShouldLoad(true);
                                }
                                this.activity.viewPager.setCurrentItem(i);
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            // falls through to the error layout
                        }
                    }
                }
            }
            // Reached on a failed check, a null module, a null or empty tab list, or an exception
            // inside the try above.
            ActivityIndex.showErrorLayout(this.activity);
        }
    }
}
