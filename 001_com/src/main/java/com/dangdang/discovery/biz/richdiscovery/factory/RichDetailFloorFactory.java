/*
 * Turns the rich detail page's content models into floor models and builds a view holder for each
 * floor type. buildFloor reads the context models from the delegate, maps each floorType string to
 * an integer view type through a lazily built table, and keeps only floors whose type is known and
 * whose text, for text floors, is not blank. obtainComponent then turns one of those view types
 * into a RichDetailComponentVH by inflating the matching layout into the parent it is given. Every
 * method except the constructor and onRelease first asks PatchProxy whether a patch handles the
 * call and, if so, returns its result instead of running the body. onRelease drops every held
 * reference.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.helper.IRichRelease;
import com.dangdang.discovery.biz.richdiscovery.main.IRichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.main.RichDetailDelegate;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailCiteTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailComponentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailEmptyCommentVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailFootVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailGuessLikeVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailIndexVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailLabelVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewBookProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewImageVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailNewVideoProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailOrderTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailProductVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailRecommendVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailVideoTextVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailVideoTitleVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichDetailWantReadVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail.RichSubTitleVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the context, delegate and inflater taken at construction, plus the working lists and map
 * reused from one buildFloor call to the next.
 */
public class RichDetailFloorFactory implements IRichDetailFloorFactory, IRichRelease {

    /**
     * Static redirect handed to PatchProxy on every proxied call; the method bodies below run only
     * when the proxy result reports no patch support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private List<RichDetailContextModel> mRichDetailContextModelList;
    private List<RichDetailFloorModel> mRichDetailFloorModelList;
    /**
     * Maps floorType strings from the server model to the integer view types that obtainComponent
     * switches on; stays null until buildFloor or initFloorMap first runs.
     */
    private HashMap<String, Integer> mFloormap;
    /**
     * Scratch field reused for each floor in buildFloor, so after the loop it holds the last floor
     * built, whether or not that floor was added.
     */
    private RichDetailFloorModel mRichDetailFloorModel;
    private IRichDetailDelegate mRichDetialDelegate;
    private LayoutInflater inflater;
    private ViewGroup mParent;
    /**
     * Keeps the holder most recently returned by obtainComponent; each call overwrites it.
     */
    private RichDetailComponentVH richComponentVH;

    /**
     * If the delegate's activity reference is null the constructor returns early, leaving
     * mContext, the delegate and the inflater all null, so obtainComponent will return null.
     */
    public RichDetailFloorFactory(RichDetailDelegate richDetailDelegate) {
        if (richDetailDelegate.getmActivityWeakReference() == null) {
            return;
        }
        mContext = (Context) richDetailDelegate.getmActivityWeakReference().get();
        mRichDetialDelegate = richDetailDelegate;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public List<RichDetailFloorModel> buildFloor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31936, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The context list is read from the delegate again on every call, so a rebuild reflects
        // whatever the delegate holds now.
        mRichDetailContextModelList = mRichDetialDelegate.getRichDetailContextModelList();
        // The map is built on first use and rebuilt after onRelease clears it.
        if (mFloormap == null) {
            initFloorMap();
        }
        // A null or empty source list yields null rather than an empty list, and the previous
        // result list is left untouched.
        if (mRichDetailContextModelList == null || mRichDetailContextModelList.size() == 0) {
            return null;
        }
        // The same list instance is cleared and refilled, so a list returned by an earlier call
        // changes when buildFloor runs again.
        if (mRichDetailFloorModelList == null) {
            mRichDetailFloorModelList = new ArrayList<>();
        } else {
            mRichDetailFloorModelList.clear();
        }
        for (RichDetailContextModel richDetailContextModel : mRichDetailContextModelList) {
            mRichDetailFloorModel = new RichDetailFloorModel();
            // Floors whose floorType is not in the map are dropped entirely.
            if (mFloormap.get(richDetailContextModel.floorType) != null) {
                // The position is found with indexOf, so it is the index in the source list and
                // counts floors that are skipped; if the floor at index 1 is dropped, the next
                // kept floor still gets position 2. Every floor carries the detailId of the
                // delegate's current info model.
                mRichDetailFloorModel.setViewType(mFloormap.get(richDetailContextModel.floorType)).setRichDetailContextModel(richDetailContextModel).setPosition(mRichDetailContextModelList.indexOf(richDetailContextModel)).setDetailId(mRichDetialDelegate.getmRichDetailInfoModel().detailId);
                // Text floors with blank content are skipped
                if ((!richDetailContextModel.floorType.equals("detail_text_floor") || (!TextUtils.isEmpty(richDetailContextModel.detailText) && !richDetailContextModel.detailText.equals(" "))) && (!richDetailContextModel.floorType.equals("detail_video_text_floor") || (!TextUtils.isEmpty(richDetailContextModel.videoText) && !richDetailContextModel.videoText.equals(" ")))) {
                    // Only the two text floor types are filtered: a detail_text_floor needs
                    // non-empty detailText, a detail_video_text_floor needs non-empty videoText,
                    // and a value of exactly one space counts as blank while two spaces do not.
                    // All other types pass.
                    mRichDetailFloorModelList.add(mRichDetailFloorModel);
                }
            }
        }
        return mRichDetailFloorModelList;
    }

    @Override
    public HashMap<String, Integer> initFloorMap() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31937, new Class[0], HashMap.class);
        if (result.isSupported) {
            return (HashMap) result.result;
        }
        // Each call makes a new map and replaces the field. The numbers are not consecutive (no 8
        // or 10, for example), and several of them (5, 6 and 12) have no case in obtainComponent.
        mFloormap = new HashMap<>(20);
        mFloormap.put("detail_title_floor", 1);
        mFloormap.put("detail_text_floor", 2);
        mFloormap.put("detail_product_floor", 3);
        mFloormap.put("detail_image_floor", 4);
        mFloormap.put("detail_praise_floor", 5);
        mFloormap.put("detail_comment_floor", 6);
        mFloormap.put("detail_book_product_floor", 7);
        mFloormap.put("detail_video_title_floor", 9);
        // The video text floor maps to 0, which obtainComponent treats as the video text holder.
        mFloormap.put("detail_video_text_floor", 0);
        mFloormap.put("detail_video_product_floor", 11);
        mFloormap.put("detail_head_floor", 12);
        mFloormap.put("detail_book_image_floor", 13);
        mFloormap.put("detail_want_read_floor", 14);
        mFloormap.put("detail_label_floor", 15);
        mFloormap.put("detail_guess_like_floor", 16);
        mFloormap.put("detail_recommend_article_floor", 17);
        mFloormap.put("detail_empty_comment_floor", 20);
        mFloormap.put("detail_text_title", 21);
        mFloormap.put("detail_text_order", 22);
        mFloormap.put("detail_text_cite", 23);
        return mFloormap;
    }

    @Override
    public RichDetailComponentVH obtainComponent(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 31938, new Class[]{ViewGroup.class, Integer.TYPE}, RichDetailComponentVH.class);
        if (result.isSupported) {
            return (RichDetailComponentVH) result.result;
        }
        // A null context, from an early constructor return or after onRelease, makes this return
        // null instead of a holder.
        if (mContext == null) {
            return null;
        }
        // The parent is stored so inflate can use it for layout parameters; views are inflated
        // without being attached.
        mParent = viewGroup;
        switch (viewType) {
            case 0:
                richComponentVH = new RichDetailVideoTextVH(mContext, inflate(R.layout.rich_detail_video_text));
                break;
            case 1:
                richComponentVH = new RichDetailTitleVH(mContext, inflate(R.layout.rich_detail_title));
                break;
            case 2:
                richComponentVH = new RichDetailTextVH(mContext, inflate(R.layout.rich_detail_text));
                break;
            case 3:
                richComponentVH = new RichDetailProductVH(mContext, inflate(R.layout.rich_detail_product));
                break;
            case 4:
                richComponentVH = new RichDetailImageVH(mContext, inflate(R.layout.rich_detail_image));
                break;
            case 7:
                richComponentVH = new RichDetailNewBookProductVH(mContext, inflate(R.layout.rich_detail_new_book_product));
                break;
            case 9:
                richComponentVH = new RichDetailVideoTitleVH(mContext, inflate(R.layout.rich_detail_video_title));
                break;
            case 11:
                richComponentVH = new RichDetailNewVideoProductVH(mContext, inflate(R.layout.rich_detail_new_video_product));
                break;
            case 13:
                richComponentVH = new RichDetailNewImageVH(mContext, inflate(R.layout.rich_detail_book_image));
                break;
            case 14:
                richComponentVH = new RichDetailWantReadVH(mContext, inflate(R.layout.rich_detail_want_read));
                break;
            case 15:
                richComponentVH = new RichDetailLabelVH(mContext, inflate(R.layout.rich_detail_label_view));
                break;
            case 16:
                richComponentVH = new RichDetailGuessLikeVH(mContext, inflate(R.layout.rich_detail_guess_like));
                break;
            case 17:
                richComponentVH = new RichDetailRecommendVH(mContext, inflate(R.layout.rich_detail_recommend));
                break;
            case 18:
                richComponentVH = new RichDetailCommentVH(mContext, inflate(R.layout.rich_detail_comment));
                break;
            case 19:
                richComponentVH = new RichDetailFootVH(mContext, inflate(R.layout.rich_get_more));
                break;
            case 20:
                richComponentVH = new RichDetailEmptyCommentVH(mContext, inflate(R.layout.rich_detail_empty_comment));
                break;
            case 21:
                richComponentVH = new RichSubTitleVH(mContext, inflate(R.layout.rich_sub_title_itme));
                break;
            case 22:
                richComponentVH = new RichDetailOrderTextVH(mContext, inflate(R.layout.rich_order_text_item));
                break;
            case 23:
                richComponentVH = new RichDetailCiteTextVH(mContext, inflate(R.layout.rich_cite_text_item));
                break;
            // Any view type without a case, including 5, 6 and 12 from the floor map, gets an
            // index holder wrapping a plain empty View instead of an inflated layout.
            default:
                richComponentVH = new RichDetailIndexVH(mContext, new View(mContext));
                break;
        }
        return richComponentVH;
    }

    @Override
    public void onRelease() {
        mContext = null;
        mRichDetialDelegate = null;
        mRichDetailFloorModel = null;
        mRichDetailContextModelList = null;
        mRichDetailFloorModelList = null;
        mFloormap = null;
        inflater = null;
        mParent = null;
        richComponentVH = null;
    }

    public View inflate(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 31939, new Class[]{Integer.TYPE}, View.class);
        // Inflates against mParent with attachToRoot false, so the parent only supplies layout
        // parameters. It uses the inflater set in the constructor, which onRelease clears.
        return result.isSupported ? (View) result.result : inflater.inflate(i, mParent, false);
    }
}
