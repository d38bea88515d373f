/*
 * Shows a header with the current page number and a total count, plus a flipper that switches
 * between a normal state and an empty state. The page number uses a three-child ViewFlipper as a
 * ring. Before each flip, the new number is written into the child about to appear, so the old
 * number can animate out while the new one animates in. The direction of the animation comes from
 * comparing the new page with currentPage.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LegendPageTopView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Starts at 0 and is updated only by setCurrentPage. It decides whether the next change
     * animates forward or backward.
     */
    int currentPage;
    private Animation bottomInAnimation;
    private Animation bottomOutAnimation;
    private Animation topInAnimation;
    private Animation topOutAnimation;
    private EasyTextView topTextView;
    private TextView page0View;
    private TextView page1View;
    private TextView page2View;
    private TextView totalView;
    private ViewFlipper pageFlipper;
    private ViewFlipper stateFlipper;

    public LegendPageTopView(Context context) {
        this(context, (AttributeSet) null);
    }

    public LegendPageTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendPageTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.legend_page_top_layout, this);
        // The four animations are loaded once here and reused on every page change.
        this.bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_bottom_in);
        this.bottomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_bottom_out);
        this.topInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_top_in);
        this.topOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_top_out);
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17559, new Class[0], Void.TYPE).isSupported) {
            this.topTextView = (EasyTextView) findViewById(R.id.etv_top);
            this.page0View = (TextView) findViewById(R.id.tv_page_0);
            this.page1View = (TextView) findViewById(R.id.tv_page_1);
            this.page2View = (TextView) findViewById(R.id.tv_page_2);
            this.totalView = (TextView) findViewById(R.id.tv_total);
            this.pageFlipper = (ViewFlipper) findViewById(R.id.vf_page);
            this.stateFlipper = (ViewFlipper) findViewById(R.id.vf_state);
        }
    }

    /**
     * Maps flipper child 0 and 1 to their page views. Any other index, in practice 2, returns the
     * third view.
     */
    private TextView getPageView(int displayedChild) {
        switch (displayedChild) {
            case 0:
                return this.page0View;
            case 1:
                return this.page1View;
            default:
                return this.page2View;
        }
    }

    /**
     * Child 1 is the empty state and child 0 the normal state. The flipper is changed only when
     * the wanted child is not already shown.
     */
    public final void switchState(boolean emptyState) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(emptyState ? (byte) 1 : 0)}, this, patchRedirect, false, 17560, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            int displayedChild = this.stateFlipper.getDisplayedChild();
            if (emptyState) {
                if (displayedChild != 1) {
                    this.stateFlipper.setDisplayedChild(1);
                }
            } else if (displayedChild != 0) {
                this.stateFlipper.setDisplayedChild(0);
            }
        }
    }

    /**
     * The new number goes into the neighboring ring slot before the flip. Example: if child 2 is
     * shown and the page goes up, (2+1+3)%3 = 0 gets the text and showNext wraps to it. If child 0
     * is shown and the page goes down, (0-1+3)%3 = 2. Adding 3 keeps the operand non-negative. An
     * equal page takes the backward path.
     */
    public final void setCurrentPage(int page) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(page)}, this, patchRedirect, false, 17561, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            if (page > this.currentPage) {
                getPageView((this.pageFlipper.getDisplayedChild() + 1 + 3) % 3).setText(String.valueOf(page));
                this.pageFlipper.setInAnimation(this.bottomInAnimation);
                this.pageFlipper.setOutAnimation(this.topOutAnimation);
                this.pageFlipper.showNext();
            } else {
                getPageView((this.pageFlipper.getDisplayedChild() - 1 + 3) % 3).setText(String.valueOf(page));
                this.pageFlipper.setInAnimation(this.topInAnimation);
                this.pageFlipper.setOutAnimation(this.bottomOutAnimation);
                this.pageFlipper.showPrevious();
            }
            this.currentPage = page;
        }
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setTotalCount(int count) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect, false, 17562, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Counts above 999 are capped, e.g. 1200 shows "999+", while 999 shows "999".
            if (count > 999) {
                this.totalView.setText("999+");
            } else {
                this.totalView.setText(String.valueOf(count));
            }
        }
    }
}
