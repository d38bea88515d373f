/*
 * Binds the article author header: avatar, name, release time with an optional role label, and a
 * follow button that is hidden for the logged-in user's own posts. After binding, initEvent sends
 * avatar taps to the injected click listener and follow taps to attentionAuthor, which makes an
 * async follow or unfollow request. On success the request callback flips the model's follow flag,
 * redraws the button, posts a RichEventBus event with the article id and passes a tagged View to
 * the injected listener. Inject the listener before binding, because initEvent attaches whatever
 * listener is set at that moment.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.LoginHelper;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.event.RichEventBus;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.image.ImageLoader;
import com.dangdang.network.RequestOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 头部头像
 */
public class RichDetailHeadVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private CircleImageView ivHead;
    private TextView tvHeadName;
    private TextView tvHeadTitle;
    /**
     * Kept from the last onBind so that the follow click handler and the request callback act on
     * the floor bound most recently.
     */
    RichDetailContextModel richDetailContextModel;
    RichDetailFloorModel richDetailFloorModel;
    /**
     * Set by injectCallback. It is used for avatar clicks and for the notification sent after a
     * follow or unfollow.
     */
    View.OnClickListener onClickListener;
    EasyTextView tvAttention;

    public RichDetailHeadVH(Context context, View view) {
        super(context, view);
        this.view = view;
        ivHead = (CircleImageView) this.view.findViewById(R.id.iv_head);
        tvAttention = (EasyTextView) this.view.findViewById(R.id.tv_attention);
        tvHeadName = (TextView) this.view.findViewById(R.id.tv_head_name);
        tvHeadTitle = (TextView) this.view.findViewById(R.id.tv_head_title);

    }

    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32883, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }

        // The floor is stored before the context check because the follow callback reads its
        // detail id.
        this.richDetailFloorModel = richDetailFloorModel;
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }

        ImageLoader.getInstance().displayImage(mContext, richDetailContextModel.authorAvatar, ivHead);
        tvAttention.centerText(richDetailContextModel.attentionTextString).leftText(richDetailContextModel.attentionLeftTextString).centerTextColor(richDetailContextModel.attentionTextColor).leftTextColor(richDetailContextModel.attentionTextColor).apply();
        tvAttention.setBackgroundResource(richDetailContextModel.attentionBg);

        // The button is hidden when the author id equals the logged-in user's id, so a user gets
        // no follow button on their own posts.
        tvAttention.setVisibility(richDetailContextModel.authorId.equals(LoginHelper.getUserId(mContext)) ? View.GONE : View.VISIBLE);
        tvHeadName.setText(richDetailContextModel.authorName);

        if (TextUtils.isEmpty(richDetailContextModel.accountCategory)) {// 角色标签不存在
            tvHeadTitle.setText(richDetailContextModel.releaseTime);
        } else {
            // With a role label, the subtitle reads the release time, a middle dot and then the
            // label, for example "2 days ago · Author".
            tvHeadTitle.setText(richDetailContextModel.releaseTime + " · " + richDetailContextModel.accountCategory);
        }
        initEvent();
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32884, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        if (richDetailContextModel == null) {
            return;
        }
        // The avatar carries two tags for the click listener: a fixed number under
        // R.id.tag_rich_img, and the author's jump URL under the key Integer.MIN_VALUE.
        ivHead.setTag(R.id.tag_rich_img, 26);
        ivHead.setTag(Integer.MIN_VALUE, richDetailContextModel.authorJumpUrl);
        ivHead.setOnClickListener(onClickListener);

        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32886, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                attentionAuthor(richDetailContextModel);
            }
        });

    }

    public void attentionAuthor(RichDetailContextModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32885, new Class[]{RichDetailContextModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // Logging happens before the request, so it records the attempt. The type value reflects
        // the follow state before it is toggled.
        AppLogger.logEventWithExtra(mContext, 2107, 7139, "", "", 0, "floor=" + model.floorType + "#attentionId=" + model.authorId + "#" + "type=" + (model.isAttention ? "取消关注" : "关注"), "");

        if (mContext == null) {
            return;
        }

        // The request is built from the current follow state. Its loading and toast UI are turned
        // off, and this class shows the result itself.
        final RichDiscoveryAttentionOperate operate = new RichDiscoveryAttentionOperate(mContext, model.authorId, model.isAttention);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(new RequestOperate.RequestCallback() {
            @Override
            public void callBack() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32887, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                // Only an error code of 0 counts as success. Any other result leaves the model and
                // the button unchanged.
                if (operate.getErrorCode() == 0) {
                    EventBus.getDefault().post(new RichEventBus(1).setArticleId(richDetailFloorModel.getDetailId()));

                    // The flag is flipped before the button is redrawn and before the tag below is
                    // set, so both use the new state.
                    model.isAttention = !model.isAttention;

                    model.setAttentionText(mContext);
                    tvAttention.centerText(model.attentionTextString).leftText(model.attentionLeftTextString).centerTextColor(model.attentionTextColor).leftTextColor(model.attentionTextColor).apply();
                    tvAttention.setBackgroundResource(model.attentionBg);

                    // A throwaway View carries the new follow state under the key
                    // Integer.MIN_VALUE and a fixed number as its plain tag. This lets the shared
                    // click listener receive the result as if it were a click.
                    View view = new View(mContext);
                    view.setTag(Integer.MIN_VALUE, model.isAttention);
                    view.setTag(35);
                    onClickListener.onClick(view);
                    // Only a follow shows a toast; an unfollow succeeds silently.
                    if (model.isAttention) {
                        ToastManager.getInstance(mContext).showToast("关注成功");
                    }
                }

            }
        });
    }

    @Override
    public void injectCallback(View.OnClickListener clickListener) {
        this.onClickListener = clickListener;
    }

}
