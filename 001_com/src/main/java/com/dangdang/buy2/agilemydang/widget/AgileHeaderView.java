/*
 * Builds and updates the header of a user-centre screen. The constructor inflates one layout into
 * this LinearLayout and caches its child views; later calls fill those views from the state held
 * by the AgileHost presenter. refresh wires click tags and listeners, then shows either the
 * logged-in profile (masked nickname, gender icon, level badge, avatar) or a logged-out
 * placeholder, and publishes the profile to DangInfoHolder and AppPreferences. bindMemberItems
 * fills up to three shortcut slots from the state's member list, refreshMessageNum toggles the
 * unread badge, and setPromoBitmap swaps in a cropped background. Each method body is skipped when
 * PatchProxy reports the call as supported.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileBannerItem;
import com.dangdang.buy2.agilemydang.model.UserInfo2;
import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.KvStore;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.DangInfo;
import com.dangdang.utils.DangInfoHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class AgileHeaderView extends LinearLayout {
    /**
     * Package-private so HeaderClickListener can read the context for logging and the presenter
     * for forwarding clicks.
     */
    Context context;
    AgileHost presenter;
    public EasyTextView searchView;
    /**
     * Last decoded local avatar. It is overwritten only when a local face path exists, so a bitmap
     * decoded once keeps priority over URL loading on later refreshes.
     */
    private Bitmap facePhoto;
    private EasyTextView messageNumView;
    private TextView userNameView;
    private EasyTextView messageView;
    private EasyTextView settingView;
    private EasyTextView levelView;
    private RoundedImageView headImage;
    private EasyTextView goView;
    private View rootView;
    private ImageView memberIcon;
    private ImageView signIcon;
    private ImageView otherIcon;
    private EasyTextView memberView;
    private EasyTextView signView;
    private EasyTextView otherView;
    private View memberLayout;
    private View signLayout;
    private View otherLayout;
    
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView genderIcon;
    /**
     * Profile read from presenter state on each logged-in refresh.
     */
    private UserInfo2 agileData;

    public AgileHeaderView(AgileHost presenter) {
        super(presenter.getContext());
        this.presenter = presenter;
        this.context = presenter.getContext();
        // All view fields are assigned only inside this block, and every other method relies on it
        // having run.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6704, new Class[0], Void.TYPE).isSupported) {
            this.rootView = LayoutInflater.from(this.context).inflate(R.layout.agile_mydd_main_view, this);
            this.messageNumView = (EasyTextView) this.rootView.findViewById(R.id.etv_message_num);
            // The unread badge starts hidden until refreshMessageNum finds a count.
            this.messageNumView.setVisibility(8);
            this.messageView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_message);
            this.settingView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_setting);
            this.searchView = (EasyTextView) this.rootView.findViewById(R.id.etv_search);
            // The search button is visible only when the stored KvStore flag is true; the default
            // of false hides it.
            ViewUtils.setVisibility(this.searchView, KvStore.getInstance().getBoolean("", false) ? 0 : 8);
            this.headImage = (RoundedImageView) this.rootView.findViewById(R.id.civ_agile_head);

            this.signView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_sign);

            this.otherView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_other);
            this.memberView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_member);
            this.genderIcon = (ImageView) this.rootView.findViewById(R.id.iv_gender);
            this.userNameView = (TextView) this.rootView.findViewById(R.id.tv_agile_uesr_name);
            this.levelView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_user_level);
            this.goView = (EasyTextView) this.rootView.findViewById(R.id.etv_go);
            this.memberLayout = this.rootView.findViewById(R.id.ll_agile_member);
            this.signLayout = this.rootView.findViewById(R.id.ll_agile_sign);
            this.otherLayout = this.rootView.findViewById(R.id.ll_agile_other);

            this.memberIcon = (ImageView) this.rootView.findViewById(R.id.iv_agile_member);
            this.signIcon = (ImageView) this.rootView.findViewById(R.id.iv_agile_sign);
            this.otherIcon = (ImageView) this.rootView.findViewById(R.id.iv_agile_other);
        }
    }

    public final void setPromoBitmap(Bitmap bitmap) {
        Bitmap result;
        if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 6705, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            // Target height in pixels. For example, if dpToPx gives 690 px, a 1000 px tall bitmap
            // is cut from y = 310 to its bottom. A null bitmap, or one 690 px tall or shorter, is
            // ignored and the current background stays.
            int height = CommonUtils.dpToPx(this.context, 230);
            // Use only the bottom part of the bitmap as header background
            if (!(bitmap == null || bitmap.getHeight() <= height || (result = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, bitmap.getWidth(), height)) == null)) {
                // The arc view is hidden (GONE) and the slice set as background only after a
                // successful crop.
                this.rootView.findViewById(R.id.my_dd_arc_view).setVisibility(8);
                this.rootView.findViewById(R.id.iv_promo_bg).setBackgroundDrawable(new BitmapDrawable(result));
            }
        }
    }

    public final void refresh() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6707, new Class[0], Void.TYPE).isSupported) {
            // Click routing: each clickable view gets an integer tag and shares the presenter's
            // listener. The head image and name switch between tag 3 and tag 17 depending on login
            // state.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6706, new Class[0], Void.TYPE).isSupported) {
                this.messageView.setTag(2);
                this.settingView.setTag(1);
                if (!AppPreferences.isUserLoggedIn(this.context)) {
                    this.headImage.setTag(R.id.tag_agile_img, 3);
                    this.userNameView.setTag(3);
                } else {
                    this.headImage.setTag(R.id.tag_agile_img, 17);
                    this.userNameView.setTag(17);
                }
                this.userNameView.setOnClickListener(this.presenter.getClickListener());
                this.messageView.setOnClickListener(this.presenter.getClickListener());
                this.settingView.setOnClickListener(this.presenter.getClickListener());
                this.searchView.setTag(42);
                // Search is the only view routed through HeaderClickListener, which logs an event
                // before forwarding the click to the same presenter listener.
                this.searchView.setOnClickListener(new HeaderClickListener(this));
                this.headImage.setOnClickListener(this.presenter.getClickListener());
            }
            if (AppPreferences.isUserLoggedIn(this.context)) {
                ViewUtils.setVisibility(this.goView, 8);
                // With no profile in state yet, this returns after hiding the go button, so the
                // name, icons and avatar stay as the previous refresh left them.
                this.agileData = this.presenter.getState().userInfo;
                if (this.agileData == null) {
                    return;
                }
                // The nickname is shown masked by AgileUtils.maskString, while the unmasked value
                // is what gets stored below.
                this.userNameView.setText(AgileUtils.maskString(this.agileData.nickname));
                if (this.genderIcon.getVisibility() != 0) {
                    this.genderIcon.setVisibility(0);
                }
                if (this.agileData.gender.equals("")) {
                    this.genderIcon.setImageResource(R.drawable.agile_mydd_male);
                } else if (this.agileData.gender.equals("")) {
                    this.genderIcon.setImageResource(R.drawable.agile_mydd_female);
                } else {
                    this.genderIcon.setVisibility(8);
                }
                if (this.levelView.getVisibility() != 0) {
                    this.levelView.setVisibility(0);
                }
                // Level must be a numeric string: parseInt throws on other text, and values
                // outside 0 to 3 leave the badge from the last call unchanged.
                if (!(TextUtils.isEmpty(this.agileData.level) || this.agileData.level.equals(""))) {
                    switch (Integer.parseInt(this.agileData.level)) {
                        case 0:
                            setLevelBadge("", "", "");
                            break;
                        case 1:
                            setLevelBadge("", "", "");
                            break;
                        case 2:
                            setLevelBadge("", "", "");
                            break;
                        case 3:
                            setLevelBadge("", "", "");
                            break;
                    }
                }
                // A fresh DangInfo gets only the non-empty profile fields and replaces the shared
                // one in DangInfoHolder. Gender is parsed as an integer, so non-numeric gender
                // text throws.
                DangInfo dangInfo = new DangInfo();
                if (!TextUtils.isEmpty(this.agileData.faceUrl)) {
                    dangInfo.face_url = this.agileData.faceUrl;
                }
                if (!TextUtils.isEmpty(this.agileData.nickname)) {
                    dangInfo.nickname = this.agileData.nickname;
                }
                if (!TextUtils.isEmpty(this.agileData.gender) && !this.agileData.gender.equals("")) {
                    dangInfo.gender = Integer.parseInt(this.agileData.gender);
                }
                DangInfoHolder.getInstance().setDangInfo(dangInfo);
                AppPreferences.setUserNickname(this.context, this.agileData.nickname);
                AppPreferences.setLoginImgUrl(getContext(), dangInfo.face_url);
                if (!TextUtils.isEmpty(dangInfo.native_face_path)) {
                    this.facePhoto = NBSBitmapFactoryInstrumentation.decodeFile(dangInfo.native_face_path);
                }
                // Avatar priority: first the decoded local bitmap, then the stored login image
                // URL, then the profile face URL. If none of them is available, the image view
                // keeps whatever it showed before.
                if (this.facePhoto != null) {
                    this.headImage.setImageBitmap(this.facePhoto);
                } else if (!TextUtils.isEmpty(AppPreferences.getLoginImgUrl(getContext()))) {
                    AgileUtils.loadImage(this.context, AppPreferences.getLoginImgUrl(getContext()), this.headImage);
                } else if (!TextUtils.isEmpty(dangInfo.face_url)) {
                    AgileUtils.loadImage(this.context, dangInfo.face_url, this.headImage);
                }
            } else {
                // Logged out: show the go button and reset the avatar, name, gender and level to
                // their empty state.
                ViewUtils.setVisibility(this.goView, 0);
                this.headImage.setImageResource(R.drawable.my_dd_icon_default);
                this.userNameView.setText("");
                this.genderIcon.setVisibility(8);
                this.levelView.setVisibility(8);
            }
        }
    }

    private void setLevelBadge(String textColor, String leftArc, String rightArc) {
        if (!PatchProxy.proxy(new Object[]{textColor, leftArc, rightArc}, this, changeQuickRedirect, false, 6708, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // right text is rendered through Html.fromHtml, so any markup in it is styled.
            this.levelView.setSolidColor(Color.parseColor(textColor));
            this.levelView.setLeftText(leftArc);
            this.levelView.setRightText(Html.fromHtml(rightArc));
        }
    }

    /**
     * Shows one shortcut slot. It stores the banner link under tag key Integer.MIN_VALUE and a
     * string built from the floor id and title under Integer.MAX_VALUE, then routes clicks to the
     * presenter's listener. Both item and bannerItem must be non-null.
     */
    private void bindMemberItem(View layout, ImageView icon, EasyTextView textView, AgileFloorStatus item, AgileBannerItem bannerItem) {
        if (!PatchProxy.proxy(new Object[]{layout, icon, textView, item, bannerItem}, this, changeQuickRedirect, false, 6709, new Class[]{View.class, ImageView.class, EasyTextView.class, AgileFloorStatus.class, AgileBannerItem.class}, Void.TYPE).isSupported) {
            layout.setVisibility(0);
            layout.setTag(Integer.MIN_VALUE, bannerItem.linkUrl);
            layout.setTag(Integer.MAX_VALUE, "" + item.floorId + "" + item.title + "");
            layout.setOnClickListener(this.presenter.getClickListener());
            // The icon is shown and loaded only for a non-empty URL; otherwise it is GONE and
            // frees its space.
            if (!TextUtils.isEmpty(bannerItem.iconUrl)) {
                ViewUtils.setVisibility(icon, 0);
                ImageLoader.getInstance().load(this.context, bannerItem.iconUrl, icon);
            } else {
                ViewUtils.setVisibility(icon, 8);
            }
            textView.setRightText(bannerItem.title);
            // The left text differs depending on whether the slot has a link.
            if (!TextUtils.isEmpty(bannerItem.linkUrl)) {
                textView.setLeftText(Html.fromHtml(""));
            } else {
                textView.setLeftText("");
            }
        }
    }

    /**
     * Slots map by list position: index 0 goes to the member layout (tag 5), 1 to the other layout
     * (tag 16) and 2 to the sign layout (tag 4). A slot with no item or a blank title is made
     * INVISIBLE, keeping its space; for example, a list of two titled items binds member and other
     * and hides sign. A null list returns without touching any slot.
     */
    public final void bindMemberItems(AgileFloorStatus item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 6710, new Class[]{AgileFloorStatus.class}, Void.TYPE).isSupported) {
            List<AgileBannerItem> members = this.presenter.getState().memberItems;
            if (members == null) {
                return;
            }
            int size = members.size();
            if (size <= 0 || TextUtils.isEmpty(members.get(0).title)) {
                this.memberLayout.setVisibility(4);
            } else {
                this.memberLayout.setTag(5);
                bindMemberItem(this.memberLayout, this.memberIcon, this.memberView, item, members.get(0));
            }
            if (size < 2 || TextUtils.isEmpty(members.get(1).title)) {
                this.otherLayout.setVisibility(4);
            } else {
                this.otherLayout.setTag(16);
                bindMemberItem(this.otherLayout, this.otherIcon, this.otherView, item, members.get(1));
            }
            if (size < 3 || TextUtils.isEmpty(members.get(2).title)) {
                this.signLayout.setVisibility(4);
                return;
            }
            this.signLayout.setTag(4);
            bindMemberItem(this.signLayout, this.signIcon, this.signView, item, members.get(2));
        }
    }

    public final void refreshMessageNum() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6711, new Class[0], Void.TYPE).isSupported) {
            // Shows the count text from presenter state when it is non-empty; otherwise the badge
            // is hidden with GONE.
            if (!TextUtils.isEmpty(this.presenter.getState().messageCount)) {
                this.messageNumView.setVisibility(0);
                this.messageNumView.setText(this.presenter.getState().messageCount);
                return;
            }
            this.messageNumView.setVisibility(8);
        }
    }
}
