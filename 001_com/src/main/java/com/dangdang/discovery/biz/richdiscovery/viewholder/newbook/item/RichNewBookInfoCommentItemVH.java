/*
 * Shows one new-book information entry in one of two layouts, chosen by whether the model has an
 * image URL. Without an image, the no-image group is shown with title and content text. With an
 * image, the cover is loaded and the image group is shown with the title only. Each constraint
 * Group switches the visibility of all its member views at once, so each bind shows one group and
 * hides the other. onBind stores the model and position, and a root click navigates with the
 * model's action string and a log extra of its other text plus the position.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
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
 * 新书资讯ItemViewHolder
 */
@NBSInstrumented
public class RichNewBookInfoCommentItemVH extends DDCommonVH<NewBookInformationItemModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private View mRoot;
    /**
     * Constraint group for the views of the text-only layout, shown when the model has no image
     * URL.
     */
    private final Group mNoImgGroup;
    /**
     * Constraint group for the views of the cover layout, shown when the model has an image URL.
     */
    private final Group mHasImgGroup;
    private final ImageView mCoverIv;
    private final TextView mTitleTv;
    private final TextView mNoImgTitleTv;
    private final TextView mNoImgContentTv;
    private final EasyTextView mReadFull;
    private NewBookInformationItemModel mItemModel;
    private int position;

    public RichNewBookInfoCommentItemVH(Context context, View itemView) {
        super(context, itemView);
        this.mContext = context;
        this.mRoot = itemView;
        mCoverIv = itemView.findViewById(R.id.iv_new_book_info);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        mNoImgTitleTv = itemView.findViewById(R.id.tv_comment_no_img_title);
        mNoImgContentTv = itemView.findViewById(R.id.tv_comment_no_img_content);
        mReadFull = itemView.findViewById(R.id.etv_comment_no_img_read_full);
        mNoImgGroup = itemView.findViewById(R.id.group_no_img);
        mHasImgGroup = itemView.findViewById(R.id.group_has_img);
        mRoot.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, NewBookInformationItemModel itemModel) {
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33147, new Class[]{Integer.TYPE, NewBookInformationItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // itemModel is dereferenced without a null check below, so callers must pass a non-null
        // model.
        mItemModel = itemModel;
        this.position = position;
        // The content text appears only in the no-image layout; a model with an image URL shows
        // just its title beside the cover.
        if (StringUtils.isEmpty(itemModel.getImgUrl())) {
            ViewUtils.show(mNoImgGroup);
            ViewUtils.hide(mHasImgGroup);
            mNoImgTitleTv.setText(mItemModel.getTitle());
            mNoImgContentTv.setText(mItemModel.getContent());
        } else {
            ImageLoader.getInstance().load(mContext, itemModel.getImgUrl(), mCoverIv);
            // Both groups are set on every bind, because a recycled holder may still be showing
            // the other layout.
            ViewUtils.show(mHasImgGroup);
            ViewUtils.hide(mNoImgGroup);
            mTitleTv.setText(this.mItemModel.getTitle());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33148, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Before the first bind no navigation happens. The exit calls are repeated on this
            // early return so they still pair with the enter call.
            if (v == null || mItemModel == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Same log format as the first-to-read holder: other text "b=2" at position 7 gives
            // b=2#position=7.
            String actionLogValue = mItemModel.getOther() + "#position=" + position;
            if (v == mRoot) {
                String actionDict = mItemModel.getActionDict();
                UrlDispatcher.getInstance().resolveAction(mContext, actionDict).withExtra(actionLogValue).navigate();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
