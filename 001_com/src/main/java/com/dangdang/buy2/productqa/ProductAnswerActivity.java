/*
 * Reuses the question-entry screen of ProductQuestionActivity to let the user answer an existing
 * question. onCreate runs the parent setup, sets page ID 2114, reads the question ID from the
 * "question_id" intent extra and retitles the screen. The overridden hooks change the hint, leave
 * the similar-question search empty, allow anonymous posting and report a maximum length of 140.
 * submitQuestion sends the typed text with the question ID and anonymity flag in a
 * RecoveryQuestionRequest and passes the reply to AnswerSubmitCallback.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;

import com.dangdang.buy2.productqa.question.RecoveryQuestionRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class ProductAnswerActivity extends ProductQuestionActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once in onCreate and sent unchanged with each answer; it is null if the intent has no
     * question_id extra.
     */
    private String questionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());

        // When a patch handles creation, the parent onCreate is skipped as well, but creation
        // tracing is still ended below.
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18156, new Class[]{Bundle.class}, void.class).isSupported) {
            super.onCreate(savedInstanceState);
            setPageId(2114);
            this.questionId = getIntent().getStringExtra("question_id");
            this.titleView.setText("我来回答");
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final void setQuestionHint() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18157, new Class[0], void.class).isSupported) {
            StringBuffer sb = new StringBuffer("我来为您解答");
            SpannableString ss = new SpannableString(sb);
            // The second argument true makes 13 a dip size instead of pixels, so the hint scales
            // with screen density. The span covers the whole hint, from 0 to its length.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
            this.questionEdit.setHintTextColor(Color.parseColor("#B2B2B2"));
            ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.questionEdit.setHint(new SpannedString(ss));
        }
    }

    @Override
    public final void searchSimilarQuestions() {
    }

    @Override
    public final boolean isAnonymousAllowed() {
        return true;
    }

    @Override
    public final int getMaxLength() {
        return 140;
    }

    @Override
    public final void submitQuestion() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18158, new Class[0], void.class).isSupported) {
            String answer = this.questionEdit.getText().toString();
            // Empty text only shows a toast and sends no request. Text made only of spaces is not
            // empty for TextUtils.isEmpty, so it is sent.
            if (TextUtils.isEmpty(answer)) {
                ToastManager.getInstance(this).showText("请输入回答");
            } else {
                // The anonymous view's tag holds the flag as text. Boolean.valueOf returns true
                // only for "true" in any letter case, so any other tag text counts as not
                // anonymous. The flag is sent as "1" or "0".
                boolean isAnonymous = Boolean.valueOf(this.anonymousView.getTag().toString()).booleanValue();
                RecoveryQuestionRequest request = new RecoveryQuestionRequest(this, this.questionId, answer, isAnonymous ? "1" : "0");
                request.asyncJsonRequest(new AnswerSubmitCallback(this, request));
            }
        }
    }

   @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
