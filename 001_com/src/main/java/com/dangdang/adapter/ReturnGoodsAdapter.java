/*
 * Binds each order item of a return or exchange request to a list row: product name and image, a
 * reason picker, a message box, an optional color/size row and five photo slots. Per-item form
 * state lives in applyParamMap, keyed by item id, and is created only when missing, so choices
 * survive scrolling and view recycling. The listener classes in this package read and write the
 * adapter's package-private fields directly. A photo chosen elsewhere reaches the rows through
 * restoreState: it sets a pending path, item id and slot index, which the next getView writes into
 * photoPathsByItem before drawing the slots.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.RXAllProductSaleSupportActivity;
import com.dangdang.buy2.model.ColorSizeForReturnData;
import com.dangdang.buy2.model.RXApplyParam;
import com.dangdang.buy2.model.RXOrderItems;
import com.dangdang.image.ImageLoader;
import com.dangdang.image.RequestBuilder;
import com.dangdang.model.ColorSizeEntity;
import com.dangdang.model.OrderDetailList;
import com.dangdang.model.RXReverseReasonLevelTwo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ReturnGoodsAdapter extends BaseAdapter {

    /**
     * Static hook that PatchProxy checks in getCount, getItem and getView. When the patch claims a
     * call, the patched result is returned in place of the normal one.
     */
    public static ChangeQuickRedirect redirectPatch;

    /**
     * Maps each item id to the RXApplyParam that ReverseReasonItemClickListener fills with the
     * chosen reason and tips. restoreState and resetPhotoSelection replace the whole map by
     * reference.
     */
    HashMap<String, RXApplyParam> applyParamMap;

    private LayoutInflater inflater;
    private OrderDetailList orderDetail;
    private List<RXOrderItems> orderItems;
    private List<RXReverseReasonLevelTwo> reasonList;
    /**
     * Receives color/size clicks and photo slot clicks from the row listeners.
     */
    RXAllProductSaleSupportActivity.ActionCallback callback;
    /**
     * Maps item id to that item's reason list. The reason dialog shows this list, and the item
     * click reads back from it by the same position.
     */
    HashMap<String, List<RXReverseReasonLevelTwo>> reasonsByItem;

    /**
     * The entry at a row's position is replaced on every bind. ReverseReasonItemClickListener
     * reads it by row position to get the item id.
     */
    List<RXApplyParam> applyParams;
    /**
     * True means return, false means exchange. It selects the row label, which tip the reason
     * picker uses as the hint, and whether the color/size row can appear at all, which happens
     * only when this is false.
     */
    boolean isReturnMode;
    Context context;
    /**
     * The pending photo: photoPath goes into slot photoIndex of photoItemId's path array on the
     * next bind. photoIndex must stay within 0..4, because the arrays made here have five entries.
     */
    private int photoIndex;
    private String photoItemId;
    private String photoPath;
    private String[] photoSlots;
    private ArrayList<String> selectedItemIds;
    /**
     * Keyed by product id. It is replaced wholesale by setColorSizeEntities and read only by
     * ColorSizeClickListener.
     */
    HashMap<String, ColorSizeEntity> colorSizeEntities;
    /**
     * Keyed by product id. getView reads the current color and size and the show flag from it to
     * decide whether the color/size row is visible.
     */
    public HashMap<String, ColorSizeForReturnData> colorSizeReturnData;
    private ColorSizeEntity defaultColorSize;
    private ColorSizeForReturnData defaultColorSizeReturn;
    /**
     * Maps item id to five local file paths, one per photo slot. An empty or null entry means the
     * slot has no photo.
     */
    private HashMap<String, String[]> photoPathsByItem;
    private TextWatcher reverseMessageWatcher;

    /**
     * Every collection is created and photoPath and photoItemId start as empty strings before any
     * restore. getView can then call equals and isEmpty on them without null checks, and no
     * pending photo is written.
     */
    public ReturnGoodsAdapter(
            Context context
            , List<RXOrderItems> orderItems
            , OrderDetailList orderDetail
            , HashMap<String, List<RXReverseReasonLevelTwo>> reasonsByItem
            , boolean isReturnMode, RXAllProductSaleSupportActivity.ActionCallback callback) {
        reasonList = new ArrayList();
        applyParams = new ArrayList();
        this.isReturnMode = true;
        photoIndex = 0;
        photoSlots = new String[5];
        selectedItemIds = new ArrayList();
        applyParamMap = new HashMap();
        photoPath = "";
        photoItemId = "";
        photoPathsByItem = new HashMap();
        colorSizeReturnData = new HashMap();
        colorSizeEntities = new HashMap();
        defaultColorSizeReturn = new ColorSizeForReturnData();
        defaultColorSize = new ColorSizeEntity();
        this.context = context;
        this.orderItems = orderItems;
        this.orderDetail = orderDetail;
        this.reasonsByItem = reasonsByItem;
        this.isReturnMode = isReturnMode;
        this.callback = callback;
        inflater = LayoutInflater.from(this.context);
    }

    public final HashMap<String, RXApplyParam> getApplyParamMap() {
        return applyParamMap;
    }

    public final void setColorSizeEntities(HashMap<String, ColorSizeEntity> colorSizeEntities) {
        this.colorSizeEntities = colorSizeEntities;
    }

    /**
     * Takes the caller's maps by reference, so later writes in getView land in the caller's
     * photoPathsByItem too. With a non-empty photoPath, each following bind writes it into
     * photoPathsByItem.get(photoItemId)[photoIndex].
     */
    public final void restoreState(String photoPath, String photoItemId, int photoIndex, HashMap<String, String[]> photoPathsByItem, HashMap<String, RXApplyParam> applyParamMap) {
        this.photoPath = photoPath;
        this.photoPathsByItem = photoPathsByItem;
        this.photoIndex = photoIndex;
        this.photoItemId = photoItemId;
        this.applyParamMap = applyParamMap;
    }

    /**
     * Setting photoPath to null makes getView's isEmpty check skip the pending-photo write.
     * photoIndex is left as it was.
     */
    public final void resetPhotoSelection(String photoItemId, HashMap<String, String[]> photoPathsByItem, HashMap<String, RXApplyParam> applyParamMap) {
        photoPath = null;
        this.photoPathsByItem = photoPathsByItem;
        this.photoItemId = photoItemId;
        this.applyParamMap = applyParamMap;
    }

    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectPatch, false, 996, new Class[0], Integer.TYPE);
        if(result.isSupported) {
            return ((Integer)result.result).intValue();
        } else {
            return orderItems.size();
        }
    }

    public final Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position)
        }, this, redirectPatch, false, 997, new Class[] {
                Integer.TYPE
        }, Object.class);
        if(result.isSupported) {
            return result.result;
        } else {
            return orderItems.get(position);
        }
    }

    /**
     * Row ids are just positions, so they change whenever the list order changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Binds one row. A fresh RXApplyParam is built on every call, but it is stored in
     * applyParamMap only when the item has no entry yet, so earlier edits win. Listeners are
     * re-created on each bind with the current position and item.
     */
    public final View getView(int position, View convertView, ViewGroup param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                Integer.valueOf(position), convertView, param
        }, this, redirectPatch, false, 998, new Class[] {
                Integer.TYPE, View.class, android.view.ViewGroup.class
        }, View.class);
        if(result.isSupported) {
            return (View)result.result;
        }
        ViewHolder holder;
        // A new row looks up its views once and caches them in the tag. defaultReason keeps the
        // layout's initial reason text so that later binds can reset to it.
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.activity_sale_after_service_whole_item, null);
            holder.productName = (TextView)convertView.findViewById(R.id.tv_whole_item_product_name);
            holder.reasonView = (TextView)convertView.findViewById(R.id.tv_whole_item_select_return_since_new);
            holder.returnSinceText = (TextView)convertView.findViewById(R.id.tv_whole_item_return_since_text);
            holder.colorSizeLayout = (LinearLayout)convertView.findViewById(R.id.ll_color_size_space_whole);
            holder.colorSizeView = (TextView)convertView.findViewById(R.id.tv_color_size_set_whole);
            holder.messageEdit = (EditText)convertView.findViewById(R.id.et_whole_item_customer_the_message);
            holder.defaultReason = holder.reasonView.getText();
            holder.productImage = (ImageView)convertView.findViewById(R.id.iv_whole_item_goods_pic);
            holder.photoViews[0] = (ImageView)convertView.findViewById(R.id.iv_take_1);
            holder.photoViews[1] = (ImageView)convertView.findViewById(R.id.iv_take_2);
            holder.photoViews[2] = (ImageView)convertView.findViewById(R.id.iv_take_3);
            holder.photoViews[3] = (ImageView)convertView.findViewById(R.id.iv_take_4);
            holder.photoViews[4] = (ImageView)convertView.findViewById(R.id.iv_take_5);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
            // The recycled row still has the watcher created for its previous position. It is
            // removed first, so the setText calls below do not report this row's text to that
            // other row's watcher.
            holder.messageEdit.removeTextChangedListener(holder.messageWatcher);
        }
        RXOrderItems item = orderItems.get(position);
        RXApplyParam rxApplyParam = new RXApplyParam();
        holder.productName.setText(item.ProductName);
        ImageLoader.getInstance().load(context, item.img_url, holder.productImage);
        // reasonList is overwritten on each bind with the reason list of the row being bound.
        reasonList = reasonsByItem.get(item.itemId);

        // Both productId and oriProductId get the item's productId.
        rxApplyParam.originalItemId = item.itemId;
        rxApplyParam.productId = item.productId;
        rxApplyParam.productName = item.ProductName;
        rxApplyParam.oriProductId = item.productId;

        // Pads applyParams with nulls so set(position) cannot go out of range. Example: the first
        // bind of position 3 on an empty list adds four nulls, then fills index 3. Rows never
        // bound keep null.
        while(applyParams.size() <= position) {
            applyParams.add(null);
        }
        applyParams.set(position, rxApplyParam);
        // Resets the recycled widgets to their defaults before restoring this item's own saved
        // reason and message, so text from another row does not leak in.
        holder.reasonView.setText(holder.defaultReason);
        holder.messageEdit.setText("");
        if(applyParamMap.get(rxApplyParam.originalItemId) == null) {
            applyParamMap.put(rxApplyParam.originalItemId, rxApplyParam);
        } else {
            if(!TextUtils.isEmpty((applyParamMap.get(rxApplyParam.originalItemId)).reverseReason)) {
                holder.reasonView.setText((applyParamMap.get(rxApplyParam.originalItemId)).reverseReason);
            }
            if(!TextUtils.isEmpty((applyParamMap.get(rxApplyParam.originalItemId)).reverseMessage)) {
                // The hint is cleared only when a saved message is restored. Otherwise the hint
                // set by an earlier reason choice stays in place.
                holder.messageEdit.setHint("");
                holder.messageEdit.setText((applyParamMap.get(rxApplyParam.originalItemId)).reverseMessage);
            }
        }

        // The row is shown only in exchange mode, with a non-empty map, a non-empty productId and
        // an entry for it. That entry must also have a color or size group list, and
        // isShowColorSize must be above 0. The && binds tighter than ||, so isShowColorSize <= 0
        // hides the row even when both groups exist. The text reads as current color, then a
        // slash, then current size.
        if(!isReturnMode && colorSizeReturnData != null && colorSizeReturnData.size() > 0) {
            if(!TextUtils.isEmpty(item.productId)) {
                if(colorSizeReturnData.get(item.productId) != null) {
                    if(colorSizeReturnData.get(item.productId).mColorGroupItems == null && colorSizeReturnData.get(item.productId).mSizeGroupItems == null || colorSizeReturnData.get(item.productId).isShowColorSize <= 0) {
                        holder.colorSizeLayout.setVisibility(View.GONE);
                    } else {
                        holder.colorSizeView.setText((new StringBuilder()).append(colorSizeReturnData.get(item.productId).currentColor).append("/").append(colorSizeReturnData.get(item.productId).currentSize).toString());
                        holder.colorSizeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.colorSizeLayout.setVisibility(View.GONE);
                }
            } else {
                holder.colorSizeLayout.setVisibility(View.GONE);
            }
        } else {
            holder.colorSizeLayout.setVisibility(View.GONE);
        }
        // The listener is attached even when the row is hidden.
        holder.colorSizeLayout.setOnClickListener(new ColorSizeClickListener(this, item));

        if(isReturnMode) {
            holder.returnSinceText.setText(context.getResources().getText(R.string.return_goods_since));
        } else {
            holder.returnSinceText.setText(context.getResources().getText(R.string.exchange_goods_since));
        }

        holder.reasonView.setOnClickListener(new ReverseReasonClickListener(this, item, holder, position));
        String itemId = item.itemId;

        // Each slot gets its own listener class, which passes the zero-based indices 0 through 4.
        holder.photoViews[0].setOnClickListener(new PhotoSlotOneClickListener(this, itemId));
        holder.photoViews[1].setOnClickListener(new PhotoSlotTwoClickListener(this, itemId));
        holder.photoViews[2].setOnClickListener(new PhotoSlotThreeClickListener(this, itemId));
        holder.photoViews[3].setOnClickListener(new PhotoSlotFourClickListener(this, itemId));
        holder.photoViews[4].setOnClickListener(new PhotoSlotFiveClickListener(this, itemId));
        // An item's path array is created lazily, and only when this row's item is the one with a
        // pending photo.
        if(photoPathsByItem.get(item.itemId) == null && photoItemId.equals(item.itemId)) {
            String[] photoPaths = new String[5];
            photoPathsByItem.put(item.itemId, photoPaths);
        }
        // photoPath is not cleared here, so each later bind writes the same path into the same
        // slot again, which leaves the array unchanged.
        if(!TextUtils.isEmpty(photoPath)) {
            photoPathsByItem.get(photoItemId)[photoIndex] = photoPath;
        }
        // Slot 0 is never hidden in this branch. Example: paths a, b, null, null, null show photos
        // in slots 0 and 1, the add icon in slot 2, and hide slots 3 and 4.
        if(photoPathsByItem.get(item.itemId) != null) {
            for(int i = 0; i < photoPathsByItem.get(item.itemId).length; i++) {
                // a slot becomes visible once the slot before it holds a photo
                if(i > 0) {
                    holder.photoViews[i].setVisibility(View.INVISIBLE);
                    if(!TextUtils.isEmpty(photoPathsByItem.get(item.itemId)[i - 1])) {
                        holder.photoViews[i].setVisibility(View.VISIBLE);
                    }
                }
                if(!TextUtils.isEmpty(photoPathsByItem.get(item.itemId)[i])) {
                    holder.photoViews[i].setVisibility(View.VISIBLE);
                    String photoName = (new StringBuilder()).append("file://").append(photoPathsByItem.get(item.itemId)[i]).toString();
                    RequestBuilder options = new RequestBuilder().setFallback(R.drawable.iwant_photo_add)
                            .setPlaceholderRes(R.drawable.iwant_photo_add)
                            .setError(R.drawable.iwant_photo_add)
                            .setCenterCrop()
                            .setFitCenter();
                    ImageLoader.getInstance().loadWithOptionsAndListener(context, photoName, holder.photoViews[i], options, null);
                    // Loaded photos use CENTER, while the add icon below uses FIT_XY. Both are set
                    // on every bind because the view may come from another row.
                    holder.photoViews[i].setScaleType(ImageView.ScaleType.CENTER);
                } else {
                    holder.photoViews[i].setImageResource(R.drawable.iwant_photo_add);
                    holder.photoViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

        } else {
            // With no path array, all five slots show the add icon and only slot 0 is visible.
            for(int i = 0; i < holder.photoViews.length; i++) {
                holder.photoViews[i].setImageResource(R.drawable.iwant_photo_add);
                holder.photoViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
                holder.photoViews[i].setVisibility(i > 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // A new watcher is made for this position and kept on the holder, so the next recycle can
        // remove it. It is attached only after this bind's own setText calls.
        reverseMessageWatcher = new ReverseMessageWatcher(this, position);
        holder.messageWatcher = reverseMessageWatcher;
        holder.messageEdit.addTextChangedListener(reverseMessageWatcher);
        return convertView;
    }

    /**
     * Caches one row's views in its tag. The reason listeners also hold it, so they can update the
     * reason text and message box of the row they were bound to.
     */
    final class ViewHolder {

        EditText messageEdit;
        TextView reasonView;
        /**
         * The reason text as inflated from the layout, captured once per row view.
         */
        CharSequence defaultReason;
        TextWatcher messageWatcher;
        private LinearLayout colorSizeLayout;
        private TextView colorSizeView;
        private TextView productName;
        private TextView returnSinceText;
        private ImageView productImage;
        /**
         * Always five entries, one per photo slot, filled when the row is inflated.
         */
        private ImageView photoViews[];

        ViewHolder() {
            photoViews = new ImageView[5];
        }
    }
}
