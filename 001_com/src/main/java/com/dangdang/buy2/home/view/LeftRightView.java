/*
 * Home floor card that shows a TabbedSection either as an auto-rotating loop or as up to two
 * side-by-side child views. initViews inflates the layout once and sizes the loop area and both
 * children from the card width. bindData then picks a mode for each section, and in loop mode the
 * loop view reports selections back through onItemSelected, which swaps and fades in the subtitle.
 * Window attach and detach add and remove that selection listener, and detach also stops the fade
 * and destroys the loop. setListener must run before binding for the child views to receive the
 * listener.
 */
package com.dangdang.buy2.home.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter.HomeBuyLoopAdapter;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ProductRow;
import com.dangdang.buy2.home.floor.TabbedSection;
import com.dangdang.buy2.home.utils.CardStyle;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 首页左右双栏楼层：品牌秒杀时显示自动轮播，否则显示左右两个子项
 */
public class LeftRightView extends RelativeLayout implements SingleNewsView.FansLayoutListener {

    /**
     * Patch hook passed to PatchProxy.proxy by this class's methods; when a patch reports a call
     * as supported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View container;
    private EasyTextView titleView;
    private TextView leftSubtitleView;
    private LeftRightChildView leftChildView;
    private LeftRightChildView rightChildView;
    private SingleNewsView autoLoopView;
    private ObjectAnimator alphaAnimator;
    /**
     * Pixel height of the loop area, computed once in initViews; it is also the loop adapter's
     * item size and the child views' item width.
     */
    private int loopHeight;
    /**
     * Rows of the last section bound in loop mode; only bindLoop assigns it, and onItemSelected
     * reads subtitles from it.
     */
    private List<ProductRow> items;

    /**
     * Floor listener handed to both child views in bindLeftRight; null until setListener is
     * called.
     */
    BaseFloor itemListener;

    public LeftRightView(Context context) {
        super(context);
        initViews();
    }

    public LeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LeftRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        inflate(getContext(), R.layout.home_left_right_view, this);
        container = findViewById(R.id.container);
        titleView = (EasyTextView) findViewById(R.id.title_tv);
        leftSubtitleView = (TextView) findViewById(R.id.left_subtitle_tv);
        leftChildView = (LeftRightChildView) findViewById(R.id.left_child_view);
        rightChildView = (LeftRightChildView) findViewById(R.id.right_child_view);
        autoLoopView = (SingleNewsView) findViewById(R.id.auto_loop_view);
        autoLoopView.setInterval(5000);

        // Loop height is 119/351 of the card width minus 65dp: a 1053px card gives 1053*119/351 =
        // 357, and if 65dp is 130px the height is 227.
        loopHeight = CardStyle.getCardWidth(getContext()) * 119 / 351 - StringUtils.dip2px(getContext(), 65);
        View loopLayout = findViewById(R.id.loop_layout);
        ViewGroup.LayoutParams params = loopLayout.getLayoutParams();
        params.height = loopHeight;
        loopLayout.setLayoutParams(params);
        // Each child uses the loop height as its item width, and its view is 6dp wider than that,
        // e.g. 227 + 12 = 239 at 2px per dp.
        leftChildView.setItemWidth(loopHeight);
        rightChildView.setItemWidth(loopHeight);
        int childWidth = loopHeight + StringUtils.dip2px(getContext(), 6);
        params = leftChildView.getLayoutParams();
        params.width = childWidth;
        leftChildView.setLayoutParams(params);
        params = rightChildView.getLayoutParams();
        params.width = childWidth;
        rightChildView.setLayoutParams(params);
    }

    public final void bindData(BaseHomeItem baseData) {
        if (PatchProxy.proxy(new Object[]{baseData}, this, changeQuickRedirect, false, 14525, new Class[]{BaseHomeItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous loop is destroyed on every bind, so rebinding to left-right mode or to
        // another item type leaves no rotation from the old data.
        autoLoopView.destroy();
        // Items of any other type are not bound, so the remaining views keep whatever the last
        // section set.
        if (baseData instanceof TabbedSection) {
            TabbedSection section = (TabbedSection) baseData;
            bindSection(section);
        }
    }

    private void bindSection(TabbedSection section) {
        if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 14526, new Class[]{TabbedSection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-empty link adds a right-arrow icon font to the title; otherwise the icon is set to
        // an empty string so a reused view drops the arrow.
        boolean hasLink = StringUtils.isNotEmpty(section.linkUrl);
        if (hasLink) {
            titleView.text(section.mainTitle).rightIconRes(R.string.icon_font_arrow_right).apply();
        } else {
            titleView.text(section.mainTitle).rightIcon("").apply();
        }
        // Cleared first because each mode fills the subtitle differently: loop mode through
        // onItemSelected, left-right mode from section.subTitle.
        leftSubtitleView.setText("");
        // 品牌秒杀楼层显示轮播，其余显示左右两栏
        PatchProxyResult result = PatchProxy.proxy(new Object[0], section, TabbedSection.quickRedirect, false, 14323, new Class[0], Boolean.TYPE);
        // A patch result, when present, decides the mode. Otherwise only the key
        // "brandseckill" selects the loop.
        if (result.isSupported ? ((Boolean) result.result).booleanValue() : "brandseckill".equals(section.key)) {
            bindLoop(section);
        } else {
            bindLeftRight(section);
        }
        // Each bind installs a new click listener tied to this section, replacing the previous one
        // in both modes.
        container.setOnClickListener(new LeftRightClickListener(this, section));
    }

    private void bindLoop(TabbedSection section) {
        if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 14527, new Class[]{TabbedSection.class}, Void.TYPE).isSupported) {
            return;
        }
        HomeBuyLoopAdapter adapter = new HomeBuyLoopAdapter(getContext());
        // The adapter receives the section's position and the loop height as its item size.
        adapter.setSide(section.getPosition());
        adapter.setItemSize(loopHeight);
        // Assigned before the first onItemSelected call below, which checks positions against this
        // list.
        items = section.rows;
        adapter.setData(items);
        autoLoopView.setAdapter(adapter);
        // Shows the subtitle of the row the loop starts on before autoplay; later selections
        // arrive through the listener registered in onAttachedToWindow.
        onItemSelected(autoLoopView.getCurrentPosition());
        autoLoopView.autoPlay();
        autoLoopView.setVisibility(VISIBLE);
        leftChildView.setVisibility(GONE);
        rightChildView.setVisibility(GONE);
    }

    private void bindLeftRight(TabbedSection section) {
        if (PatchProxy.proxy(new Object[]{section}, this, changeQuickRedirect, false, 14528, new Class[]{TabbedSection.class}, Void.TYPE).isSupported) {
            return;
        }
        autoLoopView.setVisibility(GONE);
        // Children start INVISIBLE rather than GONE so they keep their layout space; only a child
        // that receives a row is made visible.
        leftChildView.setVisibility(INVISIBLE);
        rightChildView.setVisibility(INVISIBLE);
        leftChildView.setInfo(itemListener);
        rightChildView.setInfo(itemListener);

        boolean hasSubTitle = !StringUtils.isEmpty(section.subTitle);
        if (hasSubTitle) {
            leftSubtitleView.setText(section.subTitle);
        } else {
            leftSubtitleView.setText("");
        }

        // At most two rows are used, so a single row fills only the left child and the right one
        // stays invisible.
        int minCount = Math.min(ListUtils.size(section.rows), 2);
        for (int i = 0; i < minCount; i++) {
            ProductRow row = section.rows.get(i);
            switch (i) {
                case 0:
                    // Children receive the section position minus one, plus whether the section
                    // has a subtitle.
                    leftChildView.bindItem(row, hasSubTitle, section.getPosition() - 1);
                    leftChildView.setVisibility(VISIBLE);
                    break;
                case 1:
                    rightChildView.bindItem(row, hasSubTitle, section.getPosition() - 1);
                    rightChildView.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onItemSelected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 14529, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside items, or a call with no subtitle view, are ignored.
        if (position < 0 || position >= ListUtils.size(items) || leftSubtitleView == null) {
            return;
        }
        leftSubtitleView.setText(items.get(position).subTitle);
        if (getContext() != null) {
            // Cancelling the running fade first keeps two animators from driving the subtitle's
            // alpha at once.
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
            }
            // Each selection fades the new subtitle from 0.1 to full opacity over 500 ms.
            alphaAnimator = ObjectAnimator.ofFloat(leftSubtitleView, "alpha", 0.1f, 1f);
            alphaAnimator.setDuration(500);
            alphaAnimator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToWindow();
        if (autoLoopView != null) {
            // The selection listener is present only while the view is attached and is removed on
            // detach, so a detached view gets no loop selections.
            autoLoopView.setOnItemSelectedListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        if (autoLoopView != null) {
            autoLoopView.setOnItemSelectedListener(null);
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        // Detaching also calls destroy on the loop view, the same call bindData makes before each
        // bind.
        releaseLoop();
    }

    public final void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (autoLoopView != null) {
            autoLoopView.onPause();
        }
    }

    public final void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (autoLoopView != null) {
            autoLoopView.onResume();
        }
    }

    public final void releaseLoop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (autoLoopView != null) {
            autoLoopView.destroy();
        }
    }

    public final void setListener(BaseFloor listener) {
        // Takes effect at the next bindLeftRight, which hands it to both children; children
        // already bound keep the listener they were given.
        this.itemListener = listener;
    }
}
