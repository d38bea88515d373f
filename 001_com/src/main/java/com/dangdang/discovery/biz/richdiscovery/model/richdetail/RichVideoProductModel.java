/*
 * Holds one product shown alongside a video, plus want-read button values that setWantReadData
 * derives from isWantRead. setWantReadData must run again whenever that flag changes.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import android.content.Context;

import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichVideoProductModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //商品详情图片路径
    public String videoProductImageUrl;
    //商品名称
    public String videoProductName;
    //商品价格
    public String videoProductPrice;
    //商品作者
    public String videoProductAuthor;
    //商品Id
    public String videoProductId;
    //是否已想读
    public boolean isWantRead;
    // 想读按钮的展示数据
    public int wantReadBackground;
    public String wantReadLeftString;
    public String wantReadRightString;
    public float wanReadAlpha;


    /**
     * Same logic as the content model's want-read method. Wanted gives the read background, an
     * empty left text, "已想读" and alpha 0. Not wanted gives the icon_font_642 text, "想读" and alpha
     * 1.
     */
    public void setWantReadData(Context context){
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32674, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if(isWantRead){
            wantReadBackground = R.drawable.bg_detail_readed_botton;
            wantReadLeftString = "";
            wantReadRightString = "已想读";
            wanReadAlpha = 0f;
        }else {
            wantReadBackground = R.drawable.bg_detail_want_read_botton;
            wantReadLeftString = context.getResources().getString(R.string.icon_font_642);
            wantReadRightString = "想读";
            wanReadAlpha = 1f;
        }
    }
}
