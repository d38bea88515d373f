/*
 * Lays out a row of overlapping circular avatar images inside a horizontal scroll view. Count,
 * size and overlap ratio come from XML attributes in the constructor. setAvatarCount then builds
 * the image views inside a single RelativeLayout child, shifting each by a fixed step so that
 * neighbours overlap. fetchAvatars hides every avatar and hands the list to a callback.
 * setAvatarCount must run before fetchAvatars, because fetchAvatars reads the list that
 * setAvatarCount creates.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class CustomAvatarListLayout extends HorizontalScrollView {
    public static ChangeQuickRedirect redirectProxy;

    /**
     * These are the defaults used when the matching XML attribute is absent: 5 avatars, a size of
     * 0 and a 30 percent overlap.
     */
    private int avatarCount = 5;
    private int avatarSize;
    private float overlapRatio = 0.3f;
    private Context context;

    private List<CircleImageView> avatars;

    public CustomAvatarListLayout(Context context) {
        this(context, null);
    }

    public CustomAvatarListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CustomAvatarListLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dangdang.core.res.BannerRes.Styleable.AvatarList);
        avatarCount = ta.getInt(com.dangdang.core.res.BannerRes.Styleable.AvatarList_count, avatarCount);
        avatarSize = (int) ta.getDimension(com.dangdang.core.res.BannerRes.Styleable.AvatarList_size, avatarSize);
        overlapRatio = ta.getFloat(com.dangdang.core.res.BannerRes.Styleable.AvatarList_overlap, overlapRatio);
        // The ratio is capped at 1, at which point each avatar sits exactly on top of the previous
        // one; smaller values are kept as given.
        overlapRatio = overlapRatio > 1 ? 1 : overlapRatio;
        ta.recycle();
    }

    public final void setAvatarCount(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, redirectProxy, false, 28376, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        avatarCount = count;
        setHorizontalScrollBarEnabled(false);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // This is the step between the left edges of neighbouring avatars: with avatarSize 40 and
        // overlapRatio 0.3, (int)(40 * 0.3) is 12, so offset is 28.
        int offset = avatarSize - (int) (avatarSize * overlapRatio);
        avatars = new ArrayList<CircleImageView>(avatarCount);
        for (int i = 0; i < avatarCount; i++) {
            CircleImageView view = new CircleImageView(context);
            view.setId(view.hashCode() + i);
            view.setLayoutParams(new LinearLayout.LayoutParams(CommonUtils.dpToPx(context, avatarSize),
                    CommonUtils.dpToPx(context, avatarSize)));
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Left margins count down as the index rises: with 5 avatars and offset 28, avatar 0
            // starts at 112 and avatar 4 at 0. Each later avatar therefore lies further left and
            // is drawn over its right-hand neighbour, since later children draw on top.
            relativeLayoutParams.setMargins((avatarCount - i - 1) * offset, 0, 0, 0);
            relativeLayout.addView(view, relativeLayoutParams);
            avatars.add(view);
        }
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);
    }

    public final void fetchAvatars(AvatarsCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, redirectProxy, false, 28377, new Class[]{AvatarsCallback.class}, Void.TYPE).isSupported)
            return;
        shield();
        // The callback receives the list this view keeps, with every entry now set to GONE.
        callback.onAvatarsReady(avatars);
    }

    /**
     * 隐藏全部头像
     */
    private void shield() {
        if (PatchProxy.proxy(new Object[0], this, redirectProxy, false, 28379, new Class[0], Void.TYPE).isSupported)
            return;
        for (ImageView imageView : avatars) {
            imageView.setVisibility(GONE);
        }
    }

    public interface AvatarsCallback {
        void onAvatarsReady(List<CircleImageView> avatars);
    }
}
