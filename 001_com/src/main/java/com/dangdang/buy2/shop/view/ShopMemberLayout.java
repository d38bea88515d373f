/*
 * Shows a shop membership card with a background image, the member's nickname, a level-up link
 * that opens the upgrade dialog, and a row of equal-width level cells. The constructors inflate
 * the layout and size the card from the screen width. setMember then binds data, keeping it in
 * shopData and the listener in selectListener. MemberDialogClickListener and
 * MemberLevelClickListener read these fields on later taps. Until setMember has bound non-null
 * data, the level-up tap does nothing.
 */
package com.dangdang.buy2.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.shop.fragment.member.ShopMemberFragment;
import com.dangdang.buy2.shop.model.member.ShopMember;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShopMemberLayout extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;

    private ViewGroup cardLayout;

    private ImageView bgImage;

    LinearLayout levelLayout;

    private TextView userText;

    private TextView levelUpText;

    /**
     * One instance is shared by every level cell. It exists before initViews runs because field
     * initializers execute ahead of the constructor body.
     */
    private ShopMemberView.LevelClickCallback levelClickListener = new MemberLevelClickListener(this);

    public ShopMemberLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ShopMemberLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShopMemberLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Null until setMember receives data; a later setMember(null) hides the layout but keeps the
     * previous value here.
     */
    ShopMember shopData;

    /**
     * May be null, in which case level taps only update the cells.
     */
    ShopMemberFragment.OnLevelChangeListener selectListener;

    private void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 19757, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.shop_member_layout, this, true);
        this.cardLayout = (ViewGroup) findViewById(R.id.shop_member_card_layout);
        this.bgImage = (ImageView) findViewById(R.id.shop_member_bg);
        this.levelLayout = (LinearLayout) findViewById(R.id.shop_member_level_layout);
        this.userText = (TextView) findViewById(R.id.shop_member_user);
        this.levelUpText = (TextView) findViewById(R.id.shop_member_level_up);
        // The card keeps a 355:172 aspect ratio; the inner margins scale with its height
        ViewGroup.LayoutParams params = this.cardLayout.getLayoutParams();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The integer math multiplies before dividing to keep precision. For example, on a 1080 px
        // screen where 20 dp is 60 px, (1080 - 60) * 172 / 355 = 494 px. The margins below then
        // come to 22 * 494 / 172 = 63 px and 25 * 494 / 172 = 71 px.
        params.height = ((screenWidth - DimensionUtil.dipToPx(context, 20.0F)) * 172) / 355;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.userText.getLayoutParams();
        layoutParams.topMargin = (22 * params.height) / 172;
        this.userText.setLayoutParams(layoutParams);
        // These casts require the user text's parent to be a LinearLayout and the level-up text's
        // parent to be a FrameLayout in the inflated layout.
        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) this.levelUpText.getLayoutParams();
        layoutParams1.topMargin = (25 * params.height) / 172;
        this.levelUpText.setLayoutParams(layoutParams1);
        // Reassigning the params makes the changed height take effect.
        this.cardLayout.setLayoutParams(params);
        this.levelUpText.setOnClickListener(new MemberDialogClickListener(this));
    }

    public final void setMember(ShopMember data, ShopMemberFragment.OnLevelChangeListener onSelectListener) {
        if (PatchProxy.proxy(new Object[]{data, onSelectListener}, this, patchRedirect, false, 19758, new Class[]{ShopMember.class, ShopMemberFragment.OnLevelChangeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        this.shopData = data;
        setVisibility(View.VISIBLE);
        this.selectListener = onSelectListener;
        ImageLoader.getInstance().load(getContext(), data.background, this.bgImage);
        this.userText.setText(AgileUtils.maskString(data.nickName));
        // memberLevels must be non-null. Its size becomes the weight sum, so each cell with weight 1
        // takes an equal share.
        int levelCount = data.memberLevels.size();
        // Clearing first makes repeated calls rebuild the row instead of appending to it.
        this.levelLayout.removeAllViews();
        this.levelLayout.setWeightSum(levelCount);
        int levelIndex = 0;
        // With exactly one level, every cell is told to hide both dividers.
        boolean isSpecial = levelCount == 1;
        for (int i = 0; i < levelCount; i++) {
            ShopMemberView.MemberLevelInfo levelInfo = new ShopMemberView.MemberLevelInfo();
            // data.levelIndex is matched against the 0-based position, so the current level starts both
            // highlighted and selected.
            levelInfo.highlighted = levelIndex == data.levelIndex;
            levelInfo.selected = levelIndex == data.levelIndex;
            levelInfo.desc = data.memberLevels.get(i).name;
            levelInfo.index = levelIndex;
            // count lets each cell work out whether it is the last one.
            levelInfo.count = levelCount;
            levelIndex++;
            ShopMemberView memberView = new ShopMemberView(getContext());
            memberView.setLevel(levelInfo, data.memberLevels.get(i).key, isSpecial);
            memberView.setOnLevelClickListener(this.levelClickListener);
            // Zero width plus weight 1 splits the row evenly, so four levels give each cell a
            // quarter.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            this.levelLayout.addView(memberView, layoutParams);
        }
    }
}
