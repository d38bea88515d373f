/*
 * Builds the header of the personal-center page: the inflated layout shows the avatar, a masked
 * nickname, gender and level badge, up to three floor entries, a message-count badge and an
 * optional promo background. The AgileHost given to the constructor supplies the context, the
 * shared click listener and a repository whose userInfo, floorItems and messageCount fields feed
 * refresh, bindFloors and updateMessageCount. Clicks are routed by integer tags set here, which
 * the host's listener reads; the search entry goes through TopViewClickListener first. The
 * constructor finds every view, and each public method dereferences them.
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

import com.dangdang.business.model.DangInfo;
import com.dangdang.business.util.DangInfoHolder;
import com.dangdang.buy2.R;
import com.dangdang.buy2.agilemydang.model.AgileFloorStatus;
import com.dangdang.buy2.agilemydang.model.UserInfo2;
import com.dangdang.buy2.agilemydang.model.FloorInfo;
import com.dangdang.buy2.agilemydang.support.AgileUtils;
import com.dangdang.buy2.agilemydang.main.AgileHost;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public class AgileMyDDTopView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    /**
     * Package-private so TopViewClickListener can reach the host's shared click listener through
     * its owner reference.
     */
    AgileHost mainController;
    private UserInfo2 userInfo;
    private RoundedImageView avatarView;
    private TextView userNameView;
    private EasyTextView levelView;
    private ImageView genderView;
    private EasyTextView signView;
    private EasyTextView memberView;
    private EasyTextView otherView;
    private ImageView memberIcon;
    private ImageView signIcon;
    private ImageView otherIcon;
    public EasyTextView searchView;
    private EasyTextView messageView;
    private EasyTextView messageNumView;
    private EasyTextView settingView;
    /**
     * Kept across refreshes: it is reassigned only when a local face path exists, so a bitmap
     * decoded earlier keeps being shown on later logged-in refreshes.
     */
    private Bitmap faceBitmap;
    private View memberLayout;
    private View signLayout;
    private View otherLayout;
    /**
     * Package-private; TopViewClickListener passes it to AppLogger.
     */
    Context context;
    private EasyTextView goView;

    public AgileMyDDTopView(AgileHost agileHost) {
        super(agileHost.getContext());
        this.mainController = agileHost;
        this.context = agileHost.getContext();
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout as children of this LinearLayout,
     * so every findViewById below searches that subtree.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater from = LayoutInflater.from(this.context);
        this.rootView = from.inflate(R.layout.agile_mydd_main_view, this);
        this.messageNumView = (EasyTextView) this.rootView.findViewById(R.id.etv_message_num);
        // The badge stays hidden until updateMessageCount finds a non-empty count.
        this.messageNumView.setVisibility(GONE);
        this.messageView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_message);
        this.settingView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_setting);
        this.searchView = (EasyTextView) this.rootView.findViewById(R.id.etv_search);
        // The search entry is shown only when the stored "search_enter_mydd" flag is true; with no
        // stored value the default false keeps it GONE.
        ViewUtils.setVisibility(this.searchView, !KvStore.getInstance().getBoolean("search_enter_mydd", false) ? View.GONE : View.VISIBLE);
        this.avatarView = (RoundedImageView) this.rootView.findViewById(R.id.civ_agile_head);
        this.signView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_sign);
        this.otherView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_other);
        this.memberView = (EasyTextView) this.rootView.findViewById(R.id.etv_agile_member);
        this.genderView = (ImageView) this.rootView.findViewById(R.id.iv_gender);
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

    public final void applyPromoBackground(Bitmap bitmap) {
        Bitmap createBitmap;
        if (PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 7831, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: if 230dp converts to 690px, a 1000px-tall image is cropped from y=310 with
        // height 690, keeping its full width.
        int targetHeight = StringUtils.dipToPx(this.context, 230);
        // keep only the bottom part of the promo image
        if (bitmap == null || bitmap.getHeight() <= targetHeight || (createBitmap = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - targetHeight, bitmap.getWidth(), targetHeight)) == null) {
            // A null image or one no taller than the target leaves the arc view and the current
            // background untouched.
            return;
        }
        // The arc view is hidden only once a cropped promo image is in place.
        this.rootView.findViewById(R.id.my_dd_arc_view).setVisibility(View.GONE);
        this.rootView.findViewById(R.id.iv_promo_bg).setBackgroundDrawable(new BitmapDrawable(createBitmap));
    }

    /**
     * Two redirect checks run here: the first can skip the whole refresh, the second only the
     * tag-and-listener binding block, so the user data below still binds when the second one
     * reports the call as handled.
     */
    public final void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7833, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7832, new Class[0], Void.TYPE).isSupported) {
            // The host's listener tells views apart by these tags: setting is 1 and message is 2;
            // avatar and nickname get 3 when logged out and 17 when logged in, and search gets 42.
            this.messageView.setTag(2);
            this.settingView.setTag(1);
            if (!DataHelper.isUserLoggedIn(this.context)) {
                this.avatarView.setTag(R.id.tag_agile_img, 3);
                this.userNameView.setTag(3);
            } else {
                this.avatarView.setTag(R.id.tag_agile_img, 17);
                this.userNameView.setTag(17);
            }
            this.userNameView.setOnClickListener(this.mainController.getClickListener());
            this.messageView.setOnClickListener(this.mainController.getClickListener());
            this.settingView.setOnClickListener(this.mainController.getClickListener());
            this.searchView.setTag(42);
            // Search alone gets its own listener, which logs an event before forwarding the click
            // to the host's listener.
            this.searchView.setOnClickListener(new TopViewClickListener(this));
            this.avatarView.setOnClickListener(this.mainController.getClickListener());
        }
        if (DataHelper.isUserLoggedIn(this.context)) {
            ViewUtils.setVisibility(this.goView, View.GONE);
            this.userInfo = this.mainController.getRepository().userInfo;
            // With no user data yet in the repository, the nickname, badge and avatar keep
            // whatever they showed before.
            if (this.userInfo == null) {
                return;
            }
            this.userNameView.setText(AgileUtils.maskString(this.userInfo.nickname));
            if (this.genderView.getVisibility() != View.VISIBLE) {
                this.genderView.setVisibility(View.VISIBLE);
            }
            // Gender "0" picks the male drawable and "1" the female one; any other value hides the
            // icon.
            if (this.userInfo.gender.equals("0")) {
                this.genderView.setImageResource(R.drawable.agile_mydd_male);
            } else if (this.userInfo.gender.equals("1")) {
                this.genderView.setImageResource(R.drawable.agile_mydd_female);
            } else {
                this.genderView.setVisibility(View.GONE);
            }
            if (this.levelView.getVisibility() != View.VISIBLE) {
                this.levelView.setVisibility(View.VISIBLE);
            }
            // An empty level or the literal string "null" skips the badge update; a parsed level
            // outside 0 to 3 also leaves the badge showing its previous content, though it is made
            // visible above.
            if (!TextUtils.isEmpty(this.userInfo.level) && !this.userInfo.level.equals("null")) {
                switch (Integer.parseInt(this.userInfo.level)) {
                    case 0:
                        setLevelBadge("#FF9C00", "普通会员", "&#xe6c5;");
                        break;
                    case 1:
                        setLevelBadge("#D8B018", "金卡会员", "&#xe6c7;");
                        break;
                    case 2:
                        setLevelBadge("#AA39EF", "钻石会员", "&#xe6c8;");
                        break;
                    case 3:
                        setLevelBadge("#C3C3C3", "银卡会员", "&#xe6c6;");
                        break;
                }
            }
            // A fresh DangInfo holding the non-empty fields and the stored local face path replaces
            // the holder's current one on each logged-in refresh.
            DangInfo dangInfo = new DangInfo();
            DangInfo currentInfo = DangInfoHolder.getInstance().getDangInfo();
            if (currentInfo != null) {
                dangInfo.native_face_path = currentInfo.native_face_path;
            }
            if (!TextUtils.isEmpty(this.userInfo.faceUrl)) {
                dangInfo.face_url = this.userInfo.faceUrl;
            }
            if (!TextUtils.isEmpty(this.userInfo.nickname)) {
                dangInfo.nickname = this.userInfo.nickname;
            }
            // Gender is stored as an int only when it is neither empty nor the string "null";
            // otherwise the new DangInfo keeps its default.
            if (!TextUtils.isEmpty(this.userInfo.gender) && !this.userInfo.gender.equals("null")) {
                dangInfo.gender = Integer.parseInt(this.userInfo.gender);
            }
            DangInfoHolder.getInstance().setDangInfo(dangInfo);
            DataHelper.saveUserNickname(this.context, this.userInfo.nickname);
            // The face URL saved here may be the unchanged default when userInfo.faceUrl is empty.
            DataHelper.saveLoginImgUrl(getContext(), dangInfo.face_url);
            if (!TextUtils.isEmpty(dangInfo.native_face_path)) {
                this.faceBitmap = NBSBitmapFactoryInstrumentation.decodeFile(dangInfo.native_face_path);
            }
            // Avatar source order: a locally decoded face bitmap first, then the stored login
            // image URL, which is read back right after being saved above, then the face URL on
            // the DangInfo.
            if (this.faceBitmap != null) {
                this.avatarView.setImageBitmap(this.faceBitmap);
                return;
            }
            if (!TextUtils.isEmpty(DataHelper.getLoginImgUrl(getContext()))) {
                AgileUtils.loadImage(this.context, DataHelper.getLoginImgUrl(getContext()), this.avatarView);
                return;
            }
            if (!TextUtils.isEmpty(dangInfo.face_url)) {
                AgileUtils.loadImage(this.context, dangInfo.face_url, this.avatarView);
                return;
            }
            return;
        }
        // Logged-out state: show the go view, the default avatar and the login/register text, and
        // hide gender and level.
        ViewUtils.setVisibility(this.goView, View.VISIBLE);
        this.avatarView.setImageResource(R.drawable.my_dd_icon_default);
        this.userNameView.setText("登录/注册");
        this.genderView.setVisibility(View.GONE);
        this.levelView.setVisibility(View.GONE);
    }

    /**
     * The color must be in a form Color.parseColor accepts, such as "#FF9C00"; the level name goes
     * on the right and the icon entity, rendered through Html.fromHtml, on the left.
     */
    private void setLevelBadge(String color, String levelName, String icon) {
        if (PatchProxy.proxy(new Object[]{color, levelName, icon}, this, changeQuickRedirect, false, 7834, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.levelView.setContentColor(Color.parseColor(color));
        this.levelView.setRightText((CharSequence) levelName);
        this.levelView.setLeftText(Html.fromHtml(icon));
    }

    /**
     * Shows one floor entry: the container is made visible and clickable through the host's
     * listener, with its link URL stored under tag key Integer.MIN_VALUE and a tracking string
     * under Integer.MAX_VALUE. Example: floorId 3 and title "A" give
     * "floor=3#title=A#position=content".
     */
    private void bindFloorItem(View view, ImageView imageView, EasyTextView easyTextView, AgileFloorStatus agileFloorStatus, FloorInfo floorInfo) {
        if (PatchProxy.proxy(new Object[]{view, imageView, easyTextView, agileFloorStatus, floorInfo}, this, changeQuickRedirect, false, 7835, new Class[]{View.class, ImageView.class, EasyTextView.class, AgileFloorStatus.class, FloorInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        view.setVisibility(VISIBLE);
        view.setTag(Integer.MIN_VALUE, floorInfo.linkUrl);
        view.setTag(Integer.MAX_VALUE, "floor=" + agileFloorStatus.floorId + "#title=" + agileFloorStatus.title + "#position=content");
        view.setOnClickListener(this.mainController.getClickListener());
        if (!TextUtils.isEmpty(floorInfo.iconUrl)) {
            ViewUtils.setVisibility(imageView, View.VISIBLE);
            ImageLoader.getInstance().loadImage(this.context, floorInfo.iconUrl, imageView);
        } else {
            ViewUtils.setVisibility(imageView, View.GONE);
        }
        easyTextView.setLeftText((CharSequence) floorInfo.title);
        // The arrow glyph appears only when the entry has a link; otherwise the right text is
        // cleared so an arrow from an earlier bind does not remain.
        if (!TextUtils.isEmpty(floorInfo.linkUrl)) {
            easyTextView.setRightText(Html.fromHtml("&#xe6c3;"));
        } else {
            easyTextView.setRightText((CharSequence) "");
        }
    }

    /**
     * Slots map by list index: item 0 goes to the member layout with tag 5, item 1 to the other
     * layout with tag 16 and item 2 to the sign layout with tag 4. A missing item or an empty
     * title makes that slot INVISIBLE, so it keeps its space. Items past the third are ignored.
     * Example: two titled items bind member and other and hide sign.
     */
    public final void bindFloors(AgileFloorStatus agileFloorStatus) {
        if (PatchProxy.proxy(new Object[]{agileFloorStatus}, this, changeQuickRedirect, false, 7836, new Class[]{AgileFloorStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        List<FloorInfo> list = this.mainController.getRepository().floorItems;
        if (list == null) {
            // A null list leaves all three slots as they were; an empty list hides all three.
            return;
        }
        int size = list.size();
        if (size <= 0 || TextUtils.isEmpty(list.get(0).title)) {
            this.memberLayout.setVisibility(View.INVISIBLE);
        } else {
            this.memberLayout.setTag(5);
            bindFloorItem(this.memberLayout, this.memberIcon, this.memberView, agileFloorStatus, list.get(0));
        }
        if (size >= 2 && !TextUtils.isEmpty(list.get(1).title)) {
            this.otherLayout.setTag(16);
            bindFloorItem(this.otherLayout, this.otherIcon, this.otherView, agileFloorStatus, list.get(1));
        } else {
            this.otherLayout.setVisibility(View.INVISIBLE);
        }
        if (size >= 3 && !TextUtils.isEmpty(list.get(2).title)) {
            this.signLayout.setTag(4);
            bindFloorItem(this.signLayout, this.signIcon, this.signView, agileFloorStatus, list.get(2));
            return;
        }
        this.signLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The repository's count string is shown as it is; an empty or null value hides the badge.
     */
    public final void updateMessageCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(this.mainController.getRepository().messageCount)) {
            this.messageNumView.setVisibility(VISIBLE);
            this.messageNumView.setText(this.mainController.getRepository().messageCount);
            return;
        }
        this.messageNumView.setVisibility(GONE);
    }
}
