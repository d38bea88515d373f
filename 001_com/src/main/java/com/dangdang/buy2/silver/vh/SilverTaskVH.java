/*
 * Binds one task row: an optional section header, the task's icon, title, highlighted award text
 * and action button, a horizontal strip of its products, and an optional footer link. onBind
 * stores the SilverTask in taskData. It puts identifiers and payloads into view tags for the
 * shared onClickListener, while the action button gets its own SilverTaskClickListener.
 * markFinished switches displayMode so later binds draw the row as a standalone finished card.
 * requestTask sends a mission request whose reply goes to a SilverTaskCallback holding this
 * holder.
 */
package com.dangdang.buy2.silver.vh;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.silver.model.ModelHeader;
import com.dangdang.buy2.silver.model.SilverTaskListModel;
import com.dangdang.buy2.silver.model.SilverTier;
import com.dangdang.buy2.silver.mypoint.MissionRequest;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.buy2.widget.ShapeBuilder;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 任务
 * Task view holder
 */
public class SilverTaskVH extends DDCommonVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 任务数据
    SilverTaskListModel.SilverTask taskData;

    /*
     * displayMode 0:列表状态 1:任务完成
     */
    int displayMode = 0;
    Context context;
    private View rootView;
    private View headView;              // 标题行
    private TextView headTitleText;     // 标题
    private EasyTextView moreText;      // 更多文字
    private EasyTextView goText;        // 右箭头

    private ImageView overImage;        // 任务完成图片
    private RoundedImageView iconImage;        // 活动图标
    private TextView taskTitleText;     // 标题
    private TextView taskSubtitleText;  // 副标题
    TextView handleText;         // 去完成按钮
    private RecyclerView productRecycler;  // 商品
    private View taskView;              // 子任务条目
    private RelativeLayout moreTaskLayout;  // 更多任务

    private EasyTextView moreTaskText;  // 更多任务点击显示
    private DDCommonAdapter productAdapter;
    private View lineView;

    /**
     * Corner radius and padding sizes in px, converted once from 8, 12 and 20 dp; at density 3
     * they are 24, 36 and 60 px.
     */
    private int smallPadding;
    private int mediumPadding;
    private int largePadding;

    // 发送任务请求, 页面已关闭时跳过
    static void requestTask(SilverTaskVH holder, String taskKey, String taskValue) {
        // The request runs only when no patch takes the call and the context is neither null nor a
        // finishing Activity. The loading indicator and toast are off, and the reply goes to a
        // callback holding both the holder and the request.
        if (!PatchProxy.proxy(new Object[]{taskKey, taskValue}, holder, changeQuickRedirect, false, 20215, new Class[]{String.class, String.class},
                void.class).isSupported && !holder.isContextGone()) {
            MissionRequest request = new MissionRequest(holder.context, taskKey, taskValue);
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncJsonRequest(new SilverTaskCallback(holder, request));
        }
    }

    /**
     * Constructor
     *
     * @param context
     * @param itemView
     */
    public SilverTaskVH(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
        rootView = itemView;
        headView = itemView.findViewById(R.id.il_head_view);
        headTitleText = headView.findViewById(R.id.tv_head_title);
        moreText = headView.findViewById(R.id.etv_more);
        goText = headView.findViewById(R.id.etv_go);

        overImage = itemView.findViewById(R.id.iv_task_over);

        iconImage = itemView.findViewById(R.id.civ_icon);
        taskTitleText = itemView.findViewById(R.id.tv_task_title);
        taskSubtitleText = itemView.findViewById(R.id.tv_task_subtitle);
        handleText = itemView.findViewById(R.id.tv_handle);
        productRecycler = itemView.findViewById(R.id.rv_product);
        taskView = itemView.findViewById(R.id.rl_silver_task);
        moreTaskLayout = itemView.findViewById(R.id.rl_more_task);
        moreTaskText = itemView.findViewById(R.id.etv_more_task);
        // The product strip has its own adapter, whose binder gets this holder, and a horizontal
        // LinearLayoutManager so products scroll sideways.
        productAdapter = new DDCommonAdapter<>(this.context);
        lineView = itemView.findViewById(R.id.v_line);
        productAdapter.setModelBinder(new SilverTaskAdapter(this));

        smallPadding = DimensionUtil.dipToPx(context, 8.0F);
        mediumPadding = DimensionUtil.dipToPx(context, 12.0F);
        largePadding = DimensionUtil.dipToPx(context, 20.0F);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setAdapter(productAdapter);
    }

    @Override
    public void onBind(int dataPosition, Object originalData) {
        // The cast comes before the patch check, so an item of another type throws even when a
        // patch would handle the call.
        SilverTaskListModel.SilverTask data = (SilverTaskListModel.SilverTask) originalData;
        if (PatchProxy.proxy(new Object[]{dataPosition, data}, this, changeQuickRedirect, false, 20213,
                new Class[]{int.class, SilverTaskListModel.SilverTask.class}, void.class).isSupported) return;

        if (null == data) {
            // 空任务展示
            ViewUtils.hide(taskView);
            return;
        } else {
            taskData = data;
            ViewUtils.show(taskView);
            // A showPostmark of 0 hides the stamp; 1 shows the finished image, and any other
            // nonzero value, e.g. 2, shows the not-granted image.
            ViewUtils.setVisibility(overImage, data.showPostmark == 0 ? View.GONE : View.VISIBLE);

            // 1:任务完成 2:任务未满足
            overImage.setImageResource(data.showPostmark == 1 ? R.drawable.task_over : R.drawable.task_no_grant);
            // Bottom line
            ViewUtils.setVisibility(lineView, data.isFirst ? View.GONE : View.VISIBLE);
            // 判断是否要显示标题
            if (data.isFirst && data.titleStyle.equals("2")) {
                ModelHeader dataHeader = data.header;
                if (null != dataHeader && !TextUtils.isEmpty(dataHeader.title)) {
                    ViewUtils.show(headView);

                    headTitleText.setText(dataHeader.title);
                    // Plain tag 1 is shared by the title and the more text, each with its own link
                    // under MIN_VALUE. The tracking string goes under MAX_VALUE, e.g. pageSource
                    // "home" and bgStyle "1" give "floor=home#title=1#position=title".
                    headTitleText.setTag(1);
                    headTitleText.setTag(Integer.MAX_VALUE, "floor=" + data.pageSource + "#title=" + data.bgStyle + "#position=title");
                    headTitleText.setTag(Integer.MIN_VALUE, dataHeader.titleLink);
                    headTitleText.setOnClickListener(onClickListener);
                    // The arrow follows subtitleLink and the more text follows subtitle, so a
                    // subtitle without a link shows text with no arrow.
                    ViewUtils.setVisibility(goText, TextUtils.isEmpty(dataHeader.subtitleLink) ? View.GONE : View.VISIBLE);
                    ViewUtils.setVisibility(moreText, TextUtils.isEmpty(dataHeader.subtitle) ? View.GONE : View.VISIBLE);

                    if (!TextUtils.isEmpty(dataHeader.subtitle)) {
                        moreText.setContent((CharSequence) dataHeader.subtitle);
                        ViewUtils.show(moreText);
                        moreText.setTag(1);
                        moreText.setTag(Integer.MAX_VALUE, "floor=" + data.pageSource + "#title=" + data.bgStyle + "#position=title");
                        moreText.setTag(Integer.MIN_VALUE, dataHeader.subtitleLink);
                        moreText.setOnClickListener(onClickListener);
                    } else {
                        ViewUtils.hide(moreText);
                    }
                } else {
                    ViewUtils.hide(headView);
                }
            } else {
                ViewUtils.hide(headView);
            }
        }

        // The product adapter is handed the same onClickListener as this row.
        productAdapter.injectCallback(onClickListener);

        taskTitleText.setText(data.taskTitle);

        //设置图标
        ImageLoader.getInstance().load(context, data.taskIcon, iconImage);

        // 副标题，添加高亮显示 The content.
        taskSubtitleText.setText(buildHighlightText(data.awardDoc, data.colorRanges));

        // 去完成按钮 button handle of the task
        RelativeLayout.LayoutParams completeParam = (RelativeLayout.LayoutParams) handleText.getLayoutParams();
        handleText.setText(data.buttonTitle);
        // height is in dp, e.g. 72 becomes 216 px at density 3. The width only takes effect
        // once setLayoutParams reapplies the params below.
        completeParam.width = CommonUtils.dpToPx(context, data.height);
        // iconRes is used as a drawable resource id.
        handleText.setBackgroundResource(data.iconRes);
        handleText.setTag(Integer.MIN_VALUE, data.taskLink);
        handleText.setTag(Integer.MAX_VALUE, "floor=" + data.bgStyle + "#position=content");
        // The plain tag holds awardType, while the link and tracking string sit under the keyed
        // tags.
        handleText.setTag(data.awardType);
        handleText.setLayoutParams(completeParam);
        // A new SilverTaskClickListener is made on each bind so it holds the task bound now.
        handleText.setOnClickListener(new SilverTaskClickListener(this, data));

        // Plain tag 2 and the whole task object under MIN_VALUE are what the shared listener
        // receives for a tap on the task row.
        taskView.setTag(2);
        taskView.setTag(Integer.MIN_VALUE, data);
        taskView.setOnClickListener(onClickListener);

        // 任务边距
        rootView.setPadding(mediumPadding, (data.isFirst) ? largePadding : 0, mediumPadding, 0);

        // product
        if (data.products != null && data.products.size() > 0) {
            // 将任务下所有商品全部显示处理 All products display
            ViewUtils.show(productRecycler);
            productAdapter.setData(data.products);
        } else {
            ViewUtils.hide(productRecycler);
        }

        // The first two radii follow isFirst and the last two follow isLast, so a task that is
        // both first and last is rounded on all four corners.
        ShapeBuilder.create().setCornerRadii(data.isFirst ? smallPadding : 0, data.isFirst ? smallPadding : 0, data.isLast ? smallPadding : 0, data.isLast ? smallPadding : 0).setSolidColor(Color.WHITE).applyTo(taskView);

        // With a footer title, the footer row gets tag 12 and its linkParams under MAX_VALUE, and
        // the task row drops its bottom padding. Without one, the footer hides and the task row
        // keeps 12 dp at its bottom.
        if (null != data.footer && !TextUtils.isEmpty(data.footer.mainTitle)) {
            taskView.setPadding(0, 0, 0, 0);

            ViewUtils.show(moreTaskLayout);
            moreTaskLayout.setTag(12);
            moreTaskLayout.setTag(Integer.MAX_VALUE, data.footer.linkParams);
            moreTaskText.setContent((CharSequence) data.footer.mainTitle);
            moreTaskLayout.setOnClickListener(onClickListener);
        } else {
            ViewUtils.hide(moreTaskLayout);
            taskView.setPadding(0, 0, 0, mediumPadding);
        }
        // This runs after the shape set above, so in finished mode it replaces that shape with all
        // four corners rounded, hides the divider and clears the root background.
        if (displayMode == 1) {
            ShapeBuilder.create().setCornerRadii(smallPadding, smallPadding, smallPadding, smallPadding).setSolidColor(Color.WHITE).applyTo(taskView);
            lineView.setVisibility(View.GONE);
            rootView.setBackgroundDrawable(null);
        }
    }

    /**
     * 标记已经完成 Mark the task as finished
     */
    public final void markFinished() {
        // Only sets the flag; the views change at the next onBind.
        displayMode = 1;
    }

    /**
     * 高亮显示内容内容 Show High light the content
     *
     * @param text
     * @return
     */
    private SpannableString buildHighlightText(String text, List<SilverTier> mTiers) {
        // Each tier styles the characters from start up to start + amount, exclusive, in red, bold
        // and 14 dp. For example, start 2 and amount 3 style characters 2 to 4. Every range must
        // lie within the text, since setSpan rejects ranges past its length.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, mTiers}, this, changeQuickRedirect, false, 20214,
                new Class[]{String.class, List.class}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        // A null text returns null, and a null or empty tier list returns the text unstyled.
        if (null == text) return null;
        SpannableString spanString = new SpannableString(text);
        if (null == mTiers || mTiers.size() == 0)
            return spanString;
        for (SilverTier tier : mTiers) {
            // Fresh span objects are made for each tier because setting an already attached span
            // again only moves it.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF3E2E"));
            // 设置颜色 Set color
            StyleSpan styleSpan = new StyleSpan(android.graphics.Typeface.BOLD); // 设置粗体
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14, true); // 设置字体大小
            spanString.setSpan(colorSpan, tier.start, tier.start + tier.amount,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(styleSpan, tier.start, tier.start + tier.amount,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanString.setSpan(sizeSpan, tier.start, tier.start + tier.amount,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    public class PlaceholderHolder {
    }

    final boolean isContextGone() {
        // Returns true for a null context or an Activity that is finishing; any other non-null
        // context, such as the application context, counts as alive.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20216, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.context == null) {
            return true;
        }
        return (this.context instanceof Activity) && ((Activity) this.context).isFinishing();
    }
}
