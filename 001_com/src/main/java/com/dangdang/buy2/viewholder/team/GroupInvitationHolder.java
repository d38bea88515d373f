/*
 * Builds and fills the row that invites people to join a group buy that is still open: a
 * highlighted "lacking members" line, a countdown to the close time, a share button and up to two
 * member avatars. createView inflates the invitation layout and caches the views and the context.
 * bind reads the in-progress section of the model, starts a new DayHourCountDownTimer whose
 * InvitationCountdownListener is given this holder, and attaches a TeamShareClickListener that
 * carries the group id. The countdown stops only when the timer is cancelled, and recycle is the
 * only place that cancels it.
 */
package com.dangdang.buy2.viewholder.team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.ItemViewHolder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.utils.DayHourCountDownTimer;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 邀请参团
 */
public final class GroupInvitationHolder implements ItemViewHolder {
    /**
     * PatchProxy reads this field at the top of each method. When it reports a replacement, the
     * method forwards its arguments and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Package-private, unlike most view fields, so other classes in this package can reach it
     * through a holder reference.
     */
    TextView closeTimeView;
    private TextView lackCountView;
    private CircleImageView avatarOne, avatarTwo;
    private EasyTextView shareButton;
    /**
     * Replaced on every bind and cleared by recycle; it is null before the first bind and after
     * recycle.
     */
    DayHourCountDownTimer countDownTimer;
    private ImageView moreImage;
    /**
     * Package-private; set by createView and passed to every image request in loadAvatar.
     */
    Context context;
    private FrameLayout avatarGroup;
    private RequestBuilder imageOptions = null;
    /**
     * Package-private label text; this class only stores it.
     */
    String countdownPrefix = "距结束仅剩 ";

    /**
     * 不足两位时补 0
     */
    static String toTwoDigits(GroupInvitationHolder holder, long value) {
        // The method is static and takes the holder explicitly, so that instance is what
        // PatchProxy dispatches on.
        if (PatchProxy.isSupport(new Object[]{value}, holder, patchRedirect, false, 24451, new Class[]{long.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value}, holder, patchRedirect, false, 24451, new Class[]{long.class}, String.class);
        }
        // 7 becomes "07", while 10 and 125 stay "10" and "125".
        if (value < 10L) {
            return "0".concat(String.valueOf(value));
        }
        return String.valueOf(value);
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, patchRedirect, false, 24448, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, patchRedirect, false, 24448, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // Inflated with the argument context, which is also the one kept for image loading.
        View v = LayoutInflater.from(context).inflate(R.layout.order_detail_team_invitation_item, parent, false);
        this.context = context;
        shareButton = (EasyTextView) v.findViewById(R.id.share_button);
        closeTimeView = (TextView) v.findViewById(R.id.close_time);
        lackCountView = (TextView) v.findViewById(R.id.team_lack_count);
        moreImage = (ImageView) v.findViewById(R.id.imageView3);
        avatarGroup = (FrameLayout) v.findViewById(R.id.team_avatar_group);
        avatarTwo = (CircleImageView) v.findViewById(R.id.two_avatar);
        avatarOne = (CircleImageView) v.findViewById(R.id.one_avatar);
        // Shared request options: each avatar shows team_default until its picture arrives.
        imageOptions = new RequestBuilder().setPlaceholderRes(R.drawable.team_default);
        return v;
    }

    @Override
    public void bind(Object data) {
        OrderDetailTeamModel usageModel = (OrderDetailTeamModel) data;
        if (PatchProxy.isSupport(new Object[]{usageModel, null}, this, patchRedirect, false, 24449, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{usageModel, null}, this, patchRedirect, false, 24449, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE);
            return;
        }
        // Fixed threshold of two, matching the two avatar slots. Three or more members show the
        // indicator.
        if (usageModel.getTuanMemberNum() > 2) {
            moreImage.setVisibility(View.VISIBLE);
        } else {
            moreImage.setVisibility(View.GONE);
        }
        // The end index passed is startIndex + length, so start 2 and length 1 give the range 2 to
        // 3. The text, range and color all come from the in-progress section.
        SpanTextUtil.setColorSpanFromString(lackCountView, usageModel.getGroupBookDuring().getHeaderTitle(), usageModel.getGroupBookDuring().getStartIndex(), usageModel.getGroupBookDuring().getStartIndex() + usageModel.getGroupBookDuring().getLength(), usageModel.getGroupBookDuring().getColor());

        //计时器数据
        long closeTime = usageModel.getGroupBookDuring().getCloseTime() * 1000;
        // Both stamps are multiplied by 1000 before subtracting. Close 5000 and current 4400 give
        // leftTime 600000, and a current time past the close gives a negative value.
        long currentTime = usageModel.getGroupBookDuring().getCurrentTime() * 1000;
        long leftTime = closeTime - currentTime;
        //计时
        countDownTimer = new DayHourCountDownTimer(leftTime);
        // The listener is given this holder, not the timer.
        countDownTimer.setListener(new InvitationCountdownListener(this));
        countDownTimer.start();

        //分享
        HashMap<String, String> shareParams = new HashMap<>();
        // The share listener gets the group id as data_id, together with the whole model.
        shareParams.put("data_id", usageModel.getPintuanId());
        TeamShareClickListener teamShareClickListener = new TeamShareClickListener(this, shareParams, usageModel);
        shareButton.setOnClickListener(teamShareClickListener);
        // 参团用户头像
        for (int i = 0; i < usageModel.getGroupBookUsers().size(); i++) {
            if (i == 0) {
                loadAvatar(avatarOne, usageModel.getGroupBookUsers().get(i).getPic());
            }
            if (i == 1) {
                loadAvatar(avatarTwo, usageModel.getGroupBookUsers().get(i).getPic());
            }
        }
    }

    /**
     * Requests the picture at url into the given view with the placeholder options and no
     * completion listener.
     */
    private void loadAvatar(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, patchRedirect, false, 24450, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, patchRedirect, false, 24450, new Class[]{ImageView.class, String.class}, Void.TYPE);
            return;
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(context, url, imageView, imageOptions, null);
    }

    @Override
    public void recycle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24452, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 24452, new Class[0], Void.TYPE);
            return;
        }
        // Cancels first, then detaches the listener and drops the reference, so the timer stops
        // and no longer calls back into this holder. A second call finds null and does nothing.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.setListener(null);
            countDownTimer = null;
        }
    }

}
