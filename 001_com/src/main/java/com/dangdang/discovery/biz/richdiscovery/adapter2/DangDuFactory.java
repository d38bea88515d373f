/*
 * Maps each floor's floorType to a view holder inflated from the matching layout, and stores each
 * floor's adapter position on the floor during type lookup. Placeholder floors are bound as a
 * fresh empty floor. The inflater and parent are cached by create and reused by inflateView, so
 * create must run before any inflation. The presenter from setPresenter is handed, cast to
 * FeedVideoView, to video holders, so it has to be set before a type-63 holder is built. Types
 * with no case get a RichDiscoveryIndexVH around a bare View instead of null.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.richdiscovery.model.article.DangDuFloor;
import com.dangdang.discovery.biz.richdiscovery.presenter.DangDuPresenter;
import com.dangdang.discovery.biz.richdiscovery.presenter.FeedVideoView;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuCiteTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuHeadVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuLabelVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuLineVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuOrderTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuRecommendTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuSubTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuToolsVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.DangDu.DangDuVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryIndexVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 类描述：当读
 */
public final class DangDuFactory extends DefaultVHCallback implements VHFactory {
    /**
     * Passed to every PatchProxy call here; when the proxy reports the call as supported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created lazily from the first context passed to create and kept for the factory's life.
     */
    private LayoutInflater inflater;
    /**
     * Last non-null parent seen by create; inflateView uses it only to build layout params, not to
     * attach the view.
     */
    private ViewGroup parent;
    /**
     * Read only when a type-63 holder is created, where it is cast to FeedVideoView.
     */
    private DangDuPresenter presenter;

    public void setPresenter(DangDuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getItemType(int position, Object item) {
        // Every item must be a DangDuFloor or the cast throws ClassCastException. As a side effect
        // the floor records its current adapter index, e.g. the floor at position 4 gets sortOrder
        // 4.
        DangDuFloor floorBase = (DangDuFloor) item;
        floorBase.sortOrder = position;
        return floorBase.floorType;
    }

    @Override
    public DDCommonVH create(Context mContext, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext, parent, new Integer(viewType)}, this, patchRedirect, false, 27574, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        // Only the first context builds the inflater; later calls reuse it even if they pass
        // another context.
        if (inflater == null) {
            inflater = LayoutInflater.from(mContext);
        }
        // A null parent keeps the previously cached one, so inflateView still has a parent once
        // any non-null parent has been seen.
        if (parent != null) {
            this.parent = parent;
        }
        switch (viewType) {
            case -10000: {
                // placeholder type has no view holder
                return null;
            }
            case 51: {
                return new DangDuTitleVH(mContext, inflateView(LayoutRes2.dang_du_title));
            }
            case 52: {
                return new DangDuHeadVH(mContext, inflateView(LayoutRes2.dang_du_head));
            }
            case 53: {
                return new DangDuSubTitleVH(mContext, inflateView(LayoutRes2.dang_du_sub_title));
            }
            case 54: {
                return new DangDuOrderTextVH(mContext, inflateView(LayoutRes2.dang_du_order_text));
            }
            case 55: {
                return new DangDuCiteTextVH(mContext, inflateView(LayoutRes2.dang_du_cite_text));
            }
            case 56: {
                return new DangDuTextVH(mContext, inflateView(LayoutRes2.dang_du_text));
            }

            case 57: {
                return new DangDuImageVH(mContext, inflateView(LayoutRes2.dang_du_image));
            }
            case 63: {
                // The cast runs when the holder is built; a presenter that is not a FeedVideoView
                // throws ClassCastException here.
                return new DangDuVideoVH(mContext, inflateView(LayoutRes2.dang_du_video), (FeedVideoView) presenter);
            }
            case 61: {
                return new DangDuCommentVH(mContext, inflateView(LayoutRes2.dang_du_comment));
            }
            case 59: {
                return new DangDuLabelVH(mContext, inflateView(LayoutRes2.dang_du_label));
            }
            case 65: {
                return new DangDuLineVH(mContext, inflateView(LayoutRes2.dang_du_line));
            }
            case 64: {
                return new DangDuRecommendTitleVH(mContext, inflateView(LayoutRes2.dang_du_recommend_title));
            }
            case 66: {
                return new DangDuRecommendVH(mContext, inflateView(LayoutRes2.dang_du_recommend));
            }
            case 60: {
                return new DangDuToolsVH(mContext, inflateView(LayoutRes2.dang_du_tools));
            }
            case 68: {
                return new DangDuProductVH(mContext, inflateView(LayoutRes2.dang_du_product));
            }
            default: {
                break;
            }
        }
        // Types without a case, e.g. 58 or 62, still get a holder, wrapping an empty View so
        // nothing is shown for them.
        View view = new View(mContext);
        return new RichDiscoveryIndexVH(mContext, view);
    }

    private View inflateView(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 27575, new Class[]{Integer.TYPE}, View.class);
        // Relies on the inflater and parent cached by create; attachToRoot is false so the view is
        // not added to the parent.
        return proxy.isSupported ? (View) proxy.result : inflater.inflate(resId, parent, false);
    }

    @Override
    public Object bindModel(int position, Object item) {
        // The cast runs before the patch check, so an item that is not a DangDuFloor fails even
        // when a patch would handle the call.
        DangDuFloor floor = (DangDuFloor) item;

        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), floor}, this, patchRedirect, false, 27576, new Class[]{Integer.TYPE, DangDuFloor.class}, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // Compares the floor type with -10000. Every other type binds through
        // the default callback.
        if (floor.floorType != -10000) {
            return super.bindModel(position, floor);
        }
        // placeholder type gets an empty floor
        return new DangDuFloor();
    }
}
