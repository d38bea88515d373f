package com.dangdang.buy2.checkout.callback;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A row of a checkout card: it builds its view, binds its data, and exposes setters for title,
 * subtitle, value, visibility, click, top line and text color.
 */
public interface CheckoutItemView {
    View createView(@NonNull ViewGroup parent, boolean attachToRoot);

    void bindData(Object item, Object callback, int position);

    void setTitle(CharSequence title);

    void setSubtitle(String subtitle);

    void setValue(CharSequence value);

    void setVisibility(int visibility);

    void setOnClickListener(View.OnClickListener listener);

    void showLinesTop();

    void setTextColor(String color);
}
