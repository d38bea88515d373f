package com.dangdang.buy2.magicproduct.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.mastersearch.model.RecommendWord;
import com.dangdang.utils.DensityUtils;

import java.util.List;

/**
 * The search box floor of the product page. It shows the recommended search words one after the
 * other, changing every interval seconds; a tap opens the search page with the word shown.
 */
public class QuerySearchView extends LinearLayout {
    final Context context;
    /** The word shown now, null before any is set. */
    RecommendWord searchInfo;
    private final TextView hintText;
    private List<RecommendWord> words;
    private int index;
    private int intervalSeconds;
    private final Runnable nextWord = new Runnable() {
        @Override
        public void run() {
            showWord(index + 1);
        }
    };

    public QuerySearchView(Context context) {
        this(context, null);
    }

    public QuerySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dp2px(context, 12);
        setPadding(padding, DensityUtils.dp2px(context, 6), padding, DensityUtils.dp2px(context, 6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#F2F2F2"));
        background.setCornerRadius(DensityUtils.dp2px(context, 16));
        setBackground(background);
        hintText = new TextView(context);
        hintText.setTextColor(Color.parseColor("#999999"));
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        hintText.setSingleLine(true);
        addView(hintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new SearchClickListener(this));
    }

    /**
     * Shows the first word at once; with more than one word and a positive interval the next one
     * follows every interval seconds.
     */
    public final void setHintWords(List<RecommendWord> words, int intervalSeconds) {
        removeCallbacks(nextWord);
        this.words = words;
        this.intervalSeconds = intervalSeconds;
        showWord(0);
    }

    private void showWord(int position) {
        if (words == null || words.isEmpty()) {
            searchInfo = null;
            hintText.setText("");
            return;
        }
        index = position % words.size();
        searchInfo = words.get(index);
        hintText.setText(searchInfo == null ? "" : searchInfo.recWord);
        if (words.size() > 1 && intervalSeconds > 0) {
            postDelayed(nextWord, intervalSeconds * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nextWord);
        if (words != null && words.size() > 1 && intervalSeconds > 0) {
            postDelayed(nextWord, intervalSeconds * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextWord);
        super.onDetachedFromWindow();
    }

    /** The search page starts with the word shown as its search text. */
    static Bundle buildSearchBundle(QuerySearchView view) {
        Bundle bundle = new Bundle();
        if (view.searchInfo != null) {
            bundle.putString("strResult", view.searchInfo.recWord);
        }
        return bundle;
    }

    /** Position of the word shown, counted from 1, for the click log. */
    static String getSearchAddress(QuerySearchView view) {
        return String.valueOf(view.index + 1);
    }
}
