/*
 * Shows a post's text content in the item view when that view is a TextView, putting a centered
 * tag image in front of featured posts.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.richBookDetail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richBookDetail.DetailContentModel;
import com.dangdang.buy2.widget.CenteredImageSpan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 详情页：书影书评内容
 */
public class DetailContentVH extends DDCommonVH<DetailContentModel> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public DetailContentVH(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void onBind(int position, DetailContentModel data) {
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 33179, new Class[]{Integer.TYPE, DetailContentModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any other item view is left as it is.
        if (itemView instanceof TextView) {  //如果规定View的类型为TextView
            if(data.isWonderful){//精选帖子特殊处理
                // Two spaces are prepended and the span covers only index 0 to 1, so the image
                // replaces the first space and the second keeps a gap: "  abc" shows as tag,
                // space, "abc".
                SpannableString spanStr = new SpannableString("  " + data.content);
                spanStr.setSpan(new CenteredImageSpan(context, R.drawable.wonderful_tag), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView)itemView).setText(spanStr);
            }else{
                ((TextView) itemView).setText(data.content);
            }

        }
    }
}
