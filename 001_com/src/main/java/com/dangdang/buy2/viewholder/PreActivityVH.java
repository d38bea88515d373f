/*
 * Renders a promotional activity card with a banner, title, description, a tip line and one action
 * button, and picks the button's look and click handler from three model flags. hasStart gives a
 * join button handled by PreActivityClickListener; otherwise hasShowNotify gives a coming-soon
 * button handled by ComingSoonClickListener; otherwise the button toggles a reminder through the
 * inherited onClickListener, tagged with its state and the model. Both listeners read the model
 * that onBind stores in this holder.
 */
package com.dangdang.buy2.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.PreActivityModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PreActivityVH extends DDLayoutVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    PreActivityModel model;
    /**
     * Field initializers run after super(context, view) but before the constructor body, so this
     * listener already exists when the constructor attaches it to the row view.
     */
    private View.OnClickListener activityClickListener = new PreActivityClickListener(this);
    private ImageView banner;
    private TextView title;
    private TextView desc;
    private EasyTextView tips;
    TextView setButton;
    /**
     * Both backgrounds are built once per holder in the constructor and reused on every bind.
     */
    private Drawable orangeBackground;
    private Drawable grayBackground;
    private View.OnClickListener comingSoonClickListener = new ComingSoonClickListener(this);

    @Override
    public int layoutId() {
        return R.layout.pre_activity_vh;
    }

    @Override
    public void onBind(int i, Object obj) {
        PreActivityModel preActivityModel = (PreActivityModel) obj;
        // The model must be non-null here: its fields are read without a check.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), preActivityModel}, this, changeQuickRedirect, false, 24403, new Class[]{Integer.TYPE, PreActivityModel.class}, Void.TYPE).isSupported) {
            this.model = preActivityModel;
            ImageLoader.getInstance().load(this.context, preActivityModel.imgUrl, this.banner);
            this.title.setText(preActivityModel.title);
            this.desc.setText(preActivityModel.desc);
            // Every branch below sets the button's text, colour, background and click listener, so
            // none of these carries over from a row this holder showed before.
            if (preActivityModel.hasStart) {
                this.setButton.setText("参加活动");
                // -1 is the ARGB int for opaque white.
                this.setButton.setTextColor(-1);
                this.setButton.setBackgroundDrawable(this.orangeBackground);
                this.setButton.setOnClickListener(this.activityClickListener);
                if (preActivityModel.hasSetNotify) {
                    ViewUtils.show(this.tips);
                    this.tips.clear().iconRes(R.string.icon_font_6bb).iconPosition(1).text("已预约").apply().setTextColor(Color.parseColor("#FF463C"));
                    // Returning here skips the hide call below, leaving the reserved tip visible.
                    return;
                }
                ViewUtils.hide(this.tips);
            } else if (preActivityModel.hasShowNotify) {
                this.setButton.setText("即将开始");
                this.setButton.setTextColor(-1);
                this.setButton.setBackgroundDrawable(this.orangeBackground);
                this.setButton.setOnClickListener(this.comingSoonClickListener);
                ViewUtils.show(this.tips);
                this.tips.clear().iconRes(R.string.icon_font_6bb).iconPosition(1).text("已预约").apply().setTextColor(Color.parseColor("#FF463C"));
            } else {
                ViewUtils.show(this.tips);
                if (preActivityModel.hasSetNotify) {
                    this.setButton.setText("取消提醒");
                    this.setButton.setTextColor(Color.parseColor("#5A5A5A"));
                    this.setButton.setBackgroundDrawable(this.grayBackground);
                    // Tag 1 goes with the add-reminder state and 2 with the cancel state; the
                    // model is stored under key Integer.MAX_VALUE, both on the button that gets
                    // the inherited listener.
                    this.setButton.setTag(2);
                    this.tips.clear().iconRes(R.string.icon_font_6bb).iconPosition(1).text("已预约").apply().setTextColor(Color.parseColor("#FF463C"));
                } else {
                    this.setButton.setText("添加提醒");
                    this.setButton.setTextColor(-1);
                    // An empty icon string drops the reserved icon a previous bind may have set,
                    // and the model's own tips text is shown in gray.
                    this.tips.icon("").iconPosition(1).applyText(preActivityModel.tips);
                    this.setButton.setBackgroundDrawable(this.orangeBackground);
                    this.tips.setTextColor(Color.parseColor("#828282"));
                    this.setButton.setTag(1);
                }
                this.setButton.setTag(Integer.MAX_VALUE, preActivityModel);
                this.setButton.setOnClickListener(this.onClickListener);
            }
        }
    }

    public PreActivityVH(Context context, View view) {
        super(context, view);
        this.banner = (ImageView) view.findViewById(R.id.iv_banner);
        this.title = (TextView) view.findViewById(R.id.tv_title);
        this.desc = (TextView) view.findViewById(R.id.tv_desc);
        this.tips = (EasyTextView) view.findViewById(R.id.tv_tips);
        this.setButton = (TextView) view.findViewById(R.id.tv_set);
        this.orangeBackground = ShapeBuilder.create().cornerRadius((float) com.dangdang.utils.DensityUtils.dpToPx(context, 15.0f)).gradient(GradientDrawable.Orientation.TL_BR, Color.parseColor("#EA0E0E"), Color.parseColor("#F84C24")).build();
        this.grayBackground = ShapeBuilder.create().cornerRadius((float) com.dangdang.utils.DensityUtils.dpToPx(context, 15.0f)).stroke(com.dangdang.utils.DensityUtils.dpToPx(context, 0.5f), Color.parseColor("#969696")).build();
        // A tap anywhere on the card goes to the join handler, which opens the link without
        // logging, whatever state the button shows.
        view.setOnClickListener(this.activityClickListener);
        // Width fills the parent and height wraps content, with a 12dp gap above each card.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.topMargin = com.dangdang.utils.DensityUtils.dpToPx(context, 12.0f);
        view.setLayoutParams(marginLayoutParams);
    }
}
