/*
 * Binds one coupon-pool detail item, a PinQuanInfo, into a card with a countdown, the leader's
 * shared coupon, a grid of member avatars, a main action button, a see-more button and the member
 * coupon. The constructor looks up every view once, sizes the member grid's spacing from the
 * screen width, and installs the member adapter and the expand/collapse listener. bind then shows
 * or hides each section from the data in a fixed order, and the more button's style depends on the
 * action button settled before it. Click listeners receive the bound PinQuanInfo directly, and
 * onRecycled stops the action button's animation.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.NormalVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.helper.CouponMemberDivider;
import com.dangdang.buy2.coupon.model.BaseModel;
import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.buy2.coupon.model.GroupActivity;
import com.dangdang.buy2.coupon.view.adapter.CouponMemberAdapter;
import com.dangdang.buy2.coupon.widget.CouponPoolContentView;
import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 券池详情VH
 */
public class CouponPoolDetailVH extends NormalVH<BaseModel> {

    /**
     * Robust patch redirect shared by all instances; each method passes it to PatchProxy.proxy
     * with its own id and returns early when the result reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 券池详情数据
     */
    PinQuanInfo couponData;

    /**
     * 倒计时布局
     */
    private View countDownLayout;

    /**
     * 倒计时操作控件
     */
    private CountDownTimerView countDownTimerView;

    /**
     * 倒计时文案控件
     */
    private TextView countDownTitleTv;

    /**
     * 团长分享优惠券内容项
     */
    private CouponPoolContentView leaderCouponLayout;

    /**
     * 团长标题
     */
    private TextView leaderTitleTv;

    /**
     * 成员列表
     */
    private RecyclerView memberRecycler;

    /**
     * 展开/收起更多好友
     */
    EasyTextView moreMemberTv;

    /**
     * 成员列表Adapter
     */
    CouponMemberAdapter memberAdapter;

    /**
     * 成员分享优惠券标题
     */
    private TextView memberTitleTv;

    /**
     * 成员分享优惠券内容项
     */
    private CouponPoolContentView memberCouponLayout;

    /**
     * 主按钮
     */
    private TextView actionBtn;

    /**
     * 查看更多按钮
     */
    private TextView moreBtn;

    public CouponPoolDetailVH(Context context, @NonNull View itemView) {
        super(context, itemView);
        countDownLayout = itemView.findViewById(R.id.count_down_timer_layout);
        countDownTimerView = (CountDownTimerView) itemView.findViewById(R.id.count_down_timer_view);

        leaderCouponLayout = (CouponPoolContentView) itemView.findViewById(R.id.leader_coupon_layout);
        leaderTitleTv = (TextView) itemView.findViewById(R.id.leader_title_tv);

        memberRecycler = (RecyclerView) itemView.findViewById(R.id.member_rv);
        actionBtn = (TextView) itemView.findViewById(R.id.action_btn);
        moreBtn = (TextView) itemView.findViewById(R.id.more_btn);

        memberTitleTv = (TextView) itemView.findViewById(R.id.member_title_tv);
        memberCouponLayout = (CouponPoolContentView) itemView.findViewById(R.id.member_coupon_layout);

        moreMemberTv = (EasyTextView) itemView.findViewById(R.id.more_member_tv);

        countDownTitleTv = (TextView) itemView.findViewById(R.id.count_down_title_tv);

        // The gap comes from the screen width: five 45dp avatars and 8dp on each side are taken
        // away, and the rest is split into ten gaps. At density 1 on a 360dp screen this gives
        // (360 - 16 - 225) / 10 = 11 by integer division.
        int perWidth = StringUtils.dip2px(context, 45);
        int perAvatarWidth = perWidth * 5;
        int perInterval = (StringUtils.getScreenWidth(context)
                - (StringUtils.dip2px(context, 8) << 1) - perAvatarWidth) / 10;

        int firstPadding = StringUtils.dip2px(context, 9);
        // The gap is capped at 11dp so wide screens do not spread the avatars further apart; the
        // 9dp first padding is fixed and passed to the divider separately.
        int perPadding = Math.min(perInterval, StringUtils.dip2px(context, 11));

        memberRecycler.addItemDecoration(new CouponMemberDivider(perPadding, firstPadding));
        // 关闭item动画
        memberRecycler.setItemAnimator(null);

        memberAdapter = new CouponMemberAdapter(context);
        memberRecycler.setAdapter(memberAdapter);

        // The toggle listener gets this holder, while the label and icon it shows are set in bind
        // from tuanFlag.
        moreMemberTv.setOnClickListener(new FriendsToggleClickListener(this));
    }

    /**
     * 点击后暂时禁用控件，1秒后恢复
     */
    void preventRepeatClick(View view) {
        // Returns early when the call is redirected or the view is null; otherwise the view is
        // disabled at once and a DetailEnableRunnable is posted on it to run 1000 ms later.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12109, new Class[]{View.class}, Void.TYPE).isSupported
                || view == null) {
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new DetailEnableRunnable(this, view), 1000L);
    }

    @Override
    public final void bind(BaseModel data) {
        if (PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 12107, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any model other than PinQuanInfo is ignored, and the views keep showing the previous
        // binding.
        if (!(data instanceof PinQuanInfo)) {
            return;
        }

        PinQuanInfo couponData = (PinQuanInfo) data;
        if (PatchProxy.proxy(new Object[]{couponData}, this, patchRedirect, false, 12108, new Class[]{PinQuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }

        this.couponData = couponData;

        // 更新倒计时区域
        if (couponData.isTuanOpen()) {
            // While the group is open, the count is the group's remaining time: a redirected
            // getter result first, else tuan.getRemainingTime(), else 0 when tuan is null.
            PatchProxyResult tuanResult = PatchProxy.proxy(new Object[0], couponData, PinQuanInfo.patchRedirect, false,
                    11850, new Class[0], Long.TYPE);
            long countDown;
            if (tuanResult.isSupported) {
                countDown = (Long) tuanResult.result;
            } else if (couponData.tuan != null) {
                countDown = couponData.tuan.getRemainingTime();
            } else {
                countDown = 0L;
            }
            // Only counts from 1 ms up to one day (24*3600*1000 = 86,400,000 ms) are shown. Zero
            // or negative counts, and longer ones, hide the whole countdown layout.
            if (countDown <= 0 || countDown > 24 * 3600 * 1000) {
                ViewUtils.hide(countDownLayout);
            } else {
                countDownTimerView.startCountDown(countDown);
                countDownTitleTv.setText("成团倒计时");
                ViewUtils.show(countDownLayout);
            }
        } else {
            // When the group is not open, the count is the time until the activity starts, with
            // the same fallback order: redirected getter, then the activity's own value, else 0
            // when there is no activity.
            PatchProxyResult activityResult = PatchProxy.proxy(new Object[0], couponData, PinQuanInfo.patchRedirect, false,
                    11851, new Class[0], Long.TYPE);
            long countDown;
            if (activityResult.isSupported) {
                countDown = (Long) activityResult.result;
            } else if (couponData.activity != null) {
                GroupActivity activity = couponData.activity;
                PatchProxyResult startResult = PatchProxy.proxy(new Object[0], activity, GroupActivity.patchRedirect,
                        false, 11845, new Class[0], Long.TYPE);
                // Without a redirect, the count is timeLeft minus the time since fetchTime:
                // timeLeft 60,000 ms fetched 15,000 ms ago gives 45,000 ms.
                if (startResult.isSupported) {
                    countDown = (Long) startResult.result;
                } else {
                    // 剩余时间减去数据获取后已经过去的时间
                    countDown = activity.timeLeft - (System.currentTimeMillis() - activity.fetchTime);
                }
            } else {
                countDown = 0L;
            }
            if (countDown <= 0 || countDown > 24 * 3600 * 1000) {
                ViewUtils.hide(countDownLayout);
            } else {
                countDownTimerView.startCountDown(countDown);
                countDownTitleTv.setText("活动开始倒计时");
                ViewUtils.show(countDownLayout);
            }
        }

        // 更新团长分享的优惠券
        if (couponData.activity != null && couponData.activity.leaderCoupon != null) {
            // The leader coupon card needs both activity and its leaderCoupon, and bindPoolCoupon
            // receives the whole PinQuanInfo rather than just the coupon.
            leaderCouponLayout.bindPoolCoupon(couponData);
            ViewUtils.show(leaderCouponLayout);
        } else {
            ViewUtils.hide(leaderCouponLayout);
        }

        // 更新成员列表
        if (!ListUtils.isEmpty(couponData.getMembers())) {
            // 更新团长标题
            if (!StringUtils.isEmpty(couponData.headImageTitle)) {
                // The leader title is shown only when there are members; getHighlightText colors
                // its digits red.
                leaderTitleTv.setText(getHighlightText(couponData.headImageTitle));
                ViewUtils.show(leaderTitleTv);
            } else {
                ViewUtils.hide(leaderTitleTv);
            }

            int memberCount = couponData.getMembers().size();
            // Columns are the member count capped at five, so 3 members give a 3-column grid and 8
            // members give 5 columns. A new GridLayoutManager is set on every bind.
            int leaderColNum = Math.min(memberCount, 5);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), leaderColNum);
            memberRecycler.setLayoutManager(gridLayoutManager);
            memberAdapter.replaceItems(couponData.getMembers());
            ViewUtils.show(memberRecycler);

            // The toggle appears only with more than five members. tuanFlag true shows the
            // collapse label with icon_font_665, and false shows the expand label with
            // icon_font_666.
            if (memberCount > 5) {
                if (couponData.tuanFlag) {
                    moreMemberTv.textContent("收起更多好友").rightIcon(R.string.icon_font_665).apply();
                } else {
                    moreMemberTv.textContent("展开更多好友").rightIcon(R.string.icon_font_666).apply();
                }
                ViewUtils.show(moreMemberTv);
            } else {
                ViewUtils.hide(moreMemberTv);
            }
        } else {
            // With no members, the list, the toggle and the leader title are all hidden together.
            ViewUtils.hide(memberRecycler);
            ViewUtils.hide(moreMemberTv);
            ViewUtils.hide(leaderTitleTv);
        }

        // The main button shows only for tuanBtnStatus 1 to 4 together with non-empty tuanBtn
        // text; any other status hides it whatever the text.
        boolean actionVisiable = false;
        // 更新主按钮
        if (couponData.tuanBtnStatus == 1
                || couponData.tuanBtnStatus == 2
                || couponData.tuanBtnStatus == 3
                || couponData.tuanBtnStatus == 4) {
            actionVisiable = true;
        }
        if (actionVisiable && !StringUtils.isEmpty(couponData.tuanBtn)) {
            actionBtn.setText(couponData.tuanBtn);
            actionBtn.setOnClickListener(new CouponDetailEventClickListener(this, couponData));
            // The scale animation runs only when the group is open and moreFlag is set. Otherwise
            // any running animation is cleared, so a reused holder does not keep it.
            if (couponData.isTuanOpen() && couponData.moreFlag) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.coupon_pool_small_scale_anim);
                actionBtn.startAnimation(anim);
            } else {
                actionBtn.clearAnimation();
            }
            ViewUtils.show(actionBtn);
        } else {
            ViewUtils.hide(actionBtn);
        }

        boolean moreVisiable = false;
        // 更新查看更多按钮
        if (couponData.moreCouponsBtnStatus == 1) {
            moreVisiable = true;
        }
        if (moreVisiable && !StringUtils.isEmpty(couponData.moreCouponsBtn)) {
            moreBtn.setText(couponData.moreCouponsBtn);
            moreBtn.setOnClickListener(new CouponDetailLinkClickListener(this, couponData));

            ViewGroup.LayoutParams layoutParams = moreBtn.getLayoutParams();
            // Reads the visibility the action button got just above, so the action button must be
            // bound first. When it is visible, this button takes the secondary 44dp style with red
            // text; otherwise it takes the 52dp style with white text.
            if (actionBtn.getVisibility() == View.VISIBLE) {
                moreBtn.setTextColor(Color.parseColor("#ff463c"));
                moreBtn.setBackgroundResource(R.drawable.coupon_pool_more_bg);
                layoutParams.height = StringUtils.dip2px(getContext(), 44);
            } else {
                moreBtn.setTextColor(Color.parseColor("#ffffff"));
                moreBtn.setBackgroundResource(R.drawable.coupon_pool_invite_btn);
                layoutParams.height = StringUtils.dip2px(getContext(), 52);
            }
            // Setting the params back is what applies the changed height.
            moreBtn.setLayoutParams(layoutParams);

            ViewUtils.show(moreBtn);
        } else {
            ViewUtils.hide(moreBtn);
        }

        // 更新成员优惠券
        if (couponData.isTuanOpen()
                && couponData.activity != null
                && couponData.activity.memberCoupon != null) {
            // 更新成员标题
            if (!StringUtils.isEmpty(couponData.helpLeaderTitle)) {
                // The title shows only when helpLeaderTitle is non-empty, but the coupon card
                // below is shown whenever the group is open and memberCoupon exists.
                memberTitleTv.setText(couponData.helpLeaderTitle);
                ViewUtils.show(memberTitleTv);
            } else {
                ViewUtils.hide(memberTitleTv);
            }
            memberCouponLayout.bindMemberCoupon(couponData.activity.memberCoupon);
            ViewUtils.show(memberCouponLayout);
        } else {
            // Outside that case, both the member coupon card and its title are hidden.
            ViewUtils.hide(memberCouponLayout);
            ViewUtils.hide(memberTitleTv);
        }
    }

    /**
     * 将文案中的数字标红
     */
    private SpannableString getHighlightText(String text) {
        // Returns null for null or empty text; bind calls it only with a non-empty title.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 12110,
                new Class[]{String.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        // The pattern matches each run of digits and also empty positions between other
        // characters, which give zero-length spans that color nothing; in "还差3人" only "3" turns
        // red.
        Matcher matcher = Pattern.compile("[0-9]*").matcher(text);
        int parseColor = Color.parseColor("#ff463c");
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new ForegroundColorSpan(parseColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base recycle handling, the action button's animation is cleared so it does not
        // carry over to the holder's next item.
        super.onRecycled();
        if (actionBtn != null) {
            actionBtn.clearAnimation();
        }
    }
}
