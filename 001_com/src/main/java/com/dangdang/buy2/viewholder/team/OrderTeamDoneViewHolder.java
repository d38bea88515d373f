/*
 * Renders a completed team item in order details: a title, an optional tips line, up to three
 * member avatars, and a more indicator when the team is larger. createView must run before bind.
 * It inflates the layout, finds the child views, puts the first three avatar slots into
 * avatarViews and builds the image options. bind reads an OrderDetailTeamModel and sets each
 * visibility on every call, so a reused view does not keep state from an earlier model. It
 * attaches no click listener, and its context is used only to load avatars.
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
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class OrderTeamDoneViewHolder implements ItemViewHolder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Stored by createView from its argument and read only by loadAvatar.
     */
    private Context context;
    private CircleImageView avatarOne;
    private CircleImageView avatarTwo;
    private CircleImageView avatarThree;
    private CircleImageView avatarFour;
    private CircleImageView avatarFive;
    private FrameLayout avatarRoot;
    private TextView explain;
    private ImageView moreImage;
    private EasyTextView title;
    /**
     * Cap on visible avatar slots, matching the three views in avatarViews; it is also the
     * threshold for showing moreImage.
     */
    private int maxAvatars = 3;
    List<View> avatarViews = new ArrayList<>();
    private RequestBuilder displayOptions = null;

    @Override
    public View createView(Context context, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context,parent}, this, patchRedirect, false,20551, new Class[]{Context.class,ViewGroup.class}, View.class);
        if (proxyResult.isSupported){
            return (View) proxyResult.result;
        }
        // attachToRoot is false, so the caller attaches the returned view; inflation uses the
        // parent's context, not the argument.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_team_done_item, parent, false);
        avatarRoot = (FrameLayout) convertView.findViewById(R.id.group_avatar_root_view);
        this.context = context;
        this.avatarFive = (CircleImageView) convertView.findViewById(R.id.five_avatar);
        this.avatarFour = (CircleImageView) convertView.findViewById(R.id.four_avatar);
        this.avatarThree = (CircleImageView) convertView.findViewById(R.id.three_avatar);
        this.avatarTwo = (CircleImageView) convertView.findViewById(R.id.two_avatar);
        this.avatarOne = (CircleImageView) convertView.findViewById(R.id.one_avatar);
        this.title = (EasyTextView) convertView.findViewById(R.id.text_view);
        this.moreImage = (ImageView) convertView.findViewById(R.id.image_view3);
        this.explain = (TextView) convertView.findViewById(R.id.hunderExplain);
        // Only slots one to three are in avatarViews. Slots four and five are hidden on the next
        // lines, and nothing later shows them.
        this.avatarViews.add(this.avatarOne);
        this.avatarViews.add(this.avatarTwo);
        this.avatarViews.add(this.avatarThree);

        this.avatarFour.setVisibility(View.GONE);
        this.avatarFive.setVisibility(View.GONE);

        displayOptions = new RequestBuilder().setError(R.drawable.team_default);

        return convertView;
    }

    @Override
    public void bind(Object data) {
        OrderDetailTeamModel bean = (OrderDetailTeamModel) data;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bean,null}, this, patchRedirect, false,20552, new Class[]{OrderDetailTeamModel.class,Object.class}, void.class);
        if (proxyResult.isSupported){
            return;
        }

        // Example: 4 members show moreImage, while 3 or fewer hide it, so the indicator appears
        // exactly when the avatar row is capped.
        if (bean.getTuanMemberNum() > this.maxAvatars) {
            this.moreImage.setVisibility(View.VISIBLE);
        } else {
            this.moreImage.setVisibility(View.GONE);
        }
        // Example: 4 members give showCount 3; 1 member gives 1, so slots two and three are
        // hidden.
        int showCount = bean.getTuanMemberNum() > this.maxAvatars ? this.maxAvatars : bean.getTuanMemberNum();
        int i = 0;
        // Slots past showCount are hidden, so an earlier bind's slots do not stay visible.
        while (i < this.avatarViews.size()) {
            this.avatarViews.get(i).setVisibility(i < showCount ? View.VISIBLE : View.GONE);
            i++;
        }
        avatarRoot.setVisibility(View.VISIBLE);
        // The title goes through setSpanText on the EasyTextView. getGroupBookSuccess() must be
        // non-null, as it is read without a check.
        title.setSpanText((CharSequence) StringUtils.nullToEmpty((bean.getGroupBookSuccess().getTitle())));
        // Both branches set visibility, so empty tips after non-empty ones hide the row again.
        if (StringUtils.isNullOrEmpty(bean.getGroupBookSuccess().getTips())) {
            explain.setVisibility(View.GONE);

        } else {
            explain.setVisibility(View.VISIBLE);
            explain.setText(bean.getGroupBookSuccess().getTips());
        }
        // User j loads into slot j for j from 0 to 4. Later users are skipped, and slots four and
        // five receive images while hidden.
        for (int j = 0; j < bean.getGroupBookUsers().size(); j++) {
            if (j == 0) {
                this.loadAvatar(this.avatarOne, bean.getGroupBookUsers().get(j).getPic());
            }
            if (j == 1) {
                this.loadAvatar(this.avatarTwo, bean.getGroupBookUsers().get(j).getPic());
            }
            if (j == 2) {
                this.loadAvatar(this.avatarThree, bean.getGroupBookUsers().get(j).getPic());
            }
            if (j == 3) {
                this.loadAvatar(this.avatarFour, bean.getGroupBookUsers().get(j).getPic());
            }
            if (j == 4) {
                this.loadAvatar(this.avatarFive, bean.getGroupBookUsers().get(j).getPic());
            }
        }
    }

    @Override
    public void recycle() {

    }

    private void loadAvatar(ImageView imageView, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageView,url}, this, patchRedirect, false,20553, new Class[]{ImageView.class,String.class}, void.class);
        if (proxyResult.isSupported){
            return;
        }
        // Failed loads show team_default through displayOptions; no load listener is passed.
        ImageLoader.getInstance().loadWithOptionsAndListener(context,url,imageView,displayOptions,null);

    }
}
