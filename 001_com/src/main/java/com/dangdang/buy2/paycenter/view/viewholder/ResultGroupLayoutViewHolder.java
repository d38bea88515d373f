/*
 * Shows a full-width image banner on the payment result page that opens a link when tapped.
 * bindItem hides both root views when there is no data or no image URL. Otherwise it sizes the
 * image to the screen width minus a side margin, loads it, and hands the link data and presenter
 * to a GroupItemClickListener. An exposure event is logged whenever a holder is constructed.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.paycenter.model.PayResultLink;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResultGroupLayoutViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View hideView;
    private View constraintView;
    private ImageView imageView;

    @Override
    public final void bindItem(Object model, Object extra, int position) {
        PayCenterData2 data = (PayCenterData2) model;
        PayDataContract.Presenter presenter = (PayDataContract.Presenter) extra;
        if (!PatchProxy.proxy(new Object[]{data, presenter, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17454, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (data.getData() == null) {
                this.hideView.setVisibility(View.GONE);
                this.constraintView.setVisibility(View.GONE);
                return;
            }
            this.hideView.setVisibility(View.VISIBLE);
            this.constraintView.setVisibility(View.VISIBLE);
            PayResultLink mData = (PayResultLink) data.getData();
            if (StringUtils.isNullOrEmpty(mData.getImageUrl())) {
                this.hideView.setVisibility(View.GONE);
                this.constraintView.setVisibility(View.GONE);
                return;
            }
            this.hideView.setVisibility(View.VISIBLE);
            this.constraintView.setVisibility(View.VISIBLE);
            // The width is measured from the display on each bind rather than from the parent, so
            // the banner follows the screen size, not the RecyclerView width.
            WindowManager wm = (WindowManager) this.imageView.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int finalScreenW = outMetrics.widthPixels;
            int finalScreenH = outMetrics.heightPixels;
            // Screen width minus a 9dp margin on each side
            ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
            // The shift by one doubles the margin. For example, with a 1080 px screen and dpToPx
            // returning 27, the width is 1080 - 54 = 1026 px.
            params.width = finalScreenW - (CommonUtils.dpToPx(this.imageView.getContext(), 9) << 1);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.imageView.setLayoutParams(params);

            this.imageView.setMaxWidth(params.width);
            // Height is capped at ten times the width, so with the 1026 px width above, a very
            // tall image stops at 10260 px.
            this.imageView.setMaxHeight(params.width * 10);
            ImageLoader.getInstance().load(this.itemView.getContext(), mData.getImageUrl(), this.imageView);

            // A new listener is created on every bind, so the click always uses this bind's link
            // data and presenter.
            this.itemView.setOnClickListener(new GroupItemClickListener(this, mData, presenter));
        }
    }

    public ResultGroupLayoutViewHolder(@NonNull View itemView) {
        super(itemView);
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.constraintView = itemView.findViewById(R.id.rootConstraint);
        this.imageView = itemView.findViewById(R.id.image);
        // Logged in the constructor, so the event fires once per holder created, not once per
        // bind.
        DebugLog.logEventDetailed(itemView.getContext(), 2271, 6403, "", "", 0, "floor=扫码进群");
    }


}
