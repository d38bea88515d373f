/*
 * Shows the group-buy invitation card on the payment result page: a title with how many people are
 * still needed, a countdown to the close time, member avatars and an invite button. bindItem hides
 * the card unless the group status is "0". In that state it starts a CountdownHelper whose
 * listener gets this holder, and any earlier countdown is cancelled first so one holder runs at
 * most one timer. A static flag shared by every instance limits the exposure event to one log
 * after each holder construction. The avatar slots are reset, then filled from the member count
 * and the URL list.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.contract.PayDataContract;
import com.dangdang.buy2.paycenter.model.GroupBuyInfo;
import com.dangdang.buy2.paycenter.model.PayCenterData2;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.CountdownHelper;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ResultTeamLayoutViewHolder extends RecyclerView.ViewHolder implements ItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is shared by all instances. The constructor sets it back to true, and the
     * first in-progress bind after that logs the exposure event and clears it.
     */
    private static boolean firstVisit = true;
    TextView closeTimeText;
    /**
     * Null whenever no countdown is running; cancelCountDown clears it so bindItem can start a
     * fresh one.
     */
    CountdownHelper countDownTimer;
    Context context;
    private View hideView;
    private View constraintView;
    TextView titleText;
    private CircleImageView avatarOne;
    private CircleImageView avatarTwo;
    private CircleImageView avatarThree;
    private CircleImageView avatarFour;
    private CircleImageView avatarFive;
    private View fiveRoot;
    private TextView inviteText;

    // Pads a single-digit time value with a leading zero
    static String formatTimeUnit(ResultTeamLayoutViewHolder holder, long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Long.valueOf(value)}, holder, changeQuickRedirect, false, 17463, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    @Override
    public final void bindItem(Object model, Object extra, int position) {
        PayCenterData2 data = (PayCenterData2) model;
        PayDataContract.Presenter presenter = (PayDataContract.Presenter) extra;
        if (!PatchProxy.proxy(new Object[]{data, presenter, Integer.valueOf(position)}, this, changeQuickRedirect, false, 17462, new Class[]{PayCenterData2.class, PayDataContract.Presenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Missing data also stops any running countdown, so a recycled holder does not keep
            // ticking for a hidden card.
            if (data.getData() == null) {
                cancelCountDown();
                this.hideView.setVisibility(View.GONE);
                this.constraintView.setVisibility(View.GONE);
                return;
            }
            this.hideView.setVisibility(View.VISIBLE);
            this.constraintView.setVisibility(View.VISIBLE);
            if (this.countDownTimer != null) {
                cancelCountDown();
            }
            GroupBuyInfo groupBuyInfo = (GroupBuyInfo) data.getData();
            // The span runs from index 2, just after the two-character prefix, for the length of
            // the shortage text. With 3 people short, the text is "还差3人成团…" and only the "3" at
            // index 2 is colored.
            if (!StringUtils.nullToEmpty(groupBuyInfo.isHundredGroup()).equals("1")) {
                String allText = "还差" + groupBuyInfo.getShortOfNums() + "人成团，赶快邀请好友来拼团吧";
                SpanTextUtil.setColorSpanFromString(this.titleText, allText, 2, StringUtils.nullToEmpty(groupBuyInfo.getShortOfNums()).length() + 2, "#FF5F4C");
            } else {
                this.titleText.setText("成团即有机会免单，赶快邀请好友来拼团吧");
            }
            // Status: "-1" not yet effective, "0" in progress, "100" succeeded, otherwise failed
            if (StringUtils.nullToEmpty(groupBuyInfo.getTuanStatus()).equals("-1")) {
                this.closeTimeText.setText("未生效");
                this.hideView.setVisibility(View.GONE);
                this.constraintView.setVisibility(View.GONE);
                return;
            } else if (!StringUtils.nullToEmpty(groupBuyInfo.getTuanStatus()).equals("0")) {
                if (StringUtils.nullToEmpty(groupBuyInfo.getTuanStatus()).equals("100")) {
                    this.closeTimeText.setText("拼团成功");
                    this.hideView.setVisibility(View.GONE);
                    this.constraintView.setVisibility(View.GONE);
                    return;
                } else {
                    this.closeTimeText.setText("拼团失败");
                    this.hideView.setVisibility(View.GONE);
                    this.constraintView.setVisibility(View.GONE);
                    return;
                }
            } else {
                this.hideView.setVisibility(View.VISIBLE);
                this.constraintView.setVisibility(View.VISIBLE);
                // The end date is turned into a string and parsed as a long, so a value that is
                // not a whole number throws NumberFormatException here.
                long closeTime = Long.parseLong(String.valueOf(groupBuyInfo.getEndDate()));
                if (StringUtils.nullToEmpty(groupBuyInfo.isHundredGroup()).equals("1")) {
                    if (firstVisit) {
                        firstVisit = false;
                        DebugLog.logEventDetailed(this.context, 2271, 9040, "", "", 0, "group_type=" + StringUtils.nullToEmpty(groupBuyInfo.getActivityType()) + "#bairentuan=1");
                    }
                    this.inviteText.setText(StringUtils.nullToEmpty(groupBuyInfo.getShareButtonTitle()));
                } else if (firstVisit) {
                    firstVisit = false;
                    DebugLog.logEventDetailed(this.context, 2271, 9040, "", "", 0, "group_type=" + StringUtils.nullToEmpty(groupBuyInfo.getActivityType()) + "#bairentuan=0");
                }
                this.inviteText.setOnClickListener(new TeamShareClickListener(this, groupBuyInfo));
                // The close time is multiplied by 1000 before it is handed to CountdownHelper; an
                // end date of 3600 becomes 3,600,000. The listener is attached before start is
                // called.
                this.countDownTimer = new CountdownHelper(1000 * closeTime);
                this.countDownTimer.setListener(new CountdownCallback(this));
                this.countDownTimer.start();
                // Slots three and four are hidden and reset first. Slots one and two always show a
                // placeholder, and slot five gets a placeholder with its container hidden, so each
                // bind starts from the same layout.
                resetAvatars(this.avatarThree, this.avatarFour);
                this.avatarOne.setImageResource(R.drawable.team_not_avatar);
                this.avatarOne.setVisibility(View.VISIBLE);
                this.avatarTwo.setImageResource(R.drawable.team_not_avatar);
                this.avatarTwo.setVisibility(View.VISIBLE);
                this.avatarFive.setImageResource(R.drawable.team_not_avatar);
                this.fiveRoot.setVisibility(View.GONE);
                // Member count picks the visible slots: 3 shows slot three, 4 shows slot four, and
                // more than 4 hides slot four and shows the fifth container instead. A count of 2
                // or less adds nothing beyond the first two slots.
                if (groupBuyInfo.getTuanMemberNum() == 3) {
                    this.avatarThree.setVisibility(View.VISIBLE);
                }
                if (groupBuyInfo.getTuanMemberNum() == 4) {
                    this.avatarFour.setVisibility(View.VISIBLE);
                }
                if (groupBuyInfo.getTuanMemberNum() > 4) {
                    this.avatarFour.setVisibility(View.GONE);
                    this.fiveRoot.setVisibility(View.VISIBLE);
                }
                List<String> avatarList = groupBuyInfo.getUrls();
                if (!ListUtils.isEmpty(avatarList)) {
                    int avatarSize = avatarList.size();
                    // With more than four URLs, only the first four are loaded, into slots one to
                    // four, and the rest are ignored. loadAvatar makes each loaded slot visible
                    // even if the member count hid it.
                    if (avatarList.size() > 4) {
                        for (int i = 0; i < avatarSize; i++) {
                            if (i == 0) {
                                loadAvatar(this.avatarOne, avatarList.get(i));
                            } else if (i == 1) {
                                loadAvatar(this.avatarTwo, avatarList.get(i));
                            } else if (i == 2) {
                                loadAvatar(this.avatarThree, avatarList.get(i));
                            } else if (i == 3) {
                                loadAvatar(this.avatarFour, avatarList.get(i));
                            }
                        }
                        return;
                    }
                    // With one to four URLs, the fourth goes into slot five and shows its
                    // container; for four URLs, slots one, two, three and five are filled.
                    for (int j = 0; j < avatarSize; j++) {
                        if (j == 0) {
                            loadAvatar(this.avatarOne, avatarList.get(j));
                        } else if (j == 1) {
                            loadAvatar(this.avatarTwo, avatarList.get(j));
                        } else if (j == 2) {
                            loadAvatar(this.avatarThree, avatarList.get(j));
                        } else if (j == 3) {
                            this.fiveRoot.setVisibility(View.VISIBLE);
                            loadAvatar(this.avatarFive, avatarList.get(j));
                        }
                    }
                }
            }
        }
    }

    /**
     * context comes from the argument, not the item view, and in this class it is used only for
     * logging.
     */
    public ResultTeamLayoutViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        firstVisit = true;
        this.context = context;
        this.hideView = itemView.findViewById(R.id.rootHide);
        this.constraintView = itemView.findViewById(R.id.rootConstraint);
        this.titleText = itemView.findViewById(R.id.teamTitle);
        this.avatarOne = itemView.findViewById(R.id.one_avatar);
        this.avatarTwo = itemView.findViewById(R.id.two_avatar);
        this.avatarThree = itemView.findViewById(R.id.three_avatar);
        this.avatarFour = itemView.findViewById(R.id.four_avatar);
        this.avatarFive = itemView.findViewById(R.id.five_avatar);
        this.fiveRoot = itemView.findViewById(R.id.five_root);
        this.closeTimeText = itemView.findViewById(R.id.close_time);
        this.inviteText = itemView.findViewById(R.id.invite);
    }

    /**
     * Cancels the timer, then detaches its listener so the timer keeps no reference to this
     * holder, and nulls the field. It does nothing when no timer exists.
     */
    public final void cancelCountDown() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17464, new Class[0], Void.TYPE).isSupported && this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer.setListener(null);
            this.countDownTimer = null;
        }
    }

    /**
     * Each slot is hidden, cleared and given the placeholder image; clearing first drops any
     * avatar loaded in an earlier bind.
     */
    private void resetAvatars(CircleImageView... avatars) {
        if (!PatchProxy.proxy(new Object[]{8, avatars}, this, changeQuickRedirect, false, 17465, new Class[]{Integer.TYPE, CircleImageView[].class}, Void.TYPE).isSupported) {
            for (int i = 0; i < avatars.length; i++) {
                avatars[i].setVisibility(View.GONE);
                avatars[i].setImageDrawable(null);
                avatars[i].setImageResource(R.drawable.team_not_avatar);
            }
        }
    }

    /**
     * Shows the slot before starting the load, so a slot hidden by the member count becomes
     * visible once it has a URL.
     */
    private void loadAvatar(ImageView imageView, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{imageView, imageUrl}, this, changeQuickRedirect, false, 17466, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(this.itemView.getContext(), imageUrl, imageView);
        }
    }
}
