/*
 * Vertical list that renders a robot reply's recommended questions: optional lead-in text, one
 * tappable numbered row per question inside an inner block, then optional closing text.
 * showQuestion rebuilds the whole view on each call and inserts 16dp spacers only between parts
 * that both exist. Each row gets a RecommendClickListener that reports through the listener given
 * to setListener, which may be set before or after showQuestion because rows look it up when
 * tapped.
 */
package com.dangdang.buy2.im.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RobotRecommendLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    OnRecommendClickListener listener;
    private RobotData.RobotReplyRecommendQuestion question;

    public interface OnRecommendClickListener {
        void onItemClick(View view, RobotData.RobotReplyRecommendQuestionItem robotReplyRecommendQuestionItem);
    }

    public RobotRecommendLayout(Context context) {
        super(context);
        init();
    }

    public RobotRecommendLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public RobotRecommendLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13037, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void setListener(OnRecommendClickListener onRecommendClickListener) {
        this.listener = onRecommendClickListener;
    }

    /**
     * Same as showQuestion with withTopSpacer false, so no spacer is put above the lead-in text.
     */
    public final void showQuestionWithoutSeparator(RobotData.RobotReplyRecommendQuestion robotReplyRecommendQuestion) {
        if (PatchProxy.proxy(new Object[]{robotReplyRecommendQuestion}, this, changeQuickRedirect, false, 13039, new Class[]{RobotData.RobotReplyRecommendQuestion.class}, Void.TYPE).isSupported) {
            return;
        }
        showQuestion(robotReplyRecommendQuestion, false);
    }

    public final void showQuestion(RobotData.RobotReplyRecommendQuestion robotReplyRecommendQuestion, boolean withTopSpacer) {
        if (PatchProxy.proxy(new Object[]{robotReplyRecommendQuestion, withTopSpacer ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13038, new Class[]{RobotData.RobotReplyRecommendQuestion.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.question = robotReplyRecommendQuestion;
        // Old children are removed before the null check, so passing null simply clears the view.
        removeAllViews();
        if (robotReplyRecommendQuestion == null) {
            return;
        }
        if (!TextUtils.isEmpty(robotReplyRecommendQuestion.beforeWord)) {
            // withTopSpacer only matters when beforeWord is non-empty; with no lead-in text no top
            // spacer is added.
            if (withTopSpacer) {
                addSpacer(this);
            }
            addText(robotReplyRecommendQuestion.beforeWord);
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Whether lead-in content was already added decides if the first row needs a spacer above
        // it. Example: beforeWord "Try:" with three items gives the text, then inside the block
        // spacer, row 1, spacer, row 2, spacer, row 3; without beforeWord the block starts
        // directly with row 1.
        boolean hasLeadingViews = getChildCount() > 0;
        int i = 0;
        // A null or empty list leaves the inner block empty, so it is not added and no spacer goes
        // before afterWord.
        if (!(robotReplyRecommendQuestion.list == null || robotReplyRecommendQuestion.list.isEmpty())) {
            for (RobotData.RobotReplyRecommendQuestionItem robotReplyRecommendQuestionItem : robotReplyRecommendQuestion.list) {
                addQuestionItem(linearLayout, robotReplyRecommendQuestionItem, hasLeadingViews || i > 0);
                i++;
            }
        }
        if (linearLayout.getChildCount() > 0) {
            addView(linearLayout);
        }
        if (!TextUtils.isEmpty(robotReplyRecommendQuestion.afterWord)) {
            // The spacer before the closing text appears only when at least one row was added; a
            // lead-in with no rows is followed directly by afterWord.
            if (linearLayout.getChildCount() > 0) {
                addSpacer(this);
            }
            addText(robotReplyRecommendQuestion.afterWord);
        }
    }

    /**
     * Appends one clickable row to the inner block, preceded by a spacer when withSpacer is set.
     * The text is seq, a dot and the question, so seq 2 with "Where is my order?" shows "2.Where
     * is my order?", and a null question shows as "null".
     */
    private void addQuestionItem(LinearLayout linearLayout, RobotData.RobotReplyRecommendQuestionItem robotReplyRecommendQuestionItem, boolean withSpacer) {
        if (PatchProxy.proxy(new Object[]{linearLayout, robotReplyRecommendQuestionItem, withSpacer ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 13040, new Class[]{LinearLayout.class, RobotData.RobotReplyRecommendQuestionItem.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (withSpacer) {
            addSpacer(linearLayout);
        }
        // Rows fill the block's width, so the whole line is tappable rather than just the glyphs.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(getContext());
        textView.setText(robotReplyRecommendQuestionItem.seq + "." + robotReplyRecommendQuestionItem.question);
        // Sized in dip rather than sp, so the text does not follow the system font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        textView.setTextColor(Color.parseColor("#FF2FB2FF"));
        textView.setOnClickListener(new RecommendClickListener(this, textView, robotReplyRecommendQuestionItem));
        linearLayout.addView(textView, layoutParams);
    }

    private void addSpacer(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 13041, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // A full-width empty view 16dp high; it is added either to this layout or to the inner
        // question block, whichever group is passed.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtil.dipToPx(getContext(), 16.0f));
        View view = new View(getContext());
        view.setLayoutParams(marginLayoutParams);
        viewGroup.addView(view);
    }

    /**
     * Appends a 15dp dark text view directly to this layout, after whatever children are already
     * there, and returns it.
     */
    private View addText(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 13042, new Class[]{String.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        textView.setTextColor(Color.parseColor("#FF141414"));
        textView.setText(str);
        addView(textView);
        return textView;
    }
}
