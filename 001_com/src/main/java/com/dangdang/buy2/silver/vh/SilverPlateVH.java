/*
 * Binds one plate card from a RewardItem. state picks whether the back, a flip from back to front,
 * or the front alone is shown; bindState then fills the front by type. The back view carries the
 * position as its tag and the holder's shared onClickListener. Entering state 2 builds and starts
 * an animator chain from flipAnimator, whose listener classes take each step to the next.
 */
package com.dangdang.buy2.silver.vh;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDLayoutVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.RewardItem;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * One plate card bound from a RewardItem. state picks back, flipping or front, and type picks
 * what the front shows.
 */
public class SilverPlateVH extends DDLayoutVH {
    /**
     * Hot-patch hook read by the PatchProxy.proxy checks, including the static flipAnimator.
     */
    public static ChangeQuickRedirect patchRedirect;
    private ImageView bellIcon;
    private ImageView couponIcon;
    private EasyTextView faceValueView;
    private TextView useView;
    private TextView bottomView;
    private ImageView selectIcon;
    /**
     * 正面
     */
    private View plateView;
    /**
     * 翻转动画
     */
    private Animator flipAnimator;
    /**
     * 背面
     */
    private View plateBackView;

    private ImageView thanksIcon;

    public SilverPlateVH(Context context, View view) {
        super(context, view);
        bellIcon = view.findViewById(R.id.iv_bell);
        couponIcon = view.findViewById(R.id.iv_coupon);
        faceValueView = view.findViewById(R.id.tv_conpon_facevalue);
        useView = view.findViewById(R.id.tv_coupon_use);
        bottomView = view.findViewById(R.id.tv_bottom);
        selectIcon = view.findViewById(R.id.iv_select);
        plateView = view.findViewById(R.id.rl_plate);
        plateBackView = view.findViewById(R.id.rl_plate_back);//背面
        thanksIcon = view.findViewById(R.id.iv_thanks);
    }

    @Override
    public int layoutId() {
        return R.layout.silver_plate_item;
    }

    @Override
    public void onBind(int position, Object object) {
        final RewardItem silverSignItem = (RewardItem) object;
        // The patch check and the null check share one return, so a null item leaves the card as
        // it was.
        if (PatchProxy.proxy(new Object[]{position, silverSignItem}, this, patchRedirect, false, 24025, new Class[]{Integer.TYPE, RewardItem.class}, Void.TYPE).isSupported || silverSignItem == null) {
            return;
        }
        // The position tag lets the shared click listener tell which plate's back was tapped.
        plateBackView.setTag(position);
        plateBackView.setOnClickListener(onClickListener);
        // States other than 1, 2 and 3 change nothing beyond the tag and listener above.
        switch (silverSignItem.state) {
            case 1://背面
                ViewUtils.show(plateBackView);
                plateBackView.setEnabled(true);
                ViewUtils.hide(plateView);
                break;
            case 2://翻转之前正面
                // The back is disabled before the flip starts, so it cannot be tapped again while
                // turning.
                plateBackView.setEnabled(false);
                bindState(silverSignItem);
                //翻转动画
                flipAnimator = flipAnimator(plateBackView, plateView, 200L, 180);
                flipAnimator.start();
                break;
            case 3://翻转之后正面
                ViewUtils.hide(plateBackView);
                plateBackView.setEnabled(false);
                ViewUtils.show(plateView);
                bindState(silverSignItem);
                break;
        }
    }

    /**
     * 具体绑定内容
     */
    private void bindState(final RewardItem signItem) {
        if (PatchProxy.proxy(new Object[]{signItem}, this, patchRedirect, false, 24026, new Class[]{RewardItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cleared first so that only the coupon type ends up with a click listener; bell and
        // thanks cards drop any listener left from an earlier bind.
        plateView.setOnClickListener(null);
        switch (signItem.type) {
            case 1://铜铃
                ViewUtils.show(bellIcon);
                ViewUtils.hide(thanksIcon);
                ViewUtils.hide(couponIcon);
                ViewUtils.hide(faceValueView);
                ViewUtils.hide(useView);
                // isChosen picks the selected background and check icon; the same choice is
                // repeated for every type.
                if (signItem.isChosen) {
                    ViewUtils.show(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_select_bg);
                } else {
                    ViewUtils.hide(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_no_select_bg);
                }
                bottomView.setText(signItem.valueText);
                break;
            case 2://优惠券
                ViewUtils.hide(bellIcon);
                ViewUtils.hide(thanksIcon);
                ViewUtils.show(couponIcon);
                ViewUtils.show(faceValueView);
                ViewUtils.show(useView);
                if (signItem.isChosen) {
                    ViewUtils.show(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_select_bg);
                } else {
                    ViewUtils.hide(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_no_select_bg);
                }
                // With no detail, the face value, use text and bottom text keep whatever an
                // earlier bind set.
                if (signItem.detail != null) {
                    faceValueView.appendPrefix("¥").appendValue(signItem.detail.couponValue).commit();
                    useView.setText(signItem.detail.couponMinUseValueText);
                    bottomView.setText(signItem.detail.shopName);
                }
                // A new listener is made on each bind, holding this holder and the current item.
                plateView.setOnClickListener(new SilverPlateClickListener(this, signItem));
                break;
            case 3://谢谢
                ViewUtils.hide(bellIcon);
                ViewUtils.hide(couponIcon);
                ViewUtils.hide(faceValueView);
                ViewUtils.hide(useView);
                ViewUtils.show(thanksIcon);
                if (signItem.isChosen) {
                    ViewUtils.show(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_select_bg);
                } else {
                    ViewUtils.hide(selectIcon);
                    plateView.setBackgroundResource(R.drawable.silver_plate_no_select_bg);
                }
                bottomView.setText(signItem.valueText);
                break;
        }
    }

    /**
     * Y轴翻转动画
     *
     * @param out 将要翻转出去的View
     * @param in  将要翻转进来的view
     */
    public static ObjectAnimator flipAnimator(final View out, final View in, long duration, final int rotate) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{out, in, duration, rotate}, null, patchRedirect, true, 24027, new Class[]{View.class, View.class, Long.TYPE, Integer.TYPE}, ObjectAnimator.class);
        if (result.isSupported) {
            return (ObjectAnimator) result.result;
        }
        // rotate / 2 is integer division before the cast, so 180 gives 90 and 181 also gives 90.
        final ObjectAnimator xOut = ObjectAnimator.ofFloat(out, "rotationY", 0.0f, (float) (-rotate / 2));
        final ObjectAnimator xIn = ObjectAnimator.ofFloat(in, "rotationY", (float) (rotate / 2), 0.0f);
        // xOut1 and xIn1 both animate in, so after the swap the front turns out to -90 degrees and
        // back to 0.
        final ObjectAnimator xOut1 = ObjectAnimator.ofFloat(in, "rotationY", 0.0f, (float) (-rotate / 2));
        final ObjectAnimator xIn1 = ObjectAnimator.ofFloat(in, "rotationY", (float) (rotate / 2), 0.0f);

        // Only xOut receives a duration here, half of the one passed in; the other three keep
        // their defaults.
        xOut.addListener(new SilverAnimatorReplayListener(xIn));
        xOut.setDuration(duration / 2);
        // xOut's listener holds xIn, xIn's holds both views and xOut1, and xOut1's holds xIn1; the
        // caller starts only the returned xOut.
        xIn.addListener(new SwapVisibilityAnimatorListener(out, in, xOut1));
        xOut1.addListener(new SilverAnimatorLoopListener(xIn1));
        return xOut;
    }
}
