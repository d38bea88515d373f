/*
 * Turns one feed floor JSON object into a card. The floorType string picks the BaseCard subclass
 * and its cardType, and the subclass parses its own fields. Shared header, author, counter and
 * flag fields are then copied onto the card, and its follow, collect, comment and praise states
 * are applied. The cardType set here is what RichDiscoveryVHFactory.getItemType later returns as
 * the view type, so each number must match a case in that factory's create switch. parseFloor is
 * the tab-less entry point; parseFloorForTab lets the attention tab choose alternate view types
 * for four floor kinds.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;

import com.dangdang.discovery.biz.richdiscovery.card.ActionCard;
import com.dangdang.discovery.biz.richdiscovery.card.ActionListCard;
import com.dangdang.discovery.biz.richdiscovery.card.AttentionCard;
import com.dangdang.discovery.biz.richdiscovery.card.BannerCard;
import com.dangdang.discovery.biz.richdiscovery.card.BaseCard;
import com.dangdang.discovery.biz.richdiscovery.card.BookListCard;
import com.dangdang.discovery.biz.richdiscovery.card.CombineTopicCard;
import com.dangdang.discovery.biz.richdiscovery.card.CommentCard;
import com.dangdang.discovery.biz.richdiscovery.model.card.CommentHorCard;
import com.dangdang.discovery.biz.richdiscovery.card.GuessCard;
import com.dangdang.discovery.biz.richdiscovery.card.ImageTextCard;
import com.dangdang.discovery.biz.richdiscovery.card.LiveCard;
import com.dangdang.discovery.biz.richdiscovery.card.RecommendCard;
import com.dangdang.discovery.biz.richdiscovery.card.SearchCard;
import com.dangdang.discovery.biz.richdiscovery.card.VideoCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * Parse floor from JSONObject
 */
public final class FloorParser2 {
    /**
     * Static hook read first by every method here: when PatchProxy.proxy reports isSupported, the
     * method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same as parseFloorForTab with an empty tab key, so assignViewType falls to its last branch
     * and each two-way floor gets its discovery type; e.g. find_new_video becomes 20, not 6.
     */
    public static BaseCard parseFloor(JSONObject json, Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, context}, null, changeQuickRedirect, true, 27586, new Class[]{JSONObject.class, Context.class}, BaseCard.class);
        if (result.isSupported) {
            return (BaseCard) result.result;
        }
        return parseFloorForTab(json, context, "");
    }

    /**
     * Returns null for any floorType not listed below, including a missing key, which optString
     * turns into the empty string, so callers must handle a null result. A null object throws; a
     * null tabKey throws only for the four floor types that call assignViewType.
     */
    public static BaseCard parseFloorForTab(JSONObject object, Context context, String tabKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object, context, tabKey}, null, changeQuickRedirect, true, 27587, new Class[]{JSONObject.class, Context.class, String.class}, BaseCard.class);
        if (result.isSupported) {
            return (BaseCard) result.result;
        }
        BaseCard card = null;
        // Four floor types take their view type from the tab through assignViewType; every other
        // type gets a fixed cardType whatever the tab.
        switch (object.optString("floorType", "")) {
            case "find_new_small_image_text":
                card = new ImageTextCard();
                assignViewType(tabKey, card, 18, 1);
                ((ImageTextCard) card).parseJson(object);
                break;
            case "find_new_images_text":
                card = new ImageTextCard();
                assignViewType(tabKey, card, 19, 2);
                ((ImageTextCard) card).parseJson(object);
                break;
            case "find_new_book_list":
                card = new BookListCard();
                assignViewType(tabKey, card, 17, 14);
                ((BookListCard) card).fromJson(object);
                break;
            case "find_new_image_text":
                card = new ImageTextCard();
                assignViewType(tabKey, card, 16, 15);
                ((ImageTextCard) card).parseJson(object);
                break;
            case "find_attention":
                card = new AttentionCard();
                card.cardType = 5;
                ((AttentionCard) card).fromJson(object);
                break;
            case "find_top_search":
                card = new SearchCard();
                card.cardType = 9;
                ((SearchCard) card).parseJson(object);
                break;
            case "find_guess_like":
                card = new GuessCard();
                card.cardType = 10;
                ((GuessCard) card).parseJson(object);
                break;
            case "find_recommend":
                card = new RecommendCard();
                card.cardType = 12;
                ((RecommendCard) card).parseJson(object);
                break;
            case "find_new_video":
                card = new VideoCard();
                assignViewType(tabKey, card, 20, 6);
                ((VideoCard) card).parseJson(object);
                break;
            case "dangdu_action":
                card = new ActionListCard();
                card.cardType = 21;
                ((ActionListCard) card).fromJson(object);
                break;
            case "dangdu_banner":
                card = new BannerCard();
                card.cardType = 22;
                ((BannerCard) card).fromJson(object);
                break;
            case "comment_list":
                card = new CommentCard();
                card.cardType = 23;
                ((CommentCard) card).parseJson(object);
                break;
            case "dangdu_live":
                card = new LiveCard();
                // -9993 is the only negative type set here; RichDiscoveryVHFactory.bindModel
                // matches it and converts the LiveCard into a LiveFloor.
                card.cardType = -9993;
                ((LiveCard) card).parseJson(object);
                break;
            case "comment_combine":
                card = new CombineTopicCard();
                card.cardType = 25;
                ((CombineTopicCard) card).parseJson(object);
                break;
            case "comment_list_hor":
                card = new CommentHorCard();
                card.cardType = 27;
                ((CommentHorCard) card).parseJson(object);
                break;
            case "feed_action":
                card = new ActionCard();
                card.cardType = 28;
                ((ActionCard) card).parseJson(object);
                break;
            default:
                card = null;
        }
        if (card == null) {
            return null;
        }

        // These assignments run after the subclass parse, so any of these BaseCard fields that the
        // parse also set end up with the values written here.
        card.subtitle = object.optString("floorType", "");
        card.iconUrl = object.optString("floorTitle", "");
        card.headerText = object.optString("floorContentId", "");
        card.footerText = object.optString("authorAvatar", "");
        card.labelText = object.optString("authorId", "");
        card.description = object.optString("authorName", "");
        card.thumbnail = object.optString("authorJumpUrl", "");
        card.coverUrl = object.optString("releaseTime", "");
        card.authorName = object.optString("readNum", "");
        card.following = object.optBoolean("isAttention", false);
        card.notified = object.optBoolean("isHot", false);
        card.praised = object.optBoolean("isPraise", false);
        card.praiseCount = object.optString("praiseNum", "");
        card.publishTime = object.optString("content", "");
        card.authorAvatar = object.optString("isSelf", "");
        card.collectCount = object.optString("collectNum", "");
        card.commentCount = object.optString("commentNum", "");
        card.shareCount = object.optString("contentJumpUrl", "");
        card.playUrl = object.optString("commentJumpUrl", "");
        card.detailUrl = object.optString("titleJumpUrl", "");
        card.collected = object.optBoolean("isCollected", false);
        card.bookTitle = object.optString("title", "");
        // Derived, not read from the JSON: "0" when isCollected is true, and "1" when it is false
        // or absent.
        card.createTime = card.collected ? "0" : "1";
        // The one-argument optString also yields the empty string when pointInfo is missing, which
        // matches the defaults used around it.
        card.viewCount = object.optString("pointInfo");
        card.bookAuthor = object.optString("authorAuthIcon", "");
        // Unlike the other flags, this one defaults to true when isCanClose is absent.
        card.hasImage = object.optBoolean("isCanClose", true);
        card.hasVideo = object.optBoolean("isSetTop", false);
        card.hasLink = object.optBoolean("isJianShuGuan", false);
        // These run only after every field above is set. The follow, collect and praise states
        // take the context; the comment state does not.
        card.applyFollowState(context);
        card.applyCollectState(context);
        card.applyCommentState();
        card.applyPraiseState(context);

        // Only video cards get a layout computed from the context; every other type is returned
        // without this step.
        if (card instanceof VideoCard) {
            ((VideoCard) card).computeLayout(context);
        }

        return card;
    }

    // the attention tab gets its own view type, every other tab the default one
    private static void assignViewType(String tabKey, BaseCard card, int discoveryType, int attentionType) {
        // A supported proxy result ends the call without setting cardType.
        if (PatchProxy.proxy(new Object[]{tabKey, card, discoveryType, attentionType}, null, changeQuickRedirect, true, 27588, new Class[]{String.class, BaseCard.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // "recommend" and any unknown tab both take discoveryType, so the first and last branches
        // give the same result. For example, find_new_book_list gets 17 for "recommend" or "", and
        // 14 only for "attention".
        if (tabKey.equals("recommend")) {
            card.cardType = discoveryType;
        } else if (tabKey.equals("attention")) {
            card.cardType = attentionType;
        } else {
            card.cardType = discoveryType;
        }
    }
}
