/*
 * Empty ResultCallback2 that AltPayCenterCallback passes to startPayMethod when its caller gave no
 * callback; it ignores every result and status.
 */
package com.dangdang.buy2.paycenter.event;

import androidx.annotation.Nullable;

import com.dangdang.utils.ResultCallback2;

public final class NoopAltPayCallback implements ResultCallback2 {
    final AltPayCenterCallback owner;

    NoopAltPayCallback(AltPayCenterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(@Nullable Object data, int status) {
    }
}
