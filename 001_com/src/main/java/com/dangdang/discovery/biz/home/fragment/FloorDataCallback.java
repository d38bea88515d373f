/*
 * Applies floor responses to the discovery page. A CONFIG response builds a fresh
 * DiscoveryMainAdapter from the floor list, gives it a FloorItemCallback so it can request each
 * floor, and installs it on the RecyclerView. Any other response is stored on the adapter item
 * with the same key, so it depends on a CONFIG response having built fragment.mainAdapter first.
 * On failure the error view is shown only when the configuration itself failed.
 */
package com.dangdang.discovery.biz.home.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.home.adapter.DiscoveryMainAdapter;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 楼层数据回调
 */
public final class FloorDataCallback implements BasicOperate.Callback2<Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 楼层 key
     */
    final String floorKey;
    /**
     * fragment
     */
    final DiscoveryFragment fragment;

    FloorDataCallback(DiscoveryFragment fragment, String key) {
        this.fragment = fragment;
        this.floorKey = key;
    }

    @Override
    public final void onSuccess(Object o) {

        DiscoveryFloorEntity entity = (DiscoveryFloorEntity) o;

        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 31150, new Class[]{DiscoveryFloorEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        fragment.hideLoading();
        // Loading is hidden before this check, so the spinner goes away even when mContext is null
        // and nothing else is applied.
        if (null == fragment.mContext) {
            return;
        }

        if (TextUtils.equals(entity.key, DiscoveryFloorEntity.CONFIG)) {
            // 楼层配置
            fragment.errorView.setVisibility(View.GONE);
            if (entity.list == null || entity.list.isEmpty()) {
                // 无数据显示出错视图
                fragment.errorView.setVisibility(View.VISIBLE);
            }
            fragment.mainAdapter = new DiscoveryMainAdapter(fragment.mContext, entity.list, fragment.new MainAdapterListener());

            fragment.mainAdapter.setFloorRequestListener(new FloorItemCallback(this));

            fragment.mainAdapter.setItemCallback(fragment.itemCallback);
            fragment.mainAdapter.setBookListCallback(fragment.bookListCallback);
            fragment.recyclerView.setAdapter(fragment.mainAdapter);

        } else {
            // 每个楼层
            if (DiscoveryFloorEntity.RECOMMEND.equals(entity.key)) {
                AppLogger.logEvent(fragment.mContext,
                        1770,
                        6403,
                        "", "", 0, "requestid=" + entity.request_id + "#model_name=mb_found_foru");
            }
            // 在ListEntity中保存楼层信息
            int size = fragment.mainAdapter.getItemCount();
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(entity.key, fragment.mainAdapter.getItem(i).key)) {
                    // 是特定的key
                    if (TextUtils.equals(entity.key, DiscoveryFloorEntity.POPULAR)
                            || TextUtils.equals(entity.key, DiscoveryFloorEntity.RECOMMEND)
                            || TextUtils.equals(entity.key, DiscoveryFloorEntity.RECOMMENDNINE)
                            || TextUtils.equals(entity.key, DiscoveryFloorEntity.NEWBOOKBANG)) {
                        // For these four keys an existing floorEntity is kept and only its list is
                        // swapped, so its other fields survive a reload; other keys replace the
                        // whole entity.
                        if (fragment.mainAdapter.getItem(i).floorEntity == null) {
                            fragment.mainAdapter.getItem(i).floorEntity = entity;
                        } else {
                            // 已有楼层数据时只替换列表
                            fragment.mainAdapter.getItem(i).floorEntity.list = entity.list;
                        }
                    } else {
                        fragment.mainAdapter.getItem(i).floorEntity = entity;
                    }
                    fragment.mainAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public final void onFailure() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31151, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        fragment.hideLoading();
        // 未拉下楼层数据，配置数据没返回
        if (TextUtils.equals(floorKey, DiscoveryFloorEntity.CONFIG)) {
            fragment.errorView.setVisibility(View.VISIBLE);
        }
    }
}
