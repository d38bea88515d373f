/*
 * Binds one book in a reading plan: cover, name, author, publisher and an optional recommendation
 * line. Clicks are not handled here. The close button and the recommendation button both go to the
 * shared onClickListener, and each carries its data in view tags set on every bind.
 */
package com.dangdang.discovery.biz.readplan.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.model.ProductBook;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReadPlanBookVH extends DDCommonVH<ProductBook> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView ivBook;
    private TextView tvBookName;
    private EasyTextView etvClose;
    private TextView tvBookAuthor;
    private TextView tvBookPub;
    private EasyTextView etvAddDes;
    private TextView tvBookDes;

    public ReadPlanBookVH(Context context, View itemView) {
        super(context, itemView);
        ivBook = (ImageView) itemView.findViewById(R.id.iv_book);
        tvBookName = (TextView) itemView.findViewById(R.id.tv_book_name);
        etvClose = (EasyTextView) itemView.findViewById(R.id.etv_close);
        tvBookAuthor = (TextView) itemView.findViewById(R.id.tv_book_author);
        tvBookPub = (TextView) itemView.findViewById(R.id.tv_book_pub);
        etvAddDes = (EasyTextView) itemView.findViewById(R.id.etv_add_des);
        tvBookDes = (TextView) itemView.findViewById(R.id.tv_book_des);
    }

    @Override
    public void onBind(int position, ProductBook model) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), model}, this, changeQuickRedirect, false, 31456, new Class[]{Integer.TYPE, ProductBook.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(context, model.imgUrl, ivBook);
        tvBookName.setText(model.product_name);
        tvBookAuthor.setText(model.authorName);
        tvBookPub.setText(model.publisher);
        // An empty recommendText hides the recommendation line and labels the button for writing
        // one. Otherwise the text is shown and the label switches to editing it.
        if (StringUtils.isEmpty(model.recommendText)){
            etvAddDes.setLabelText((CharSequence) "写推荐语");
            ViewUtils.hide(tvBookDes);
        }else {
            etvAddDes.setLabelText((CharSequence) "改推荐语");
            ViewUtils.show(tvBookDes);
            tvBookDes.setText(model.recommendText);
        }

        // The close button's plain tag is the position. The recommendation button's plain tag is
        // its text, with the position under the Integer.MIN_VALUE key. The listener therefore has
        // to read each view's tags in a different way.
        etvClose.setTag(position);
        etvClose.setOnClickListener(onClickListener);

        // The current recommendation, possibly empty, travels with the click, so the listener gets
        // the existing text together with the row's position.
        etvAddDes.setTag(model.recommendText);
        etvAddDes.setTag(Integer.MIN_VALUE, position);
        etvAddDes.setOnClickListener(onClickListener);
    }
}
