/*
 * Footer variant that only inflates the emptyFooter layout into the given parent and keeps no
 * references; its reset does nothing.
 */
package com.dangdang.buy2.widget.lottie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.buy2.widget.WidgetResources;

public final class EmptyFooterView implements FooterView {

    public EmptyFooterView(Context context, ViewGroup parent) {
        LayoutInflater.from(context).inflate(WidgetResources.Layout.emptyFooter, parent);
    }

    @Override
    public void reset() {

    }
}
