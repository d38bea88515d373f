/*
 * Renders the group-buy progress card on the payment result page: how many members are missing, a
 * countdown timer, an invite button and up to five avatar slots. bind reads the ResultTeamData
 * status. Status "0" shows the card, starts a DayHourCountDownTimer whose callback refers to this
 * holder, and fills the avatars. Statuses "-1", "100" and all others set the closing text and hide
 * the card. At most one timer is kept per holder, and cancelCountDown runs before a new one
 * replaces it.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.paycenter.callback.result.PayCenterCallback;
import com.dangdang.buy2.paycenter.model.ResultItem;
import com.dangdang.buy2.paycenter.model.ResultTeamData;
import com.dangdang.buy2.pintuan.adapter.ItemClickable;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.SpanTextUtil;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class ResultTeamLayoutViewHolder extends RecyclerView.ViewHolder implements ItemClickable {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Static, so it is shared by every instance: the first active bind logs the exposure event and
     * clears the flag, and each holder construction sets it back to true.
     */
    private static boolean shouldTrackExpose = true;
    Context context;
    TextView titleText;
    TextView closeTimeText;
    private TextView inviteText;
    private CircleImageView oneAvatar;
    private CircleImageView twoAvatar;
    private CircleImageView threeAvatar;
    private CircleImageView fourAvatar;
    private CircleImageView fiveAvatar;
    private View fiveRootView;
    private View rootConstraintView;
    private View rootHideView;
    /**
     * Timer for the open group; null when no countdown has been started or after cancelCountDown.
     */
    DayHourCountDownTimer countDownHelper;

    /**
     * 不足两位时在前面补0
     */
    String formatTwoDigits(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeRedirect, false, 20784,
                new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pads single digits: 7 gives "07", while 12 stays "12".
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    @Override
    public final void bind(Object itemData, final Object callback, int position) {
        final ResultItem data = (ResultItem) itemData;
        final PayCenterCallback payCenterCallback = (PayCenterCallback) callback;
        if (PatchProxy.proxy(new Object[]{data, payCenterCallback, new Integer(position)}, this, changeRedirect, false, 20783,
                new Class[]{ResultItem.class, PayCenterCallback.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing data object stops any countdown left from the previous bind before hiding the
        // card, so a reused holder does not keep ticking.
        if (data.getData() == null) {
            cancelCountDown();
            rootHideView.setVisibility(View.GONE);
            rootConstraintView.setVisibility(View.GONE);
            return;
        } else {
            rootHideView.setVisibility(View.VISIBLE);
            rootConstraintView.setVisibility(View.VISIBLE);
        }
        // A timer from an earlier bind is cancelled before a new one can be created below.
        if (countDownHelper != null) {
            cancelCountDown();
        }

        ResultTeamData resultTeamData = (ResultTeamData) data.getData();

        String str = "还差" + resultTeamData.getLackCount() + "人成团，赶快邀请好友来拼团吧";
        // The count follows the two leading characters, so the colored span runs from 2 to 2 plus
        // its digit count: a lack count of 3 colors index 2 only, and 12 colors indices 2 to 3.
        SpanTextUtil.setColorSpanFromString(titleText, str, 2, StringUtils.valueOf(resultTeamData.getLackCount()).length() + 2, "#FF5F4C");


        // Status "-1" shows the not-in-effect text and hides the card without starting a timer.
        if (StringUtils.valueOf(resultTeamData.getStatus()).equals("-1")) {
            closeTimeText.setText("未生效");
            rootHideView.setVisibility(View.GONE);
            rootConstraintView.setVisibility(View.GONE);
            return;
        } else if (StringUtils.valueOf(resultTeamData.getStatus()).equals("0")) {
            rootHideView.setVisibility(View.VISIBLE);
            rootConstraintView.setVisibility(View.VISIBLE);
            //开团时剩余时间
            long dateLeft = Long.parseLong(String.valueOf(resultTeamData.getLeftTime()));
            // Both branches log the same exposure event and differ only in the hundred-team flag
            // sent; only flag "1" sets the invite text from the data.
            if (StringUtils.valueOf(resultTeamData.getHundredTeamFlag()).equals("1")) {
                if (shouldTrackExpose) {
                    shouldTrackExpose = false;
                    AppLogger.logEvent(context, 2271, 9040, "", "", 0, "group_type=" + StringUtils.valueOf(resultTeamData.getGroupType()) + "#bairentuan=1");
                }
                inviteText.setText(StringUtils.valueOf(resultTeamData.getInviteText()));

            } else {
                if (shouldTrackExpose) {
                    shouldTrackExpose = false;
                    AppLogger.logEvent(context, 2271, 9040, "", "", 0, "group_type=" + StringUtils.valueOf(resultTeamData.getGroupType()) + "#bairentuan=0");
                }
            }
            inviteText.setOnClickListener(new TeamClickListener(this, resultTeamData));
            //拼团剩余时间
            countDownHelper = new DayHourCountDownTimer(dateLeft * 1000);
            countDownHelper.setCallback(new TeamCountdownCallback(this));
            countDownHelper.start();
            // Slots three and four are reset to hidden placeholders, and slots one, two and five
            // get placeholders with slot five's container hidden. The team size then decides which
            // extra slots appear.
            resetAvatars(threeAvatar,fourAvatar);
            oneAvatar.setImageResource(R.drawable.team_not_avatar);
            oneAvatar.setVisibility(View.VISIBLE);
            twoAvatar.setImageResource(R.drawable.team_not_avatar);
            twoAvatar.setVisibility(View.VISIBLE);
            fiveAvatar.setImageResource(R.drawable.team_not_avatar);
            fiveRootView.setVisibility(View.GONE);
            // Team size 3 shows slot three, and 4 shows slot four only. Above 4, slot four is
            // hidden and slot five's container is shown; 2 or less keeps just slots one and two.
            if (resultTeamData.getTeamSize() == 3) {
                threeAvatar.setVisibility(View.VISIBLE);
            } else if (resultTeamData.getTeamSize() == 4) {
                fourAvatar.setVisibility(View.VISIBLE);
            } else if (resultTeamData.getTeamSize() > 4) {
                fourAvatar.setVisibility(View.GONE);
                fiveRootView.setVisibility(View.VISIBLE);
            }
            List<String> photoLists = resultTeamData.getAvatarList();
            if (!ListUtils.isEmpty(photoLists)) {
                int size = photoLists.size();
                // With more than four photos, the first four fill slots one to four and the rest
                // are ignored.
                if (photoLists.size() > 4) {
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            loadAvatar(oneAvatar, photoLists.get(i));
                        } else if (i == 1) {
                            loadAvatar(twoAvatar, photoLists.get(i));
                        } else if (i == 2) {
                            loadAvatar(threeAvatar, photoLists.get(i));

                        } else if (i == 3) {
                            loadAvatar(fourAvatar, photoLists.get(i));
                        }
                    }
                } else {
                    // With four or fewer photos, the first three fill slots one to three and a
                    // fourth goes to slot five, showing its container: four photos fill slots one,
                    // two, three and five.
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            loadAvatar(oneAvatar, photoLists.get(i));
                        } else if (i == 1) {
                            loadAvatar(twoAvatar, photoLists.get(i));
                        } else if (i == 2) {
                            loadAvatar(threeAvatar, photoLists.get(i));

                        } else if (i == 3) {
                            fiveRootView.setVisibility(View.VISIBLE);
                            loadAvatar(fiveAvatar, photoLists.get(i));
                        }
                    }
                }
            }
            return;
        }


        // Status "100" shows the success text and any other status shows the failure text; both
        // hide the card and neither starts a timer.
        if (StringUtils.valueOf(resultTeamData.getStatus()).equals("100")) {
            closeTimeText.setText("拼团成功");
            rootHideView.setVisibility(View.GONE);
            rootConstraintView.setVisibility(View.GONE);

        } else {
            closeTimeText.setText("拼团失败");
            rootHideView.setVisibility(View.GONE);
            rootConstraintView.setVisibility(View.GONE);

        }
    }

    public ResultTeamLayoutViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        // Re-arms the shared exposure flag, so each newly created holder allows one more exposure
        // log.
        shouldTrackExpose = true;
        this.context = context;
        rootHideView = itemView.findViewById(R.id.rootHide);
        rootConstraintView = itemView.findViewById(R.id.rootConstraint);
        titleText = (TextView) itemView.findViewById(R.id.teamTitle);
        oneAvatar = (CircleImageView) itemView.findViewById(R.id.one_avatar);
        twoAvatar = (CircleImageView) itemView.findViewById(R.id.two_avatar);
        threeAvatar = (CircleImageView) itemView.findViewById(R.id.three_avatar);
        fourAvatar = (CircleImageView) itemView.findViewById(R.id.four_avatar);
        fiveAvatar = (CircleImageView) itemView.findViewById(R.id.five_avatar);
        fiveRootView=itemView.findViewById(R.id.five_root);
        closeTimeText = (TextView) itemView.findViewById(R.id.close_time);
        inviteText = (TextView) itemView.findViewById(R.id.invite);
    }


    public final void cancelCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 20785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels the timer, detaches its callback and drops it; with no timer the call does
        // nothing, so it may run more than once.
        if (countDownHelper != null) {
            countDownHelper.cancel();
            countDownHelper.setCallback(null);
            countDownHelper = null;
        }
    }

    private void resetAvatars(CircleImageView... views) {
        if (PatchProxy.proxy(new Object[]{8, views}, this, changeRedirect, false, 20786, new Class[]{Integer.TYPE, CircleImageView[].class}, Void.TYPE).isSupported) {
            return;
        }
        // Handles exactly the first two views given, so passing fewer than two throws
        // ArrayIndexOutOfBoundsException. The image is cleared before the placeholder is set.
        for (int index = 0; index < 2; index++) {
            views[index].setVisibility(View.GONE);
            views[index].setImageDrawable(null);
            views[index].setImageResource(R.drawable.team_not_avatar);
        }
    }

    private void loadAvatar(ImageView v, String photoUrl) {
        if (PatchProxy.proxy(new Object[]{v, photoUrl}, this, changeRedirect, false, 20787, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Loading makes the slot visible first, so any slot given a photo shows even if the team
        // size left it hidden.
        v.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(itemView.getContext(), photoUrl, v);
    }

}
