/*
 * Binds the trailing 'more' cell of a recommendation list by showing the bound item's extra string
 * in its single TextView.
 */
package com.dangdang.buy2.recommend.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.recommend.model.RecommendProductItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MiniMoreVH extends NormalVH {
    public static ChangeQuickRedirect patchRedirect;
    private final TextView moreText;

    public MiniMoreVH(Context context, @NonNull View itemView) {
        super(context, itemView);

        moreText = (TextView) itemView.findViewById(R.id.more_text_tv);

    }

    @Override
    public final void bind(Object object) {
        RecommendProductItem data = (RecommendProductItem)object;
        // PatchProxy.proxy decides whether the body runs; when its result reports isSupported, the
        // call was handled through patchRedirect and the text is left as it was.
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 22065, new Class[]{RecommendProductItem.class}, Void.TYPE).isSupported) {
            moreText.setText(data.extra);
        }
    }

}
