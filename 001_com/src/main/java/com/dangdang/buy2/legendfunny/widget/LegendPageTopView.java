/*
 * Shows a page number that rolls up or down using three TextViews inside a ViewFlipper. It also
 * has a second flipper switched by setStateVisible and a total count capped at "999+". setPage
 * compares the new page with currentPage to choose the direction. It writes the number into the
 * neighbouring child before flipping, so the incoming view already shows it.
 */
package com.dangdang.buy2.legendfunny.widget;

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

    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView topTextView;
    private TextView pageZeroText;
    private TextView pageOneText;
    private TextView pageTwoText;
    private TextView totalText;
    private ViewFlipper pageFlipper;
    private ViewFlipper stateFlipper;

    /**
     * Starts at 0, so the first setPage with a positive page rolls forward.
     */
    int currentPage;

    /**
     * Loaded once in the constructor and reused on every flip.
     */
    private Animation bottomInAnim;
    private Animation bottomOutAnim;
    private Animation topInAnim;
    private Animation topOutAnim;

    public LegendPageTopView(Context context) {
        this(context, null);
    }

    public LegendPageTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendPageTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.legend_page_top_layout, this);
        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_bottom_out);
        topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_top_in);
        topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.legend_page_top_out);
        findViews();
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14771, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        topTextView = (EasyTextView) findViewById(R.id.etv_top);
        pageZeroText = (TextView) findViewById(R.id.tv_page_0);
        pageOneText = (TextView) findViewById(R.id.tv_page_1);
        pageTwoText = (TextView) findViewById(R.id.tv_page_2);
        totalText = (TextView) findViewById(R.id.tv_total);
        pageFlipper = (ViewFlipper) findViewById(R.id.vf_page);
        stateFlipper = (ViewFlipper) findViewById(R.id.vf_state);
    }

    /**
     * Maps a flipper child index to its TextView. setPage only passes 0–2, and any other value
     * falls to the third view.
     */
    private TextView getPageView(int index) {
        switch (index) {
            case 0: {
                return pageZeroText;
            }

            case 1: {
                return pageOneText;
            }

            default: {
                return pageTwoText;
            }
        }
    }

    /**
     * Child 1 is shown when visible is true and child 0 otherwise. The flipper is not called when
     * the wanted child is already displayed.
     */
    public final void setStateVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 14772, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        int displayedChild = stateFlipper.getDisplayedChild();
        if (visible) {
            if (displayedChild != 1) {
                stateFlipper.setDisplayedChild(1);
            }
        } else {
            if (displayedChild != 0) {
                stateFlipper.setDisplayedChild(0);
            }
        }
    }

    /**
     * A higher page flips forward with the bottom-in and top-out animations. A page that is equal
     * or lower flips backward with the top-in and bottom-out animations.
     */
    public final void setPage(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 14773, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (page > currentPage) {
            // Picks the next child cyclically. For example, with child 2 displayed, (2 + 1 + 3) %
            // 3 = 0.
            int showIndex = (pageFlipper.getDisplayedChild() + 1 + 3) % 3;
            getPageView(showIndex).setText(String.valueOf(page));

            pageFlipper.setInAnimation(bottomInAnim);
            pageFlipper.setOutAnimation(topOutAnim);
            pageFlipper.showNext();
        } else {
            // Adding 3 keeps the result non-negative. For example, with child 0 displayed, (0 − 1
            // + 3) % 3 = 2.
            int showIndex = (pageFlipper.getDisplayedChild() - 1 + 3) % 3;
            getPageView(showIndex).setText(String.valueOf(page));

            pageFlipper.setInAnimation(topInAnim);
            pageFlipper.setOutAnimation(bottomOutAnim);
            pageFlipper.showPrevious();
        }

        // Stored after flipping so the next call compares against this page.
        currentPage = page;
    }

    public final int getPage() {
        return currentPage;
    }

    /**
     * Totals above 999 show "999+". For example, 1000 shows "999+" and 999 shows "999".
     */
    public final void setTotal(int total) {
        if (PatchProxy.proxy(new Object[]{total}, this, changeQuickRedirect, false, 14774, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (total > 999) {
            totalText.setText("999+");
        } else {
            totalText.setText(String.valueOf(total));
        }
    }
}
