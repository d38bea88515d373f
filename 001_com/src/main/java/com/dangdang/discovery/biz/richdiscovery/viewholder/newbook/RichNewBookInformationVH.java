/*
 * Hands one RichNewBookInformationItemFactory to callers as both the child-holder factory and the
 * item binder of an information block. Because the field is static, every instance of this holder
 * returns the same object, so any state inside it is shared across them.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.newbook;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.biz.richdiscovery.factory.RichNewBookInformationItemFactory;
import com.meituan.robust.ChangeQuickRedirect;

public class RichNewBookInformationVH extends RichNewBookCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static RichNewBookInformationItemFactory factory = new RichNewBookInformationItemFactory();

    public RichNewBookInformationVH(Context context, @NonNull View itemView) {
        super(context, itemView);
    }

    @Override
    public VHFactory getDDVHFactory() {
        return factory;
    }

    @Override
    public ItemBinder getModerBinder() {
        return factory;
    }
}
