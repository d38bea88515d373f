/*
 * Renders one card of the new-book recommendation module and opens that card's target when the
 * card is tapped. The constructor looks up the child views, paints a gradient behind the title and
 * registers the holder as the click listener of the whole card. onBind stores the model and
 * position and fills the title and cover image. onClick reads that stored state to dispatch the
 * card's action through UrlDispatcher, so a tap does something only after a bind with a non-null
 * model.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookRecommendItemModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 发现首页---新书速递推荐模块的内容卡位
 *
 */
@NBSInstrumented
public class RichNewBookRecommendItemVH extends DDCommonVH<NewBookRecommendItemModel> implements View.OnClickListener {

    /**
     * Static hook read by the Robust PatchProxy check at the top of each method; when a loaded
     * patch handles the call, the method returns right after the check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookRecommendItemVH(Context context, View root) {
        super(context, root);
        mContext = context;
        mRoot = root;
        imageBg = (ImageView) root.findViewById(R.id.img_bg);
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        imgPlay = (ImageView) root.findViewById(R.id.img_play);
        viewTitleBg = root.findViewById(R.id.view_title_bg);

        // A vertical three-stop gradient is drawn on the view behind the title.
        ShapeBuilder.create()
                .setGradient(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{
                        Color.parseColor("#00000000"),
                        Color.parseColor("#80000000"),
                        Color.parseColor("#B3000000")
                })
                .applyTo(viewTitleBg);

        // The whole card is clickable; onClick acts only when the clicked view is this root.
        mRoot.setOnClickListener(this);
    }

    private Context mContext;
    private NewBookRecommendItemModel mItemModel;
    private View mRoot;
    private ImageView imageBg;
    private TextView tvTitle;
    private ImageView imgPlay;
    private View viewTitleBg;
    /**
     * Adapter position from the last bind, appended to the click extra.
     */
    private int position;
    private String videoUrl;

    @Override
    public void onBind(int position, NewBookRecommendItemModel itemModel) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), itemModel}, this, changeQuickRedirect,
                false, 33161, new Class[]{Integer.TYPE, NewBookRecommendItemModel.class},
                Void.TYPE).isSupported) {
            return;
        }
        // A null model returns without touching anything, so the views and stored fields from the
        // previous bind stay as they were.
        if (itemModel != null){
            mItemModel = itemModel;
            this.position = position;
            this.videoUrl = itemModel.getVideoUrl();

            String title = itemModel.getTitle();
            // An empty title is cleared explicitly so that a rebound card does not keep the
            // previous item's text.
            if (StringUtils.isEmpty(title)){
                tvTitle.setText("");
            }else {
                tvTitle.setText(title);
            }

            String videoCoverUrl = itemModel.getVideoCoverUrl();
            // Without a cover URL the image is cleared rather than left showing the previous
            // item's cover.
            if (StringUtils.isEmpty(videoCoverUrl)){
                imageBg.setImageDrawable(null);
            }else {
                ImageLoader.getInstance().load(mContext,videoCoverUrl,imageBg);
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33162, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (v == mRoot){
            if (mItemModel != null){
                // For example, getOther() returning "a=1" at position 2 gives "a=1#position=2"; a
                // null from getOther() becomes the text "null" through Java string concatenation.
                String other = mItemModel.getOther() + "#position=" + position;
                UrlDispatcher.getInstance().resolveAction(mContext, mItemModel.getActionDict()).withExtra(other).dispatch();
            }
        }

        // Both return paths close the NBS click event and report the click to Sensors Data, so the
        // enter and exit calls stay paired.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
