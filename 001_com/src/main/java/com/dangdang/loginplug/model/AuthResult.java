/*
 * Parses a semicolon-separated authorization string into status, memo and result, then splits the
 * result on '&' to pull out open id, auth code and result code. The constructor runs both passes
 * through two private helpers and returns early on null or empty input, leaving every field null.
 * The other methods first offer the call to PatchProxy and return the hook's result when it
 * reports isSupported.
 */
package com.dangdang.loginplug.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AuthResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String resultStatus;
    public String result;
    public String memo;

    public String alipayOpenId;
    public String authCode;
    public String resultCode;

    public AuthResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }

        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getResultParam(resultParam, "resultStatus");
            }
            // The '=' is needed because a piece starting with resultStatus also starts with
            // result.
            if (resultParam.startsWith("result=")) {
                result = getResultParam(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = getResultParam(resultParam, "memo");
            }
        }

		// Example: result `success="true"&auth_code="A1"` splits into two pieces; only the second
		// matches, and getValue turns it into A1.
		String[] resultValue = result.split("&");
		for (String value : resultValue) {
			if (value.startsWith("alipay_open_id")) {
				alipayOpenId = getValue(value);
			}
			if (value.startsWith("auth_code")) {
				authCode = getValue(value);
			}
			if (value.startsWith("result_code")) {
				resultCode = getValue(value);
			}
		}
    }

    @Override
    public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31595,
				new Class[0], String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return "resultStatus={" + resultStatus + "};memo={" + memo
				+ "};result={" + result + "}";
    }

    /**
     * Returns the text between the tag plus '={' and the last '}', so 'memo={}' yields an empty
     * string.
     */
    private String getResultParam(String resultParam, String tag) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultParam, tag}, this, changeQuickRedirect, false, 31596,
				new Class[]{String.class, String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String prefix = tag + "={";
		return resultParam.substring(resultParam.indexOf(prefix) + prefix.length(), resultParam.lastIndexOf("}"));
    }

	/**
	 * Takes the second piece of a split on '="' and cuts it before its last quote, so
	 * `result_code="200"` yields 200.
	 */
	private String getValue(String resultValue) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultValue}, this, changeQuickRedirect, false, 31597,
				new Class[]{String.class}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		String r = resultValue.split("=\"")[1];
		int index = r.lastIndexOf("\"");
		String result = r.substring(0, index);
		return result;
	}
}
