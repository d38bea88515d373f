/*
 * Shows a finished group-buy row. createView inflates the layout, caches the title, plus icon,
 * avatar frame and five avatar views, and builds the image options. bind then reads an
 * OrderDetailTeamModel to show up to three avatars, toggle the plus icon and set a grey title from
 * the failure block. createView must run before bind, because bind relies on the cached views,
 * context and options. recycle does nothing, since this holder keeps no timer or listener.
 */
package com.dangdang.buy2.viewholder.team;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.ItemViewHolder;
import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.OrderDetailTeamModel;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团完成Viewholder
 */
public final class TeamDoneViewHolder implements ItemViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void recycle() {

    }

    /**
     * Only the first three avatar views are added, so the visibility toggling in bind covers slots
     * one to three.
     */
    List<View> avatarViews = new ArrayList<>();

    @Override
    public void bind(Object data) {
        // The cast happens before the patch check, so an argument that is not an
        // OrderDetailTeamModel throws ClassCastException.
        OrderDetailTeamModel model = (OrderDetailTeamModel) data;
        if (PatchProxy.proxy(new Object[]{model, null}, this, changeQuickRedirect, false, 20555, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        // 判断 “+” 号要不要显示
        if (model.getTuanMemberNum() > maxAvatars) { //人数大于 3 显示
            // The plus icon marks members beyond the shown avatars; for example, 4 members with
            // maxAvatars 3 shows it.
            moreIcon.setVisibility(View.VISIBLE);
        } else {
            moreIcon.setVisibility(View.GONE);
        }

        // 头像现实数量
        int count = model.getTuanMemberNum() > maxAvatars ? maxAvatars : model.getTuanMemberNum();
        // count is the member number capped at maxAvatars: 5 members give 3 visible slots, while 2
        // members show slots one and two and hide the third.
        for (int i = 0; i < avatarViews.size(); i++) {
            avatarViews.get(i).setVisibility(i < count ? View.VISIBLE : View.GONE);
        }
        avatarRoot.setVisibility(View.VISIBLE);

        // 标题显示
        titleText.setText(StringUtils.nullToEmpty(model.getGroupBookFailure().getTitle()));
        // 标题文字颜色
        titleText.setTextColor(Color.parseColor("#969696"));

        // 写头像
        int loadLength = model.getGroupBookUsers().size() <= maxAvatars + 2 ? model.getGroupBookUsers().size() : maxAvatars + 2;
        // loadLength caps the user list at maxAvatars + 2 = 5, but only indices 0 to 2 load an
        // image. Reaching index 3 returns from bind, so with 4 users three avatars load and the
        // loop ends.
        for (int i = 0; i < loadLength; i++) {
            if (i == 0) {
                loadAvatar(oneAvatar, model.getGroupBookUsers().get(i).getPic());
            } else if (i == 1) {
                loadAvatar(twoAvatar, model.getGroupBookUsers().get(i).getPic());
            } else if (i == 2) {
                loadAvatar(threeAvatar, model.getGroupBookUsers().get(i).getPic());
            } else {
                return;
            }
        }
    }

    private CircleImageView oneAvatar;
    private CircleImageView twoAvatar;
    private CircleImageView threeAvatar;
    private CircleImageView fourAvatar;
    private CircleImageView fiveAvatar;
    private TextView titleText;
    private ImageView moreIcon;
    private FrameLayout avatarRoot;
    /**
     * This cap is shared by the visible-slot count and the image loading length.
     */
    private int maxAvatars = 3;
    private Context context;

    @Override
    public View createView(Context context, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 20554, new Class[]{Context.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The context comes from the parent rather than the argument and is kept for loadAvatar.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_team_done_item, parent, false);
        titleText = (TextView) view.findViewById(R.id.text_view);
        moreIcon = (ImageView) view.findViewById(R.id.image_view3);
        avatarRoot = (FrameLayout) view.findViewById(R.id.group_avatar_root_view);
        fiveAvatar = (CircleImageView) view.findViewById(R.id.five_avatar);
        fourAvatar = (CircleImageView) view.findViewById(R.id.four_avatar);
        threeAvatar = (CircleImageView) view.findViewById(R.id.three_avatar);
        twoAvatar = (CircleImageView) view.findViewById(R.id.two_avatar);
        oneAvatar = (CircleImageView) view.findViewById(R.id.one_avatar);
        avatarViews.add(oneAvatar);
        avatarViews.add(twoAvatar);
        avatarViews.add(threeAvatar);

        // 4 5 号头像 隐藏
        fourAvatar.setVisibility(View.GONE);
        fiveAvatar.setVisibility(View.GONE);

        // Failed loads fall back to the default team drawable.
        options = new RequestBuilder()
                .setError(R.drawable.team_default);
        return view;
    }

    private RequestBuilder options = null;

    private void loadAvatar(ImageView view, String url) {
        if (PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 20556, new Class[]{ImageView.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the cached context and options, both null until createView has run, with no load
        // listener.
        ImageLoader.getInstance().loadWithOptionsAndListener(context, url, view, options, null);
    }
}
