/*
 * Receives the result of LoginManager.exchangeTicket. Success, failure and timeout are all
 * ignored, so the exchange changes neither login state nor the login callback.
 */
package com.dangdang.live.im;

import tencent.tls.platform.TLSErrInfo;
import tencent.tls.platform.TLSExchangeTicketListener;
import tencent.tls.platform.TLSUserInfo;

public final class ExchangeTicketListener implements TLSExchangeTicketListener {
    final LoginManager manager;

    ExchangeTicketListener(LoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void OnExchangeTicketSuccess(TLSUserInfo info) {
    }

    @Override
    public final void OnExchangeTicketFail(TLSErrInfo error) {
    }

    @Override
    public final void OnExchangeTicketTimeout(TLSErrInfo error) {
    }
}
