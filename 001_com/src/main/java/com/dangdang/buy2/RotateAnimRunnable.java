/*
 * Restarts the splash rotate animation on one image view. It is posted with a delay by the page
 * listener when the last guide page appears.
 */
package com.dangdang.buy2;

import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class RotateAnimRunnable implements Runnable {

    final SlpashPageListener parent;

    final ImageView imageView;

    RotateAnimRunnable(SlpashPageListener slpashPageListener, ImageView rotate) {
        parent = slpashPageListener;
        imageView = rotate;
    }

    @Override
    public final void run() {
        // Clearing first makes a repeated run start the animation from its beginning.
        imageView.clearAnimation();
        imageView.startAnimation(AnimationUtils.loadAnimation(parent.activity, R.anim.slpash_rotate_anim));
    }

}
