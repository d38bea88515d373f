/*
 * Binds one row of a list of not-interested reasons: the reason's icon and title, a divider hidden
 * on the last row, and click data for a listener inherited from the base class. layoutId gives
 * rich_nolike_item as this row's layout.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichNoLikeReason;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichNoLikeReasonVH extends DDLayoutVH<RichNoLikeReason> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView ivIcon;
    private TextView tvReason;

    private View vLine;

    private Context mContext;
    private View mView;

    public RichNoLikeReasonVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        mView = itemView;

        ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
        vLine = itemView.findViewById(R.id.v_line);
    }

    @Override
    public int layoutId() {
        return R.layout.rich_nolike_item;
    }

    @Override
    public void onBind(int position, RichNoLikeReason noLikeReason) {
        if (PatchProxy.proxy(new Object[]{position, noLikeReason}, this, changeQuickRedirect, false, 33038,
                new Class[]{Integer.TYPE, RichNoLikeReason.class}, Void.TYPE).isSupported) {
            return;
        }
        // noLikeReason is read without a null check, so callers must not pass null.
        ImageLoader.getInstance().load(mContext, noLikeReason.iconUrl, ivIcon);

        tvReason.setText(noLikeReason.title);

        ViewUtils.setVisibility(vLine, noLikeReason.isLast ? View.GONE : View.VISIBLE);

        // The plain tag is 40 and the reason is stored under key Integer.MIN_VALUE, so code
        // handling the inherited onClickListener can read both back from the clicked view.
        mView.setTag(Integer.valueOf(40));
        mView.setTag(Integer.MIN_VALUE, noLikeReason);
        mView.setOnClickListener(onClickListener);
    }

}
