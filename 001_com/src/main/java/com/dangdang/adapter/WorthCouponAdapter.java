/*
 * Shows brand coupons and sets each coupon's claim button text from a map of received counts keyed
 * by apply_id. Callers fill the map through putAllReceivedCounts or putReceivedCount. The labels
 * change only when rows are bound again, because neither method notifies the adapter itself.
 */
package com.dangdang.adapter;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class WorthCouponAdapter extends SuperAdapter<MyCoupon>
{
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps apply_id to the number of times that coupon has been received. Entries are added or
     * overwritten here but never removed by this class.
     */
    private Map<String,Integer> receivedCounts = new HashMap<String, Integer>();
    public WorthCouponAdapter(Context context)
    {
        super(context, null, R.layout.item_brand_coupon);
    }

    @Override
    public void onBind(SuperViewHolder viewHolder, int viewType, int layoutPosition, MyCoupon item)
    {
        if(PatchProxy.proxy(new Object[]{viewHolder, new Integer(viewType), new Integer(layoutPosition), item}, this, changeQuickRedirect, false, 1141, new Class[]{SuperViewHolder.class, int.class, int.class, MyCoupon.class}, Void.TYPE).isSupported){
            return;
        }

        // The same face value fills both value views.
        viewHolder.setText(R.id.coupon_value_tv, item.face_value);
        viewHolder.setText(R.id.coupon_value_left_tv, item.face_value);
        viewHolder.setText(R.id.coupon_des_tv, item.remark);
        viewHolder.setText(R.id.coupon_date_tv, item.end_date);
        viewHolder.setText(R.id.coupon_user_rec_num,getContext().getString(R.string.worth_coupon_user_rec_num, item.activityUserRecNum));

        // The button reads "received" once the stored count reaches activityUserRecNum. For
        // example, with a limit of 2, a count of 2 gives "received" and a count of 1 gives "claim
        // now". A coupon missing from the map always gives "claim now".
        if(receivedCounts!=null&&receivedCounts.containsKey(item.apply_id)){
            int count = receivedCounts.get(item.apply_id);

            if(count >= item.activityUserRecNum){
                viewHolder.setText(R.id.coupon_get_btn_tv, "已领取");
            }else{
                viewHolder.setText(R.id.coupon_get_btn_tv, "立即领取");
            }
        }else{
            viewHolder.setText(R.id.coupon_get_btn_tv, "立即领取");
        }

    }

    /**
     * Merges the given map into the counts, and keys already present take the new value. A null
     * map is ignored.
     */
    public final void putAllReceivedCounts(HashMap<String, Integer> map){
        if(PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 1142, new Class[]{HashMap.class}, Void.TYPE).isSupported){
            return;
        }

        if(map!=null && receivedCounts != null){
            receivedCounts.putAll(map);
        }
    }

    /**
     * Sets the count for one coupon, replacing any earlier value for that id.
     */
    public final void putReceivedCount(String id, int num){
        if(PatchProxy.proxy(new Object[]{id,new Integer(num)}, this, changeQuickRedirect, false, 1143, new Class[]{String.class,Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }

        if(receivedCounts != null){
            receivedCounts.put(id, num);
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect button labels on
     * the next bind.
     */
    public final Map<String, Integer> getReceivedCounts(){
        return this.receivedCounts;
    }
}
