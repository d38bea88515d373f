/*
 * Shows the free-order share banner on the payment result page and prepares what sharing it needs.
 * bindItem does its work only on the first call for a holder. It hides the item when the order
 * detail or its share image is missing. Otherwise it loads the banner image, fills a ShareInfo
 * from the order detail, loads the small share image through a callback, sends a free-pay apply
 * request when hosted in PayResultActivity, and attaches the share click listener. The listener
 * and callback objects are given this holder and reach its fields through it.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.OrderDetail;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.ui.PayResultActivity;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.FreeOrderShareFragment;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.FreePayApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResultFreeOrderViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView freeOrderImage;
    ShareInfo orderDetail;
    FreeOrderShareFragment shareFragment;
    Bitmap bitmap;
    NormalActivity activity;
    Context context;
    /**
     * Set on the first bind so that later binds, including ones for recycled positions, change
     * nothing.
     */
    private boolean loaded;

    @Override
    public final void bindItem(Object model, Object extra, int position) {
        PayCenterData2 data = (PayCenterData2) model;


        if (!PatchProxy.proxy(new Object[]{data, (PayDataContract.Presenter) extra, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17447, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported && !this.loaded) {
            // The flag is set before the empty check, so an item hidden here stays hidden on every
            // later bind.
            this.loaded = true;
            OrderDetail mData = (OrderDetail) data.getData();
            if (mData == null || CommonUtils.isEmptyString(mData.getPaySuccessShareAppImage())) {
                ViewUtils.setVisibility(this.itemView, View.GONE);
                return;
            }
            String orderImageUrl = mData.getPaySuccessShareAppImage();
            if (!CommonUtils.isEmptyString(orderImageUrl)) {
                ImageLoader.getInstance().loadWithListener(this.context, orderImageUrl, this.freeOrderImage, new FreeOrderImageLoadListener(this));
            } else {
                ViewUtils.setVisibility(this.itemView, View.GONE);
            }


            this.orderDetail = new ShareInfo();
            this.orderDetail.title = mData.getTitle();
            this.orderDetail.content = mData.getShareContent();
            this.orderDetail.link = mData.getShareJumpUrl();
            this.orderDetail.imageUrl = mData.getShareSmallImage();
            if (!CommonUtils.isEmptyString(orderDetail.imageUrl)) {
                ImageLoader.getInstance().loadWithCallback(this.context, orderDetail.imageUrl, new FreeOrderBitmapLoadListener(this));
            }

            // Only a PayResultActivity supplies the order id, so in any other host no apply
            // request is sent. Loading and toast are turned off so the request runs without
            // visible feedback.
            if (this.activity instanceof PayResultActivity) {
                FreePayApplyRequest request = new FreePayApplyRequest(this.context, ((PayResultActivity) this.activity).getOrderId());
                request.setShowLoading(false);
                request.setShowToast(false);
                request.asyncRequest(new FreeOrderShareCallback(this, request));
            }

            this.freeOrderImage.setOnClickListener(new FreeOrderShareClickListener(this, mData));
        }
    }

    public ResultFreeOrderViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = itemView.getContext();
        // The activity comes from the constructor argument, while context comes from the item
        // view. activity stays null when the argument is not a NormalActivity.
        if (context instanceof NormalActivity) {
            this.activity = (NormalActivity) context;
        }
        this.freeOrderImage = itemView.findViewById(R.id.iv_free_order);
    }


}
