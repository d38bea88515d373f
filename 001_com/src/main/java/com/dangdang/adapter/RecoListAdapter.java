/*
 * Shows a list of recommended products, each row with image, price and title. setRecoList swaps in
 * a whole new list and asks the ListView to refresh. getView binds each row and stores the product
 * id on the image under tag key Integer.MAX_VALUE, where RecoImageClickListener reads it to open
 * the product page. Rows are recycled through a holder kept as the row's tag.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class RecoListAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Package-visible so RecoImageClickListener can route with it.
         */
        Context context;
        private LayoutInflater inflater;

        /**
         * Starts empty so getCount returns 0 before any list is set.
         */
        private List<BaseProductInfo.Reco> recoList = new ArrayList();
        private String moneySymbol = "";

        public RecoListAdapter(Context context) {
                this.context = context;
                this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.moneySymbol = context.getString(R.string.money_symbol);
        }

        /**
         * The list must be non-null, since getCount calls size() on it; when the patch redirect
         * handles the call, neither the list nor the view changes.
         */
        public final void setRecoList(List<BaseProductInfo.Reco> list) {
            if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 768, new Class[]{List.class}, Void.TYPE).isSupported) {
                this.recoList = list;
                // Makes the attached ListView requery the count and rebind visible rows.
                notifyDataSetChanged();
            }
        }

        @Override
        public final int getCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 769, new Class[0], Integer.TYPE);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            return this.recoList.size();
        }

        @Override
        public final Object getItem(int i) {
            return null;
        }

        @Override
        public final long getItemId(int i) {
            return 0;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            View rowView;
            RecoViewHolder recoViewHolder;
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 770, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            if (view == null) {
                rowView = this.inflater.inflate(R.layout.new_reco_item, null);
                RecoViewHolder recoViewHolder2 = new RecoViewHolder((byte) 0);
                recoViewHolder2.image = (ImageView) rowView.findViewById(R.id.reco_img3);
                recoViewHolder2.price = (TextView) rowView.findViewById(R.id.reco_price3);
                recoViewHolder2.title = (TextView) rowView.findViewById(R.id.reco_title3);
                rowView.setTag(recoViewHolder2);
                recoViewHolder = recoViewHolder2;
            } else {
                rowView = view;
                recoViewHolder = (RecoViewHolder) view.getTag();
                // A recycled row is reset to a fixed drawable first, so the previous product's
                // image is replaced before the new load completes.
                recoViewHolder.image.setImageResource(R.drawable.jiazai);
            }
            ImageLoader.getInstance().load(this.context, this.recoList.get(i).image_url, recoViewHolder.image);
            // This key must match the one RecoImageClickListener reads.
            recoViewHolder.image.setTag(Integer.MAX_VALUE, this.recoList.get(i).id);
            // Price text is the symbol followed by the price value through string concatenation.
            recoViewHolder.price.setText(this.moneySymbol + this.recoList.get(i).price);
            recoViewHolder.title.setText(this.recoList.get(i).name);
            // A new listener is set on every bind; it holds only the adapter and reads the id from
            // the view when clicked.
            recoViewHolder.image.setOnClickListener(new RecoImageClickListener(this));
            return rowView;
        }

        private final class RecoViewHolder {
                ImageView image;
                TextView price;
                TextView title;

                private RecoViewHolder() {
                }

                /**
                 * Package-visible route to the private constructor; the byte argument is ignored.
                 */
                RecoViewHolder(byte b) {
                        this();
                }
        }
}
