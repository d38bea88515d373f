/*
 * Binds one recommended product from a video detail list to a row that shows image, name, price,
 * an optional star rating and two actions. bindView fills the views from the entity and installs
 * three click listeners: a want-read toggle, an add-to-cart request and a row tap that opens the
 * product page. The two network actions run asynchronously and report back through callbacks that
 * update the bound entity, the icon and toasts. Every method first hands its call to PatchProxy
 * and returns early when the redirect reports the call as supported.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.videoholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.discovery.biz.richdiscovery.request.SetWantReadRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.logic.VideoDetailContract.VideoDetailFragmentContract;
import com.dangdang.discovery.biz.richdiscovery.model.VideoDetialListModel;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.AddCartRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * View references are looked up once in the constructor and reused on every bind, so a recycled
 * holder only rewrites their content and listeners.
 */
public class VideoDetailRecommendProductViewHolder extends RecyclerView.ViewHolder implements IDetailViewHolderBind<VideoDetialListModel.RecommendProductsEntity,VideoDetailFragmentContract.P>{
    /**
     * Static hook consulted by PatchProxy; while it stays null the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context mContext;
    private View rootView;
    private ImageView image;
    EasyTextView like;
    private TextView title;
    private CustomRatingBar iv_comment_level;
    private TextView grade;
    private TextView price;
    private EasyTextView toBuy;
    /**
     * Only read when an add-to-cart succeeds, for the logged event. It must be set through
     * setArticleId before then, or string concatenation writes "null" into the log.
     */
    String articleId;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Assumes the inflated layout contains every listed id; findViewById returns null for a
     * missing one, and that view would fail later in bindView.
     */
    public VideoDetailRecommendProductViewHolder(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        mContext = itemView.getContext();
        image = itemView.findViewById(R.id.image);
        like = itemView.findViewById(R.id.like);
        title = itemView.findViewById(R.id.title);
        iv_comment_level = itemView.findViewById(R.id.iv_comment_level);
        grade = itemView.findViewById(R.id.grade);
        price = itemView.findViewById(R.id.price);
        toBuy = itemView.findViewById(R.id.toBuy);
    }
    /**
     * Formats a value with exactly one decimal digit, rounding.
     */
    public static String strOnePointOfFloat(float n) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{n}, null, changeQuickRedirect, true, 33201, new Class[]{float.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Going through String.valueOf keeps the float's shortest decimal form. Widening 8.6f
        // straight to double gives about 8.6000003814697, but this path formats "8.6". The default
        // locale picks the decimal separator.
        return String.format("%.1f", Double.valueOf(String.valueOf(n)));
    }
    /**
     * Each bind replaces all three listeners, so a recycled row always acts on the entity passed
     * here rather than an earlier one.
     */
    @Override
    public void bindView(VideoDetialListModel.RecommendProductsEntity entity, VideoDetailFragmentContract.P presenter, int position) {
        if (PatchProxy.proxy(new Object[]{entity, presenter, position}, this, changeQuickRedirect, false, 33202, new Class[]{VideoDetialListModel.RecommendProductsEntity.class, VideoDetailFragmentContract.P.class, int.class}, void.class).isSupported) {
            return;
        }
        ImageLoader.getInstance().load(image.getContext(), entity.getProductImageUrl(),image);
        title.setText(entity.getProductName());
        // The price is prefixed with the yuan sign after StringUtils formats the raw value.
        price.setText("¥"+StringUtils.formatPrice(entity.getProductPrice()));
        // Only a strictly positive star count shows the rating. Zero or a negative value hides
        // both the bar and the text.
        if(entity.getStartNum()>0f){
            iv_comment_level.setVisibility(View.VISIBLE);
            grade.setVisibility(View.VISIBLE);
            iv_comment_level.setRating(entity.getStartNum());
            try{
                // The text shows the star count doubled. For example, 4.3 stars gives 8.6 and is
                // shown as "8.6".
                grade.setText(""+strOnePointOfFloat(entity.getStartNum()*2f));
            }catch (Exception e){
                // If formatting throws, the undoubled raw value is shown instead.
                grade.setText(""+entity.getStartNum());
            }
        }else {
            iv_comment_level.setVisibility(View.GONE);
            grade.setVisibility(View.GONE);
        }

        // The icon and colour drawn here must match the ones in the request callback below, since
        // both describe the same flag.
        if(entity.isIsWantRead()){
            like.setText(mContext.getResources().getString(R.string.icon_font_643));
            like.setIconColor(Color.parseColor("#A5A5A5"));
        }else{
            like.setText(mContext.getResources().getString(R.string.icon_font_642));
            like.setIconColor(Color.parseColor("#FE5977"));
        }
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33203, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                AppLogger.logEvent(mContext, 2119, 7205, "", "", 0, "");

                // The request sends the opposite of the current state: "0" when the product is
                // already wanted and "1" when it is not.
                final SetWantReadRequest likeRequest = new SetWantReadRequest(mContext, entity.getProductId(), entity.isIsWantRead()?"0":"1");
                likeRequest.setShowLoading(false);
                likeRequest.setShowToast(false);
                likeRequest.asyncJsonRequest(new ApiRequest2.RequestCallback() {
                    @Override
                    public void callBack() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33204, new Class[0], void.class).isSupported) {
                            return;
                        }
                        // Guards the callback, which may arrive after the request finished,
                        // against a missing context before resources and toasts are used.
                        if(mContext==null){
                            return;
                        }
                        // The local flag and icon flip only after the server reports error code 0.
                        // On failure the row keeps its old state.
                        if (likeRequest.getErrorCode() == 0) {
                            entity.setIsWantRead(!entity.isIsWantRead());
                            if(entity.isIsWantRead()){
                                like.setText(mContext.getResources().getString(R.string.icon_font_643));
                                like.setIconColor(Color.parseColor("#A5A5A5"));
                            }else{
                                like.setText(mContext.getResources().getString(R.string.icon_font_642));
                                like.setIconColor(Color.parseColor("#FE5977"));
                            }
                        }
                        // Runs on success and on failure alike and shows the server's message,
                        // which may be empty on success.
                        ToastManager.getInstance(mContext).show(likeRequest.getErrorMsg());
                    }
                });
            }
        });
        toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33205, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                 final AddCartRequest addCartRequest = new AddCartRequest(mContext,entity.getProductId());
                 addCartRequest.setShowToast(false);
                 addCartRequest.setShowLoading(true);
                 // Unlike the like request, this one shows a loading indicator and suppresses the
                 // request's own toast so the callback can choose the message.
                 addCartRequest.asyncRequest(new ApiRequest2.RequestCallback() {
                     @Override
                     public void callBack() {
                         if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33206, new Class[0], void.class).isSupported) {
                             return;
                         }
                         // Success requires both a valid response and error code 0. Anything else
                         // shows the server's error message.
                         if (addCartRequest.checkResponse() && addCartRequest.getErrorCode() == 0) {
                                // The event carries the article and product ids joined with "#".
                                AppLogger.logEvent(mContext, 2119, 4031, "", "", 0, "articleId=" + articleId + "#productId=" + entity.getProductId());
                                ToastManager.getInstance(mContext).show("商品已成功加入到购物车");
                         }else{
                             ToastManager.getInstance(mContext).show(addCartRequest.getErrorMsg());
                         }
                     }
                 });
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33207, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                String url = "product://pid=" + entity.getProductId();
                UrlDispatcher.getInstance().resolveAction(mContext, url).start();
            }
        });
    }
}
