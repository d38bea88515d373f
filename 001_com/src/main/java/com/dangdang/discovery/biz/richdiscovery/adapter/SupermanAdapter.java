/*
 * Shows a list of RichSupermanModel entries, each with image, name, description and a red score,
 * and lets the user mark one row for deletion while editing. Outside edit mode, tapping a row
 * opens its jump URL. In edit mode each row shows a delete icon; tapping it stores the row's
 * position in mCurrentDeleteItem and its view in mCurrentDeleteItemView, swaps the icon for a
 * delete text and shifts the image left. Only one row can be pending: a further row or icon tap
 * calls resetDeleteItem, which restores the cached view. Tapping the delete text hands the
 * position to SuperManCallback.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.RichSupermanModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SupermanAdapter extends RecyclerView.Adapter<SupermanAdapter.MyViewHolder> {
    Context mContext;
    List<RichSupermanModel> mDataList;
    boolean isEditing;
    public static ChangeQuickRedirect changeQuickRedirect;
    SuperManCallback callback;
    /**
     * -1 means no row is pending deletion. Any value outside 0..size-1 is treated the same way by
     * the range checks below.
     */
    public int mCurrentDeleteItem = -1;
    /**
     * The pending row's view, kept so resetDeleteItem can restore it without a rebind; null when
     * nothing is pending.
     */
    public View mCurrentDeleteItemView;

    public SupermanAdapter(Context context, List<RichSupermanModel> dataList) {
        mContext = context;
        mDataList = dataList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31787, new Class[]{ViewGroup.class, Integer.TYPE}, MyViewHolder.class);
        if (result.isSupported) {
            return (MyViewHolder) result.result;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.superman_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        if (PatchProxy.proxy(new Object[]{holder, i}, this, changeQuickRedirect, false, 31788, new Class[]{MyViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        RichSupermanModel model = mDataList.get(i);
        // A null entry returns before any listener or text is set, so a recycled holder keeps the
        // listeners and content of its previous row.
        if (model == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31792, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // i is the position captured at bind time, so this check guards against the list
                // having shrunk since then.
                if (i >= 0 && i < mDataList.size()) {

                    // A pending delete takes precedence: the tap only cancels it and does not
                    // navigate. With nothing pending, a row opens its jump URL only outside edit
                    // mode and only when the URL is non-empty.
                    if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mDataList.size()) {
                        resetDeleteItem();
                    } else {
                        if (!isEditing) {
                            RichSupermanModel model = mDataList.get(i);
                            if (model != null && !StringUtils.isEmpty(model.jumpUr)) {
                                UrlDispatcher.getInstance().resolveAction(mContext, model.jumpUr).withCode(2109).execute();
                            }
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        ImageLoader.getInstance().load(mContext, model.supermanUrl, holder.ivSuperMan);
        if (StringUtils.isEmpty(model.supermanName)) {
            ViewUtils.setVisibilityIfChanged(holder.tvSupermanName, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvSupermanName, View.VISIBLE);
            holder.tvSupermanName.setText(model.supermanName);
        }
        if (StringUtils.isEmpty(model.supermanDescribe)) {
            ViewUtils.setVisibilityIfChanged(holder.tvSupermanDes, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvSupermanDes, View.VISIBLE);
            holder.tvSupermanDes.setText(model.supermanDescribe);
        }

        if (StringUtils.isEmpty(model.supermanGrade)) {
            ViewUtils.setVisibilityIfChanged(holder.tvGrade, View.GONE);
        } else {
            ViewUtils.setVisibilityIfChanged(holder.tvGrade, View.VISIBLE);
            // The score is wrapped in an HTML font tag, so a grade of "4.8" renders as the label
            // followed by 4.8 in red once Html.fromHtml turns the markup into styled text.
            String str = "综合评分  <font color='#F32F2F'>" + model.supermanGrade + "</font>";
            holder.tvGrade.setText(Html.fromHtml(str));
        }
        // Each bind starts with the delete text hidden. It is shown from the delete icon's click
        // handler, and again below when the pending-delete row is rebound.
        ViewUtils.setVisibilityIfChanged(holder.tvDelete, View.GONE);
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31793, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (callback != null) {
                    // Only reports the bound position. This handler neither changes mDataList nor
                    // clears mCurrentDeleteItem, and it does nothing when no callback was set.
                    callback.onDeleteItem(i);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The image's layout params are edited in place. The left margin is the only layout value
        // that follows the delete state: 13dp normally and -25dp for the pending row, a 38dp shift
        // to the left.
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) holder.ivSuperMan.getLayoutParams();

        if (isEditing) {  //可编辑
            ViewUtils.setVisibilityIfChanged(holder.ivDelete, View.VISIBLE);
            // The bounds check keeps a stale index from matching. Re-caching the view here keeps
            // mCurrentDeleteItemView pointing at the holder that now shows the pending row after
            // scrolling or a refresh.
            if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mDataList.size() && i == mCurrentDeleteItem) { // 点击删除的item layout
                ViewUtils.setVisibilityIfChanged(holder.ivDelete, View.GONE);
                ViewUtils.setVisibilityIfChanged(holder.tvDelete, View.VISIBLE);
                mCurrentDeleteItemView = holder.itemView;

                lp1.leftMargin = StringUtils.dipToPx(mContext, -25);
            } else {
                lp1.leftMargin = StringUtils.dipToPx(mContext, 13);
            }
        } else {
            // Outside edit mode the icon is hidden and the margin reset even if mCurrentDeleteItem
            // is still set, so turning editing off hides the pending look on rebind without
            // clearing it.
            ViewUtils.setVisibilityIfChanged(holder.ivDelete, View.GONE);
            lp1.leftMargin = StringUtils.dipToPx(mContext, 13);
        }
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31794, new Class[]{View.class}, Void.TYPE).isSupported) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // While a delete is pending, a tap on any row's icon only cancels it, so choosing
                // a different row takes two taps: one to cancel and one to select.
                if (mCurrentDeleteItem >= 0 && mCurrentDeleteItem < mDataList.size()) {
                    resetDeleteItem();
                } else {
                    // Applies the pending-row look of onBindViewHolder directly to the views on
                    // screen, so the row changes without a rebind.
                    mCurrentDeleteItem = i;
                    mCurrentDeleteItemView = holder.itemView;// 缓存当前item的view
                    ViewUtils.setVisibilityIfChanged(holder.ivDelete, View.GONE);
                    ViewUtils.setVisibilityIfChanged(holder.tvDelete, View.VISIBLE);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.ivSuperMan.getLayoutParams();
                    lp.leftMargin = StringUtils.dipToPx(mContext, -25);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31789, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSupermanDes;
        ImageView ivSuperMan;
        TextView tvSupermanName;
        TextView tvGrade;
        TextView tvDelete;
        ImageView ivDelete;
        View itemView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivSuperMan = (ImageView) itemView.findViewById(R.id.image_super_man);
            tvSupermanName = (TextView) itemView.findViewById(R.id.tv_super_man_name);
            tvSupermanDes = (TextView) itemView.findViewById(R.id.tv_super_man_des);
            tvGrade = (TextView) itemView.findViewById(R.id.tv_super_man_grade);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public List<RichSupermanModel> getDataList() {
        return mDataList;
    }

    public void addDataList(List<RichSupermanModel> dataList) {
        if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 31790, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // mDataList must be a non-null list that supports addAll. New entries go after the
        // existing ones, and the whole list is rebound.
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; rows already bound keep their delete-icon state until the adapter is
     * refreshed.
     */
    public void setIsEditing(boolean isEditing) {
        this.isEditing = isEditing;
    }

    public void setCallback(SuperManCallback callback) {
        this.callback = callback;
    }

    public interface SuperManCallback {
        void onDeleteItem(int position);
    }

    /**
     * Does nothing when no view is cached. Otherwise it finds the icon, text and image on the
     * cached view by id and undoes the pending look, then clears both fields so the range checks
     * see no pending row.
     */
    public void resetDeleteItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31791, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mCurrentDeleteItemView == null) {
            return;
        }
        ViewUtils.setVisibilityIfChanged(mCurrentDeleteItemView.findViewById(R.id.iv_delete), View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mCurrentDeleteItemView.findViewById(R.id.tv_delete), View.GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ((ImageView) mCurrentDeleteItemView.findViewById(R.id.image_super_man)).getLayoutParams();
        lp.leftMargin = StringUtils.dipToPx(mContext, 13);
        mCurrentDeleteItem = -1;
        mCurrentDeleteItemView = null;
    }

}
