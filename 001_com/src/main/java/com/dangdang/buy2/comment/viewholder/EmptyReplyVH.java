/*
 * Holder for an empty reply row; its onBind binds nothing, so the row shows its layout unchanged.
 */
package com.dangdang.buy2.comment.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.business.vh.common.base.DDCommonVH;

public class EmptyReplyVH extends DDCommonVH
{

    public EmptyReplyVH(Context context, View itemView)
    {
        super(context, itemView);
    }

    @Override
    public void onBind(int pos, Object obj)
    {
    }

}
