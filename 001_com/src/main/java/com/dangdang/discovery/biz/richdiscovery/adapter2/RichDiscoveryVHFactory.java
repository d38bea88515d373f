/*
 * Builds view holders and view models for the discovery feed from the cardType numbers that
 * FloorParser2 assigns. getItemType reports a card's cardType as its view type and stores the
 * floor id on the card. create then inflates the layout for that type into a new holder, and
 * bindModel converts models for the few types that need a different object, delegating the rest to
 * DefaultVHCallback. The inflater and parent container are cached from create calls and reused by
 * inflateView. The video presenter is read when video holders are constructed, so
 * setVideoController must run before they are created.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.floor.LiveFloor;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.LiveCard;
import com.dangdang.discovery.biz.richdiscovery.presenter.DangDuPresenter;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentHorVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichBookTopicVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryAttentionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryBookListVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryGuessLikeVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryImagesTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryMoreVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoverySmallImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryTopSearchVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendBannerVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendBookListVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendImagesTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendSmallImageTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichRecommendVideoVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookCommentActionEnterVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Extends DefaultVHCallback for the default model binding and implements VHFactory for holder
 * creation; the inflater, container and presenter live on the instance, so every list served by
 * one instance shares them.
 */
public final class RichDiscoveryVHFactory extends DefaultVHCallback implements VHFactory {
    /**
     * Static hook checked first by every proxied method; a supported PatchProxy result replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily from the first context passed to create and reused for every later inflation.
     */
    private LayoutInflater inflater;
    /**
     * Holds the last non-null parent passed to create, which inflateView uses as the root that
     * supplies layout parameters.
     */
    private ViewGroup container;
    /**
     * Read only when holders of types 6 and 20 are constructed, so it must be set before those
     * holders are created for them to receive it.
     */
    private DangDuPresenter videoController;

    /**
     * Type -9993, the live type set by FloorParser2, is converted to a LiveFloor. -10000 yields an
     * empty BaseCard in place of the given model. Every other type goes to the superclass
     * unchanged. Under -9993, a model that is not a LiveCard throws ClassCastException.
     */
    @Override
    public final Object bindModel(int viewType, Object model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType, model}, this, changeQuickRedirect, false, 27584, new Class[]{Integer.TYPE, BaseCard.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        switch (viewType) {
            case -9993: {
                return card2LiveBasicBean((LiveCard) model);
            }
            case -10000: {
                return new BaseCard();
            }
        }
        return super.bindModel(viewType, model);
    }

    /**
     * Has a side effect: the floor id passed in is written to the card's layoutType before its
     * cardType is returned. For example, a video card parsed for the attention tab returns 6. Data
     * that is not a BaseCard throws ClassCastException.
     */
    @Override
    public final int getItemType(int floorId, Object data) {
        ((BaseCard) data).layoutType = floorId;
        return ((BaseCard) data).cardType;
    }

    /**
     * Returns null for any view type with no case below, such as the -9993 live type and -10000.
     */
    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, changeQuickRedirect, false, 27582, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Initialised only once, so the contexts of later calls still reach the holders but are
        // not used for inflation.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        // A null parent keeps the previous container, so inflateView falls back to the last real
        // parent, or to no root if none has been seen yet.
        if (parent != null) {
            container = parent;
        }
        DDCommonVH vh = null;
        switch (viewType) {
            case 1: {
                vh = new RichDiscoverySmallImageTextVH(context, inflateView(R.layout.item_rich_discovery_small_image_text));
                break;
            }
            case 2: {
                vh = new RichDiscoveryImagesTextVH(context, inflateView(R.layout.item_rich_discovery_images_text));
                break;
            }
            // FloorParser2.parseFloorForTab never assigns 0 or 26 as a cardType.
            case 0: {
                vh = new RichDiscoveryMoreVH(context, inflateView(R.layout.item_rich_discovery_more));
                break;
            }
            case 5: {
                vh = new RichDiscoveryAttentionVH(context, inflateView(R.layout.item_rich_discovery_attention));
                break;
            }
            case 6: {
                // The presenter is read here, at creation time; if setVideoController has not been
                // called yet, null is passed.
                vh = new RichDiscoveryVideoVH(context, inflateView(R.layout.item_rich_discovery_video), videoController);
                break;
            }
            case 9: {
                vh = new RichDiscoveryTopSearchVH(context, inflateView(R.layout.item_rich_discovery_top_search));
                break;
            }
            case 10: {
                vh = new RichDiscoveryGuessLikeVH(context, inflateView(R.layout.item_rich_discovery_guess_like));
                break;
            }
            case 12: {
                vh = new RichDiscoveryRecommendVH(context, inflateView(R.layout.item_rich_discovery_recommend));
                break;
            }
            case 14: {
                vh = new RichDiscoveryBookListVH(context, inflateView(R.layout.item_rich_discovery_book_list));
                break;
            }
            case 15: {
                vh = new RichDiscoveryImageTextVH(context, inflateView(R.layout.item_rich_discovery_image_text));
                break;
            }
            case 16: {
                vh = new RichRecommendImageTextVH(context, inflateView(R.layout.item_rich_recommend_image_text));
                break;
            }
            case 17: {
                vh = new RichRecommendBookListVH(context, inflateView(R.layout.item_rich_recommend_book_list));
                break;
            }
            case 18: {
                vh = new RichRecommendSmallImageTextVH(context, inflateView(R.layout.item_rich_recommend_small_image_text));
                break;
            }
            case 19: {
                vh = new RichRecommendImagesTextVH(context, inflateView(R.layout.item_rich_recommend_images_text));
                break;
            }
            case 20: {
                vh = new RichRecommendVideoVH(context, inflateView(R.layout.item_rich_recommend_video), videoController);
                break;
            }
            case 21: {
                vh = new RichRecommendActionVH(context, inflateView(R.layout.item_rich_recommend_action));
                break;
            }
            case 22: {
                vh = new RichRecommendBannerVH(context, inflateView(R.layout.item_rich_recommend_banner));
                break;
            }
            case 23: {
                // The comment, topic and horizontal-comment holders each get 2106 through a
                // different setter, and they return at once instead of breaking out of the switch.
                RichBookCommentVH commentVH = new RichBookCommentVH(context, inflateView(R.layout.item_rich_book_comment));
                commentVH.setPosition(2106);
                return commentVH;
            }
            case 25: {
                RichBookTopicVH commentVH = new RichBookTopicVH(context, inflateView(R.layout.item_rich_book_topic));
                commentVH.setFloorId(2106);
                return commentVH;
            }
            case 26: {
                vh = new BookCommentActionEnterVH(context, inflateView(R.layout.item_floor_bookcomment_action_enter2));
                break;
            }
            case 27: {
                RichBookCommentHorVH richBookCommentHorVH = new RichBookCommentHorVH(context, inflateView(R.layout.item_rich_book_comment_hor));
                richBookCommentHorVH.setLayoutMode(2106);
                return richBookCommentHorVH;
            }
            case 28:
                vh = new RichActionVH(context, inflateView(R.layout.item_rich_action));
                break;
            default:
                break;
        }
        return vh;
    }

    /**
     * Needs create to have run first so that inflater is set. Because attachToRoot is false, the
     * view takes its layout parameters from container without being added to it.
     */
    private View inflateView(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutId}, this, changeQuickRedirect, false, 27583, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(layoutId, container, false);
    }

    /**
     * Copies a LiveCard field by field into a LiveFloor, and a null card gives null. startTime
     * maps to startTimeStr and bgImageUrl to liveBgImageUrl; the other fields keep their names.
     */
    private static LiveFloor card2LiveBasicBean(LiveCard liveCard) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{liveCard}, null, changeQuickRedirect, true, 27585, new Class[]{LiveCard.class}, LiveFloor.class);
        if (result.isSupported) {
            return (LiveFloor) result.result;
        }
        if (null == liveCard) {
            return null;
        }

        LiveFloor liveFloor = new LiveFloor();
        liveFloor.liveTitle = liveCard.liveTitle;
        liveFloor.liveBgImageUrl = liveCard.bgImageUrl;
        liveFloor.anchorName = liveCard.anchorName;
        liveFloor.anchorImgUrl = liveCard.anchorImgUrl;
        liveFloor.liveState = liveCard.liveState;
        liveFloor.startTimeStr = liveCard.startTime;
        liveFloor.spectatorNum = liveCard.spectatorNum;
        liveFloor.jumpUrl = liveCard.jumpUrl;
        liveFloor.channelId = liveCard.channelId;
        liveFloor.roomType = liveCard.liveCount;
        liveFloor.floorType = liveCard.floorType;
        liveFloor.floorId = liveCard.floorId;
        liveFloor.pointInfo = liveCard.pointInfo;
        // roomType ends as 2106 whatever liveCount held, since this assignment comes after the
        // earlier one.
        liveFloor.roomType = 2106;
        return liveFloor;
    }

    /**
     * Only stores the value and does not push it to holders that already exist, so call it before
     * the list creates holders of type 6 or 20.
     */
    public final void setVideoController(DangDuPresenter controller) {
        this.videoController = controller;
    }
}
