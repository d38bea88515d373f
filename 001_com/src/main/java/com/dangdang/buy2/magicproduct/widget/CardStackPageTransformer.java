package com.dangdang.buy2.magicproduct.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws the pages of a ViewPager as a stack of cards: the current card in front, the next ones
 * behind it, each a little smaller and shifted to the right. The listener hears when a card comes
 * to the front and when the card behind it starts to show while scrolling.
 */
public class CardStackPageTransformer implements ViewPager.PageTransformer {
    /** Scale lost by each card further back in the stack. */
    private static final float SCALE_STEP = 0.08f;
    /** Part of the page width by which each card further back peeks out. */
    private static final float OFFSET_STEP = 0.06f;

    private PageChangeListener pageChangeListener;

    public interface PageChangeListener {
        void onPageSelected(View page);

        void onPageScrolled(View page);
    }

    public final void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        if (position <= -1f) {
            page.setAlpha(0f);
            return;
        }
        if (position <= 0f) {
            // The front card, or the one being swiped away to the left.
            page.setAlpha(1f + position);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            if (position == 0f && pageChangeListener != null) {
                pageChangeListener.onPageSelected(page);
            }
            return;
        }
        // Cards behind: pulled back over the front card, smaller the further back they are.
        float scale = Math.max(0f, 1f - SCALE_STEP * position);
        page.setAlpha(1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setTranslationX(-width * position + width * OFFSET_STEP * position);
        if (position < 1f && pageChangeListener != null) {
            pageChangeListener.onPageScrolled(page);
        }
    }
}
