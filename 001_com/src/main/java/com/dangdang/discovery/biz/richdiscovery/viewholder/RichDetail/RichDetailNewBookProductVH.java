/*
 * Binds a book-product floor of a rich detail page. It fills in the cover, number, title, author,
 * score and star bar, price, the optional description and e-book price, and a want-read toggle.
 * onBind stores the floor and its context model, and initEvent, wantRead and the request callback
 * all read these later, so a bind must happen before any click. Clicks on the whole item and on
 * add-to-cart go to the listener passed to injectCallback, with strings carried in view tags. The
 * want-read button goes through the $1 listener to wantRead, whose $2 callback updates the flag
 * and the button.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.business.util.ViewUtils;
import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailContextModel;
import com.dangdang.discovery.biz.richdiscovery.model.richdetail.RichDetailFloorModel;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichDetailNewBookProductVH extends RichDetailComponentVH<RichDetailFloorModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View view;
    private TextView tvNum;
    private ImageView ivBookImg;
    private TextView tvBookName;
    private TextView tvBookAuthor;
    private CustomRatingBar ivCommentLevel;
    private TextView tvScore;
    private TextView tvBbookPrice;
    private TextView tvBookDes;
    private View rlDes;
    private EasyTextView etvAddCart;
    private TextView tvEbookPrice;
    private EasyTextView etvGo;
    /**
     * This is package-private so the $2 callback can read it and compare it with the model it
     * captured at request time.
     */
    RichDetailContextModel richDetailContextModel;
    private RichDetailFloorModel richDetailFloorModel;
    /**
     * This is null until injectCallback runs. If onBind comes first, the item and add-to-cart
     * views get a null listener and taps on them do nothing.
     */
    private View.OnClickListener onClickListener;
    /**
     * This is package-private so the request callback can restyle the button after a successful
     * toggle.
     */
    EasyTextView etvWantRead;

    @Override
    public void injectCallback(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public RichDetailNewBookProductVH(Context context, View view) {
        super(context, view);
        this.view = view;
        tvNum = (TextView) this.view.findViewById(R.id.tv_num);
        ivBookImg = (ImageView) this.view.findViewById(R.id.iv_book_img);
        tvBookName = (TextView) this.view.findViewById(R.id.tv_book_name);
        tvBookAuthor = (TextView) this.view.findViewById(R.id.tv_book_author);
        ivCommentLevel = (CustomRatingBar) this.view.findViewById(R.id.iv_comment_level);
        tvScore = (TextView) this.view.findViewById(R.id.tv_score);
        tvBbookPrice = (TextView) this.view.findViewById(R.id.tv_book_price);
        tvBookDes = (TextView) this.view.findViewById(R.id.tv_book_des);
        rlDes = this.view.findViewById(R.id.rl_des);
        etvAddCart = (EasyTextView) this.view.findViewById(R.id.etv_add_cart);
        tvEbookPrice = (TextView) this.view.findViewById(R.id.tv_ebook_price);
        etvGo = (EasyTextView) this.view.findViewById(R.id.etv_go);
        Typeface.createFromAsset(mContext.getAssets(), "iconfont.ttf");
        etvWantRead = (EasyTextView) this.view.findViewById(R.id.etv_want_read);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBind(int position, RichDetailFloorModel richDetailFloorModel) {
        // When a Robust patch supports this method, the patch does the binding and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{position, richDetailFloorModel}, this, changeQuickRedirect, false, 32890,
                new Class[]{int.class, RichDetailFloorModel.class}, void.class).isSupported) {
            return;
        }
        // A null floor or a floor without a context model returns early. The views then keep
        // whatever the previous bind put in them.
        if (richDetailFloorModel == null) {
            return;
        }
        this.richDetailFloorModel = richDetailFloorModel;
        richDetailContextModel = richDetailFloorModel.getRichDetailContextModel();
        if (richDetailContextModel == null) {
            return;
        }
        tvNum.setText(richDetailContextModel.bookProductNum);
        ImageLoader.getInstance().load(mContext, richDetailContextModel.bookProductImageUrl, ivBookImg);
        ViewUtils.setVisibilityIfChanged(rlDes, TextUtils.isEmpty(richDetailContextModel.bookProductDes) ? View.GONE : View.VISIBLE);
        tvBookDes.setText(richDetailContextModel.bookProductDes);
        tvScore.setText(richDetailContextModel.bookProductRating + "分");
        tvBookName.setText(richDetailContextModel.bookProductTitle);
        tvBookAuthor.setText(richDetailContextModel.bookProductAuthor);
        tvBbookPrice.setText("¥ " + richDetailContextModel.bookProductPrice);
        // bookProductRating must parse as a float, because parseFloat throws otherwise. The value
        // is halved for the star bar; for example, "8.6" gives 4.3 stars.
        ivCommentLevel.setRating(Float.parseFloat(richDetailContextModel.bookProductRating) / 2);//星级处理
        // The icon text and the background both follow isWantRead.
        etvWantRead.setText(richDetailContextModel.isWantRead ? context.getResources().getString(R.string.icon_font_643) : context.getResources().getString(R.string.icon_font_642));
        etvWantRead.setBackgroundResource(richDetailContextModel.isWantRead ? R.drawable.readed_top_bg : R.drawable.want_read_top_bg);
        // The e-book price label appears only when that price is non-empty.
        if (StringUtils.isEmpty(richDetailContextModel.bookProductElectronicPrice)) {
            com.dangdang.core.utils.ViewUtils.hideView(tvEbookPrice);
        } else {
            com.dangdang.core.utils.ViewUtils.showView(tvEbookPrice);
            com.dangdang.core.utils.ViewUtils.setTextAndVisibility(tvEbookPrice, "电子书价 ¥ " + richDetailContextModel.bookProductElectronicPrice, View.GONE);
        }
        // The go button needs both an e-book URL and an e-book price. If either is empty, the
        // button is hidden.
        com.dangdang.core.utils.ViewUtils.setVisibility(etvGo, (StringUtils.isEmpty(richDetailContextModel.bookProductElectronicPriceUrl) || StringUtils.isEmpty(richDetailContextModel.bookProductElectronicPrice)) ? View.GONE : View.VISIBLE);
        // This runs on every bind, so the tags and listeners describe the newly bound model and
        // not a recycled one.
        initEvent();
    }

    private void initEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32891, new Class[0], void.class).isSupported) {
            return;
        }
        // A new listener is created on each bind. It holds this holder rather than the model, so
        // wantRead uses whatever model is bound when the tap happens.
        etvWantRead.setOnClickListener(new RichDetailNewBookProductVH$1(this));
        view.setTag(Integer.MIN_VALUE, "product://pid=" + richDetailContextModel.bookProductId);
        // pointInfo is appended directly after the product id with no separator. For example, id
        // 123 and pointInfo "X" end the string with "#productId=123X".
        view.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + richDetailFloorModel.getDetailId() + "#productId=" + richDetailContextModel.bookProductId + richDetailContextModel.pointInfo);
        view.setTag(22);
        view.setOnClickListener(onClickListener);
        tvEbookPrice.setTag(Integer.MIN_VALUE, richDetailContextModel.productElectronicPriceUrl);
        tvEbookPrice.setTag(2);
        // This tag is the product id followed by ".1"; for example, id 123 gives "123.1".
        etvAddCart.setTag(Integer.MIN_VALUE, richDetailContextModel.bookProductId + "." + "1");
        etvAddCart.setTag(23);
        etvAddCart.setTag(Integer.MAX_VALUE, "pageType=" + getPageType() + "#articleId=" + richDetailFloorModel.getDetailId() + "#productId=" + richDetailContextModel.bookProductId);
        etvAddCart.setOnClickListener(onClickListener);
    }

    /**
     * Sends "1" to mark the book as want-read or "0" to clear it, choosing from the current flag.
     * The flag itself changes only in the $2 callback after the server reports success.
     */
    final void wantRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32892, new Class[0], void.class).isSupported) {
            return;
        }
        // The event is logged before the context null check. Its type label names the action about
        // to be requested, not the current state.
        AppLogger.logEvent(mContext, 2107, 7140, "", "", 0, "floor=" + richDetailContextModel.floorType + "#attentionId=" + richDetailContextModel.authorId + "#type=" + (richDetailContextModel.isWantRead ? "取消想读" : "想读"), "");
        if (mContext == null) {
            return;
        }
        SetWantReadRequest wantReadOperate = new SetWantReadRequest(mContext, richDetailContextModel.bookProductId, richDetailContextModel.isWantRead ? "0" : "1");
        // The request's own loading indicator and toast are off, because the $2 callback shows the
        // message itself.
        wantReadOperate.setShowLoading(false);
        wantReadOperate.setShowToast(false);
        wantReadOperate.asyncJsonRequest(new RichDetailNewBookProductVH$2(this, wantReadOperate));
    }
}
