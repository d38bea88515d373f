/*
 * Draws one membership level cell: an icon, a caption, and dividers to its left and right.
 * setLevel stores a MemberLevelInfo, writes the icon resources for its type key into that same
 * object, and calls refresh, which redraws purely from the info. MemberLevelClickListener later
 * changes the info's selected flag and calls refresh again. A tap on the icon hands the cell's own
 * info object to the callback, which the listener compares by reference. setLevel must run before
 * refresh, since refresh dereferences the stored info.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShopMemberView extends FrameLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    private ImageView iconImage;

    private View leftDivider;

    private View rightDivider;

    private TextView descText;

    private MemberLevelInfo levelInfo;

    private LevelClickCallback levelClickCallback;

    /**
     * Set by setLevel; when true, refresh hides both dividers whatever the cell's position.
     */
    private boolean hideDividers;


    public ShopMemberView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ShopMemberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopMemberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 19761, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_shop_member_level, this, true);
        this.iconImage = (ImageView) findViewById(R.id.shop_member_level_icon);
        this.leftDivider = findViewById(R.id.shop_member_level_left);
        this.rightDivider = findViewById(R.id.shop_member_level_right);
        this.descText = (TextView) findViewById(R.id.shop_member_level_desc);
        // Only the icon takes taps, not the whole cell.
        this.iconImage.setOnClickListener(this);
    }

    public final void setLevel(@NonNull MemberLevelInfo levelInfo, String memberType, boolean hideDividers) {
        if (PatchProxy.proxy(new Object[]{levelInfo, memberType, Byte.valueOf(hideDividers ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 19762, new Class[]{MemberLevelInfo.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.levelInfo = levelInfo;
        this.hideDividers = hideDividers;
        // Putting the constant first keeps a null key from throwing. An unknown key leaves both
        // icon fields unchanged, which for a fresh info means 0.
        if ("normal".equals(memberType)) {
            levelInfo.highlightIconRes = R.drawable.shop_member_level1_highlight;
            levelInfo.iconRes = R.drawable.shop_member_level1;
        } else if ("silver".equals(memberType)) {
            levelInfo.highlightIconRes = R.drawable.shop_member_level2_highlight;
            levelInfo.iconRes = R.drawable.shop_member_level2;
        } else if ("gold".equals(memberType)) {
            levelInfo.highlightIconRes = R.drawable.shop_member_level3_highlight;
            levelInfo.iconRes = R.drawable.shop_member_level3;
        } else if ("platinum".equals(memberType)) {
            levelInfo.highlightIconRes = R.drawable.shop_member_level4_highlight;
            levelInfo.iconRes = R.drawable.shop_member_level4;
        }
        refresh();
    }

    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Icon and text colour follow highlighted only; selected does not change what is drawn
        // here.
        this.iconImage.setImageResource(this.levelInfo.getIconRes());
        this.descText.setTextColor(this.levelInfo.getTextColor());
        this.descText.setVisibility(VISIBLE);
        this.descText.setText(this.levelInfo.desc);
        // In the single-level case both dividers stay hidden and the position checks are skipped.
        if (this.hideDividers) {
            this.leftDivider.setVisibility(View.INVISIBLE);
            this.rightDivider.setVisibility(View.INVISIBLE);
            return;
        }
        // INVISIBLE keeps the divider's space, so the cell layout does not shift. With count 3,
        // index 0 hides the left divider, index 2 hides the right, and index 1 shows both.
        if (this.levelInfo.isFirst()) {
            this.leftDivider.setVisibility(View.INVISIBLE);
        } else {
            this.leftDivider.setVisibility(View.VISIBLE);
        }
        if (this.levelInfo.isLast()) {
            this.rightDivider.setVisibility(View.INVISIBLE);
        } else {
            this.rightDivider.setVisibility(View.VISIBLE);
        }
    }

    public final MemberLevelInfo getLevelInfo() {
        return this.levelInfo;
    }

    public final void setOnLevelClickListener(LevelClickCallback callback) {
        this.levelClickCallback = callback;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 19764, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Without a callback the tap is still recorded by instrumentation but is otherwise
            // ignored.
            if (this.levelClickCallback != null) {
                this.levelClickCallback.onClick(this.levelInfo);
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Receives the tapped cell's info object itself, so implementations can match it by identity.
     */
    public interface LevelClickCallback {
        void onClick(MemberLevelInfo info);
    }

    /**
     * Mutable per-cell state shared between the cell and its click listener. ShopMemberLayout sets
     * highlighted and selected by whether the cell's position equals data.levelIndex.
     */
    public static class MemberLevelInfo {
        public static ChangeQuickRedirect patchRedirect;

        public boolean highlighted;

        public boolean selected;

        public String desc;

        public int iconRes;

        public int highlightIconRes;

        public int index;

        public int count;

        public final int getIconRes() {
            return this.highlighted ? this.highlightIconRes : this.iconRes;
        }

        public final int getTextColor() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19765, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // Both colours share the same RGB. In #AARRGGBB form the alpha is opaque when
            // highlighted and 0xB2, about 70 percent, otherwise.
            return this.highlighted ? Color.parseColor("#FF584324") : Color.parseColor("#B2584324");
        }

        public final boolean isFirst() {
            return this.index == 0;
        }

        public final boolean isLast() {
            // With count 4 the last index is 3; with count 1, index 0 is both first and last.
            return this.index == count - 1;
        }
    }
}
