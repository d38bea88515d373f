// Stand-in for Huawei HMS push: the result of a push token request.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.Status;

public class TokenResult {
    private final Status status;

    public TokenResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
