/*
 * Binds the header row of the activity page: a round avatar, a user name line and an optional
 * action link. Without data it asks the presenter to load the item list. With CouponTitleData it
 * shows either a login prompt or the user's masked nickname and avatar, and attaches one shared
 * login listener to both. It also shows the action title, shortened past eleven characters, with
 * an ActionClickListener.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dangdang.buy2.R;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.buy2.newyearactivity.model.CouponTitleData;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TitleViewHolder extends BaseViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    private RoundedImageView avatarView;
    private TextView  nameView;
    private EasyTextView  actionView;

    public TitleViewHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.avatar);
        // A 20 dp corner radius rounds the avatar once here rather than on each bind.
        avatarView.setCornerRadius(CommonUtils.dpToPx(itemView.getContext(), 20));
        nameView = itemView.findViewById(R.id.name);
        actionView = itemView.findViewById(R.id.action);
    }

    @Override
    public final void bindItem(Object item, Object callback, int position) {
        FloorHolder tmp = (FloorHolder) item;
        ActivityPresenter presenter = (ActivityPresenter) callback;
        if (PatchProxy.proxy(new Object[]{tmp, presenter, new Integer(position)}, this, patchRedirect, false, 17205, new Class[]{FloorHolder.class, ActivityPresenter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindItem(tmp, presenter, position);
        if (tmp.getData() == null) {
            presenter.loadItemList(tmp, position);
        } else {
            CouponTitleData titleData = (CouponTitleData) tmp.getData();
            // Login state is read on every bind, so a rebind after login replaces 去登录 (go log in)
            // and the default portrait with the real profile.
            if (!AppPreferences.isUserLoggedIn(nameView.getContext())) {
                nameView.setText("去登录");
                avatarView.setImageResource(R.drawable.ic_dd_default_portrait);
            } else {
                // Null is turned into an empty string before maskString, so a missing nickname is
                // passed as an empty string.
                nameView.setText(AgileUtils.maskString(StringUtils.nullToEmpty(titleData.getNickName())));
                ImageLoader.getInstance().load(avatarView.getContext(), titleData.getAvatarUrl(), avatarView);
            }
            // One listener instance serves both the name and the avatar.
            LoginClickListener loginClickListener = new LoginClickListener(this);
            nameView.setOnClickListener(loginClickListener);
            avatarView.setOnClickListener(loginClickListener);

            String title;
            try{
                // Titles longer than 11 characters keep the first 11 plus "...", so a 15-character
                // title becomes 14 characters. The catch falls back to the whole title.
                if (StringUtils.nullToEmpty(titleData.getActionTitle()).length() > 11) {
                    title = StringUtils.nullToEmpty(titleData.getActionTitle()).substring(0, 11) + "...";
                } else {
                    title = StringUtils.nullToEmpty(titleData.getActionTitle());
                }
            }catch (Exception e){
                title = StringUtils.nullToEmpty(titleData.getActionTitle());
            }
            // An empty title hides the action view, so no listener is attached.
            if (StringUtils.isNullOrEmpty(title)) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setMainText(title);
                actionView.rightIcon(actionView.getContext().getString(R.string.icon_font_arrow_20_right)).apply();
                actionView.setOnClickListener(new ActionClickListener(this, titleData, presenter));
            }
        }

    }
}
