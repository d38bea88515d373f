/*
 * Touch listener that returns true for every event, so the view it is attached to consumes all
 * touches and its own onTouchEvent is not called.
 */
package com.dangdang.utils;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener2 implements View.OnTouchListener {
        final FashionFloorBinder owner;

        ConsumeTouchListener2(FashionFloorBinder owner) {
            this.owner = owner;
        }

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            // 消费touch事件
            return true;
        }

    }
