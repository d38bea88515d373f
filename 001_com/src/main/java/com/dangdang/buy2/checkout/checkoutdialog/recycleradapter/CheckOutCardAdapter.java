/*
 * Feeds the checkout dialog's card list, where each CheckoutCardModel chooses its own row type
 * through bindItemType. onCreateViewHolder maps type codes 1 to 5 to the normal, unusable, intent,
 * non-intent and empty card holders, and sends any other code to the footer rule text. The
 * listener stored by setClickListener is handed only to holders that implement
 * ClickListenerBinder, and only when they are created, so it must be set before the list is first
 * laid out. updateCards swaps the whole list and redraws it, and each recycled holder is reset
 * before reuse.
 */
package com.dangdang.buy2.checkout.checkoutdialog.recycleradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckoutCardFooterVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.EmptyCheckoutCardVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.ExpendCheckoutCard;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.NormalCheckoutCardVH;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.UnExpendCheckoutCard;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.UnValidCheckoutCardVH;
import com.dangdang.buy2.checkout.models.CheckoutCardModel;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 *
 * @Description:结算页优惠卡叠加意向卡、底部文案适配器
 */
public class CheckOutCardAdapter extends RecyclerView.Adapter  implements ClickListenerBinder {

    /**
     * Patch slot consulted by the PatchProxy.proxy calls in this class; when a patch supports a
     * method, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Backing list; a null list gives zero rows, and it is indexed directly by position when
     * binding and when choosing a row type.
     */
    private List<CheckoutCardModel> cards;

    /**
     * Created lazily on the first onCreateViewHolder from the stored context, then reused for
     * every row.
     */
    private LayoutInflater inflater;

    private Context context;

    private View.OnClickListener clickListener;


    public CheckOutCardAdapter(List<CheckoutCardModel> cards,Context context){
        this.cards=cards;
        this.context=context;

    }

    /**
      *刷新卡相关数据
     */
    public final void updateCards(List<CheckoutCardModel> cards){
        if(PatchProxy.proxy(new Object[]{cards},this,changeQuickRedirect,false,8463,new Class[]{List.class},void.class).isSupported){
            return;
        }
        // The reference is replaced, not copied, so later changes the caller makes to this list
        // appear on the next redraw.
        this.cards=cards;
        // A full rebind, because no diff between the old and new lists is computed.
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 8464, new Class[]{ViewGroup.class, int.class}, ComponentVH.class);
        if (patchProxyResult.isSupported) {
            return (ComponentVH) patchProxyResult.result;
        }
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        ComponentVH vh;
        // Example: a model whose bindItemType returns 3 gets the list layout
        // checkout_card_item_list; a code such as 0 or 6 falls through to the footer holder.
        switch (viewType) {
            case 1://普通卡
                vh = new NormalCheckoutCardVH(context, inflateItemView(R.layout.checkout_card_item, parent));
                break;
            case 2://不可用券
                vh = new UnValidCheckoutCardVH(context, inflateItemView(R.layout.checkout_card_item, parent));
                break;
            case 3://意向卡
                vh = new ExpendCheckoutCard(context, inflateItemView(R.layout.checkout_card_item_list, parent));
                break;
            case 4://非意向卡
                vh = new UnExpendCheckoutCard(context, inflateItemView(R.layout.checkout_card_item, parent));
                break;
            case 5://空卡
                vh = new EmptyCheckoutCardVH(context, inflateItemView(R.layout.checkout_empty_card_item, parent));
                break;
            default://底部规则文案
                vh = new CheckoutCardFooterVH(context, inflateItemView(R.layout.checkout_rule_text, parent));
                break;
        }

        //绑定卡片点击事件
        if (ClickListenerBinder.class.isAssignableFrom(vh.getClass())) {
            ((ClickListenerBinder) vh).setClickListener(clickListener);
        }

        return vh;
    }


    /**
     * Only holders created after this call receive the listener; holders that already exist keep
     * the one they were given.
     */
    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComponentVH vh = (ComponentVH) holder;
        if(PatchProxy.proxy(new Object[]{vh, position},this,changeQuickRedirect,false,8465,new Class[]{ComponentVH.class,int.class},void.class).isSupported){
            return ;
        }
        // Casts to ComponentVH, so every holder made above must be one; the holder receives the
        // model at the same index.
        vh.bind(position, cards.get(position));
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8467, new Class[0], int.class);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Null and empty lists both report zero rows.
        return cards==null?0:cards.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ComponentVH vh = (ComponentVH) holder;
        if(PatchProxy.proxy(new Object[]{vh},this,changeQuickRedirect,false,8466,new Class[]{ComponentVH.class},void.class).isSupported){
            return;
        }
        // Clears the holder's row state before the base class sees it, so a reused holder starts
        // clean for its next card.
        vh.reset();
        super.onViewRecycled(vh);

    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{position},this,changeQuickRedirect,false,8468,new Class[]{int.class},int.class);
        if(patchProxyResult.isSupported){
            return ((Integer)patchProxyResult.result).intValue();
        }
         // The type code comes from the model itself, so the list must be non-null whenever
         // RecyclerView asks for a type.
         return cards.get(position).bindItemType();
    }

    private View inflateItemView(int layoutId, ViewGroup parent){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{layoutId,parent},this,changeQuickRedirect,false,8469,new Class[]{int.class,ViewGroup.class},View.class);
        if(patchProxyResult.isSupported){
            return (View)patchProxyResult.result;
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout parameters.
        return  inflater.inflate(layoutId, parent, false);
    }
}
