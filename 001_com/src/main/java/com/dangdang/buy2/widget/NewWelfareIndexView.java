/*
 * Builds a welfare home screen inside a RelativeLayout from a pull-to-refresh list whose header
 * holds a marquee, one featured product image, up to three coupon product images and an image
 * carousel, all filled from a WelfareIndexInfo in bindEntry. Each bindEntry call removes and
 * re-inflates the whole view tree, so the view fields always point at the latest inflation. A
 * sign-in popup anchored under a control of the hosting ActivityWelfareHouse shows the reward and
 * ingot count, and its text views stay in fields so updateSignStatus can rewrite them, which needs
 * showLoginPopup to have run first. Every click goes through one onClick switch that branches on
 * application.isPushEnabled() to either open a page or ask the host activity to log in.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityCMSTopic;
import com.dangdang.buy2.activities.ActivityPersonalIngot;
import com.dangdang.buy2.activities.CMSWebActivity;
import com.dangdang.buy2.ingots.task.MyTaskActivity;
import com.dangdang.buy2.ingots.welfarehouse.ActivitySuperDangpin;
import com.dangdang.buy2.ingots.welfarehouse.ActivityWelfareHouse;
import com.dangdang.buy2.ingots.welfarehouse.ActivityWelfareRecommend;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.helper.DDApplication;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.model.NewLimitItemInfo;
import com.dangdang.model.TaskSignStatus;
import com.dangdang.model.WelfareIndexInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;

import java.util.List;

/**
 * 福利首页View
 * 
 */
public class NewWelfareIndexView extends RelativeLayout implements View.OnClickListener
{
    /**
     * The inflated welfare_index layout, added as this view's child; initViews replaces it on
     * every call.
     */
    private View rootView;

    /**
     * The refreshable list from the current inflation; getListView hands out this reference, which
     * a later bindEntry replaces.
     */
    private DDListView listView;

    private View headerView;

    /**
     * The list header inflated from welfare_index_child; the coupon images are looked up here,
     * while headerView is a view found inside it.
     */
    private View childView;

    /**
     * Created anew by each showLoginPopup call and null until the first one.
     */
    private PopupWindow popupWindow;

    /**
     * Kept so updateSignStatus and onClick can rewrite the popup's top line after it has been
     * shown.
     */
    private TextView topTextView;

    private TextView bottomTextView;

    private DDApplication application;

    /**
     * The last status passed to showLoginPopup or updateSignStatus; onClick reads isSigned from
     * it.
     */
    private TaskSignStatus taskSignStatus;

    Context context;

    public NewWelfareIndexView(Context context)
    {
        this(context, null);
    }

    public NewWelfareIndexView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public NewWelfareIndexView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        // The application object must be a DDApplication, otherwise this cast throws.
        application = (DDApplication) this.context.getApplicationContext();
        initViews();

    }

	private void initViews()
    {
        // Inflated with a null parent and attached later through addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.welfare_index,null);
        
        TextView signButton = (TextView)rootView.findViewById(R.id.tview_sign);
        TextView welfareTitle = (TextView)rootView.findViewById(R.id.welfare_title);
        ImageView welfareHelp = (ImageView)rootView.findViewById(R.id.welfare_help);
        Button seeAllLiquan = (Button)rootView.findViewById(R.id.see_all_liquan);
        
        signButton.setOnClickListener(this);
        welfareTitle.setOnClickListener(this);
        welfareHelp.setOnClickListener(this);
        seeAllLiquan.setOnClickListener(this);
        
        listView = (DDListView)rootView.findViewById(R.id.list_welfare);
        
        //添加listview头部
        childView = LayoutInflater.from(context).inflate(R.layout.welfare_index_child, null);
        headerView = childView.findViewById(R.id.header_view);
        listView.addHeaderView(childView);
        
        
        EmptyWelfareAdapter adapter = new EmptyWelfareAdapter(this);
        listView.setAdapterWithRefreshTime(adapter);
        listView.setOnRefreshListener(new WelfareRefreshListener(this));
        
       
        addView(rootView);
    }

	/**
	 * 打开超级单品页面
	 */
	static void openSuperDangpin(NewWelfareIndexView view, String pid)
    {
        // Static so the listener helper classes, which receive this view, can start the featured
        // product page with the product id under "PID".
        Intent intent = new Intent();
        intent.putExtra("PID", pid);
        intent.setClass(view.context, ActivitySuperDangpin.class);
        view.context.startActivity(intent);
    }

	/**
	 * 打开CMS专题页面
	 */
	static void openCmsTopic(NewWelfareIndexView view, String pid)
    {
        // Unlike openSuperDangpin, this goes through UrlRouter.start and passes the target class
        // name as "activity_id".
        Intent intent = new Intent();
        intent.setClass(view.context, ActivityCMSTopic.class);
        intent.putExtra("PID", pid);
        intent.putExtra("activity_id", ActivityCMSTopic.class.getName());
        UrlRouter.start(view.context, intent);
    }

	private void dismissPopup()
    {
        // Only valid once showLoginPopup has created popupWindow; every caller is a click on a
        // popup text view.
        if (popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
    }
	
	public final DDListView getListView()
    {
        return listView != null ? listView : null;
    }
	
	/**
     * 绑定数据
     * 
     * @param entry
     */
    public final void bindEntry(Entry entry)
    {
        //如果原来有子View
        if(rootView!=null){
         //移除原来的视图
           this.removeAllViews();
        }
        
        //重新加载视图
        initViews();
        
        // 顶部滚动数据
        EntryView.EntryViewTextMarquee entryViewTextMarquee = ((WelfareIndexInfo) entry).entryViewTextMarquee;
        // entry must be a WelfareIndexInfo, since each section casts it. Because the views were
        // just re-inflated, nothing from a previous bind remains. The marquee is bound only when
        // it has links, otherwise the column view keeps its inflated state.
        if (entryViewTextMarquee.getLinkList().isEmpty() == false)
        {
            WelfareUpScrollColumnView columnView = (WelfareUpScrollColumnView) headerView
                    .findViewById(R.id.mWelfareUpScrollColumnView);
            columnView.bindEntry(entryViewTextMarquee);
        }
        
        // 超级单品数据
        List<NewLimitItemInfo> newLimitItemInfoList = ((WelfareIndexInfo) entry).newLimitItemInfoList;
        if (newLimitItemInfoList.isEmpty() == false && newLimitItemInfoList.isEmpty() == false)
        {
            // Only the first featured item is shown, and clicking it goes to
            // LiquanApplyClickListener with that item.
            NewLimitItemInfo info = newLimitItemInfoList.get(0);
            
            ImageView superDangpinImage = (ImageView)headerView.findViewById(R.id.super_dangpin);
            superDangpinImage.setVisibility(View.VISIBLE);
            
            ImageLoader.getInstance().display(context, info.img_url, (ImageView)headerView.findViewById(R.id.super_dangpin));
            superDangpinImage.setOnClickListener(new LiquanApplyClickListener(this,info));

        }
        
     // 底部普通礼券数据
        List<WelfareIndexInfo.LiquanProductInfo> liquanProductInfoList = ((WelfareIndexInfo) entry).liquanProductInfoList;
        int size = liquanProductInfoList.size();
        // Caps the shown coupons at the three image slots: 5 items show img01 to img03, while 2
        // items show img01 and img02 and leave img03 as inflated.
        int showSize = size > 3 ? 3 : size;
        
        ImageView productImageViews[] = new ImageView[3];
        productImageViews[0] = (ImageView)childView.findViewById(R.id.img01);
        productImageViews[1] = (ImageView)childView.findViewById(R.id.img02);
        productImageViews[2] = (ImageView)childView.findViewById(R.id.img03);
        
        for (int i = 0; i < showSize; i++)
        {
            productImageViews[i].setVisibility(View.VISIBLE);
            
            ImageLoader.getInstance().display(context, liquanProductInfoList.get(i).img_url, productImageViews[i]);
            String link_url = liquanProductInfoList.get(i).link_url;
            String apply_id = liquanProductInfoList.get(i).apply_id;
            
            //链接展示页面
            productImageViews[i].setOnClickListener(new WelfarePageClickListener(this,link_url,apply_id));

        }
     // 轮播图数据
        EntryView.EntryViewImageTile entryViewImageTile = ((WelfareIndexInfo) entry)
                .entryViewImageTile;
        
        // The tile images are copied into a new scroll entry because the gallery binds an
        // EntryViewImageScroll, while the click listener keeps the original tile entry.
        EntryView.EntryViewImageScroll imageScroll = new EntryView.EntryViewImageScroll();
        imageScroll.getImageList().addAll(entryViewImageTile.getImageList());

        SlowSpeedGallery mSlowSpeedGallery = (SlowSpeedGallery) headerView.findViewById(R.id.mSlowSpeedGallery);
        // With exactly one image the page indicator is turned off; any other count, zero included,
        // attaches the pilot lamp before the gallery is bound.
        if (entryViewImageTile.getImageList().size() == 1)
        {
            mSlowSpeedGallery.disableIndicator();
        }
        else
        {
            mSlowSpeedGallery.setPilotLamp((WidgetPilotLamp) headerView.findViewById(R.id.pilotLamp));
        }
        mSlowSpeedGallery.bindEntry(imageScroll);
        mSlowSpeedGallery.setOnItemClickListener(new EntryTileItemClickListener(this,entryViewImageTile));

    }
    
    /**
	 * 显示签到/登录弹出框
	 */
	public final void showLoginPopup(TaskSignStatus taskSignStatus)
    {
        // Stored so onClick and onSignClicked can read it later.
        this.taskSignStatus = taskSignStatus;

        // 加载弹出框的布局
        View loginView = LayoutInflater.from(context).inflate(R.layout.welfare_login_pop, null);

        // 创建PopupWindow实例,宽高自适应内容
        popupWindow = new PopupWindow(loginView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Focusable, outside-touchable and given a background drawable, so a tap outside or the
        // back key dismisses the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        topTextView = (TextView) loginView.findViewById(R.id.text_top);
        TextView middleTextView = (TextView) loginView.findViewById(R.id.text_middle);
        bottomTextView = (TextView) loginView.findViewById(R.id.text_bottom);
        topTextView.setOnClickListener(this);
        middleTextView.setOnClickListener(this);
        bottomTextView.setOnClickListener(this);

        // When isPushEnabled() is false the texts stay as inflated, and clicks on them lead to
        // login instead.
        if (application.isPushEnabled())
        {
            // If already signed, the top line shows the tomorrow-reward text and stops taking
            // clicks; if not, it shows today's reward and stays clickable.
            if (this.taskSignStatus.isSigned())
            {
                topTextView.setText(highlightText(
                        context.getResources().getString(R.string.str_tom_qiandao, this.taskSignStatus.getReward()), true));
                topTextView.setClickable(false);
            }
            else
            {
                topTextView.setText(highlightText(
                        context.getResources().getString(R.string.welfare_today, this.taskSignStatus.getReward()), true));
                topTextView.setClickable(true);
            }

            bottomTextView.setText(highlightText(
                    context.getResources().getString(R.string.new_welfare_ingots, this.taskSignStatus.getUserIngotCount()),
                    false));
        }

        // The context must be an ActivityWelfareHouse; the popup drops 26 pixels below that
        // activity's title operate view.
        TextView operateTextView = (TextView) ((ActivityWelfareHouse) context).findViewById(R.id.normal_title_operate_right);
        popupWindow.showAsDropDown(operateTextView, 0, 26);
    }

    public final void onSignClicked()
    {
        // If enabled, the host reloads the data; otherwise the popup is shown again with the
        // stored status.
        if (application.isPushEnabled())
        {
            ((ActivityWelfareHouse) context).loadWelfareData();
        }
        else
        {
            showLoginPopup(taskSignStatus);
        }
    }

    public final void updateSignStatus(TaskSignStatus taskSignStatus)
    {
        // Needs showLoginPopup to have run so both text views exist; it always writes the
        // signed-state text and makes the top line unclickable.
        this.taskSignStatus = taskSignStatus;
        topTextView.setText(highlightText(
                context.getResources().getString(R.string.str_tom_qiandao, this.taskSignStatus.getReward()), true));
        topTextView.setClickable(false);
        bottomTextView.setText(highlightText(
                context.getResources().getString(R.string.new_welfare_ingots, this.taskSignStatus.getUserIngotCount()),
                false));
    }
    
    /**
	 * 将提示文字从第5个字符起标红
	 * 
	 * @param src 提示文字
	 * @param zero 为true时末尾两个字符不标红
	 * @return
	 */
	private SpannableString highlightText(String src, boolean zero)
    {
        // Red runs from index 4 (the fifth character) to the end, or stops two characters short
        // when zero is true. For a 10-character string with zero true, indices 4 to 7 are red and
        // 8 and 9 stay plain.
        SpannableString spannableString = new SpannableString(src);
        if (zero)
        {
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), 4,
                    src.length() - 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        else
        {
            spannableString.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.fuxk_base_color_red)), 4,
                    src.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    
    /**
     * 打开帮助页面
     */
    public final void openHelpPage()
    {
        Intent in = new Intent();
        in.setClass(context, CMSWebActivity.class);
        // Opens the help page in CMSWebActivity with a fixed page id.
        in.putExtra("PID", "-1003");
        context.startActivity(in);
    }
    
    @Override
	public void onClick(View v)
    {
        switch (v.getId())
        {
            // If enabled and signed, the signed text is redrawn. If enabled and not signed, the
            // host reloads and the popup stays open. If not enabled, the popup closes and login
            // starts with tag LOGIN_FOR_SIGN and code 101.
            case R.id.text_top:
                if (application.isPushEnabled())
                {
                    if (this.taskSignStatus.isSigned())
                    {
                        topTextView.setText(highlightText(context.getResources().getString(
                                R.string.str_tom_qiandao, this.taskSignStatus.getReward()), true));
                        topTextView.setClickable(false);
                    }
                    else
                    {
                        ((ActivityWelfareHouse) context).reloadWelfareData();

                    }
                }
                else
                {
                    dismissPopup();
                    ((ActivityWelfareHouse) context).gotoLogin("LOGIN_FOR_SIGN", 101);
                }
                break;
            case R.id.text_middle:
                // Closes the popup first, then opens the task page, or starts login with its own
                // tag and code 103.
                dismissPopup();
                if (application.isPushEnabled())
                {
                    Intent i = new Intent();
                    i.setClass(context, MyTaskActivity.class);
                    context.startActivity(i);
                }
                else
                {
                    ((ActivityWelfareHouse) context).gotoLogin("LOGIN_FOR_MYTASK", 103);
                }
                break;
            case R.id.text_bottom:
                // Same pattern for the ingot page, using login code 102.
                dismissPopup();
                if (application.isPushEnabled())
                {
                    Intent intent = new Intent();
                    intent.setClass(context, ActivityPersonalIngot.class);
                    context.startActivity(intent);
                }
                else
                {
                    ((ActivityWelfareHouse) context).gotoLogin("LOGIN_FOR_MYINGOTS", 102);
                }
                break;
            // The help icon and the title share one action.
            case R.id.welfare_help:
            case R.id.welfare_title:
                openHelpPage();
                break;
            case R.id.tview_sign:
                onSignClicked();
                break;
            // The "see all" button opens the full coupon recommendation list.
            case R.id.see_all_liquan:
            {
                Intent intent = new Intent();
                intent.setClass(context, ActivityWelfareRecommend.class);
                context.startActivity(intent);
                break;
            }
        }
    }

}
