/*
 * Shows an in-progress group-buy invitation row. createView inflates the layout and caches its
 * views, context and image options. bind sets the coloured header, starts a CountdownHelper from
 * the model's close and current times, wires the share button with tracking data, and loads up to
 * two avatars; TeamCountDownListener writes each tick of that timer into closeTime. recycle stops
 * and drops the timer. The listener reads closeTime, countdownPrefix, formatTimeUnit and countDown
 * directly, which is why those members are package-private.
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
import com.dangdang.utils.CountdownHelper;
import com.dangdang.utils.SpanTextUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 拼团详情 邀请Item
 */
public final class TeamInvitationViewHolder implements ItemViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private EasyTextView shareButton;
    TextView closeTime;
    private TextView teamLackCount;
    private CircleImageView oneAvatar;
    private CircleImageView twoAvatar;
    private ImageView avatarIcon;
    private FrameLayout teamAvatarGroup;
    /**
     * This prefix goes before every hh:mm:ss string, including the final 00:00:00.
     */
    String countdownPrefix = "距结束仅剩 ";

    // 补齐两位数字
    String formatTimeUnit(long value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(value)}, this, changeQuickRedirect, false, 20560, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Single digits get a leading zero: 7 gives "07", while 42 stays "42".
        if (value < 10L) {
            return "0" + value;
        }
        return String.valueOf(value);
    }

    @Override
    public void bind(Object data) {
        final OrderDetailTeamModel model = (OrderDetailTeamModel) data;
        if (PatchProxy.proxy(new Object[]{model, null}, this, changeQuickRedirect, false, 20558, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only two avatar views exist, so the plus icon appears once there are more than two
        // members.
        if (model.getTuanMemberNum() > 2) {
            avatarIcon.setVisibility(View.VISIBLE);
        } else {
            avatarIcon.setVisibility(View.GONE);
        }

        // 文字显示
        SpanTextUtil.setColorSpanFromString(teamLackCount, model.getGroupBookDuring().getHeaderTitle(), model.getGroupBookDuring().getStartIndex(), model.getGroupBookDuring().getStartIndex() + model.getGroupBookDuring().getLength(), model.getGroupBookDuring().getColor());

        // 开始计时
        long timeDiff = model.getGroupBookDuring().getCloseTime() * 1000 - model.getGroupBookDuring().getCurrentTime() * 1000;
        // Close and current times are each multiplied by 1000, so the model's times are treated as
        // seconds. For example, close 1000 and current 400 give 600000 ms, which is ten minutes.
        countDown = new CountdownHelper(timeDiff);
        // The listener holds this holder so it can update closeTime on each tick and cancel
        // countDown when the timer finishes.
        countDown.setListener(new TeamCountDownListener(this));
        countDown.start();

        // The pintuan id is sent as data_id to the share click listener together with the model.
        final HashMap trackingParams = new HashMap();
        trackingParams.put("data_id", model.getPintuanId());
        shareButton.setOnClickListener(new TeamShareClickListener(this, trackingParams, model));

        // 头像写到两个view上去
        for (int i = 0; i < model.getGroupBookUsers().size(); i++) {
            if (i == 0) {
                loadAvatar(oneAvatar, model.getGroupBookUsers().get(i).getPic());
            }
            if (i == 1) {
                loadAvatar(twoAvatar, model.getGroupBookUsers().get(i).getPic());
            }
        }
    }

    /**
     * This field is replaced on each bind; recycle cancels and clears the timer currently held.
     */
    CountdownHelper countDown;

    @Override
    public View createView(Context context, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 20557, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Unlike the finished row, this holder inflates with the passed context and stores it.
        View view = LayoutInflater.from(context).inflate(R.layout.order_detail_team_invitation_item, parent, false);

        this.context = context;

        // 邀请好友和时间的参数
        shareButton = (EasyTextView) view.findViewById(R.id.share_button);
        closeTime = (TextView) view.findViewById(R.id.close_time);
        teamLackCount = (TextView) view.findViewById(R.id.team_lack_count);

        // 加号和头像框
        avatarIcon = ((ImageView) view.findViewById(R.id.imageView3));
        teamAvatarGroup = ((FrameLayout) view.findViewById(R.id.team_avatar_group));
        twoAvatar = (CircleImageView) view.findViewById(R.id.two_avatar);
        oneAvatar = (CircleImageView) view.findViewById(R.id.one_avatar);

        // Options
        options = new RequestBuilder()
                .setError(R.drawable.team_default);
        return view;
    }

    Context context;
    private RequestBuilder options = null;

    private void loadAvatar(ImageView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20559, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Uses the context and options set in createView; before createView runs, both are null.
        ImageLoader.getInstance().loadWithOptionsAndListener(context, url, view, options, null);
    }

    @Override
    public void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling, detaching the listener and nulling the field stop further ticks from writing
        // into a recycled row.
        if (countDown != null) {
            countDown.cancel();
            countDown.setListener(null);
            countDown = null;
        }
    }
}
