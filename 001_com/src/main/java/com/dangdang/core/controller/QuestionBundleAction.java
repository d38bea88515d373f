/*
 * Turns the parameter map it is given into a question bundle, passing the request data and the
 * fixed code 8901 to BaseMapTransferAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.dangdang.utils.StringUtils;

import java.util.Map;

public final class QuestionBundleAction extends BaseMapTransferAction {

    final PagerTransferAction pagerTransferAction;

    QuestionBundleAction(PagerTransferAction action, Context context, String requestData) {
        super(context, requestData, 8901);
        pagerTransferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> paramMap) {
        String pid = paramMap.get("pid");
        String question_id = paramMap.get("question_id");

        // Both "pid" and "question_id" must be non-empty; if either is missing or empty, null is
        // returned and no bundle is built.
        if (StringUtils.isEmpty(pid) || StringUtils.isEmpty(question_id)) {
            return null;
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("pid", pid);
            bundle.putString("question_id", question_id);
            return bundle;
        }
    }

}
