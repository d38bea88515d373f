/*
 * Expands or collapses one filter group. It locates the tapped header in the activity's filterTags
 * and flips the expandState of both the header and the entry right after it. It then rebuilds that
 * group's entry in tagContents with mode 1 when expanding or 0 when collapsing. Price and discount
 * groups use buildRangeTags, star uses buildStarTags, and any other key uses buildAttributeTags on
 * the propertyList entry with a matching id. Finally it notifies tagAdapter so the list shows the
 * new state.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.model.NewFilterInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 筛选分组展开/折叠点击响应
 *
 */
@NBSInstrumented
public final class SpecClickListener implements View.OnClickListener {

    /**
     * Screen whose filterTags, tagContents and source lists this listener reads and rewrites.
     */
    final GiantMallSelectorActivity activity;

    /**
     * Static redirect shared by all instances and passed to PatchProxy.proxy together with this
     * method's own id number.
     */
    public static ChangeQuickRedirect patchRedirect;

    SpecClickListener(GiantMallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13429, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        GiantMallSelectorActivity.FilterTag tag = (GiantMallSelectorActivity.FilterTag) v.getTag();
        // expandState 0 means collapsed, so a tap on a collapsed header expands it and a tap on an
        // expanded one collapses it.
        boolean isShow = tag.expandState == 0;
        int pos = 0;
        // Finds the header's index with equals. If no entry matches, pos stays 0 and the first
        // entry and its neighbour are changed.
        for (int i = 0; i < activity.filterTags.size(); i++) {
            GiantMallSelectorActivity.FilterTag tmp = activity.filterTags.get(i);
            if (tmp.equals(tag)) {
                pos = i;
                break;
            }
        }
        if (isShow) {// 折叠的展开；展开，不断去更新列表中的Tag
            // 过滤器是展开的
            activity.filterTags.get(pos + 1).expandState = 1;
            if ("price".equals(tag.key)
                    || "discount".equals(tag.key)) {// 价格或者折扣
                // Each group's key in tagContents always maps to a list built for the current
                // mode, so the old list is replaced with one built with mode 1.
                activity.tagContents.remove(tag.key);
                if ("price".equals(tag.key)) {
                    activity.tagContents.put(tag.key,
                            activity.buildRangeTags(activity.priceList, 1));
                } else {
                    activity.tagContents.put(tag.key,
                            activity.buildRangeTags(activity.discountList, 1));
                }
            } else if ("star".equals(tag.key)) {
                activity.tagContents.remove(tag.key);
                activity.tagContents.put(tag.key,
                        activity.buildStarTags(activity.starList, 1));
            } else {
                // Only a property with the same id and a non-empty attrs list is rebuilt. If none
                // matches, tagContents keeps its old content for this key, while the expand states
                // are still flipped.
                if (activity.propertyList != null && activity.propertyList.size() > 0) {
                    for (int i = 0; i < activity.propertyList.size(); i++) {
                        NewFilterInfo mTmpDangProperty = activity.propertyList.get(i);
                        if (mTmpDangProperty != null
                                && mTmpDangProperty.attrs != null
                                && mTmpDangProperty.attrs.size() > 0
                                && tag.key.equals(mTmpDangProperty.id)) {
                            activity.tagContents.remove(tag.key);
                            activity.tagContents.put(mTmpDangProperty.id, activity.buildAttributeTags(
                                    mTmpDangProperty.attrs,
                                    1, mTmpDangProperty.id,
                                    mTmpDangProperty.name));
                            break;
                        }
                    }
                }
            }
        } else {// 过滤器是关闭的
            // The collapse branch mirrors the expand branch, with mode 0 for the state and the
            // builders.
            activity.filterTags.get(pos + 1).expandState = 0;
            if ("price".equals(tag.key)
                    || "discount"
                            .equals(tag.key)) {// 价格或者折扣
                activity.tagContents.remove(tag.key);
                if ("price".equals(tag.key)) {
                    activity.tagContents.put(tag.key,
                            activity.buildRangeTags(activity.priceList, 0));
                } else {
                    activity.tagContents.put(tag.key,
                            activity.buildRangeTags(activity.discountList, 0));
                }
            } else if ("star".equals(tag.key)) {
                activity.tagContents.remove(tag.key);
                activity.tagContents.put(tag.key,
                        activity.buildStarTags(activity.starList, 0));
            } else {
                if (activity.propertyList != null && activity.propertyList.size() > 0) {
                    for (int i = 0; i < activity.propertyList.size(); i++) {
                        NewFilterInfo mTmpDangProperty = activity.propertyList.get(i);
                        if (mTmpDangProperty != null
                                && mTmpDangProperty.attrs != null
                                && mTmpDangProperty.attrs.size() > 0
                                && tag.key.equals(mTmpDangProperty.id)) {
                            activity.tagContents.remove(tag.key);
                            activity.tagContents.put(mTmpDangProperty.id, activity.buildAttributeTags(
                                    mTmpDangProperty.attrs,
                                    0, mTmpDangProperty.id,
                                    mTmpDangProperty.name));
                            break;
                        }
                    }
                }
            }
        }
        // The header's own state is set last, so on a later tap isShow is read from this value.
        activity.filterTags.get(pos).expandState = isShow ? 1 : 0;
        // 重新计算位置
        if (activity.tagAdapter != null) {
            activity.tagAdapter.notifyDataSetChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
