package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;
import android.graphics.Typeface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.b.a.d.b_2;

public class BoldTitleView extends b_2 {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6713, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.a(index, totalCount);
            setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    @Override
    public void b(int index, int totalCount) {
        if (!PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 6714, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            super.b(index, totalCount);
            setTypeface(Typeface.defaultFromStyle(0));
        }
    }
}
