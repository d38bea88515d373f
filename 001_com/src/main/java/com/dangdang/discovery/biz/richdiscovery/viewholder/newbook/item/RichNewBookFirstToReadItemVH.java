/*
 * Shows one first-release book in an online-reading list, with cover, name, publish info and a
 * read-type label. The constructor finds the views and registers this holder on both the root and
 * the read button. onBind stores the model and position that onClick needs. A read-button click
 * follows the model's action string, and a root click opens the product page for the model's
 * product id. Both carry the model's other text plus the position as the log extra.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookFirstToReadItemModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 首发新书在线阅读ItemViewHolder
 */
@NBSInstrumented
public class RichNewBookFirstToReadItemVH extends DDCommonVH<NewBookFirstToReadItemModel> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private View mRoot;
    private NewBookFirstToReadItemModel mItemModel;
    private final ImageView mCoverIv;
    private final TextView mProductNameTv;
    private final TextView mPublishInfoTv;
    private final TextView mReadType;
    private final View mGoRead;
    /**
     * Position from the last onBind, appended to the click log text.
     */
    private int position;

    public RichNewBookFirstToReadItemVH(Context context, View root) {
        super(context, root);
        this.mContext = context;
        this.mRoot = root;
        mCoverIv = mRoot.findViewById(R.id.img_cover);
        mProductNameTv = mRoot.findViewById(R.id.tv_product_name);
        mPublishInfoTv = mRoot.findViewById(R.id.tv_publishInfo);
        mReadType = mRoot.findViewById(R.id.tv_first_to_read_type);
        mGoRead = mRoot.findViewById(R.id.view_first_to_read);
        this.mRoot.setOnClickListener(this);
        mGoRead.setOnClickListener(this);
    }

    @Override
    public void onBind(int position, NewBookFirstToReadItemModel itemModel) {
        if (PatchProxy.proxy(new Object[]{position, itemModel}, this, changeQuickRedirect, false, 33145, new Class[]{Integer.TYPE, NewBookFirstToReadItemModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the null check; a null model leaves mItemModel and the views as they were
        // from the previous bind.
        this.position = position;
        if (itemModel != null) {
            this.mItemModel = itemModel;
            ImageLoader.getInstance().load(mContext, itemModel.getImgUrl(), mCoverIv);
            // Blank names and publish info become empty text rather than hiding the view, so the
            // row keeps its layout.
            mProductNameTv.setText(StringUtils.isBlank(itemModel.getProductName()) ? "" : itemModel.getProductName());
            mPublishInfoTv.setText(StringUtils.isBlank(itemModel.getPublishInfo()) ? "" : itemModel.getPublishInfo());
            // Only E_BOOK and TXT set the label. Any other read type clears the label.
            if ("E_BOOK".equals(itemModel.getReadType())) {
                mReadType.setText("抢先读");
            } else if ("TXT".equals(itemModel.getReadType())) {
                mReadType.setText("连载读");
            } else {
                mReadType.setText("");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33146, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Before the first non-null bind no navigation happens. The exit calls are repeated on
            // this early return so they still pair with the enter call.
            if (v == null || mItemModel == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Example: other text "a=1" at position 3 gives a=1#position=3.
            String actionLogValue = mItemModel.getOther() + "#position=" + position;
            if (v == mGoRead) {
                UrlDispatcher.getInstance().resolveAction(mContext, mItemModel.getActionDict()).withExtra(actionLogValue).navigate();
            } else if (v == mRoot) {
                UrlDispatcher.getInstance().resolveAction(mContext, "product://pid=" + mItemModel.getProductId()).withExtra(actionLogValue).navigate();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
