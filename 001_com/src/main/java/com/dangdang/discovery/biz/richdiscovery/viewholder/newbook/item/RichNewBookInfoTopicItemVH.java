/*
 * Binds a discussion-topic entry of the new-book news list: cover, title, body text and a
 * discussion count. A tap on the row opens the entry's action. onBind records the position and
 * model. onClick then reads them to build the dispatched request, so the order is bind first, then
 * click. The click path matches the other news-list holders, with the position appended to the
 * model's extra string.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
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
 * 新书资讯列表-话题
 *
 */
@NBSInstrumented
public class RichNewBookInfoTopicItemVH extends DDCommonVH<NewBookInformationItemModel> implements View.OnClickListener {
    /**
     * Patch redirect checked first in onBind and onClick. A supported result ends the method
     * immediately.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ImageView mCoverIv;
    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mTopicNumTv;
    private final View mBgView;
    private Context mContext;
    private View mRoot;
    /**
     * Last bound position, later written into the click extra.
     */
    private int position;
    private NewBookInformationItemModel mItemModel;

    public RichNewBookInfoTopicItemVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        mRoot = itemView;
        mCoverIv = itemView.findViewById(R.id.img_bg);
        mBgView = itemView.findViewById(R.id.view_bg);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        mContentTv = itemView.findViewById(R.id.tv_content);
        mTopicNumTv = itemView.findViewById(R.id.tv_topic_num);
        // Clicks are only registered on the root, which onClick compares by reference.
        mRoot.setOnClickListener(this);
    }

    @Override
    public void onBind(int pos, NewBookInformationItemModel bean) {
        if (PatchProxy.proxy(new Object[]{pos, bean}, this, changeQuickRedirect, false, 33153, new Class[]{Integer.TYPE, NewBookInformationItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        position = pos;
        if (bean != null) {
            mItemModel = bean;
            // The image URL is passed to the loader as is, with no blank check before it.
            ImageLoader.getInstance().load(mContext, bean.getImgUrl(), mCoverIv);
            mTitleTv.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
            mContentTv.setText(StringUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());
            // A non-zero count gets the "条讨论" suffix, so 12 shows "12条讨论". A count of 0 sets empty
            // text rather than "0条讨论".
            mTopicNumTv.setText(bean.getInteractionNum() != 0 ? bean.getInteractionNum() + "条讨论" : "");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The enter call here must be matched by onClickEventExit on every return path below.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33154, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Without a bound model there is no action to resolve, so the tap only finishes the
        // tracking calls.
        if (v == null || mItemModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == mRoot) {
            String actionDict = mItemModel.getActionDict();
            String other = mItemModel.getOther();
            // For other "x=y" and position 0, the extra is "x=y#position=0".
            other = other + "#position=" + position;
            // Resolves the model's action string for this context, attaches the extra and
            // dispatches it.
            UrlDispatcher.getInstance().resolveAction(mContext, actionDict).setExtra(other).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
