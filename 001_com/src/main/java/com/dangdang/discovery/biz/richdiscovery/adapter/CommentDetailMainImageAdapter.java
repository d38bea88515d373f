/*
 * Pages through a list of image URLs, one rounded image per page, and opens a full-screen zoom
 * viewer when a page is tapped. setData stores the list and tells the pager to rebuild.
 * instantiateItem then creates, loads and attaches a view for each requested position, and
 * destroyItem detaches it again. The page view itself is the key that isViewFromObject compares.
 * Most methods first offer their call to PatchProxy and return its result instead when it reports
 * the call as supported.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dangdang.business.image.NewZoomImageActivity;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailMainImageAdapter extends PagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Image URLs shown by the pager; null until setData is called, and getCount reports zero pages
     * while it is null.
     */
    List<String> list;

    public CommentDetailMainImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31703, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.list != null ? this.list.size() : 0;
    }

    /**
     * Keeps the caller's list itself, not a copy. The list must be an ArrayList, because the click
     * handler casts it to one to put it in the intent.
     */
    public void setData(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 31704, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 31705, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        RoundedImageView roundedImageView = new RoundedImageView(this.context);
        // The corner radius is 8 dp, converted to pixels by DensityUtils.dp2px.
        roundedImageView.setCornerRadius(DensityUtils.dp2px(this.context, 8));
        ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pager only asks for positions 0 to getCount()-1, so this index is within the list.
        ImageLoader.getInstance().load(this.context, this.list.get(position), roundedImageView);
        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31707, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Opens the zoom viewer at the tapped page, with sharing off and saving hidden.
                // position is the captured page index, so tapping page 2 of 5 starts the viewer on
                // the third URL.
                Intent intent = new Intent(CommentDetailMainImageAdapter.this.context, NewZoomImageActivity.class);
                intent.putExtra("URLS", (ArrayList) CommentDetailMainImageAdapter.this.list);
                intent.putExtra("POSITION", position);
                intent.putExtra("isShowShare", false);
                intent.putExtra("hide_save", true);
                CommentDetailMainImageAdapter.this.context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The view is attached with MATCH_PARENT in both directions and returned as the page key,
        // so destroyItem removes exactly this view.
        container.addView(roundedImageView, ll);
        return roundedImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 31706, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only View keys are removed; any other key object is ignored.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // True only for the same instance, since instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }
}
