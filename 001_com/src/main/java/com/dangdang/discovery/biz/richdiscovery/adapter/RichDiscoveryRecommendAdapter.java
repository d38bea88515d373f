/*
 * Shows recommended users, each with an avatar, name, count text, description and a follow button.
 * onCreateViewHolder inflates a row and looks up its views once, and onBindViewHolder fills them
 * and wires two listeners. The avatar uses the listener given to setmOnClickListener. The follow
 * button gets a fresh RichDiscoveryRecommendAdapter$1 that calls attentionAuthor. That method logs
 * the event and sends an asynchronous request, and its RichDiscoveryRecommendAdapter$2 callback
 * flips the item's follow flag and redraws the row.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryRecommendModel;
import com.dangdang.discovery.biz.richdiscovery.operate.RichDiscoveryAttentionOperate;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class RichDiscoveryRecommendAdapter extends RecyclerView.Adapter<RichDiscoveryRecommendAdapter.Viewholder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    List<RichDiscoveryRecommendModel> mRecommendList;
    Context mContext;
    private View.OnClickListener mOnClickListener;

    public RichDiscoveryRecommendAdapter(Context context, List<RichDiscoveryRecommendModel> recommendList) {
        mContext = context;
        mRecommendList = recommendList;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 31769, new Class[]{ViewGroup.class, int.class}, Viewholder.class);
        if (proxyResult.isSupported) {
            return (Viewholder) proxyResult.result;
        }
        Viewholder viewholder = new Viewholder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rich_discovery_recommend_item, parent, false));
        // Views are looked up here rather than in the Viewholder constructor, so the holder fields
        // are filled only for holders created by this method.
        viewholder.ivRecommendHead = (CircleImageView) viewholder.itemView.findViewById(R.id.iv_recommend_head);
        viewholder.tvRecommendName = (TextView) viewholder.itemView.findViewById(R.id.tv_recommend_name);
        viewholder.tvRecommendNum = (TextView) viewholder.itemView.findViewById(R.id.tv_recommend_num);
        viewholder.tvRecommendDes = (TextView) viewholder.itemView.findViewById(R.id.tv_recommend_des);
        viewholder.etvAttention = (EasyTextView) viewholder.itemView.findViewById(R.id.etv_attention);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 31770, new Class[]{Viewholder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // This matches getItemCount, which reports zero rows for a null list.
        if (mRecommendList == null) {
            return;
        }
        RichDiscoveryRecommendModel recommendModel = mRecommendList.get(position);

        ImageLoader.getInstance().load(mContext, recommendModel.getRecommendUserAvatar(), holder.ivRecommendHead);
        holder.tvRecommendName.setText(recommendModel.getRecommendUserName());
        holder.tvRecommendDes.setText(recommendModel.getRecommendUserDes());
        holder.tvRecommendNum.setText(recommendModel.getRecommendUserAttentionNum());
        // Both branches set the icon, text, colours and background so that a recycled button never
        // keeps the other state. A followed user shows grey icon and text on a white background.
        // An unfollowed user shows white icon and text on the button drawable.
        if (recommendModel.isAttention()) {
            holder.etvAttention.setIconText((CharSequence) mContext.getResources().getString(R.string.icon_font_643));
            holder.etvAttention.setContentText((CharSequence) "已关注");
            holder.etvAttention.setIconColor(Color.parseColor("#AAAAAA"));
            holder.etvAttention.setContentTextColor(Color.parseColor("#AAAAAA"));
            holder.etvAttention.setBackgroundColor(Color.parseColor("#FFFFFF"));

        } else {
            holder.etvAttention.setIconText((CharSequence) mContext.getResources().getString(R.string.add_15));
            holder.etvAttention.setContentText((CharSequence) "关注");
            holder.etvAttention.setIconColor(Color.parseColor("#FFFFFF"));
            holder.etvAttention.setContentTextColor(Color.parseColor("#FFFFFF"));
            holder.etvAttention.setBackgroundResource(R.drawable.bg_discovery_recommend_botton);
        }
        holder.ivRecommendHead.setTag(R.id.tag_rich_img, 26);
        holder.ivRecommendHead.setTag(Integer.MIN_VALUE, "mycommunity://cust_id=" + recommendModel.getRecommendUserId());
        holder.ivRecommendHead.setOnClickListener(mOnClickListener);
        // A new listener is made on every bind so that it captures this row's model and position.
        holder.etvAttention.setOnClickListener(new RichDiscoveryRecommendAdapter$1(this, recommendModel, position));
    }

    public void attentionAuthor(final RichDiscoveryRecommendModel recommendModel, final int position) {
        if (PatchProxy.proxy(new Object[]{recommendModel, new Integer(position)}, this, changeQuickRedirect, false, 31771, new Class[]{RichDiscoveryRecommendModel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The event is logged before the context check, so it is recorded even when no request is
        // sent. The type field is "取消关注" when the user is already followed and "关注" otherwise.
        AppLogger.logEvent(mContext, 2106, 7139
                , "", "", 0, "floor=推荐达人#attentionId=" + recommendModel.getRecommendUserId() + "#type=" + (recommendModel.isAttention() ? "取消关注" : "关注"), "");

        // This stops the request from being built on a null context or a finishing Activity.
        if (checkContext()) {
            return;
        }
        //关注
        RichDiscoveryAttentionOperate attentionOperate = new RichDiscoveryAttentionOperate(mContext, recommendModel.getRecommendUserId(), recommendModel.isAttention());
        // The loading indicator and the request's own toast are turned off. The callback shows its
        // own toast, and only on success.
        attentionOperate.setShowLoading(false);
        attentionOperate.setShowToast(false);
        // The callback receives the operate object so it can read getErrorCode after the response.
        // It also receives the position and model so it can update the right row.
        attentionOperate.asyncJsonRequest(new RichDiscoveryRecommendAdapter$2(this, attentionOperate, position, recommendModel));
    }

    /**
     * Returns true when UI work should be skipped: the context is null, or it is an Activity that
     * is finishing. Any other non-null context counts as usable.
     */
    final boolean checkContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31772, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (mContext == null) {
            return true;
        }
        if ((mContext instanceof Activity)
                && ((Activity) mContext).isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 31773, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // A null list gives zero rows instead of a NullPointerException.
        return mRecommendList == null ? 0 : mRecommendList.size();
    }

    /**
     * Like the other adapters here, this setter affects only rows bound after it is called.
     */
    public void setmOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        CircleImageView ivRecommendHead;
        TextView tvRecommendName;
        TextView tvRecommendNum;
        TextView tvRecommendDes;
        EasyTextView etvAttention;

        public Viewholder(View itemView) {
            super(itemView);
        }
    }
}
