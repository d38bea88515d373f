package com.dangdang.buy2.paycenter;

import android.text.TextUtils;

/**
 * A pay SDK's answer as the "auction_pay" broadcast carries it: key={value} pairs joined by ';', for
 * example resultStatus={9000};memo={...};result={...}. Status 9000 is a finished payment.
 */
public class PayResult {
    public String resultStatus;

    public PayResult(String rawResult) {
        // On null or empty input the status stays null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String pair : rawResult.split(";")) {
            if (pair.startsWith("resultStatus={") && pair.endsWith("}")) {
                resultStatus = pair.substring("resultStatus={".length(), pair.length() - 1);
            }
        }
    }
}
