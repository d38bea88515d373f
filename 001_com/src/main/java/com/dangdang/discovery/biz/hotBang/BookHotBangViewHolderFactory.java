/*
 * Builds the view holder for each row of the ranking grid from its view type. It inflates a
 * dedicated item layout with the parent as layout parent, without attaching it. The activity
 * registers this factory on its DDCommonAdapter, and HotBangItemTypeBinder supplies the view
 * types.
 */
package com.dangdang.discovery.biz.hotBang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.hotBang.viewholder.BookBangEndTipVH;
import com.dangdang.discovery.biz.hotBang.viewholder.BookHotBangVH;
import com.dangdang.discovery.biz.hotBang.viewholder.MoreRecommendTitleVH;
import com.dangdang.discovery.biz.hotBang.viewholder.MoreRecommendVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 书籍榜单ViewHolder工厂类
 */
public final class BookHotBangViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookHotBangActivity activity;

    BookHotBangViewHolderFactory(BookHotBangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // When a Robust patch handles create, the patch supplies the view holder instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 31208, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }
        // Type 1 is the end tip that the info callback appends. Type 2 builds BookHotBangVH. Type
        // 3 is the recommendation item that the activity's grid lays out at half width. Type 4 is
        // the title row that the list callback adds.
        switch (viewType) {
            case 1:
                return new BookBangEndTipVH(context, LayoutInflater.from(context).inflate(R.layout.item_book_bang_end_tip, parent, false));
            case 2:
                return new BookHotBangVH(context, LayoutInflater.from(context).inflate(R.layout.item_hot_book_bang, parent, false));
            case 3:
                return new MoreRecommendVH(context, LayoutInflater.from(context).inflate(R.layout.item_hot_bang_more_recommend, parent, false));
            case 4:
                return new MoreRecommendTitleVH(context, LayoutInflater.from(context).inflate(R.layout.item_hot_bang_more_title, parent, false));
            // Any other type, including the -1 the binder returns for unknown models, gets null.
            default:
                return null;
        }
    }
}
