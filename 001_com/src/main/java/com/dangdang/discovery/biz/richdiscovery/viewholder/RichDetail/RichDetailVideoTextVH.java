/*
 * Shows a video floor's description: onBind copies the context model's videoText into a single
 * TextView.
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

public class RichDetailVideoTextVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set through injectCallback but never read in this holder.
     */
    private View.OnClickListener onClickListener;
    private RichDetailContextModel richDetailContextModel;

    private TextView tvDetailVideoText;
    private View view;

    public RichDetailVideoTextVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;

        tvDetailVideoText = (TextView) view.findViewById(R.id.tv_detail_video_text);
    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32918, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null floor returns before setText, leaving the text from the previous bind in place.
        if (richDetailFloorModel == null)  {
            return;
        }

        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();

        // Replaces the text on every non-null bind; TextView shows an empty view when videoText is
        // null.
        tvDetailVideoText.setText(richDetailContextModel.videoText);
    }



    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Stored only; no view in this holder is given a listener.
        onClickListener = callback;
    }
}
