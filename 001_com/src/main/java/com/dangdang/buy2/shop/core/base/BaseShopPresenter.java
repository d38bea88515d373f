/*
 * Adds a shared VideoController slot to the generic shop presenter. The presenters shown assign it
 * in their constructors, and getVideo returns it, which is null until it is assigned.
 */
package com.dangdang.buy2.shop.core.base;

import android.content.Context;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.video.c.VideoController;

public abstract class BaseShopPresenter<T extends PageLifecycle> extends ShopPresenter<T> {
    protected VideoController video;

    public BaseShopPresenter(Context context) {
        super(context);
    }

    public final VideoController getVideo() {
        return this.video;
    }
}
