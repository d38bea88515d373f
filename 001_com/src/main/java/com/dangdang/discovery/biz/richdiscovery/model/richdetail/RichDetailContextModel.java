/*
 * Holds one content floor of a rich detail page (article, author, labels, products and video
 * products) together with display values derived from those raw fields. Raw data comes in through
 * the public fields and the two setters. setLabelData, setProductFragmentList, setPraiseData,
 * setWantReadData and setAttentionText each read some of those fields and write matching display
 * fields: TextViews, fragments, strings, colours or drawable ids. Each of them must run after its
 * inputs are set and again after they change. The derived fields keep their defaults until their
 * method runs.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RichDetailContextModel {

    /**
     * A start and end pair; boldPosition holds one of these per bold range.
     */
    public static class Position {

        public int start;
        public int end;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    // 文章Id
    public String articleId;
    // 作者头像
    public String authorAvatar;
    // 作者Id
    public String authorId;
    // 作者名
    public String authorName;
    // 认证信息实体类
    public CertifiedInfoModel certifiedModel;
    // 账户类别
    public String accountCategory;
    // 文章标题
    public String titleText;
    // 是否精彩
    public boolean isWonderful;
    // 图片比例
    public String imageScale;
    // 文章时间
    public String releaseTime;
    // 作者跳转链接
    public String authorJumpUrl;
    public boolean isJianShuGuan;
    /**
     * Alpha for the want-read icon, written by setWantReadData: 1 while not yet wanted, 0 once
     * wanted.
     */
    public float wanReadAlpha;

    // 是否为大图
    public boolean isBigImage;

    public List<String> bookImageUrlList;

    /**
     * Ties the full-text marker to the line limit. Showing the marker clamps the body to 3 lines,
     * and hiding it lifts the limit to Integer.MAX_VALUE so the whole text fits. Before any call,
     * the field defaults pair GONE with 3 lines, a combination that neither branch sets.
     */
    public void setAllTextShow(boolean isShow) {
        if ((isShow)) {
            lineCount = 3;
            allTextShow = View.VISIBLE;
        } else {
            lineCount = Integer.MAX_VALUE;
            allTextShow = View.GONE;
        }
    }

    // 全文
    public int allTextShow = View.GONE;
    // 行数
    public int lineCount = 3;
    // 是否为想读
    public boolean isWantRead;
    // 是否为关注
    public boolean isAttention;
    // 点赞数
    public String praiseCount;
    // 是否点赞
    public String isPraised;
    // 文章标签
    public List<RichLabelModel> labelList;
    // 文章多text标签
    public List<TextView> textViews;
    // 加粗位置
    public List<Position> boldPosition;
    // 二级分类跳转链接
    public String detailClassifyJumpUrl;
    // 二级分类跳转链接
    public String videoClassifyJumpUrl;
    // 二级分类
    public String detailClassify;
    public String videoClassify;
    public String detailTime;
    public String videoTime;
    public String detailAuthor;
    public String videoAuthor;
    // 作者跳转链接
    public String detailAuthorJumpUrl;
    public String videoAuthorJumpUrl;
    // 标题
    public String detailTitle;
    public String videoTitle;
    // 正文内容
    public String detailText;
    public String videoText;
    // 图片
    public String detailImageUrl;
    // 视频专用封面
    public String videoCoverImageUrl;
    // 视频跳转
    public String videoUrl;
    // 图片比例
    public String detailImageRatio;
    // 文章跳转Id
    public String detailId;
    public String textOrder;
    // 点赞图标文本

    public String praiseLeftString;

    // 推荐列表
    public List<RichDetailRecommendModel> articleList;

    // 商品列表
    public List<RichDetailProductModel> productList;

    // 商品信息
    public String productId;
    public String productTitle;
    public String productPrice;
    public String productAuthor;
    public String productImageUrl;
    public String productElectronicPrice;
    public String productElectronicPriceUrl;

    // 商品信息
    public String bookId;
    public String bookName;
    public String bookAuthor;
    public String bookAuther;

    // 书籍商品信息
    public String bookProductNum;
    public String bookProductTitle;
    public String bookProductPrice;
    public String bookProductId;
    public String bookProductAuthor;
    public String bookProductImageUrl;
    public String bookProductRating;
    public String bookProductDes;
    public String bookProductElectronicPrice;
    public String bookProductElectronicPriceUrl;

    //商品视频列表
    public List<RichVideoProductModel> videoProductList;
    //商品视频标题
    public String videoProductTitle;

    // 视频商品的fragment列表
    public List<Fragment> productFragmentList;

    // 点赞文本颜色
    public int praiseLeftColor;
    // 点赞文本
    public String praiseRightString;

    // 想读文本
    public String wantReadLeftString;
    // 想读右文本
    public String wantReadRightString;
    // 想读背景
    public int wantReadBackground;

    // 关注文本
    public String attentionLeftTextString;
    // 关注右文本
    public String attentionTextString;
    // 关注背景
    public int attentionBg;
    // 关注文本颜色
    public int attentionTextColor;

    // 打点信息
    public String pointInfo;

    // 楼层类型
    public String floorType;
    public String floorId;

    /**
     * Builds one centred, 12sp, grey TextView per label, in list order. Every label except the
     * last gets a "  •  " separator, so labels A, B, C become "A  •  ", "B  •  " and "C". A null
     * or empty labelList returns early and leaves textViews as it was. The views are created with
     * the given context, so this model holds views bound to it.
     */
    public void setLabelData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32666, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (labelList == null || labelList.size() == 0) {
            return;
        }
        // A new list is made on each call, so repeated calls replace the views rather than append
        // to them.
        textViews = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            TextView textView = new TextView(context);
            if (i == labelList.size() - 1) {
                textView.setText(labelList.get(i).labelName);
            } else {
                textView.setText(labelList.get(i).labelName + "  •  ");
            }
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12f);
            textView.setTextColor(Color.parseColor("#666666"));
            textViews.add(textView);
        }
    }

    /**
     * Wraps each video product in its own RichDetailVideoProductFragment and passes it the
     * product, articleId and floorType as page type. articleId and floorType are read at this
     * moment, so set them first. A null videoProductList returns early and leaves
     * productFragmentList unchanged; an empty list yields an empty fragment list.
     */
    public void setProductFragmentList() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32667, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (videoProductList == null) return;
        productFragmentList = new ArrayList<>();
        for (int i = 0; i < videoProductList.size(); i++) {
            RichDetailVideoProductFragment richDetailVideoProductFragment = RichDetailVideoProductFragment.newInstance();
            richDetailVideoProductFragment.setRichVideoProductModel(videoProductList.get(i));
            richDetailVideoProductFragment.setArticleId(articleId);
            richDetailVideoProductFragment.setPageType(floorType);
            productFragmentList.add(richDetailVideoProductFragment);
        }
    }

    /**
     * Unlike the comment model, praise counts as off only for null, empty or "0". Both "1" and
     * "true" therefore select icon_font_646 and red. A null, empty or "0" count gives an empty
     * right string, so a zero count is hidden; "8" stays "8".
     */
    public void setPraiseData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32668, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(isPraised) || isPraised.equals("0")) {
            praiseLeftString = context.getResources().getString(R.string.icon_font_647);
            praiseLeftColor = Color.parseColor("#B2B2B2");
        } else {
            praiseLeftString = context.getResources().getString(R.string.icon_font_646);
            praiseLeftColor = Color.parseColor("#F85959");
        }
        if (TextUtils.isEmpty(praiseCount) || praiseCount.equals("0")) {
            praiseRightString = "";
        } else {
            praiseRightString = praiseCount;
        }
    }

    /**
     * The want-read flag switches the background, both texts and the icon alpha together. Wanted
     * shows "已想读" with no left text and alpha 0. Not wanted shows the icon_font_642 text, "想读" and
     * alpha 1.
     */
    public void setWantReadData(Context context) {
        if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32669, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isWantRead) {
            wantReadBackground = R.drawable.bg_detail_readed_botton;
            wantReadLeftString = "";
            wantReadRightString = "已想读";
            wanReadAlpha = 0f;
        } else {
            wantReadBackground = R.drawable.bg_detail_want_read_botton;
            wantReadLeftString = context.getResources().getString(R.string.icon_font_642);
            wantReadRightString = "想读";
            wanReadAlpha = 1f;
        }
    }

    /**
     * The text is white in both states; only the texts and the background drawable change.
     * Followed shows "已关注" with an empty left text. Not followed puts the add_15 string before
     * "关注".
     */
    public void setAttentionText(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32670, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isAttention) {
            attentionTextString = "已关注";
            attentionLeftTextString = "";
            attentionBg = R.drawable.bg_discovery_detail_attentioned_bg;
            attentionTextColor = Color.parseColor("#FFFFFF");
        } else {
            attentionLeftTextString = context.getResources().getString(R.string.add_15);
            attentionTextString = "关注";
            attentionBg = R.drawable.bg_discovery_detail_attention;
            attentionTextColor = Color.parseColor("#FFFFFF");
        }
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setIsPraised(String isPraised) {
        this.isPraised = isPraised;
    }
}
