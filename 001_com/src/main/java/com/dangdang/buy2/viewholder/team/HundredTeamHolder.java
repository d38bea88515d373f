/*
 * Builds and fills the hundred-group row: a title, an optional subtitle, up to two member avatars,
 * and an action button whose visibility and click handler depend on the group's status. createView
 * inflates the layout and caches the views, the context and the placeholder options. bind sets the
 * avatar slots and then, only when the model has a hundred-group section, fills the texts and
 * switches on its status. Status 1 gets a toast listener, 2 a share listener, 3 and 4 a link
 * listener through setLinkListener, and 5 hides the button. Each listener receives this holder and
 * reads its context.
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
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.OrderDetailTeamModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 百团
 */
public final class HundredTeamHolder implements ItemViewHolder {
    /**
     * PatchProxy reads this field at the top of each method. When it reports a replacement, the
     * method forwards its arguments and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TextView titleView, explainView;
    private EasyTextView actionButton;
    private CircleImageView avatarOne, avatarTwo;
    private ImageView moreImage;
    /**
     * Package-private because the toast, share and link listeners all read owner.context. The
     * share listener also casts it to NormalActivity.
     */
    Context context;
    /**
     * Cap of two, matching the two views in avatarViews.
     */
    private int maxShown = 2;
    private FrameLayout avatarRootView;
    List<View> avatarViews = new ArrayList<>();
    private RequestBuilder imageOptions = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, patchRedirect, false, 24433, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, patchRedirect, false, 24433, new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // Inflated with the parent's context, while the argument context is the one stored for
        // listeners and image loading.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_hunderd_team_done_item, parent, false);
        this.avatarRootView = (FrameLayout) v.findViewById(R.id.group_avatar_root_view);
        this.context = context;
        this.avatarTwo = (CircleImageView) v.findViewById(R.id.two_avatar);
        this.avatarOne = (CircleImageView) v.findViewById(R.id.one_avatar);
        titleView = (TextView) v.findViewById(R.id.tv_order_hundred_title);
        moreImage = (ImageView) v.findViewById(R.id.image_view_more);
        explainView = (TextView) v.findViewById(R.id.tv_order_hundred_explain);
        actionButton = (EasyTextView) v.findViewById(R.id.toList);
        avatarViews.add(avatarOne);
        avatarViews.add(avatarTwo);
        imageOptions = new RequestBuilder().setPlaceholderRes(R.drawable.team_default);
        return v;
    }


    @Override
    public void bind(Object data) {
        // The cast runs before the dispatch check, so data of the wrong type throws before
        // anything is forwarded.
        OrderDetailTeamModel usageModel = (OrderDetailTeamModel) data;
        if (PatchProxy.isSupport(new Object[]{usageModel, null}, this, patchRedirect, false, 24434, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{usageModel, null}, this, patchRedirect, false, 24434, new Class[]{OrderDetailTeamModel.class, Object.class}, Void.TYPE);
            return;
        }
        // Clamps the member count to the avatar slots. 5 members show 2 avatars and 1 member shows
        // 1. Zero or a negative count shows none; slots past the count are hidden.
        int num = (usageModel.getTuanMemberNum() > maxShown ? maxShown : usageModel.getTuanMemberNum());
        for (int i = 0; i < avatarViews.size(); i++) {
         avatarViews.get(i).setVisibility(i < num ? View.VISIBLE : View.GONE);
        }
        // The root is shown whatever the count, and the null check below does not hide it again.
        avatarRootView.setVisibility(View.VISIBLE);
        OrderDetailTeamModel.HundredTuanEntity hundredTuan = usageModel.getHundredTuan();
        // When the section is null, the title, subtitle, button and pictures keep whatever a
        // previous bind left there.
        if (null != hundredTuan) {
            // A null title becomes an empty string.
            titleView.setText(com.dangdang.utils.StringUtils.emptyIfNull(hundredTuan.getTitle()));
            // The subtitle view is shown with text or hidden, so an earlier bind's state does not
            // remain.
            if (!StringUtils.isEmpty(hundredTuan.getSubTitle())) {
                ViewUtils.show(explainView);
                explainView.setText(hundredTuan.getSubTitle());
            } else {
                ViewUtils.hide(explainView);
            }
            // The button text changes only when the new text is non-empty. Otherwise it keeps the
            // layout text or the text from a previous bind.
            if (!StringUtils.isEmpty(hundredTuan.getButtonTxt()))
                actionButton.setText(hundredTuan.getButtonTxt());
            // Stays null unless the status is 3 or 4, so setLinkListener below adds nothing for
            // other statuses.
            String buttonLinkUrl = null;
            // A status outside 1 to 5 matches no case, so the button's visibility and its listener
            // stay as they were.
            switch (hundredTuan.getStatus()) {
                case 1:
                    ViewUtils.show(actionButton);
                    // A listener is set only when the toast text is non-empty. With empty text,
                    // any earlier click handler remains.
                    setWaitingListener(hundredTuan.getToastApp());
                    break;
                case 2:
                    ViewUtils.show(actionButton);
                    // bind has already read this model, so the null guard inside
                    // setAvailableListener always passes here.
                    setAvailableListener(usageModel);
                    break;
                case 3:
                case 4:
                    ViewUtils.show(actionButton);
                    buttonLinkUrl = hundredTuan.getButtonLinkUrlApp();
                    break;
                case 5:
                    ViewUtils.hide(actionButton);
                    break;
            }
            // Runs for every status but only installs a listener for a non-empty url. A status 3
            // or 4 with an empty link shows the button and leaves its earlier listener in place.
            setLinkListener(buttonLinkUrl);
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
    }

    /**
     * Requests the picture at url into the given view with the placeholder options and no
     * completion listener.
     */
    private void loadAvatar(ImageView imageView, String url) {
        if (PatchProxy.isSupport(new Object[]{imageView, url}, this, patchRedirect, false, 24438, new Class[]{ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{imageView, url}, this, patchRedirect, false, 24438, new Class[]{ImageView.class, String.class}, Void.TYPE);
            return;
        }
        ImageLoader.getInstance().loadWithOptionsAndListener(context, url, imageView, imageOptions, null);
    }

    /**
     * Attaches a GroupShareClickListener bound to this holder and the model. A null model installs
     * nothing.
     */
    private void setAvailableListener(OrderDetailTeamModel usageModel) {
        if (PatchProxy.isSupport(new Object[]{usageModel}, this, patchRedirect, false, 24436, new Class[]{OrderDetailTeamModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{usageModel}, this, patchRedirect, false, 24436, new Class[]{OrderDetailTeamModel.class}, Void.TYPE);
            return;
        }
        if (null != usageModel)
            actionButton.setOnClickListener(new GroupShareClickListener(this, usageModel));
    }

    /**
     * Shows toastApp on tap. Empty or null text installs nothing and keeps any earlier listener.
     */
    private void setWaitingListener(String toastApp) {
        if (PatchProxy.isSupport(new Object[]{toastApp}, this, patchRedirect, false, 24435, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{toastApp}, this, patchRedirect, false, 24435, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!StringUtils.isEmpty(toastApp)) {
            actionButton.setOnClickListener(new ToastClickListener(this, toastApp));
        }

    }

    /**
     * Opens buttonLinkUrl on tap. Empty or null text installs nothing and keeps any earlier
     * listener.
     */
    private void setLinkListener(String buttonLinkUrl) {
        if (PatchProxy.isSupport(new Object[]{buttonLinkUrl}, this, patchRedirect, false, 24437, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{buttonLinkUrl}, this, patchRedirect, false, 24437, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (!StringUtils.isEmpty(buttonLinkUrl)) {
            actionButton.setOnClickListener(new UrlClickListener(this, buttonLinkUrl));
        }
    }


    /**
     * Empty because this holder starts nothing that needs stopping.
     */
    @Override
    public void recycle() {
    }
}
