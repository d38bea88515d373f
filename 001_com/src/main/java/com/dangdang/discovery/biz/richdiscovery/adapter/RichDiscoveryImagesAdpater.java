/*
 * Shows up to three image URLs as a row of rounded thumbnails, sizes each from the screen width,
 * and rounds only the outer corners at the two ends. getItemCount caps the count at three and
 * stores it in size, and onBindViewHolder reads that stored size to find the last cell, so binding
 * relies on the count having been taken first. onCreateViewHolder refreshes the screen width used
 * for the height. A tap on any image opens the single contentJumpUrl.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.CustomRoundAngleImageView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RichDiscoveryImagesAdpater extends RecyclerView.Adapter<RichDiscoveryImagesAdpater.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DisplayMetrics dm;
    /**
     * Item count as last computed by getItemCount, from 0 to 3; binding uses it to spot the last
     * cell.
     */
    private int size = 0;
    private List<String> mImageUrls;
    private Context context;
    private LayoutInflater inflater;
    private View.OnClickListener onClickListener;
    String contentJumpUrl;
    /**
     * Screen width in pixels, read on each holder creation; it is 0 until the first holder is
     * made.
     */
    private int width;

    public RichDiscoveryImagesAdpater(Context context, List<String> imageUrls, String contentUrl) {
        this.context = context;
        mImageUrls = imageUrls;
        inflater = LayoutInflater.from(context);
        this.contentJumpUrl = contentUrl;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31755, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        Viewholder holder = new Viewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rich_discovery_images_item, parent, false));
        holder.ivImages = (CustomRoundAngleImageView) holder.itemView.findViewById(R.id.iv_images);
        // The width is fetched again on each creation, so a changed screen width reaches only
        // holders created afterwards.
        dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels;
        return holder;
    }

    @Override
    public void onBindViewHolder(final Viewholder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31756, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires the image's parent in rich_discovery_images_item to be a FrameLayout.
        FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) holder.ivImages.getLayoutParams();
        // Height is a third of the screen width less 70dp of spacing. For example, on a
        // 1080px-wide screen where 70dp converts to 210px, (1080 - 210) / 3 = 290px. Only the
        // height is set here; the width comes from the layout.
        linearParams.height = (width - ViewUtils.dpToPx(context, 70.0F)) / 3;
        holder.ivImages.setLayoutParams(linearParams);
        // only the outer corners of the first and last image are rounded
        if (position ==0){
            // With a single image, position 0 matches this branch first, so that image gets only
            // the first cell's corners and never the last cell's.
            holder.ivImages.setCornerRadii(ViewUtils.dpToPx(context, 4.0F),0,0,ViewUtils.dpToPx(context, 4.0F));
        }else if (position== size -1){
            holder.ivImages.setCornerRadii(0,ViewUtils.dpToPx(context, 4.0F),ViewUtils.dpToPx(context, 4.0F),0);
        }else{
            // Middle cells must be reset explicitly, because a recycled holder may still carry the
            // radii of an end cell.
            holder.ivImages.setCornerRadii(0,0,0,0);
        }
        // Positions stay below size, which is at most 3, so a longer list's fourth and later URLs
        // are never loaded.
        ImageLoader.getInstance().load(context, mImageUrls.get(position), holder.ivImages);
        // The click handling matches the book list adapter's: instrumentation brackets the
        // handler, and the shared contentJumpUrl opens whichever image was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31759, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                UrlDispatcher.getInstance().resolveAction(v.getContext(), contentJumpUrl).start();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31757, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The count is capped at three: 0 for a null list, the list size for 0 to 3 entries, and 3
        // for 4 or more. For example, 5 URLs show 3.
        if (mImageUrls == null) {
            size = 0;
        }
        else if (mImageUrls.size() < 4){
            size = mImageUrls.size();
        }
        else{
            size = 3;
        }
        return size;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setmImageUrls(List<String> mImageUrls, String contentJumpUrl) {
        if (PatchProxy.proxy(new Object[]{mImageUrls, contentJumpUrl}, this, changeQuickRedirect, false, 31758, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mImageUrls = mImageUrls;
        this.contentJumpUrl = contentJumpUrl;
        // Rebinding every cell recomputes size through getItemCount and redraws the corners for
        // the new ends.
        notifyDataSetChanged();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private CustomRoundAngleImageView ivImages;

        public Viewholder(View itemView) {
            super(itemView);
            if (itemView == null) {
                inflater.inflate(R.layout.rich_discovery_booklist_view_item, null);
            }
        }
    }
}
