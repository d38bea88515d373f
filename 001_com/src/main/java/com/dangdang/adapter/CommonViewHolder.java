/*
 * Creates or reuses a list row view and caches the child views found on it, so an adapter's
 * getView can call obtain and then chain setter calls on the result. obtain inflates a new row
 * when there is no convertView or when the recycled row was built from a different layout;
 * otherwise it takes back the holder stored in the row's tag. Every setter goes through
 * lookupView, which searches the row at most once per found id and keeps the result in viewCache.
 * Most methods first ask the Robust PatchProxy, and when a loaded hot-fix patch claims the call,
 * its result is returned instead of running the body.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 *
 * 提供findView方法来减少convertView的findViewById方法的调用，同时缓存所有item上的控件，已便快速访问。
 *
 */
public class CommonViewHolder {

    /**
     * Filled by the Robust hot-fix runtime when a patch is loaded; each PatchProxy.proxy call in
     * this class passes it so a patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 用于缓存item layout中所有的view
    private final SparseArray<View> viewCache;

    // convertView
    private View itemView;
    private final Context context;
    // 资源id，其主要用于和现在的资源id进行对比，判断是否可以进行复用
    private int layoutRes;
    // 当前对应的数据坐标。
    private int position;

    // 是否是新建的
    private static boolean isNewlyCreated = true;

    /**
     * Must be called after every obtain and before getPosition, because obtain leaves position at
     * -1 both for a new holder and for a reused one.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    /**
     * The flag is static, so it reports the outcome of the most recent obtain call for any holder;
     * read it right after obtain and before the next obtain call.
     */
    public static boolean isNewlyCreated() {
        return isNewlyCreated;
    }

    private CommonViewHolder(Context context, ViewGroup parent, int layoutRes) {
        this.context = context;
        this.position = -1;
        this.layoutRes = layoutRes;
        this.viewCache = new SparseArray<>();
        // attachToRoot false gives the row layout params suited to parent without adding it,
        // because the list adds the view that getView returns.
        this.itemView = LayoutInflater.from(this.context).inflate(layoutRes, parent, false);
        // The tag is how obtain gets this holder back when the list hands the same row in as
        // convertView.
        this.itemView.setTag(this);
        isNewlyCreated = true;
    }

    /**
     *
     * 该方法提供一个ViewHolder对象convertView对象提供复用支持，如果convertView为null，将会根据layoutRes创建一个ViewHolder对象。
     * 否则判断convertView的layoutRes是否相同。如果不能复用，将会重新创建一个ViewHolder对象。
     *
     * @param context
     * @param convertView
     *            可复用的convertView对象。
     * @param parent
     *            getView接口传递进来的ViewGroup对象。
     * @param layoutRes
     *            item layout资源id。
     *
     * @return ViewHolder对象，如果返回为新建的，{@link #isNewlyCreated()}返回为true。
     */
    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutRes) {
        // Both patch checks run before anything is inflated, so a patch can supply the whole
        // holder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, convertView, parent, new Integer(layoutRes)}, null, changeQuickRedirect, true, 61, new Class[]{Context.class, View.class, ViewGroup.class, Integer.TYPE}, CommonViewHolder.class);
        if (result.isSupported) {
            return (CommonViewHolder) result.result;
        }
        // 带childRes参数（-1）的补丁入口
        PatchProxyResult childResult = PatchProxy.proxy(new Object[]{context, convertView, parent, new Integer(layoutRes), new Integer(-1)}, null, changeQuickRedirect, true, 62, new Class[]{Context.class, View.class, ViewGroup.class, Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        if (childResult.isSupported) {
            return (CommonViewHolder) childResult.result;
        }
        CommonViewHolder itemHolder;
        // Example: a convertView built from layout A with layoutRes A reuses its holder and keeps
        // its viewCache, so isNewlyCreated becomes false; the same convertView with layoutRes B
        // inflates a fresh row, and the flag is true.
        if (convertView == null) {
            itemHolder = new CommonViewHolder(context, parent, layoutRes);
        } else {
            // Precondition: a non-null convertView must have come from obtain so that its tag is a
            // CommonViewHolder; any other tag fails the cast, and a null tag fails when layoutRes
            // is read.
            itemHolder = (CommonViewHolder) convertView.getTag();
            if (itemHolder.layoutRes != layoutRes) {
                itemHolder = new CommonViewHolder(context, parent, layoutRes);
            } else {
                // Reset so getPosition throws until the adapter calls setPosition for the row this
                // view now shows.
                itemHolder.position = -1;
                CommonViewHolder.isNewlyCreated = false;
            }
        }
        return itemHolder;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 63, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        View view = lookupView(id);
        return (T) view;
    }

    // 先从缓存中查找view对象，如果未缓存则findViewById
    @SuppressWarnings("unchecked")
    private <T extends View> T lookupView(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 64, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // On a miss the result of findViewById is cached; when the id is not in the row that
        // result is null, so the search is repeated on every later call.
        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.itemView.findViewById(id);
            viewCache.put(id, view);
        }
        // The unchecked cast lets the caller's variable type choose the view class; a wrong type
        // throws ClassCastException at the caller's assignment.
        return (T) view;
    }


    /**
     * Returns this so calls can chain; an id that is not in the row gives a null view and setText
     * throws.
     */
    public final CommonViewHolder setText2(int id, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), title}, this, changeQuickRedirect, false, 66, new Class[]{Integer.TYPE, String.class}, CommonViewHolder.class);
        if (result.isSupported)
            return (CommonViewHolder) result.result;
        TextView textView = lookupView(id);
        textView.setText(title);
        return this;
    }

    /**
     * Always targets R.id.coupon_status_stamp_iv in the row; resId is a drawable resource id.
     */
    public final CommonViewHolder setStampImage(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(R.id.coupon_status_stamp_iv), resId}, this, changeQuickRedirect, false, 67, new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        if (result.isSupported)
            return (CommonViewHolder) result.result;
        ImageView imageView = lookupView(R.id.coupon_status_stamp_iv);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * color is a resolved colour value as taken by setTextColor(int), not a colour resource id.
     */
    public final CommonViewHolder setCouponTextColor(int color) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(R.id.tv_use_coupon_text), color}, this, changeQuickRedirect, false, 71, new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        if (result.isSupported) {
            return (CommonViewHolder) result.result;
        }
        TextView textView = lookupView(R.id.tv_use_coupon_text);
        textView.setTextColor(color);
        return this;
    }

    public final CommonViewHolder setVisibility2(int id, int visibility) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), new Integer(visibility)}, this, changeQuickRedirect, false, 80, new Class[]{Integer.TYPE, Integer.TYPE}, CommonViewHolder.class);
        if (result.isSupported)
            return (CommonViewHolder) result.result;
        View view = lookupView(id);
        view.setVisibility(visibility);
        return this;
    }

    public final CommonViewHolder setOnClickListener2(int id, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id), listener}, this, changeQuickRedirect, false, 89, new Class[]{Integer.TYPE, View.OnClickListener.class}, CommonViewHolder.class);
        if (result.isSupported)
            return (CommonViewHolder) result.result;
        View view = lookupView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public final View getItemView() {
        return itemView;
    }

    public final int getPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return ((Integer) result.result).intValue();
        // -1 means setPosition has not been called since the holder was created or last reused by
        // obtain.
        if (this.position == -1) {
            throw new IllegalStateException("当前viewHolder尚未初始化。");
        } else {
            return this.position;
        }
    }
}
