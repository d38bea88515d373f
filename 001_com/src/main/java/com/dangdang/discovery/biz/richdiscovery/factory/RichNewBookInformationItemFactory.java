/*
 * Maps news items in the new-book information list to view types and builds the holder for each
 * type. getItemType reads the item's news type string, converts it to an index, then converts that
 * index to the view type. create is later called with that view type and inflates the matching
 * layout. The two methods must agree on the numbers: a type returned by getItemType with no case
 * in create yields a null holder.
 */
package com.dangdang.discovery.biz.richdiscovery.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.NewBookInformationItemModel;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookInfoCommentItemVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookInfoCommonItemVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookInfoImageTextItemVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.newbook.item.RichNewBookInfoTopicItemVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * As the callback it supplies an item type per model, and as the VHFactory it creates holders for
 * those types.
 */
public class RichNewBookInformationItemFactory extends DefaultVHCallback<NewBookInformationItemModel> implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Example: "TOPIC" sets the index to 1, which returns 7, which create turns into
     * RichNewBookInfoTopicItemVH. The other mappings are IMAGE_TEXT to 1, BOOK_COMMENT to 4,
     * BOOK_LIST to 6 and SHORT_VIDEO to 3. Any other string gives -1.
     */
    @Override
    public int getItemType(int position, NewBookInformationItemModel mediaBaseInfo) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), mediaBaseInfo}, this, changeQuickRedirect, false, 31957, new Class[]{Integer.TYPE, NewBookInformationItemModel.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // The model and its news type must be non-null, because a switch on a null String throws
        // NullPointerException.
        String mediaType = mediaBaseInfo.getNewsType();
        // -2 matches no case below, so an unrecognised news type falls through to the default and
        // returns -1.
        int type = -2;

        switch (mediaType) {
            case "IMAGE_TEXT":
                type = 0;
                break;
            case "TOPIC":
                type = 1;
                break;
            case "BOOK_COMMENT":
                type = 2;
                break;
            case "BOOK_LIST":
                type = 3;
                break;
            case "SHORT_VIDEO":
                type = 4;
                break;
        }

        switch (type) {
            case 0:
                return 1;
            case 1:
                return 7;
            case 2:
                return 4;
            case 3:
                return 6;
            case 4:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Item types 3 and 6 (short video and book list) both use RichNewBookInfoCommonItemVH with the
     * common layout. -1, and any other type not listed, leaves vh null and returns null.
     */
    @Override
    public DDCommonVH create(Context context, ViewGroup parent, int item_type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, new Integer(item_type)}, this, changeQuickRedirect, false, 31958, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        DDCommonVH<?> vh = null;
        switch (item_type) {
            case 1:
                vh = new RichNewBookInfoImageTextItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_info_text_img_item, parent, false));
                break;
            case 3:
                vh = new RichNewBookInfoCommonItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_info_common_item, parent, false));
                break;
            case 4:
                vh = new RichNewBookInfoCommentItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_info_comment_item, parent, false));
                break;
            case 6:
                vh = new RichNewBookInfoCommonItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_info_common_item, parent, false));
                break;
            case 7:
                vh = new RichNewBookInfoTopicItemVH(context, LayoutInflater.from(context).inflate(R.layout.item_rich_new_book_info_topic_item, parent, false));
                break;
        }
        return vh;
    }
}
