/*
 * One row of a security center page: a left title and a right status text. Both can be set from
 * XML attributes, and the status can be changed later with setMoreText. setOnClickListener is
 * overridden to put the listener on the inner root view, so taps anywhere in that area reach the
 * caller. The status text is always written with a trailing space.
 */
package com.dangdang.setting.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.setting.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * @Description 安全中心页面的每一项
 */

public class SecurityCenterItemView extends RelativeLayout {

    //左边标题
    private TextView titleView;
    //整个view的根View，包括左边和右边的view
    private View clickableRoot;
    //右边显示状态
    private EasyTextView moreView;

    private View rootView;
    //左边的文本
    private String titleLeftText;
    //右边的文本
    private String titleRightText;

    public SecurityCenterItemView(Context context) {
        this(context, null);
    }

    public SecurityCenterItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCenterItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.v_security_center_item, this);
        // Attributes are read before the views are found; the texts are applied only after the
        // lookups below.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecurityCenterItemView);
            titleLeftText = typedArray.getString(R.styleable.SecurityCenterItemView_titleLeftTxt);
            titleRightText = typedArray.getString(R.styleable.SecurityCenterItemView_titleRightTxt);
            typedArray.recycle();
        }

        if(!PatchProxy.proxy(new Object[0], this, patchRedirect,
                false, 38402,
                new Class[0], Void.TYPE).isSupported) {
            titleView = (TextView) rootView.findViewById(R.id.tv_title_security_item);
            moreView = (EasyTextView) rootView.findViewById(R.id.tv_more_security_item);
            clickableRoot = rootView.findViewById(R.id.rv_root_view);
        }


        // If this redirect reports the call as handled, the constructor ends here and the
        // attribute texts are never applied.
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38403, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // An empty or missing attribute leaves the view's text unchanged.
        if (!TextUtils.isEmpty(titleLeftText)) {
            titleView.setText(titleLeftText);
        }

        if (!TextUtils.isEmpty(titleRightText)) {
            // For example, "abc" is shown as "abc " with a trailing space.
            moreView.setMainText((CharSequence) String.format("%s ", titleRightText));
        }

    }

    public static ChangeQuickRedirect patchRedirect;



    //外部方法调用可以设置不同的显示状态（如：已绑定|未绑定）
    public final void setMoreText(String moreText) {

        if(PatchProxy.proxy(new Object[]{moreText},this,patchRedirect, false, 38405,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // String.format renders a null argument as "null", so a null moreText shows "null ".
        moreView.setMainText((CharSequence) String.format("%s ", moreText));
    }

    //实现此方法只为监听整个View区域的点击事件
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {

        if(PatchProxy.proxy(new Object[]{onClickListener},this,patchRedirect, false, 38406,
                new Class[]{OnClickListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // The listener goes on the inner clickable root, not on this layout;
        // super.setOnClickListener is not called, so this view gets no listener of its own.
        clickableRoot.setOnClickListener(onClickListener);
    }
}
