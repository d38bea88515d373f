/*
 * Base holder for floor components. A subclass passes a weak context reference and its item view,
 * hands its tagged header to bindHeaderView, and implements bind. The helpers fill that header
 * from a FloorHeader, fill a footer view, and show or hide header parts from AgileFloorStatus
 * flags, where "2" means shown. They also build rounded backgrounds. applyFloorStatus records
 * subtitleVisible and bindTitle reads it for the divider lines, so status must be applied before
 * the title for the current flag to count.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.helper.ClickListenerSetter;
import com.dangdang.buy2.agilemydang.model.AgileFloorItem;
import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.buy2.agilemydang.model.AgileFooterData;
import com.dangdang.buy2.agilemydang.model.AgileMamBabyDataLoader;
import com.dangdang.buy2.agilemydang.model.FloorHeader;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * 组件ViewHolder基类
 */
public abstract class AgileComponentVH<T> extends RecyclerView.ViewHolder implements ClickListenerSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so get() returns null once the context has been collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * Each holder makes its own pool in the constructor.
     */
    protected RecyclerView.RecycledViewPool recycledViewPool;
    protected TextView titleView;
    protected TextView secondTitleView;
    protected ImageView iconView;
    protected EasyTextView toView;
    protected View titleLineLeft;
    protected View titleLineRight;
    /**
     * Set only by applyFloorStatus; bindTitle shows the subtitle lines only while it is true.
     */
    public boolean subtitleVisible;
    /**
     * Stays null until bindHeaderView accepts a view, and bindTitle returns early while it is
     * null.
     */
    private View headerView;

    public AgileComponentVH(WeakReference<Context> contextRef, View itemView) {
        super(itemView);
        this.contextRef = contextRef;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void reset() {

    }

    /**
     * 初始化floorHeaderView
     */
    public final void bindHeaderView(View headerView) {
        if (PatchProxy.proxy(new Object[]{headerView}, this, changeQuickRedirect, false, 7710, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A view without the "HEADVIEW" tag under Integer.MIN_VALUE is ignored, which leaves every
        // header field null.
        if (headerView.getTag(Integer.MIN_VALUE) == null || !headerView.getTag(Integer.MIN_VALUE).equals("HEADVIEW")) {
            return;
        }
        this.headerView = headerView;
        titleView = (TextView) headerView.findViewById(R.id.tv_agile_floor_title);
        iconView = (ImageView) headerView.findViewById(R.id.iv_agile_floor_icon);
        toView = (EasyTextView) headerView.findViewById(R.id.etv_agile_floor_to);
        secondTitleView = (TextView) headerView.findViewById(R.id.tv_agile_floor_second_title);
        titleLineLeft = headerView.findViewById(R.id.v_agile_floor_title_line_left);
        titleLineRight = headerView.findViewById(R.id.v_agile_floor_title_line_right);
    }

    public final void hideTitle() {
        if (PatchProxy.proxy(new Object[]{8}, this, changeQuickRedirect, false, 7711, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hides only the title, icon and arrow; the subtitle and its lines are left as they are.
        titleView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        toView.setVisibility(View.GONE);
    }

    public final void showSubtitle() {
        if (PatchProxy.proxy(new Object[]{0}, this, changeQuickRedirect, false, 7712, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The reverse side for the subtitle: shows it together with both divider lines.
        secondTitleView.setVisibility(View.VISIBLE);
        titleLineLeft.setVisibility(View.VISIBLE);
        titleLineRight.setVisibility(View.VISIBLE);
    }

    /**
     * 绘制背景Drawable
     */
    public final GradientDrawable buildBackgroundDrawable(String bgColor) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bgColor}, this, changeQuickRedirect, false, 7713, new Class[]{String.class}, GradientDrawable.class);
        if (proxyResult.isSupported) {
            return (GradientDrawable) proxyResult.result;
        }
        GradientDrawable backgroundDrawable = new GradientDrawable();
        // An empty colour falls back to white; any other string goes to Color.parseColor, which
        // throws IllegalArgumentException for a colour it cannot parse.
        if (TextUtils.isEmpty(bgColor)) {
            backgroundDrawable.setColor(Color.parseColor("#FFFFFF"));
        } else {
            backgroundDrawable.setColor(Color.parseColor(bgColor));
        }
        // Corners are 8dp, converted to pixels through AgileUtils.dpToPx.
        backgroundDrawable.setCornerRadius(AgileUtils.dpToPx(contextRef.get(), 8.0F));
        return backgroundDrawable;
    }

    public final void bindTitle(AgileFloorItem floorData, FloorHeader data, View.OnClickListener onClick) {
        // Returns without binding when either proxy handles the call, when data is null, or when
        // no header view was accepted.
        if (PatchProxy.proxy(new Object[]{floorData, data, onClick}, this, changeQuickRedirect, false, 7714, new Class[]{AgileFloorItem.class, FloorHeader.class, View.OnClickListener.class}, Void.TYPE).isSupported || PatchProxy.proxy(new Object[]{floorData, data, onClick, (byte) 0}, this, changeQuickRedirect, false, 7715, new Class[]{AgileFloorItem.class, FloorHeader.class, View.OnClickListener.class, Boolean.TYPE}, Void.TYPE).isSupported || data == null || headerView == null) {
            return;
        }
        //动态设置Title
        if (data.title.equals("null")) {
            titleView.setText("");
        } else {
            titleView.setText(data.title);
        }
        // The icon loads only when titlePic is set; otherwise the image from an earlier bind stays
        // on a reused view.
        if (!TextUtils.isEmpty(data.titlePic)) {
            ImageLoader.getInstance().load(contextRef.get(), data.titlePic, iconView);
        }
        if (data.subtitle.equals("null")) {
            secondTitleView.setText("");
        } else {
            secondTitleView.setText(data.subtitle);
        }
        // Plain tags: 6 for the title, icon and arrow, and 7 for the subtitle. The icon's tag sits
        // under R.id.tag_agile_img.
        titleView.setTag(Integer.valueOf(6));
        iconView.setTag(R.id.tag_agile_img, Integer.valueOf(6));
        toView.setTag(Integer.valueOf(6));
        secondTitleView.setTag(Integer.valueOf(7));
        //动态设置跳转
        titleView.setTag(Integer.MIN_VALUE, data.titleLink);
        iconView.setTag(Integer.MIN_VALUE, data.titleLink);
        toView.setTag(Integer.MIN_VALUE, data.titleLink);
        secondTitleView.setTag(Integer.MIN_VALUE, data.subtitleLink);
        //动态埋点
        if (floorData.type == 9) {
            titleView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title +
                    "#position=title&requestid=" + ((AgileMamBabyDataLoader) floorData.data).getFooter() + "#model_name=mb_myhome_babyclub");
            iconView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title +
                    "#position=title&requestid=" + ((AgileMamBabyDataLoader) floorData.data).getFooter() + "#model_name=mb_myhome_babyclub");
            toView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title +
                    "#position=title&requestid=" + ((AgileMamBabyDataLoader) floorData.data).getFooter() + "#model_name=mb_myhome_babyclub");
            secondTitleView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title +
                    "#position=subtitle&requestid=" + ((AgileMamBabyDataLoader) floorData.data).getFooter() + "#model_name=mb_myhome_babyclub");
        } else {
            titleView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=title");
            iconView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=title");
            toView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=title");
            secondTitleView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=subtitle");
        }
        //设置监听
        titleView.setOnClickListener(onClick);
        iconView.setOnClickListener(onClick);
        toView.setOnClickListener(onClick);
        secondTitleView.setOnClickListener(onClick);
        // The arrow is shown only when there is a title link to follow.
        if (!TextUtils.isEmpty(data.titleLink)) {
            toView.setVisibility(View.VISIBLE);
        } else {
            toView.setVisibility(View.GONE);
        }
        // Each divider line needs a real subtitle (not empty, not "null") and subtitleVisible.
        if (!TextUtils.isEmpty(data.subtitle) && !data.subtitle.equals("null") && subtitleVisible) {
            titleLineLeft.setVisibility(View.VISIBLE);
        } else {
            titleLineLeft.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.subtitle) && !data.subtitle.equals("null") && subtitleVisible) {
            titleLineRight.setVisibility(View.VISIBLE);
        } else {
            titleLineRight.setVisibility(View.GONE);
        }
    }

    public final void bindFooter(AgileFloorItem floorData, EasyTextView moreView, AgileFooterData footerData, View.OnClickListener clickListener) {
        if (PatchProxy.proxy(new Object[]{floorData, moreView, footerData, clickListener}, this, changeQuickRedirect, false, 7716, new Class[]{AgileFloorItem.class, EasyTextView.class, AgileFooterData.class, View.OnClickListener.class}, Void.TYPE).isSupported || moreView == null) {
            return;
        }
        // An empty or "null" bottomTitle clears the left text.
        if (TextUtils.isEmpty(footerData.bottomTitle) || footerData.bottomTitle.equals("null")) {
            moreView.setLeftText((CharSequence) "");
        } else {
            moreView.setLeftText((CharSequence) footerData.bottomTitle);
        }
        // The Html-decoded entity goes on the right only when both the title and the link are set;
        // nothing clears it otherwise.
        if (!TextUtils.isEmpty(footerData.bottomTitle) && !TextUtils.isEmpty(footerData.bottomLink) && !footerData.bottomLink.equals("null")) {
            moreView.setRightText(Html.fromHtml("&#xe677;"));
        }
        moreView.setTag(Integer.MIN_VALUE, footerData.bottomLink);
        // With floorId 5 and title "Fav" the tag reads floor=5#title=Fav#position=footer; the
        // plain tag is 11.
        moreView.setTag(Integer.MAX_VALUE, "floor=" + floorData.floorInfo.floorId + "#title=" + floorData.floorInfo.title + "#position=" + "footer");
        moreView.setTag(Integer.valueOf(11));
        moreView.setOnClickListener(clickListener);
    }

    public final void applyFloorStatus(AgileFloorStatus floorStatus) {
        if (PatchProxy.proxy(new Object[]{floorStatus}, this, changeQuickRedirect, false, 7717, new Class[]{AgileFloorStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        if (titleView == null || floorStatus == null) {
            return;
        }
        // Any titleFlag other than "2" hides the title, icon and arrow; "2" shows the title and
        // icon and leaves the arrow to bindTitle.
        if (!floorStatus.titleFlag.equals("2")) {
            titleView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            toView.setVisibility(View.GONE);
        } else {
            if (titleView.getVisibility() != View.VISIBLE) {
                titleView.setVisibility(View.VISIBLE);
            }
            if (iconView.getVisibility() != View.VISIBLE) {
                iconView.setVisibility(View.VISIBLE);
            }
        }
        // Any subtitleFlag other than "2" hides the subtitle and both lines and clears
        // subtitleVisible.
        if (!floorStatus.subtitleFlag.equals("2")) {
            secondTitleView.setVisibility(View.GONE);
            titleLineLeft.setVisibility(View.GONE);
            titleLineRight.setVisibility(View.GONE);
            subtitleVisible = false;
        } else {
            // Only GONE is turned back to VISIBLE; the lines are left for bindTitle to decide.
            if (secondTitleView.getVisibility() == View.GONE) {
                secondTitleView.setVisibility(View.VISIBLE);
            }
            subtitleVisible = true;
        }
    }

    public final void setViewVisibilityByFlag(View moreView, String visibleFlag) {
        if (PatchProxy.proxy(new Object[]{moreView, visibleFlag}, this, changeQuickRedirect, false, 7718, new Class[]{View.class, String.class}, Void.TYPE).isSupported || null == moreView) {
            return;
        }
        // Only "2" shows the view; any other value hides it with GONE.
        if (visibleFlag.equals("2")) {
            ViewUtils.setVisibility(moreView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(moreView, View.GONE);
        }
    }

    /**
     * Gives view the floor's rounded background colour (white when bgColor is empty).
     */
    public final void applyBackground(View view, String bgColor) {
        // A null view is skipped and nothing is built.
        if (view != null) {
            view.setBackgroundDrawable(buildBackgroundDrawable(bgColor));
        }
    }

    /**
     * Receives the adapter position and that position's data, which each subclass casts to its own
     * model type.
     */
    abstract public void bind(int position, T data);
}
