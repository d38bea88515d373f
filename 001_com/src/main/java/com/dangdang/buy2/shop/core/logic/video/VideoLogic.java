/*
 * Base presenter that adds a VideoController to ShopPresenter. Subclasses such as ShopMainLogic
 * assign video, and getVideo returns it, which is null until it is assigned.
 */
package com.dangdang.buy2.shop.core.logic.video;

import android.content.Context;

import com.dangdang.buy2.shop.core.presenter.PageLifecycle;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.video.c.VideoController;

/**
 * Add video ability for common shop layout
 */
public abstract class VideoLogic<T extends PageLifecycle> extends ShopPresenter<T> {
    protected VideoController video;

    public VideoLogic(Context context) {
        super(context);
    }

    public final VideoController getVideo() {
        return video;
    }

}
