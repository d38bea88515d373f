/*
 * Binds one product floor of a rich detail page: a cover image, title, author and price, plus an
 * add-to-cart button and a want-read toggle. onBind stores the floor and its context model and
 * fills the views. It then calls initEvent, which tags the product area and the cart button with
 * identifiers and a log code and attaches the listener that injectCallback stored, so
 * injectCallback has to run before onBind for that listener to be attached. The want-read button
 * instead calls wantRead, which logs the tap and sends an asynchronous request. On success the
 * request flips the model's flag and fades the button.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.AnimationHelper;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailProductVH extends RichDetailComponentVH<RichDetailFloorModel> {
    /**
     * Hook read by every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private View vDetailProduct;
    private ImageView ivDetailProductImage;
    private TextView tvDetailProductTitle;
    private TextView tvProductAuthor;
    private EasyTextView tvDetailProductPrice;

    private EasyTextView etvAddCart;
    EasyTextView etvWantRead;
    private EasyTextView etvWantReaded;

    private View.OnClickListener onClickListener;
    /**
     * Context model of the floor bound most recently; the want-read callback compares its snapshot
     * against this field to tell whether the holder was rebound while the request was in flight.
     */
    RichDetailContextModel richDetailContextModel;
    private RichDetailFloorModel richDetailFloorModel;

    private View view;

    public RichDetailProductVH(Context context, View itemView) {
        super(context, itemView);
        this.view = itemView;

        vDetailProduct = this.view.findViewById(R.id.v_detail_product);
        ivDetailProductImage = (ImageView) view.findViewById(R.id.iv_detail_product_image);
        tvDetailProductTitle = (TextView) view.findViewById(R.id.tv_detail_product_title);
        tvProductAuthor = (TextView) view.findViewById(R.id.tv_product_author);
        tvDetailProductPrice = (EasyTextView) view.findViewById(R.id.tv_detail_product_price);

        etvAddCart = (EasyTextView) view.findViewById(R.id.etv_add_cart);
        etvWantRead = (EasyTextView) view.findViewById(R.id.etv_want_read);
        etvWantReaded = (EasyTextView) view.findViewById(R.id.etv_want_readed);
        // Both want-read views are made visible once, here; onBind changes only the want-read
        // button's alpha, never its visibility.
        ViewUtils.setVisibilityIfChanged(etvWantRead, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(etvWantReaded, View.VISIBLE);
    }

    @Override
    public void onBind(int position, final RichDetailFloorModel richDetailFloorModel) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), richDetailFloorModel}, this, changeQuickRedirect, false, 32909, new Class[]{int.class, RichDetailFloorModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (richDetailFloorModel == null) {
            return;
        }

        this.richDetailFloorModel = richDetailFloorModel;
        // Without a context model nothing is bound and initEvent is not reached, so no listeners
        // are attached on this bind.
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }

        ImageLoader.getInstance().load(mContext, richDetailContextModel.productImageUrl, ivDetailProductImage);
        tvDetailProductTitle.setText(richDetailContextModel.productTitle);
        tvProductAuthor.setText(richDetailContextModel.productAuthor);
        tvDetailProductPrice.setContentText((CharSequence) richDetailContextModel.productPrice);
        // The alpha comes ready-made from the model's wanReadAlpha and is not derived from
        // isWantRead here.
        etvWantRead.setAlpha(richDetailContextModel.wanReadAlpha);

        // Runs after the model fields are stored, because the tags it builds read
        // richDetailContextModel and richDetailFloorModel.
        initEvent();
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32910, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        vDetailProduct.setTag(Integer.MIN_VALUE, "product://pid=" + richDetailContextModel.productId);
        vDetailProduct.setTag(22);
        String code = new StringBuilder()
                .append("pageType=")
                .append(getPageType())
                .append("#articleId=")
                .append(richDetailFloorModel.getDetailId())
                .append("#productId=")
                .append(richDetailContextModel.productId)
                .toString();
        vDetailProduct.setTag(Integer.MAX_VALUE, code);
        vDetailProduct.setOnClickListener(onClickListener);

        // Uses the same three-tag scheme as the product area. Here the MIN_VALUE tag is the id
        // with ".1" appended, so 123 gives "123.1", and the plain tag is 23; the log code is
        // identical.
        etvAddCart.setTag(Integer.MIN_VALUE, richDetailContextModel.productId + ".1");
        etvAddCart.setTag(23);
        String code2 = new StringBuilder()
                .append("pageType=")
                .append(getPageType())
                .append("#articleId=")
                .append(richDetailFloorModel.getDetailId())
                .append("#productId=")
                .append(richDetailContextModel.productId)
                .toString();
        etvAddCart.setTag(Integer.MAX_VALUE, code2);
        etvAddCart.setOnClickListener(onClickListener);

        // A holder-local listener rather than the injected one, so want-read taps do not go
        // through the page's shared handler.
        etvWantRead.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32912, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                wantRead();
            }
        });


    }

    final void wantRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Logged before the context check. The type field reads 取消想读 when the product is already
        // wanted and 想读 otherwise, matching the value the request sends below.
        AppLogger.logEvent(mContext, 2107, 7140, "", "", 0, new StringBuilder().append("floor=").append(richDetailContextModel.floorType).append("#attentionId=").append(richDetailContextModel.authorId).append("#type=").append(richDetailContextModel.isWantRead ? "取消想读" : "想读").toString(), "");
        if (mContext == null) {
            return;
        }
        // Snapshot of the model this request is for. If the holder is rebound to another floor
        // before the response arrives, the flag still flips on this model and the new floor's
        // button is left alone.
        final RichDetailContextModel requestedModel = richDetailContextModel;
        // Sends "0" to clear an existing want-read and "1" to set it.
        final SetWantReadRequest wantReadOperate = new SetWantReadRequest(mContext, richDetailContextModel.productId, richDetailContextModel.isWantRead ? "0" : "1");
        // The loading indicator and the request's own toast are off; the callback shows its own
        // toast instead.
        wantReadOperate.setShowLoading(false);
        wantReadOperate.setShowToast(false);
        wantReadOperate.asyncJsonRequest(new ApiRequest2.RequestCallback() {
            public void callBack() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32913, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                // Error code 0 counts as success; any other code leaves the flag unchanged.
                if (wantReadOperate.getErrorCode() == 0) {
                    requestedModel.isWantRead = !requestedModel.isWantRead;
                    requestedModel.setWantReadData(mContext);
                    if (requestedModel == richDetailContextModel) {
                        AnimationHelper.fadeView(etvWantRead, !requestedModel.isWantRead);
                    }
                }
                // The server's message is toasted on success and failure alike.
                ToastManager.with(mContext).show(wantReadOperate.getErrorMsg());
            }
        });
    }

    @Override
    public void injectCallback(View.OnClickListener callback) {
        // Only stored; it takes effect at the next onBind, when initEvent attaches it.
        onClickListener = callback;
    }
}
