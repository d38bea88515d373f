/*
 * Binds one live-stream card on the new-book page and opens the stream's action when the card is
 * tapped. onBind stores the position and hands a non-null model to bindLive. bindLive keeps the
 * model and switches the badges by live status: status 1 shows the live badge, heart and optional
 * viewer count, and status 2 shows the trailer label. Cover, title, host avatar and host name are
 * filled for every status. onClick uses the stored model and position to build and dispatch the
 * request.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.gradient.GradientTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookLiveItemModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新书-直播
 *
 */
@NBSInstrumented
public class RichNewBookLiveItemVH extends DDCommonVH<NewBookLiveItemModel> implements View.OnClickListener {
    /**
     * PatchProxy reads this in onBind, bindLive and onClick. A supported patch makes each of them
     * return before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView mCoverIv;
    private final ImageView mLiveInIv;
    private final TextView mViewersTv;
    private final TextView mDescTv;
    private final ImageView mUserIconIv;
    private final TextView mNameTv;
    private final View mLiveInLayout;
    private final ImageView mHeartIv;
    /**
     * Trailer label, visible only for status 2 and hidden with GONE for status 1.
     */
    private final GradientTextView mLiveTrailer;
    private Context mContext;
    private View mRoot;
    /**
     * Position from the last bind, appended to the click extra.
     */
    private int position;
    /**
     * Assigned only inside bindLive, which runs only for a non-null bean. It stays null until
     * then, which onClick's null check relies on.
     */
    private NewBookLiveItemModel mLiveModel;

    public RichNewBookLiveItemVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        mRoot = itemView;
        mCoverIv = itemView.findViewById(R.id.live_cover_iv);
        mLiveInIv = itemView.findViewById(R.id.live_in_iv);
        mViewersTv = itemView.findViewById(R.id.live_viewers_tv);
        mDescTv = itemView.findViewById(R.id.live_desc_tv);
        mUserIconIv = itemView.findViewById(R.id.live_user_icon_iv);
        mNameTv = itemView.findViewById(R.id.live_user_name_tv);
        mLiveInLayout = itemView.findViewById(R.id.live_in_layout);
        mHeartIv = itemView.findViewById(R.id.live_heart_iv);
        mLiveTrailer = itemView.findViewById(R.id.tv_live_trailer);
        // The root is the only view with this listener, so onClick dispatches only for the whole
        // card.
        mRoot.setOnClickListener(this);
    }

    @Override
    public void onBind(int pos, NewBookLiveItemModel bean) {
        // A patched onBind skips both the position update and bindLive.
        if (PatchProxy.proxy(new Object[]{pos, bean}, this, changeQuickRedirect, false, 33155, new Class[]{Integer.TYPE, NewBookLiveItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        position = pos;
        if (bean != null) {
            bindLive(bean);
        }
    }

    /**
     * Callers must pass a non-null model, because its getters are called without checks. onBind
     * ensures this before calling.
     */
    private void bindLive(NewBookLiveItemModel bean) {
        // Even this private helper has its own patch check, so it can be replaced separately from
        // onBind.
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 33156, new Class[]{NewBookLiveItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        mLiveModel = bean;
        //直播中
        if (bean.getLiveStatus() == 1) {
            // In the live state the trailer label is removed, and the live badge and heart are
            // shown with images from local drawables.
            ViewUtils.setGone(mLiveTrailer);
            ViewUtils.setVisible(mLiveInLayout);
            ViewUtils.setVisible(mHeartIv);
            ImageLoader.getInstance().loadResource(mContext, R.drawable.live_bottom_playing, mLiveInIv);
            ImageLoader.getInstance().loadResource(mContext, R.drawable.home_live_in_heart, mHeartIv);
            //是否显示观看人数
            if (!StringUtils.isEmpty(bean.getViewNum())) {
                // viewNum is a string, so "120" displays as "120观看" on the pill background.
                mViewersTv.setText(bean.getViewNum() + "观看");
                ViewUtils.setVisible(mViewersTv);
                mLiveInLayout.setBackgroundResource(R.drawable.new_book_tab_live_viewers_bg);
            } else {
                // INVISIBLE keeps the count's space in the layout. Clearing the background means
                // no empty pill is drawn when there is no count.
                ViewUtils.setInvisible(mViewersTv);
                mLiveInLayout.setBackground(null);
            }
        } else if (bean.getLiveStatus() == 2) {
            //预告中
            ViewUtils.setVisible(mLiveTrailer);
            // The trailer state removes the live badge and heart with GONE, so they take no space
            // beside the trailer label.
            ViewUtils.setGone(mLiveInLayout);
            ViewUtils.setGone(mHeartIv);
        }

        // These four views are filled regardless of live status, including statuses other than 1
        // and 2.
        ImageLoader.getInstance().load(mContext, bean.getCoverUrl(), mCoverIv);
        mDescTv.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        ImageLoader.getInstance().load(mContext, bean.getHostHead(), mUserIconIv);
        mNameTv.setText(StringUtils.isEmpty(bean.getHostNickname()) ? "" : bean.getHostNickname());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path below calls onClickEventExit and trackViewOnClick to balance this call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33157, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Taps before any non-null bind have no model to act on and only finish the tracking
        // calls.
        if (v == null || mLiveModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == mRoot) {
            String other = mLiveModel.getOther();
            // For other "k=v" and position 2, the extra becomes "k=v#position=2".
            other = other + "#position=" + position;
            // The model's action string is resolved for this context and dispatched with the extra
            // attached.
            UrlDispatcher.getInstance().resolveAction(mContext, mLiveModel.getActionDict()).setExtra(other).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
