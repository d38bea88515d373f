/*
 * A card that shows a ranking's title, rank text and description from a RankInfo. Every
 * constructor runs initView to inflate the layout and find the three child views before any bind;
 * onBind then fills them, or hides the whole card when the value is null.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.RankInfo;
import com.dangdang.business.vh.common.base.Bindable;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 传奇列表榜单信息View
 */
public class LegendBangInfoWidget extends FrameLayout implements Bindable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView titleView;
    private TextView rankView;
    private TextView contentView;

    @Override
    public void onBind(int position, Object value) {
        // The cast precedes the patch check, so any value other than a RankInfo or null throws
        // here.
        RankInfo data = (RankInfo) value;
        if (PatchProxy.proxy(new Object[]{position, data}, this, changeQuickRedirect, false, 17486, new Class[]{Integer.TYPE, RankInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            ViewUtils.hide(this);
            return;
        }
        // Shown again explicitly because the same view may have been hidden by an earlier null
        // bind.
        ViewUtils.show(this);
        // The title goes through EasyTextView.setTitle, while rank and description are plain
        // TextView text.
        titleView.setTitle(data.title);
        rankView.setText(data.rank);
        contentView.setText(data.desc);
    }

    public LegendBangInfoWidget(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * Delegates to the three-argument constructor, so initView runs exactly once on this path too.
     */
    public LegendBangInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendBangInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17485, new Class[0], Void.TYPE).isSupported) {
            inflate(getContext(), R.layout.legend_bang_info_layout, this);
            titleView = findViewById(R.id.etv_title);
            rankView = findViewById(R.id.tv_rank);
            contentView = findViewById(R.id.tv_content);
        }
    }
}
