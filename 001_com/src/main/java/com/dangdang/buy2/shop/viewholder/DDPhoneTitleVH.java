/*
 * Binds a section title row with an optional "more" link. bind sets the title text and gives it
 * 6dp side padding only when the title is non-empty. It shows the "more" icon and text, both
 * click-tracked with the data's type and value, only when type and value are both non-empty.
 * getBlockId always returns "phone_commend".
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.DDPhoneTitleData;
import com.dangdang.utils.DensityUtils;

public class DDPhoneTitleVH extends BaseShopVH<DDPhoneTitleData> {
    private TextView titleText;
    private TextView moreText;
    private View moreIcon;

    public DDPhoneTitleVH(Context context, View view) {
        super(context, view);
        titleText = (TextView) view.findViewById(R.id.dd_shop_title);
        moreText = (TextView) view.findViewById(R.id.dd_shop_more);
        moreIcon = view.findViewById(R.id.dd_shop_more_icon);
    }

    @Override
    public final void bind(int position, FloorItem<DDPhoneTitleData> floorItem) {
        super.bind(position, floorItem);
        // When the floor has no data, handleAsyncLoad is skipped and the row keeps its previous
        // content.
        if (floorItem.getData() == null) {
            return;
        }
        handleAsyncLoad(floorItem);
        titleText.setText(floorItem.getData().title);
        // With an empty title, the padding drops to zero so the title takes no width.
        if(!TextUtils.isEmpty(floorItem.getData().title)) {
            titleText.setPadding(DensityUtils.dpToPx(context, 6), 0, DensityUtils.dpToPx(context, 6), 0);
        }else {
            titleText.setPadding(0, 0, 0, 0);
        }
        // Both views are hidden and the method returns before setTrackClick. Any click tracking
        // set by an earlier bind therefore stays on the hidden views.
        if (TextUtils.isEmpty(floorItem.getData().type) || TextUtils.isEmpty(floorItem.getData().value)) {
            moreIcon.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
            return;
        }
        moreIcon.setVisibility(View.VISIBLE);
        moreText.setVisibility(View.VISIBLE);
        setTrackClick(moreIcon, floorItem.getData().type, floorItem.getData().value);
        setTrackClick(moreText, floorItem.getData().type, floorItem.getData().value);
    }

    @Override
    public final void onRecycled() {
        super.onRecycled();
    }

    @Override
    public final String getBlockId() {
        return "phone_commend";
    }
}
