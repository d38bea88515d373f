/*
 * Placeholder row for an empty promotion list. It binds nothing, so the layout alone defines what
 * appears.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

/**
 * 专场消息为空时的ViewHolder
 */
public class MessagePromotionEmptyVH extends DDCommonVH {
    public MessagePromotionEmptyVH(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onBind(int position, Object data) {

    }
}
