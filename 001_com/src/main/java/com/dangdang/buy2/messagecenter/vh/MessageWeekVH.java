/*
 * Header-style row whose content comes entirely from its layout. onBind has nothing to fill in and
 * ignores position and data.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

/**
 * 标题消息的ViewHolder
 */
public class MessageWeekVH extends DDCommonVH {
    public MessageWeekVH(Context context, View view) {
        super(context, view);
    }

    @Override
    public void onBind(int position, Object data) {

    }
}
