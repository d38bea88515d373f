/*
 * Handles a tap on a row of the brand seckill list. It maps the tapped position onto the owning
 * BrandSeckillFloorFragment's adapter data, and when that shop has a jump URL it builds a trace
 * string and dispatches the URL through UrlDispatcher. It reads the fragment's adapter, tomorrow,
 * recommendTag and mContext, so the fragment must have them set up before any tap arrives.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 秒杀品牌item点击监听器
 */
public final class BrandSeckillItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BrandSeckillFloorFragment fragment;

    BrandSeckillItemClickListener(BrandSeckillFloorFragment brandSeckillFloorFragment) {
        this.fragment = brandSeckillFloorFragment;
    }
    @Override
    public final void onItemClick(View view, int viewType, int position) {
        // When PatchProxy reports the call as supported, a redirected implementation has already
        // run, so the body is skipped.
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 22479, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A header view takes list position 0 but is not in the data, so with a header a tap at
        // position 3 maps to data index 2.
        if (this.fragment.adapter.hasHeaderView()) {
            position--;
        }
        // Taps on the header itself (position -1 after the shift) or on rows past the data, such
        // as a footer, are ignored.
        if (position < 0 || position >= this.fragment.adapter.getData().size()) {
            return;
        }
        BrandSeckillFloorModel.Shop model = this.fragment.adapter.getData().get(position);
        if (model != null) {
            if (!StringUtils.isEmpty(model.jumpUrl)) {
                // The trace joins the URL's own trace params, the list type, whether this is
                // today's list and the shop's trace with '#'.
                String trace = SchemeUrlUtils.getTraceParams(model.jumpUrl) + "#type=brandseckillList#isToday=" + !this.fragment.tomorrow + "#" + model.trace;
                // Any '&' becomes '#', so the trace uses one separator throughout.
                if (trace.contains("&")) {
                    trace = trace.replaceAll("&", "#");
                }
                UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, model.jumpUrl + "&isreco=" + this.fragment.recommendTag).setTrace(trace).start();
            }
        }
    }
}
