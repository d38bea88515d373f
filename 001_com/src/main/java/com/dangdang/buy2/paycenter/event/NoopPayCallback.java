/*
 * Empty ResultCallback2 that PayCenterCallback passes to startPayMethod when its caller gave no
 * callback; it ignores every result and status.
 */
package com.dangdang.buy2.paycenter.event;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;

public final class NoopPayCallback implements ResultCallback2 {
    final PayCenterCallback owner;

    NoopPayCallback(PayCenterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(@Nullable Object data, int status) {
    }
}
