/*
 * Handles a tap on one rating option of the evaluation fragment and keeps all selection state in
 * that fragment's fields. The first tap adds a 30dp bottom margin to the bottom layout. Each tap
 * stores the tapped option and its tag as the rating, bolds it, and recolours both the previous
 * and the new option. It then swaps the content view according to the rating and shows the submit
 * button. The tapped option then becomes lastSelectedOption, so the next tap can undo its styling.
 */
package com.dangdang.buy2.im.ui.evaluate;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RatingClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final IMEvaluateFragment fragment;

  RatingClickListener(IMEvaluateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12765,
        new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // backgroundShown makes the margin change happen only on the first tap for each fragment.
    if (!this.fragment.backgroundShown) {
      this.fragment.backgroundShown = true;
      LinearLayout.LayoutParams rl =
          (LinearLayout.LayoutParams) this.fragment.bottomLayout.getLayoutParams();
      rl.bottomMargin = CommonUtils.dpToPx(this.fragment.context, 30);
      this.fragment.bottomLayout.setLayoutParams(rl);
    }
    if (v instanceof TextView) {
      this.fragment.selectedOption = (TextView) v;
      String ts = (String) this.fragment.selectedOption.getTag();
      if (ts != null) {
        // The tag holds the rating as text. A tag that does not parse gives 0, and a missing tag
        // leaves the previous rating in place.
        this.fragment.rating = NumberParser.toInt(ts, 0);
      }
      if (this.fragment.lastSelectedOption != null) {
        this.fragment.lastSelectedOption.setTypeface(Typeface.defaultFromStyle(0));
      }
      this.fragment.selectedOption.setTypeface(Typeface.defaultFromStyle(1));
    }
    // The fragment's restyle step runs inline here and is skipped when the fragment's redirect
    // reports it as supported.
    if (!PatchProxy.proxy(new Object[0], this.fragment, IMEvaluateFragment.patchRedirect169,
        false, 12763, new Class[0], Void.TYPE).isSupported) {
      if (this.fragment.lastSelectedOption != null) {
        this.fragment.lastSelectedOption
            .setTextColor(Color.parseColor("#828282"));
        String lts = (String) this.fragment.lastSelectedOption.getTag();
        if (lts != null) {
          int rating = NumberParser.toInt(lts, 0);
          // Icons are indexed in reverse: rating 4 uses index 0 and rating 0 uses index 4, so
          // ratings must stay between 0 and 4.
          this.fragment.lastSelectedOption.setCompoundDrawablesWithIntrinsicBounds(null,
              this.fragment
                  .getResources().getDrawable(this.fragment.grayRatingIcons[4 - rating]), null,
              null);
        }
      }
      if (this.fragment.selectedOption != null) {
        this.fragment.selectedOption
            .setTextColor(Color.parseColor("#FF463C"));
        this.fragment.selectedOption.setCompoundDrawablesWithIntrinsicBounds(null, this.fragment
            .getResources().getDrawable(this.fragment.redRatingIcons[4 - this.fragment.rating]),
            null, null);
      }
      this.fragment.contentContainer.removeAllViews();
      // Ratings 3 and 4 hide the keyboard and show the good-evaluation view, while 0 to 2 show the
      // other view.
      if (this.fragment.rating > 2) {
        CommonUtils.hideSoftInput(this.fragment.activityRef.get());
        this.fragment.contentContainer.addView(this.fragment.goodEvaluateView);
      } else {
        this.fragment.contentContainer.addView(this.fragment.otherEvaluateView);
      }
      // 0 is View.VISIBLE.
      this.fragment.submitButton.setVisibility(0);
    }
    // This runs even when the tapped view is not a TextView, and in that case selectedOption still
    // holds the earlier choice.
    this.fragment.lastSelectedOption = this.fragment.selectedOption;
    NBSActionInstrumentation.onClickEventExit();
  }
}
