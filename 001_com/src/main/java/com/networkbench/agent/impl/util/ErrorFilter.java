/*
 * Applies rule lists from ServerConfiguration to a URL: one method decides whether an HTTP error
 * should be ignored, the other whether the URL should be captured. Both walk the list in order,
 * return at the first rule that matches, and skip rules whose match type is neither of the two
 * handled.
 */
package com.networkbench.agent.impl.util;

import com.networkbench.agent.impl.data.ServerConfiguration;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class ErrorFilter {

    private static final AgentLog logger = AgentLogManager.getAgentLog();

    public ErrorFilter() {
    }

    // Match type 0 compares by substring, match type 1 by case-insensitive regular expression.
    public static boolean isErrorFiltered(String urlString, int httpStatusCode, List<ServerConfiguration.ErrorFilterRule> igoreList) {
        // A null or empty list filters nothing and returns false.
        if (igoreList != null && igoreList.size() > 0) {
            logger.debug("errorFilter: url={}, httpStatusCode={}, igoreList={}.", urlString, httpStatusCode, igoreList);
            Iterator<ServerConfiguration.ErrorFilterRule> iterator = igoreList.iterator();

            while (iterator.hasNext()) {
                ServerConfiguration.ErrorFilterRule errorInfo = iterator.next();
                String errHttpStatusCodes = errorInfo.statusCodes;
                int urlMatchType = errorInfo.matchType;
                String matchUrlString = errorInfo.url;
                if (urlMatchType == 0) {
                    // Status codes are matched as text inside the rule's string. With statusCodes
                    // "404,500", a 500 matches and a 403 does not.
                    if (urlString.contains(matchUrlString) && errHttpStatusCodes.contains(httpStatusCode + "")) {
                        return true;
                    }
                } else if (urlMatchType == 1) {
                    // The pattern is compiled again for every rule on every call. find() matches
                    // anywhere in the URL, and an invalid pattern throws PatternSyntaxException
                    // out of this method.
                    if (Pattern.compile(matchUrlString, Pattern.CASE_INSENSITIVE).matcher(urlString).find() && errHttpStatusCodes.contains(httpStatusCode + "")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    // State 0 captures every url; otherwise a matching rule captures only in state 1
    // and an unmatched url captures only in any other state.
    public static boolean shouldCapture(String urlString, int encryptionState, List<ServerConfiguration.CaptureFilterRule> deCaptureList) {
        boolean encrypt = true;
        if (encryptionState != 0) {
            if (deCaptureList != null) {
                Iterator<ServerConfiguration.CaptureFilterRule> iterator = deCaptureList.iterator();

                while (iterator.hasNext()) {
                    ServerConfiguration.CaptureFilterRule deCaptureInfo = iterator.next();
                    int urlMatchType = deCaptureInfo.matchType;
                    String matchUrlString = deCaptureInfo.url;
                    if (urlMatchType == 0) {
                        if (urlString.contains(matchUrlString)) {
                            // The first matching rule decides, so state 2 with a matching rule
                            // returns false.
                            return encryptionState == 1;
                        }
                    } else if (urlMatchType == 1 && Pattern.compile(matchUrlString, Pattern.CASE_INSENSITIVE).matcher(urlString).find()) {
                        return encryptionState == 1;
                    }
                }
            }

            // Reached when no rule matched or the list is null. For example, state 2 then gives
            // true and state 1 gives false.
            encrypt = encryptionState != 1;
        }

        return encrypt;
    }
}
