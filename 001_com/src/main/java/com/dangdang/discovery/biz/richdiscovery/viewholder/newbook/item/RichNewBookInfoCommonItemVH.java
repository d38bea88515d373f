/*
 * Binds one entry of the new-book news list that is either a short video or a picture, and opens
 * the entry's action when the row is tapped. onBind stores the position and model in fields, and
 * onClick reads those same fields later. A tap before any non-null bind therefore does nothing.
 * The play icon is shown only for entries whose news type is "SHORT_VIDEO".
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookInformationItemModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新书资讯列表-通用（短视频/图片）
 *
 */
@NBSInstrumented
public class RichNewBookInfoCommonItemVH extends DDCommonVH<NewBookInformationItemModel> implements View.OnClickListener {
    /**
     * PatchProxy checks this at the start of each method below. When a patch supplies that method,
     * isSupported is true and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView mCoverIv;
    private final ImageView mPlayIv;
    private final TextView mTitleTv;
    private Context mContext;
    private View mRoot;
    /**
     * Adapter position from the latest bind. It is appended to the extra string sent on click.
     */
    private int position;
    private NewBookInformationItemModel mItemModel;

    public RichNewBookInfoCommonItemVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        mRoot = itemView;
        mCoverIv = itemView.findViewById(R.id.img_bg);
        mPlayIv = itemView.findViewById(R.id.img_play);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        // Only the root view gets this listener, so the v == mRoot branch in onClick is the one
        // that dispatches.
        mRoot.setOnClickListener(this);
    }

    @Override
    public void onBind(int pos, NewBookInformationItemModel bean) {
        // If a patch handles onBind, the fields below are not updated by this body.
        if (PatchProxy.proxy(new Object[]{pos, bean}, this, changeQuickRedirect, false, 33149, new Class[]{Integer.TYPE, NewBookInformationItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        position = pos;
        if (bean != null) {
            mItemModel = bean;
            // Video entries use the video cover and show the play overlay. Every other type uses
            // the image URL and hides the overlay with GONE, so a recycled row never keeps a stale
            // play icon.
            if (bean.getNewsType().equals("SHORT_VIDEO")) {
                ImageLoader.getInstance().load(mContext, bean.getVideoCoverUrl(), mCoverIv);
                ViewUtils.setVisible(mPlayIv);
            } else {
                ImageLoader.getInstance().load(mContext, bean.getImgUrl(), mCoverIv);
                ViewUtils.setGone(mPlayIv);
            }
            mTitleTv.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below calls onClickEventExit and trackViewOnClick to pair with this
        // enter call. Any new early return has to do the same.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33150, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Covers taps that arrive before a non-null model has been bound.
        if (v == null || mItemModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == mRoot) {
            String actionDict = mItemModel.getActionDict();
            String other = mItemModel.getOther();
            // For other "a=1" and position 3, the extra becomes "a=1#position=3".
            other = other + "#position=" + position;
            // The action string is resolved against this context, the extra is attached, and the
            // request is dispatched.
            UrlDispatcher.getInstance().resolveAction(mContext, actionDict).setExtra(other).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
