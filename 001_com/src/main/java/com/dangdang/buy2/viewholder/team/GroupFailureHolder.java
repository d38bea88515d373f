/*
 * Builds and fills the list row for a group-buy order that ended in failure: a grey title, up to
 * three member avatars and a "more" indicator. createView has to run first. It inflates the shared
 * done-item layout, caches the views, hides the fourth and fifth avatar slots, and registers the
 * first three slots in avatarViews. bind then sets how many slots are visible from the member
 * count, sets the title, and loads user pictures into the slots through loadAvatar. loadAvatar
 * uses the context and placeholder options that createView saved.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团失败
 */
public final class GroupFailureHolder implements ItemViewHolder {
    /**
     * PatchProxy reads this field at the top of each method. When it reports a replacement, the
     * method forwards its arguments and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CircleImageView avatarOne, avatarTwo, avatarThree, avatarFour, avatarFive;
    private FrameLayout avatarRootView;
    private Context context;
    /**
     * Only the first three slots go into this list, so the visibility loop in bind never touches
     * slots four and five, which createView hides.
     */
    List<View> avatarViews = new ArrayList<>();
    /**
     * Cap on visible avatar slots; it matches the three entries in avatarViews.
     */
    private int maxShown = 3;
    private ImageView moreImage;
    private TextView titleView;
    private RequestBuilder imageOptions = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        // When a replacement is reported, its returned view is used and nothing below runs.
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, patchRedirect, false, 24445, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, patchRedirect, false, 24445, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // The parent's context is kept here rather than the argument, and loadAvatar uses it for
        // every image request.
        this.context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_team_done_item, parent, false);
        titleView = (TextView) v.findViewById(R.id.text_view);
        moreImage = (ImageView) v.findViewById(R.id.image_view3);
        avatarRootView = (FrameLayout) v.findViewById(R.id.group_avatar_root_view);
        this.avatarFive = (CircleImageView) v.findViewById(R.id.five_avatar);
        this.avatarFour = (CircleImageView) v.findViewById(R.id.four_avatar);
        this.avatarThree = (CircleImageView) v.findViewById(R.id.three_avatar);
        this.avatarTwo = (CircleImageView) v.findViewById(R.id.two_avatar);
        this.avatarOne = (CircleImageView) v.findViewById(R.id.one_avatar);
        avatarViews.add(avatarOne);
        avatarViews.add(avatarTwo);
        avatarViews.add(avatarThree);
        // Slots four and five are hidden once here, and nothing in this class shows them again.
        avatarFour.setVisibility(View.GONE);
        avatarFive.setVisibility(View.GONE);
        // Shared request options: each avatar shows the team_default drawable until its picture
        // arrives.
        imageOptions = new RequestBuilder().setPlaceholderRes(R.drawable.team_default);
        return v;
    }

    @Override
    public void bind(Object data) {
        OrderDetailTeamModel usageModel = (OrderDetailTeamModel) data;
        // The cast runs before the dispatch check, so data that is not an OrderDetailTeamModel
        // throws before anything is forwarded.
        if (PatchProxy.isSupport(new Object[]{usageModel, null}, this, patchRedirect, false, 24446, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{usageModel, null}, this, patchRedirect, false, 24446, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE);
            return;
        }
        // The indicator appears only when members exceed the cap. With maxShown 3, 4 members show
        // it and 3 do not.
        if (usageModel.getTuanMemberNum() > maxShown) {
            moreImage.setVisibility(View.VISIBLE);
        } else {
            moreImage.setVisibility(View.GONE);
        }

        // Clamps the count to the slots: 6 members give 3 visible slots, 2 members give 2 with the
        // third hidden, and zero or a negative count hides all three.
        int num = (usageModel.getTuanMemberNum() > maxShown ? maxShown : usageModel.getTuanMemberNum());
        for (int i = 0; i < avatarViews.size(); i++) {
            avatarViews.get(i).setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        avatarRootView.setVisibility(View.VISIBLE);
        // A null title becomes an empty string. The grey color is applied whatever the text.
        titleView.setText(StringUtils.emptyIfNull(usageModel.getGroupBookFailure().getTitle()));
        titleView.setTextColor(Color.parseColor("#969696"));
        // Caps the loop bound at five users. A list of 8 gives 5, and a list of 2 stays 2.
        int size = usageModel.getGroupBookUsers().size();
        if (size > 5) {
            size = 5;
        } else {
            size = usageModel.getGroupBookUsers().size();
        }

        // Users 0 to 2 fill slots one to three, and index 3 returns from bind. At most three
        // pictures load, even into slots the count has just hidden.
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                loadAvatar(avatarOne, usageModel.getGroupBookUsers().get(i).getPic());
            } else if (i == 1) {
                loadAvatar(avatarTwo, usageModel.getGroupBookUsers().get(i).getPic());
            } else if (i == 2) {
                loadAvatar(avatarThree, usageModel.getGroupBookUsers().get(i).getPic());
            } else if (i == 3) {
                return;
            } else if (i == 4) {
                return;
            }
        }

    }

    /**
     * Requests the picture at url into the given view with the placeholder options and no
     * completion listener.
     */
    private void loadAvatar(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, patchRedirect, false, 24447, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, patchRedirect, false, 24447, new Class[]{ImageView.class, String.class}, Void.TYPE);
            return;
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(context, url, imageView, imageOptions, null);
    }


    /**
     * Empty because this holder starts nothing that needs stopping.
     */
    @Override
    public void recycle() {
    }
}
