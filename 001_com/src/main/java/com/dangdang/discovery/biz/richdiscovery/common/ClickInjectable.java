/*
 * Lets an implementer receive a click listener, supplied from outside, to attach to its views.
 */
package com.dangdang.discovery.biz.richdiscovery.common;

import android.view.View;

public interface ClickInjectable {
    void injectCallback(View.OnClickListener clickListener);
}
