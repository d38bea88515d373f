package com.dangdang.buy2.paycenter.event;

import androidx.annotation.Nullable;

import com.dangdang.utils.DataCallback;

/**
 * Ignores every result; owner is stored but not read.
 */
public final class NoopPayCallback implements DataCallback {
    final PayCenterCallback owner;

    NoopPayCallback(PayCenterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(@Nullable Object data, int status) {
    }
}
