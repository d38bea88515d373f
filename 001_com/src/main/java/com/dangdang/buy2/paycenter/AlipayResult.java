package com.dangdang.buy2.paycenter;

import java.util.Map;

/**
 * The result map that the Alipay SDK's pay call returns; "resultStatus" is "9000" on success.
 */
public class AlipayResult {
    private String resultStatus;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
