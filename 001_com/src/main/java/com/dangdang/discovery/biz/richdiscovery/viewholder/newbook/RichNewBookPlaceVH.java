/*
 * Holder built on BaseNewBookVH whose bind does nothing, so its view stays exactly as inflated
 * whatever bean is passed.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.INewBookBean;
import com.meituan.robust.ChangeQuickRedirect;

public class RichNewBookPlaceVH extends BaseNewBookVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RichNewBookPlaceVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    /**
     * Intentionally empty: the bean, null or not, is ignored.
     */
    @Override
    public void bind(INewBookBean bean) {

    }
}
