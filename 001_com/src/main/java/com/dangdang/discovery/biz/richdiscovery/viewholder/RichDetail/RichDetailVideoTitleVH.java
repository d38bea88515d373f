/*
 * Shows a video floor's title: onBind keeps the floor, reads its context model and puts videoTitle
 * into a single TextView.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailVideoTitleVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private View.OnClickListener onClickListener;
    private RichDetailContextModel richDetailContextModel;

    private TextView tvDetailVideoTitle;
    /**
     * Holds the floor from the latest bind; nothing else in this class reads it.
     */
    private RichDetailFloorModel richDetailFloorModel;
    private View view;

    public RichDetailVideoTitleVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;

        tvDetailVideoTitle = (TextView) view.findViewById(R.id.tv_detail_video_title);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32919, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null floor leaves both the stored floor and the displayed title as the previous bind
        // left them.
        if (richDetailFloorModel == null)  {
            return;
        }

        // Stored before the context model is read, so the field always matches the floor whose
        // title is shown.
        this.richDetailFloorModel = richDetailFloorModel;
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        // TextView shows an empty view for a null videoTitle, which clears any title left over
        // from a recycled bind.
        tvDetailVideoTitle.setText(richDetailContextModel.videoTitle);
    }

    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Stored only; no view in this holder is given a listener.
        onClickListener = callback;
    }
}
