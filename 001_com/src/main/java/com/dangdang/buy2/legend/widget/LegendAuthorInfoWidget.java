/*
 * A card that shows an author's avatar, name and description from an AuthorInfo and attaches an
 * AuthorInfoClickListener for taps. Every constructor runs initView to inflate the layout and look
 * up the three child views, so onBind can fill them directly; a null value hides the card instead.
 * Binding inside a NormalActivity also logs an event tagged with that page's ID.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legend.bean.AuthorInfo;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 传奇列表作者信息View
 */
public class LegendAuthorInfoWidget extends FrameLayout implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView nameView;
    private TextView descView;
    private ImageView avatarView;

    @Override
    public void onBind(int position, Object value) {
        // The cast runs before anything else, so value must be an AuthorInfo or null.
        AuthorInfo data = (AuthorInfo) value;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 17483, new Class[]{Integer.TYPE, AuthorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            ViewUtils.hide(this);
            return;
        }
        // Shown again explicitly because a recycled view may have been hidden by an earlier null
        // bind.
        ViewUtils.show(this);
        ImageLoader.getInstance().loadImage(getContext(), data.image, avatarView);
        nameView.setText(data.name);
        descView.setText(data.desc);
        // A new listener is created on each bind and replaces the previous one, so taps use the
        // latest data.
        setOnClickListener(new AuthorInfoClickListener(this, data));
        if (getContext() instanceof NormalActivity) {
            // Logged on every bind with data, so a recycled card that is bound again logs again.
            AppLogger.logEvent(getContext(), ((NormalActivity) getContext()).getPageID(), 6403,"floor=作家百科");
        }
    }

    public LegendAuthorInfoWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    public LegendAuthorInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendAuthorInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17482, new Class[0], Void.TYPE).isSupported) {
            // Inflates into this frame and attaches the result, so the IDs below are found among
            // its children.
            inflate(getContext(), R.layout.legend_author_info_layout, this);
            avatarView = findViewById(R.id.iv_avatar);
            nameView = findViewById(R.id.tv_name);
            descView = findViewById(R.id.tv_des);
        }
    }
}
