/*
 * Lists merchant services, each row showing the service name, a CustomAnimRatingBar with its
 * current rating and a text label for that rating. Row views are looked up once when a holder is
 * created and kept in Viewholder fields. Binding fills them from the services list and attaches a
 * ServiceRatingListener for the row's position. That listener relabels the row, writes the new
 * rating back into services and, when itemClickListener is set, reports the change through it.
 */
package com.dangdang.buy2.commentcentre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.commentcentre.model.MerchantServiceInfo;
import com.dangdang.buy2.widget.CustomAnimRatingBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MerchantServiceAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Optional; ServiceRatingListener checks it for null before forwarding a rating change.
     */
    View.OnClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * Package-private because ServiceRatingListener writes changed ratings back into these
     * entries.
     */
    List<MerchantServiceInfo> services;

    public MerchantServiceAdapter(Context context, List<MerchantServiceInfo> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.services = list;
    }

    public final void setItemClickListener(View.OnClickListener onClickListener) {
        this.itemClickListener = onClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 11558, new Class[]{ViewGroup.class, Integer.TYPE}, Viewholder.class);
        if (result.isSupported) {
            return (Viewholder) result.result;
        }
        // The Viewholder constructor finds no child views, so the three lookups below are what
        // make the holder's fields usable in onBindViewHolder.
        Viewholder viewholder = new Viewholder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_service_view, viewGroup, false));
        viewholder.serviceName = (TextView) viewholder.itemView.findViewById(R.id.tv_service_name);
        viewholder.ratingText = (TextView) viewholder.itemView.findViewById(R.id.tv_rating_des);
        viewholder.ratingBar = (CustomAnimRatingBar) viewholder.itemView.findViewById(R.id.rb_star);
        viewholder.ratingBar.setStepMode(1);
        return viewholder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (!PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, patchRedirect, false, 11559, new Class[]{Viewholder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Viewholder viewholder = (Viewholder) viewHolder;
            List<MerchantServiceInfo> list = this.services;
            // A null or empty list leaves the row unbound, with no listener attached.
            if (list != null && list.size() != 0) {
                MerchantServiceInfo merchantServiceInfo = this.services.get(i);
                if (merchantServiceInfo != null) {
                    viewholder.serviceName.setText(merchantServiceInfo.getServiceNameC());
                    viewholder.ratingBar.setRating(merchantServiceInfo.getServiceRating());
                    float serviceRating = merchantServiceInfo.getServiceRating();
                    // The rating picks one of five labels by band: up to 1, above 1 to 2, above 2
                    // to 3, above 3 to 4, above 4 to 5. Example: 3.5 falls in the fourth band. A
                    // rating above 5 sets no text, so a reused row keeps its previous label.
                    if (serviceRating <= 1.0f) {
                        viewholder.ratingText.setText("很差　");
                    } else if (1.0f < serviceRating && serviceRating <= 2.0f) {
                        viewholder.ratingText.setText("较差　");
                    } else if (2.0f < serviceRating && serviceRating <= 3.0f) {
                        viewholder.ratingText.setText("一般　");
                    } else if (3.0f < serviceRating && serviceRating <= 4.0f) {
                        viewholder.ratingText.setText("满意　");
                    } else if (4.0f < serviceRating && serviceRating <= 5.0f) {
                        viewholder.ratingText.setText("很满意");
                    }
                }
                // The listener is replaced on every bind and captures this holder and position i,
                // which it later uses to index services.
                viewholder.ratingBar.setOnRatingChangedListener(new ServiceRatingListener(this, viewholder, i));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11560, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        List<MerchantServiceInfo> list = this.services;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * ratingText and ratingBar are package-visible for ServiceRatingListener; onCreateViewHolder
     * fills all three fields.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView ratingText;
        private TextView serviceName;
        CustomAnimRatingBar ratingBar;

        public Viewholder(View view) {
            super(view);
            if (view == null) {
                MerchantServiceAdapter.this.inflater.inflate(R.layout.item_service_view, (ViewGroup) null);
            }
        }
    }
}
