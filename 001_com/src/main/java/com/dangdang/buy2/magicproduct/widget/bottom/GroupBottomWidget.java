/*
 * Builds a bottom bar with a left and a right button, each holding a main text and a subtext, and
 * keeps references to those child views for later use. The three-argument constructor does all the
 * setup. It converts three spacings from dp to pixels, inflates the layout into this view, and
 * then looks up the children, so findView must run after inflation. setClickListener only stores
 * the listener it is given, as the ClickListenerBinder contract asks.
 */
package com.dangdang.buy2.magicproduct.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼单购买按钮
 */
public class GroupBottomWidget extends LinearLayout implements ClickListenerBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private View contentView;
    private OnClickListener clickListener;
    private LinearLayout leftButtonLayout;//左侧按钮
    private LinearLayout rightButtonLayout;//右侧按钮
    private TextView leftButtonText;//左侧按钮文案
    private TextView rightButtonText;//右侧按钮文案
    private EasyTextView leftSubText;//左侧按钮副文案
    private EasyTextView rightSubText;//右侧按钮副文案
    private int spacingNormal;
    private int spacingSmall;
    private int spacingLarge;

    /**
     * Passes a default style attribute of 0, so views created from XML also get the inflation and
     * lookups done by the three-argument constructor.
     */
    public GroupBottomWidget(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GroupBottomWidget(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // All three spacings become pixel values for the current screen density, so their values
        // differ from one device to another.
        spacingNormal = DensityUtils.dip2px(context, 15f);
        spacingSmall = DensityUtils.dip2px(context, 12f);
        spacingLarge = DensityUtils.dip2px(context, 25f);
        this.context = context;
        // Because this view is the root and attachToRoot is true, the inflated children are added
        // directly under this LinearLayout. The call then returns this widget itself, so
        // contentView is the widget and not a separate child.
        contentView = LayoutInflater.from(context).inflate(R.layout.magic_group_bottom_layout, this, true);
        findView();
    }

    /**
     * find view
     */
    private void findView() {
        // If the PatchProxy hook reports that it handled the call, the lookups are skipped and
        // every view field stays null. Otherwise each button part is fetched by its id from the
        // inflated layout.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19982, new Class[0], Void.TYPE).isSupported) {
            leftButtonLayout = (LinearLayout) contentView.findViewById(R.id.ll_magic_btn_left);
            rightButtonLayout = (LinearLayout) contentView.findViewById(R.id.ll_magic_btn_right);
            leftButtonText = (TextView) contentView.findViewById(R.id.tv_magic_btn_left);
            rightButtonText = (TextView) contentView.findViewById(R.id.tv_magic_btn_right);
            leftSubText = (EasyTextView) contentView.findViewById(R.id.etv_magic_btn_sub_left);
            rightSubText = (EasyTextView) contentView.findViewById(R.id.etv_magic_btn_sub_right);
        }
    }

    @Override
    public final void setClickListener(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
