/*
 * Builds the commentator header from the v_commentator_info layout and fills it from a
 * CommentInfo. The constructor inflates the layout, caches its child views and attaches three
 * click listeners, each of which reaches the hosting activity through this view's Context.
 * setCollapsingParams then shows either the official layout or the normal one, loads the head
 * picture, sets the texts and, when the direct parent is a CollapsingToolbarLayout, sets that
 * parent's height to 185 dp for the official layout or 267 dp for the normal one.
 * setCollapsingParams relies on the views that the constructor found and stored in the fields.
 */
package com.dangdang.buy2.commentcentre.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.model.CommentInfo;
import com.dangdang.utils.DensityUtils;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CommentatorInfoView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Height in dp for the normal layout. setCollapsingParams writes the literal 267.0f rather
     * than reading this field, so changing the field alone leaves the applied height as it is.
     */
    private final int normalHeight = 267;
    /**
     * Height in dp for the official layout. As with normalHeight, setCollapsingParams uses its own
     * literal 185.0f.
     */
    private final int officialHeight = 185;
    private TextView awardBellText;
    private TextView becomeOfficialTipsText;
    private LinearLayout becomeOfficialLayout;
    private TextView commentCountText;
    private TextView helpCountText;
    private TextView highQualityCountText;
    private ImageView markImage;
    private TextView normalNameText;
    private ImageView normalHeadImage;
    private RelativeLayout normalLayout;
    private RelativeLayout officialLayout;
    private TextView officialNameText;
    private ImageView officialHeadImage;
    private RelativeLayout rightsLayout;

    /**
     * Chains to the three-argument constructor with no attributes and a default style of 0.
     */
    public CommentatorInfoView(Context context) {
        this(context, null);
    }

    public CommentatorInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentatorInfoView(Context context, AttributeSet arrts, int defStyle) {
        super(context, arrts, defStyle);
        // Passing this view as the root attaches the inflated children to it, which is why the
        // findViewById calls below can find them.
        View view = LayoutInflater.from(context).inflate(R.layout.v_commentator_info, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11729, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.officialLayout = (RelativeLayout) findViewById(R.id.rl_official_commentator);
            this.normalLayout = (RelativeLayout) findViewById(R.id.rl_normal_user);
            this.officialHeadImage = (ImageView) findViewById(R.id.iv_head_commentator);
            this.commentCountText = (TextView) findViewById(R.id.tv_num_comment);
            this.highQualityCountText = (TextView) findViewById(R.id.tv_num_high_comment);
            this.helpCountText = (TextView) findViewById(R.id.tv_num_kindness);
            this.officialNameText = (TextView) findViewById(R.id.tv_name_commentator);
            this.normalNameText = (TextView) findViewById(R.id.tv_name_nromal);
            this.normalHeadImage = (ImageView) findViewById(R.id.iv_head_normal);
            this.becomeOfficialLayout = (LinearLayout) findViewById(R.id.ll_be_official_commentator);
            this.rightsLayout = (RelativeLayout) findViewById(R.id.rl_official_commentator_rights);
            this.markImage = (ImageView) findViewById(R.id.iv_mark_commentator);
            this.awardBellText = (TextView) findViewById(R.id.tv_award_bell);
            this.becomeOfficialTipsText = (TextView) findViewById(R.id.tv_to_be_commentator_tips);
        }
        // Listener setup is its own patchable step. When a patch handles it, none of the three
        // listeners is attached here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each listener keeps a reference to this view and uses its Context at click time.
        this.becomeOfficialLayout.setOnClickListener(new OfficialCommentatorClickListener(this));
        this.rightsLayout.setOnClickListener(new RightsClickListener(this));
        this.markImage.setOnClickListener(new MarkClickListener(this));
    }

    // Shows the official or normal commentator layout and resizes a collapsing parent to match
    public final void setCollapsingParams(CommentInfo commentInfo) {
        ViewGroup.LayoutParams params;
        CollapsingToolbarLayout app;
        // When a patch handles the call, neither the visibility, the texts nor the parent height
        // is changed here.
        if (PatchProxy.proxy(new Object[]{commentInfo}, this, changeQuickRedirect, false, 11730, new Class[]{CommentInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only a direct CollapsingToolbarLayout parent is resized. With any other parent, params
        // stays null and only the content is updated.
        if (getParent() instanceof CollapsingToolbarLayout) {
            app = (CollapsingToolbarLayout) getParent();
            params = app.getLayoutParams();
        } else {
            app = null;
            params = null;
        }
        // A null CommentInfo leaves the current layout, texts and heights as they were. The parent
        // lookup above has already run and has no effect.
        if (commentInfo == null) {
            return;
        }
        // The flag chooses exactly one of the two layouts, and the other is set to GONE so that it
        // takes no space.
        if (commentInfo.isCommentOfficial) {
            this.normalLayout.setVisibility(View.GONE);
            this.officialLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadRewritten(getContext(), commentInfo.userHeadPic, this.officialHeadImage);
            this.commentCountText.setText(commentInfo.commented);
            this.highQualityCountText.setText(commentInfo.highQualityComment);
            this.helpCountText.setText(commentInfo.helpReader);
            this.officialNameText.setText(commentInfo.userName);
            if (params != null) {
                // The dp value is converted to pixels with the application context. Setting the
                // params back on the parent makes it lay out again at the new height.
                params.height = DensityUtils.dipToPx(DDApplication.getInstance(), 185.0f);
                app.setLayoutParams(params);
                return;
            }
            return;
        }
        this.officialLayout.setVisibility(View.GONE);
        this.normalLayout.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadRewritten(getContext(), commentInfo.userHeadPic, this.normalHeadImage);
        this.normalNameText.setText(commentInfo.userName);
        if (params != null) {
            params.height = DensityUtils.dipToPx(DDApplication.getInstance(), 267.0f);
            app.setLayoutParams(params);
        }
        // The become-official tip is set only on the normal path, after the resize, so on the
        // official path it keeps its earlier text.
        this.becomeOfficialTipsText.setText(commentInfo.commentOfficialTip);
    }
}
