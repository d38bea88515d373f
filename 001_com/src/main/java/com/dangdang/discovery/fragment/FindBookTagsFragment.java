/*
 * Shows a child's age and gender header above a page of question tags, lets up to three tags be
 * selected, and opens FindBookListActivity with the selected question ids. loadQuestions requests
 * the questions with the user id, and refreshTags expects child and questions to be filled in.
 * refreshTags draws the header and theme, then posts a TagsRefreshTask. appendTagViews fills the
 * tag container only as far as its measured height allows. pageIndex records the last question
 * shown, so the "more" button either continues from there or wraps back to the start.
 */
package com.dangdang.discovery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.util.UserUtils;
import com.dangdang.discovery.AppResources;
import com.dangdang.discovery.biz.BaseActivity;
import com.dangdang.discovery.biz.FindBookListActivity;
import com.dangdang.discovery.model.ChangeResult;
import com.dangdang.discovery.model.Child;
import com.dangdang.discovery.model.Problem;
import com.dangdang.discovery.model.SelectedTags;
import com.dangdang.discovery.request.ApiRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class FindBookTagsFragment extends BaseFragment implements View.OnClickListener {

    private TextView titleText;
    private ImageView genderIcon;
    private ImageView ageIcon;
    private TextView ageText;
    private TextView hintText;
    private RelativeLayout headerLayout;
    private LinearLayout tagContainer;
    private TextView moreButton;
    private TextView confirmButton;
    private int maxTags = 5;
    /**
     * Question ids of the selected tags, passed to the list activity. It is cleared whenever the
     * page changes or the header is tapped.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Kept alongside selectedIds. A tag click refuses a fourth selection when it reaches 3, and a
     * SelectedTags post may set it directly.
     */
    private int selectedCount;
    /**
     * Index of the last question placed on screen. The next page starts at pageIndex + 1, so -1
     * means starting from the first question.
     */
    int pageIndex;
    View rootView;
    List<Problem> questions;
    Child child;
    /**
     * Snapshot of questions.size() taken in refreshTags. Paging and wrapping use this value, not
     * the live list.
     */
    private int questionCount;
    private final int requestCode = 1004;
    /**
     * Bound to the looper of the thread that constructs the fragment. It is used to defer the tag
     * refresh.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.trackEvent(activity, 1773, 6583, "", "", 0, "");
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_find_book_tags, container, false);
        titleText = (TextView) rootView.findViewById(AppResources.id.title_text);
        titleText.setText(AppResources.string.find_book_title);
        genderIcon = (ImageView) rootView.findViewById(AppResources.id.gender_icon);
        ageIcon = (ImageView) rootView.findViewById(AppResources.id.age_icon);
        ageText = (TextView) rootView.findViewById(AppResources.id.age_text);
        hintText = (TextView) rootView.findViewById(AppResources.id.hint_text);
        headerLayout = (RelativeLayout) rootView.findViewById(AppResources.id.header_layout);
        tagContainer = (LinearLayout) rootView.findViewById(AppResources.id.tag_container);
        moreButton = (TextView) rootView.findViewById(AppResources.id.more_button);
        confirmButton = (TextView) rootView.findViewById(AppResources.id.confirm_button);
        // Called after rootView is inflated, so the offline status view has a root to attach to.
        loadQuestions();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Header and button listeners are attached here. Each tag view gets its listener when
        // appendTagViews creates it.
        genderIcon.setOnClickListener(this);
        ageText.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.trackEvent(activity, 1776, 6000, "", "", 0, "");
    }

    //加载问题
    public final void loadQuestions() {
        pageIndex = 0;
        // The list is created lazily and kept across reloads. This method does not clear it.
        if (questions == null) {
            questions = new ArrayList<>();
        }
        // Offline, no request is built and a status view with code -1 is shown instead.
        if (NetworkUtils.isConnected(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", UserUtils.getUserId(activity));
            Type type = new QuestionTypeToken(this).getType();
            // QuestionTypeToken supplies the generic Type used to parse the response, since a
            // parameterised type cannot be written as a class literal.
            new ApiRequest<>("findbook/get/question", params, type, new QuestionSuccessListener(this), new QuestionErrorListener(this));
        } else {
            showStatusView(-1, null, rootView);
        }
    }

    /**
     * 刷新问题
     *
     * @param position 问题起始位置
     */
    public final void refreshTags(int position) {
        // Storing position - 1 makes the next page start at position. For example, refreshTags(0)
        // gives -1, so the first question is shown again.
        pageIndex = position - 1;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String todate = formatter.format(System.currentTimeMillis());
        try {
            // Whole days between today and the birthday, both parsed at day precision, divided by
            // 86,400,000 ms. Years are taken as 365 days and months as 30. For example, 800 days
            // gives age 2 and (800-730)/30 = 2 months. 725 days gives age 1 and 360/30 = 12
            // months, which rolls over below to 2 years and 0 months.
            long day = (formatter.parse(todate).getTime() - formatter.parse(this.child.birthday).getTime()) / (24 * 60 * 60 * 1000);
            long age = day / 365;
            long month = (day - age * 365) / 30;//剩余的天数转换成月
            if (month >= 12) {
                age++;
                month = 0;
            }
            String str;
            // A sex value of "1" selects the _boy icon, backgrounds and theme color. Any other
            // value, including null, selects the _girl set.
            if ("1".equals(this.child.sex)) {
                str = "<font color='#2999f9'>" + age + "</font> 岁 <font color='#2999f9'>" + month + "</font> 个月";
                genderIcon.setImageResource(AppResources.drawable.ic_boy);

                moreButton.setBackgroundResource(AppResources.drawable.bg_more_boy);
                confirmButton.setBackgroundResource(AppResources.drawable.bg_confirm_boy);
                confirmButton.setTextColor(getResources().getColor(AppResources.color.boy_theme));
                moreButton.setTextColor(getResources().getColor(AppResources.color.boy_theme));
            } else {
                str = "<font color='#ff7676'>" + age + "</font> 岁 <font color='#ff7676'>" + month + "</font> 个月";
                genderIcon.setImageResource(AppResources.drawable.ic_girl);

                moreButton.setBackgroundResource(AppResources.drawable.bg_more_girl);
                confirmButton.setBackgroundResource(AppResources.drawable.bg_confirm_girl);
                confirmButton.setTextColor(getResources().getColor(AppResources.color.girl_theme));
                moreButton.setTextColor(getResources().getColor(AppResources.color.girl_theme));
            }
            SpannableString ss2 = new SpannableString(Html.fromHtml(str));// 设置字体大小为
            // Enlarges the digits to 22 dip. The offsets are computed on the HTML-stripped text
            // from the digit lengths. For age "2" and month "3", the first span covers [0,1) and
            // the second covers [3,5).
            ss2.setSpan(new AbsoluteSizeSpan(22, true), 0, String.valueOf(age).length() + 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new AbsoluteSizeSpan(22, true), String.valueOf(age).length() + 2, String.valueOf(age).length() + 3 + String.valueOf(month).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ageText.setText(ss2);
            ageIcon.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        questionCount = questions.size();
        // With no questions, selection and tags are cleared, the action buttons hidden, and an
        // empty-state view with its own background is shown.
        if (questions.size() == 0) {
            selectedIds.clear();
            tagContainer.removeAllViews();
            selectedCount = 0;
            hintText.setVisibility(View.GONE);
            moreButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            showStatusView(0, "对不起，目前没有针对宝宝现阶段的问题", rootView);
            rootView.findViewById(AppResources.id.status_layout).setBackgroundColor(getResources().getColor(AppResources.color.empty_background));
        } else {
            hintText.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
            // Posting defers the task to a later message on the handler's looper instead of
            // running it inline here.
            handler.post(new TagsRefreshTask(this));
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v == genderIcon) {
            // Both header views do the same thing: reset paging and selection, then post a
            // ChangeResult with whichFragment 2.
            pageIndex = 0;
            selectedCount = 0;
            selectedIds.clear();
            ChangeResult cr = new ChangeResult();
            cr.whichFragment = 2;
            EventBus.getDefault().post(cr);
        } else if (v == ageText) {
            pageIndex = 0;
            selectedCount = 0;
            selectedIds.clear();
            ChangeResult cr=new ChangeResult();
            cr.whichFragment=2;
            EventBus.getDefault().post(cr);
        } else if (v == moreButton) {
            // Both buttons stay hidden until appendTagViews shows them again at its end.
            moreButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
            // If the last question is already on screen, paging wraps. With 10 questions,
            // pageIndex 9 triggers refreshTags(0). Otherwise the next page continues from
            // pageIndex + 1, and the selection is dropped either way.
            if (pageIndex >= questionCount - 1) {
                pageIndex = 0;
                selectedIds.clear();
                tagContainer.removeAllViews();
                selectedCount = 0;
                refreshTags(pageIndex);
            } else {
                selectedIds.clear();
                tagContainer.removeAllViews();
                selectedCount = 0;
                appendTagViews();
            }
        } else if (v == confirmButton) {
            AppLogger.trackEvent(activity, 1776, 6593, "", "", 0, "");

            // Opens the list only with at least one selection. The ids and their count are nested
            // in a Bundle under KEY_SELECTED_QUESTION_INFO.
            if (selectedIds.size() != 0) {
                Intent intent = new Intent(activity, FindBookListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("KEY_SELECTED_QUESTION_ID", (ArrayList<String>) selectedIds);
                bundle.putInt("KEY_SELECTED_QUESTION_COUNT", selectedIds.size());
                intent.putExtra("KEY_SELECTED_QUESTION_INFO", bundle);
                startActivity(intent);
            } else {
                ((BaseActivity) activity).showToast(getString(AppResources.string.tip_select_tag));
            }
        } else if (v.getId() == AppResources.id.tag_text) {
            if (v.isSelected()) {
                v.setSelected(false);
                selectedIds.remove(v.getTag());
                selectedCount--;
            } else {
                // A fourth selection is refused with a toast, and the view stays unselected.
                if (selectedCount == 3) {
                    ((BaseActivity) activity).showToast(getString(AppResources.string.tip_max_tags));
                } else {
                    v.setSelected(true);
                    selectedIds.add(v.getTag().toString());
                    selectedCount++;
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    final void appendTagViews() {
        // Read before removing views, so the container's last measured height bounds how many tags
        // fit on one page.
        int maxHeight = tagContainer.getMeasuredHeight();
        tagContainer.removeAllViews();
        // Clamps pageIndex to at least -1 so the loop never starts below index 0.
        pageIndex = pageIndex > -1?pageIndex : -1;
        int height = 0;
        for (int i = pageIndex + 1; i < questionCount; i++) {
            TextView tagView = (TextView) LayoutInflater.from(activity).inflate(AppResources.layout.item_find_book_tag, tagContainer, false);
            if ("1".equals(this.child.sex)) {
                tagView.setBackgroundResource(AppResources.drawable.bg_tag_boy);
            } else {
                tagView.setBackgroundResource(AppResources.drawable.bg_tag_girl);
            }
            tagView.setText(questions.get(i).question_name);
            tagView.setTag(questions.get(i).question_id);
            tagView.setOnClickListener(this);
            // UNSPECIFIED specs give the tag's natural height. Each tag then counts that height
            // plus 8 dp of spacing.
            tagView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += tagView.getMeasuredHeight() + DensityUtils.dip2px(activity, 8.0F);
            // The first tag that would overflow is left off, and pageIndex points just before it
            // so the next page starts with it. For example, with 300 px available and 66 px per
            // tag, four tags fit at 264 px, and the fifth would reach 330 px.
            if (height > maxHeight) {
                pageIndex = i - 1;
                moreButton.setText(getString(AppResources.string.more_questions));
                break;
            } else {
                pageIndex = i;
                tagContainer.addView(tagView);
                // When the final question fits, the button switches to the restart text, and the
                // next "more" click wraps.
                if (i == questionCount - 1) {
                    moreButton.setText(getString(AppResources.string.restart_questions));
                }
            }
        }
        moreButton.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the count with the posted value and empties the id list.
     */
    public void onEventMainThread(SelectedTags selectedTags) {
        selectedCount = selectedTags.selectedTags;
        selectedIds.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no posts reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
