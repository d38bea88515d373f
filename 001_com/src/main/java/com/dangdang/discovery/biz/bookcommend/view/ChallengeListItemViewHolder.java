/*
 * RecyclerView holder that shows one CombineResult.CombineItem as an icon and a name. bindItem
 * casts its generic arguments, picks the icon from the item's combine id and sets the name. When a
 * presenter is given, it also attaches a ChallengeItemClickListener that carries this item.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.presenter.ChallengeActionListener;
import com.dangdang.discovery.biz.bookcommend.presenter.ItemBinder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ChallengeListItemViewHolder extends RecyclerView.ViewHolder implements ItemBinder<Object, Object> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the same view passed to super, which RecyclerView.ViewHolder also exposes as its own
     * itemView.
     */
    private View itemView;
    private ImageView tagIcon;
    private TextView tagName;
    public ChallengeListItemViewHolder(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        tagIcon = (ImageView)itemView.findViewById(R.id.tagIcon);
        tagName = (TextView)itemView.findViewById(R.id.tagName);
    }

    @Override
    public final void bindItem(Object object,Object object2,int position){
        // Both casts run before the patch check, so arguments of other types throw
        // ClassCastException even when a patch would handle the call.
        CombineResult.CombineItem item = (CombineResult.CombineItem)object;
        ChallengeActionListener.ChallengeContractPresenter contractPresenter = (ChallengeActionListener.ChallengeContractPresenter)object2;
        if (PatchProxy.proxy(new Object[] {item,contractPresenter,position} , this, changeQuickRedirect,false,30321,new Class[]{ CombineResult.CombineItem.class, ChallengeActionListener.ChallengeContractPresenter.class,Integer.TYPE},Void.TYPE).isSupported) {
            return;
        }

        // nullToEmpty lets a null id be compared without an exception. Only "local_CombineId" gets
        // the no-topic icon, and every other id, including null, gets the topic icon.
        if ("local_CombineId".equals(StringUtils.nullToEmpty(item.getCombineId()))){
            tagIcon.setImageResource(R.drawable.comment_no_topic);
        } else {
            tagIcon.setImageResource(R.drawable.topic_icon);
        }
        // The name is set directly from the item. A null name gives the TextView no text.
        tagName.setText(item.getCombineName());
        // A null presenter gets no click listener in this bind, so clicks never call onItemAdded
        // on a null presenter.
        if (contractPresenter != null){
            itemView.setOnClickListener(new ChallengeItemClickListener(this,contractPresenter,item));
        }
    }
}
