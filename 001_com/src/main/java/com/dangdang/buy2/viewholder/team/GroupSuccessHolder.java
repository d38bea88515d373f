/*
 * Builds and fills the row for a group buy that succeeded: a title, an optional tips line, up to
 * three visible avatar slots and a "more" indicator. createView inflates the same done-item layout
 * as the failure row, hides slots four and five, and puts the first three slots in avatarViews.
 * bind sets which slots are visible from the member count, fills the title and tips, and loads
 * pictures for up to five users through loadAvatar. loadAvatar uses the context and options that
 * createView stored.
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
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团成功
 */
public final class GroupSuccessHolder implements ItemViewHolder {
    /**
     * PatchProxy reads this field at the top of each method. When it reports a replacement, the
     * method forwards its arguments and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView titleText;
    private CircleImageView avatarOne, avatarTwo, avatarThree, avatarFour, avatarFive;
    private ImageView moreImage;
    private Context context;
    /**
     * Cap on visible slots, matching the three views in avatarViews.
     */
    private int maxShown = 3;
    private FrameLayout avatarRootView;
    private TextView tipsView;
    /**
     * Holds slots one to three only, so bind's visibility loop leaves slots four and five as
     * createView set them.
     */
    List<View> avatarViews = new ArrayList<>();
    private RequestBuilder imageOptions = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, patchRedirect, false, 24442, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, patchRedirect, false, 24442, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // The layout uses the parent's context, but the argument context is what is stored and
        // later used for image loading.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_team_done_item, parent, false);
        avatarRootView = (FrameLayout) v.findViewById(R.id.group_avatar_root_view);
        this.context = context;
        this.avatarFive = (CircleImageView) v.findViewById(R.id.five_avatar);
        this.avatarFour = (CircleImageView) v.findViewById(R.id.four_avatar);
        this.avatarThree = (CircleImageView) v.findViewById(R.id.three_avatar);
        this.avatarTwo = (CircleImageView) v.findViewById(R.id.two_avatar);
        this.avatarOne = (CircleImageView) v.findViewById(R.id.one_avatar);
        this.titleText = (EasyTextView) v.findViewById(R.id.text_view);
        moreImage = (ImageView) v.findViewById(R.id.image_view3);
        tipsView = (TextView) v.findViewById(R.id.hunderExplain);

        avatarViews.add(avatarOne);
        avatarViews.add(avatarTwo);
        avatarViews.add(avatarThree);
        // Hidden here once; bind loads pictures into these two but never makes them visible.
        avatarFour.setVisibility(View.GONE);
        avatarFive.setVisibility(View.GONE);

        imageOptions = new RequestBuilder().setPlaceholderRes(R.drawable.team_default);
        return v;
    }

    @Override
    public void bind(Object data) {
        OrderDetailTeamModel usageModel = (OrderDetailTeamModel) data;
        // The cast runs before the dispatch check, so data of the wrong type throws before
        // anything is forwarded.
        if (PatchProxy.isSupport(new Object[]{usageModel, null}, this, patchRedirect, false, 24443, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{usageModel, null}, this, patchRedirect, false, 24443, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE);
            return;
        }
        if (usageModel.getTuanMemberNum() > maxShown) {
            moreImage.setVisibility(View.VISIBLE);
        } else {
            moreImage.setVisibility(View.GONE);
        }
        // 7 members show three avatars. 2 members show two; slots past the count are hidden.
        int num = (usageModel.getTuanMemberNum() > maxShown ? maxShown : usageModel.getTuanMemberNum());
        for (int i = 0; i < avatarViews.size(); i++) {
            avatarViews.get(i).setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        avatarRootView.setVisibility(View.VISIBLE);
        // A null title is shown as an empty string through setDisplayText.
        titleText.setDisplayText((CharSequence) StringUtils.emptyIfNull(usageModel.getGroupBookSuccess().getTitle()));
        // Both branches set the visibility, so a later bind on the same holder does not keep the
        // earlier state of the tips line.
        if (StringUtils.isEmpty(usageModel.getGroupBookSuccess().getTips())) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(usageModel.getGroupBookSuccess().getTips());
        }
        // Indexes 0 to 4 map to slots one to five. Pictures for 3 and 4 go into slots that stay
        // hidden, and users past the fifth are ignored.
        for (int i = 0; i < usageModel.getGroupBookUsers().size(); i++) {
            if (i == 0) {
                loadAvatar(avatarOne, usageModel.getGroupBookUsers().get(i).getPic());
            }
            if (i == 1) {
                loadAvatar(avatarTwo, usageModel.getGroupBookUsers().get(i).getPic());
            }
            if (i == 2) {
                loadAvatar(avatarThree, usageModel.getGroupBookUsers().get(i).getPic());
            }
            if (i == 3) {
                loadAvatar(avatarFour, usageModel.getGroupBookUsers().get(i).getPic());
            }
            if (i == 4) {
                loadAvatar(avatarFive, usageModel.getGroupBookUsers().get(i).getPic());
            }
        }

    }

    /**
     * Requests the picture at url into the given view with the placeholder options and no
     * completion listener.
     */
    private void loadAvatar(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, patchRedirect, false, 24444, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, patchRedirect, false, 24444, new Class[]{ImageView.class, String.class}, Void.TYPE);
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
