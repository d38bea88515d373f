package com.dangdang.buy2.checkout.callback;

import android.view.View;

/**
 * A row binder that also exposes setters for title, value, icon and click.
 */
public interface CheckoutItemView extends ItemBinder {
    void setTitle(CharSequence title);

    void setSubtitle(String subtitle);

    void setIcon(int icon);

    void setValue(String value);

    void setClickListener(View.OnClickListener clickListener);

    void hide();
}
