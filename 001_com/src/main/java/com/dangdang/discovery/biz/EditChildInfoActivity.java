/*
 * Shows and edits up to two stored baby entries, each holding a type (pregnant, boy or girl), an
 * eight-character yyyyMMdd date and a name. onCreate reads the "babyinfos" list and "index" from
 * the intent extras, keeps the first two entries and their type_age_name keys, and fills the form
 * for the chosen entry. Taps on the type tiles, the date field and the avatars, plus horizontal
 * flings, change the shared fields babyType, firstSelected, addingNewBaby and babyCount, and the
 * show and select methods read these to decide what the form displays. Submitting sends a
 * XinPinBabyRequest asynchronously: "set" for a new entry, or "reset" with the stored key for an
 * edited one. Each method first calls PatchProxy.proxy and skips its own body when the result
 * reports isSupported.
 */
package com.dangdang.discovery.biz;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.model.WheelTime;
import com.dangdang.business.view.TimePopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.model.XinPinBaby;
import com.dangdang.discovery.request.XinPinBabyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

/**
 * Handles every click and touch on the screen itself, so onClick and onTouch tell the source apart
 * by comparing the view against the stored fields.
 */
@NBSInstrumented
public class EditChildInfoActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Passed to every PatchProxy.proxy call in this class, together with a number that differs for
     * each guarded block.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout submitLayout;
    private Bundle extras;
    /**
     * Taken from the extras under "babyinfos". Only the first two elements are read. When the list
     * is null or empty, submitting always takes the "set" path.
     */
    private ArrayList<XinPinBaby> babyInfos;
    private ImageView backButton;
    private ImageView deleteButton;
    private RelativeLayout l_child_portrait_container;
    private FrameLayout fl_left_child_select_container;
    private FrameLayout fl_middle_child_select_container;
    private FrameLayout fl_right_child_select_container;
    /**
     * Holds the date as yyyy-MM-dd. Opening the picker parses this text with WheelTime.dateFormat,
     * and submitting strips its dashes to get yyyyMMdd back.
     */
    TextView tv_child_birthday_info;
    private LinearLayout ll_child_name_container;
    EditText et_child_name;
    /**
     * Created on the first tap of the date field and reused afterwards. The pregnant flag given to
     * its constructor is the value at that first tap; later calls pass the current flag to
     * showPicker.
     */
    private TimePopupWindow datePicker;
    private TextView titleText;
    private TextView addButton;
    private ImageView iv_left_child;
    private ImageView iv_left_selected;
    private ImageView iv_middle_child;
    private ImageView iv_middle_selected;
    private ImageView iv_right_child;
    private ImageView iv_right_selected;
    /**
     * True when babyType was 0 at the moment the date field was tapped. It picks the picker mode.
     */
    boolean isPregnantMode;
    /**
     * True while the form edits the first stored entry. On submit it chooses which stored entry
     * and key are compared and sent, and restoreBirthday and the pregnant tile use it to pick
     * which stored date to copy back.
     */
    boolean firstSelected = true;
    // 0: pregnant, 1: boy, 2: girl
    int babyType = 0;
    /**
     * Trimmed text of the date field, captured on each submit. Several methods declare a local
     * with the same name that hides this field.
     */
    String birthday;
    String childName;
    XinPinBabyRequest babyInfoRequest;
    CommonDialog deleteDialog;
    private GestureDetector gestureDetector;
    Handler handler2 = new Handler();
    /**
     * Starts as the list size. The add button sets it to 2, and cancelling an add sets it back to
     * 1. showBabyInfo shows the other avatar only when it is above 1, onFling ignores swipes
     * unless it is above 1, and the analytics calls log 1866 when it equals 1 and 1867 otherwise.
     */
    private int babyCount;
    XinPinBaby firstBaby;
    XinPinBaby secondBaby;
    /**
     * Set by the add button and cleared by back. While it is set, submit sends "set",
     * showSecondBaby shows a blank form, and both select methods hide the small avatars.
     */
    boolean addingNewBaby;
    /**
     * Built as baby_type + "_" + baby_age + "_" + baby_name. For example, type 2 and name n give
     * "2_" followed by the eight date characters, then "_n". It is sent with "reset" so the stored
     * entry can be matched.
     */
    private String firstBabyKey;
    private String secondBabyKey;
    /**
     * Read with Bundle.getInt, which gives 0 when the key is missing. Only the value 1 opens the
     * second entry; any other value opens the first.
     */
    private int index = 0;

    /**
     * Reads the extras, derives the stored entries and keys, then runs three guarded blocks in
     * order: view lookup, initial display, listener wiring. Display must come after lookup because
     * it writes into the views just found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing started here is closed by activityCreateEndIns on both exit paths, the early
        // PatchProxy return and the normal end.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30057, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        setContentView(R.layout.activity_edit_child_info);
        gestureDetector = new GestureDetector(mContext, new SwipeGestureListener());
        extras = getIntent().getExtras();
        babyInfos = (ArrayList<XinPinBaby>) extras.getSerializable("babyinfos");
        index = extras.getInt("index");
        // Anything other than index 1 counts as editing the first entry.
        firstSelected = index != 1;
        // Entries beyond the second are ignored. With one entry, secondBaby and secondBabyKey stay
        // null. This means whenever secondBaby is set, firstBaby is set too.
        if (babyInfos != null && babyInfos.size() > 0) {
            babyCount = babyInfos.size();
            // keys in the form type_age_name identify the stored entries
            if (babyCount == 1) {
                XinPinBaby baby = babyInfos.get(0);
                firstBaby = baby;
                firstBabyKey = baby.baby_type + "_" + baby.baby_age + "_" + baby.baby_name;
            } else if (babyCount > 1) {
                XinPinBaby baby1 = babyInfos.get(0);
                firstBaby = baby1;
                XinPinBaby baby2 = babyInfos.get(1);
                secondBaby = baby2;
                firstBabyKey = baby1.baby_type + "_" + baby1.baby_age + "_" + baby1.baby_name;
                secondBabyKey = baby2.baby_type + "_" + baby2.baby_age + "_" + baby2.baby_name;
            }
        }
        // The view lookup has its own PatchProxy guard, so it can be skipped independently of
        // onCreate.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30058, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.view_title_line).setVisibility(View.GONE);
            backButton = (ImageView) findViewById(R.id.header_back);
            titleText = (TextView) findViewById(R.id.header_title);
            titleText.setText("我的宝宝");
            deleteButton = (ImageView) findViewById(R.id.header_right1);
            deleteButton.setImageResource(R.mipmap.title_right_del);
            addButton = (TextView) findViewById(R.id.tv_add);
            l_child_portrait_container = (RelativeLayout) findViewById(R.id.rl_child_portrait_container);
            iv_left_child = (ImageView) findViewById(R.id.iv_left_child);
            iv_right_child = (ImageView) findViewById(R.id.iv_right_child);
            iv_middle_child = (ImageView) findViewById(R.id.iv_middle_child);
            fl_left_child_select_container = (FrameLayout) findViewById(R.id.fl_left_child_select_container);
            fl_middle_child_select_container = (FrameLayout) findViewById(R.id.fl_middle_child_select_container);
            fl_right_child_select_container = (FrameLayout) findViewById(R.id.fl_right_child_select_container);
            iv_left_selected = (ImageView) findViewById(R.id.iv_left_selected);
            iv_middle_selected = (ImageView) findViewById(R.id.iv_middle_selected);
            iv_right_selected = (ImageView) findViewById(R.id.iv_right_selected);
            tv_child_birthday_info = (TextView) findViewById(R.id.tv_child_birthday_info);
            ll_child_name_container = (LinearLayout) findViewById(R.id.ll_child_name_container);
            et_child_name = (EditText) findViewById(R.id.et_child_name);
            et_child_name.setCursorVisible(false);
            submitLayout = (RelativeLayout) findViewById(R.id.rl_submit);
            // With no stored entry there is nothing to delete and no second entry to add, so the
            // form starts blank for creating the first one.
            if (babyCount == 0) {
                deleteButton.setVisibility(View.GONE);
                addButton.setVisibility(View.GONE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                addButton.setVisibility(View.VISIBLE);
                // The add button's colour follows firstBaby's type when it exists.
                setAddButtonBackground(firstBaby != null ? firstBaby.baby_type : secondBaby.baby_type);
            }
        }

        // Initial display. Index 1 shows the second entry only if it exists; otherwise the first
        // entry is shown when present. With no entries the blank layout is left as it is.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30059, new Class[0], Void.TYPE).isSupported) {
            if (babyCount != 0) {
                if (index == 1) {
                    if (secondBaby != null) {
                        showSecondBaby();
                    }
                } else if (firstBaby != null) {
                    showBabyInfo();
                }
            }
            // With two entries stored no third can be added. showBabyInfo turns the button back on
            // only in its single-entry branch.
            if (babyCount > 1) {
                addButton.setVisibility(View.GONE);
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30063, new Class[0], Void.TYPE).isSupported) {
            backButton.setOnClickListener(this);
            addButton.setOnClickListener(this);
            iv_left_child.setOnClickListener(this);
            iv_right_child.setOnClickListener(this);
            et_child_name.setOnClickListener(this);
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30078, new Class[0], Void.TYPE).isSupported) {
                // Installed through its own PatchProxy-guarded block, with the activity passed to
                // the listener.
                et_child_name.setOnEditorActionListener(new HideKeyboardEditorActionListener(this));
            }
            fl_left_child_select_container.setOnClickListener(this);
            fl_middle_child_select_container.setOnClickListener(this);
            fl_right_child_select_container.setOnClickListener(this);
            tv_child_birthday_info.setOnClickListener(this);
            submitLayout.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            // The portrait container and all three avatars send touches to onTouch, where the
            // gesture detector sees them. Being clickable lets a view consume ACTION_DOWN, so the
            // following move and up events keep arriving and a fling can be recognised.
            l_child_portrait_container.setOnTouchListener(this);
            l_child_portrait_container.setFocusable(true);
            l_child_portrait_container.setClickable(true);
            l_child_portrait_container.setLongClickable(true);
            iv_middle_child.setOnTouchListener(this);
            iv_middle_child.setFocusable(true);
            iv_middle_child.setClickable(true);
            iv_middle_child.setLongClickable(true);
            iv_left_child.setOnTouchListener(this);
            iv_left_child.setFocusable(true);
            iv_left_child.setClickable(true);
            iv_left_child.setLongClickable(true);
            iv_right_child.setOnTouchListener(this);
            iv_right_child.setFocusable(true);
            iv_right_child.setClickable(true);
            iv_right_child.setLongClickable(true);
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Fills the form from firstBaby: date, type ticks, name, add-button colour and the big avatar.
     * It then shows the other entry as the left small avatar when babyCount is above 1. Does
     * nothing if firstBaby is null.
     */
    private void showBabyInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (firstBaby == null) {
            return;
        }
        // baby_age is stored as yyyyMMdd
        String birthday = firstBaby.baby_age.substring(0, 4);
        String birthdayMonth = firstBaby.baby_age.substring(4, 6);
        String birthdayDay = firstBaby.baby_age.substring(6, 8);
        // The result has the same yyyy-MM-dd shape the picker parses and that submit turns back
        // into yyyyMMdd. baby_age must hold at least eight characters, or substring throws.
        tv_child_birthday_info.setText(birthday + "-" + birthdayMonth + "-" + birthdayDay);
        // A type outside 0–2 leaves babyType and the ticks as they were.
        if (firstBaby.baby_type == 0) {
            babyType = 0;
            iv_left_selected.setVisibility(View.VISIBLE);
            iv_middle_selected.setVisibility(View.GONE);
            iv_right_selected.setVisibility(View.GONE);
        } else if (firstBaby.baby_type == 1) {
            babyType = 1;
            iv_left_selected.setVisibility(View.GONE);
            iv_middle_selected.setVisibility(View.VISIBLE);
            iv_right_selected.setVisibility(View.GONE);
        } else if (firstBaby.baby_type == 2) {
            babyType = 2;
            iv_left_selected.setVisibility(View.GONE);
            iv_middle_selected.setVisibility(View.GONE);
            iv_right_selected.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(firstBaby.baby_name)) {
            et_child_name.setText(firstBaby.baby_name);
            et_child_name.setCursorVisible(false);
            // The cursor goes to the end of the name, but never past position 5.
            et_child_name.setSelection(firstBaby.baby_name.length() <= 5 ? firstBaby.baby_name.length() : 5);
        } else {
            et_child_name.setText("");
        }
        setAddButtonBackground(babyType);
        showBigAvatar(firstBaby.baby_type, iv_middle_child);
        // While adding, secondBaby may still be null, so the avatar uses babyType, which at this
        // point holds firstBaby's type from the branch above.
        if (babyCount > 1) {
            iv_left_child.setVisibility(View.VISIBLE);
            showSmallAvatar(addingNewBaby ? babyType : secondBaby.baby_type, iv_left_child);
        } else {
            iv_right_child.setVisibility(View.GONE);
            iv_left_child.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the big avatar image and the portrait background for type 0, 1 or 2. Each time it plays
     * a 1000 ms scale from 0.7 to 1.0 on both axes. Any other value changes nothing and leaves the
     * animation unstarted.
     */
    private void showBigAvatar(int message, ImageView avatarImage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(message), avatarImage}, this, changeQuickRedirect, false, 30061, new Class[]{Integer.TYPE, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(avatarImage, "scaleX", 0.7f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(avatarImage, "scaleY", 0.7f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.setDuration(1000);
        if (message == 0) {
            avatarImage.setImageResource(R.drawable.baby_big);
            set.start();
            l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_pregnant);
        } else if (message == 1) {
            avatarImage.setImageResource(R.drawable.boy_big);
            set.start();
            l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_boy);
        } else if (message == 2) {
            avatarImage.setImageResource(R.drawable.girl_big);
            set.start();
            l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_girl);
        }
    }

    /**
     * Same image choice and scale animation as showBigAvatar, but with the small images and
     * without touching the portrait background.
     */
    private void showSmallAvatar(int message, ImageView avatarImage) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(message), avatarImage}, this, changeQuickRedirect, false, 30062, new Class[]{Integer.TYPE, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(avatarImage, "scaleX", 0.7f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(avatarImage, "scaleY", 0.7f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.setDuration(1000);
        if (message == 0) {
            avatarImage.setImageResource(R.drawable.baby_small);
            set.start();
        } else if (message == 1) {
            avatarImage.setImageResource(R.drawable.boy_small);
            set.start();
        } else if (message == 2) {
            avatarImage.setImageResource(R.drawable.girl_small);
            set.start();
        }
    }

    /**
     * Dispatches every registered click by comparing the view with the stored fields. Each exit
     * path, including the two "no change" returns, calls onClickEventExit and trackViewOnClick so
     * the instrumentation enter/exit pair stays balanced.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30064, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Back while adding cancels the add instead of leaving the screen. babyCount goes back to
        // 1, so showBabyInfo takes its single-entry branch and the add button reappears.
        if (view == backButton) {
            if (babyCount == 1) {
                AppLogger.logEvent(mContext, 1866, 6842, "", "", 0, "model_name=mybaby#ui_click=return");
            } else {
                AppLogger.logEvent(mContext, 1867, 6842, "", "", 0, "model_name=mybaby#ui_click=return");
            }
            if (addingNewBaby) {
                babyCount = 1;
                showBabyInfo();
                // The flag is cleared after showBabyInfo. Because babyCount is already 1,
                // showBabyInfo does not read the flag, so this order is harmless.
                addingNewBaby = false;
                firstSelected = true;
            } else {
                finish();
            }
        } else {
            // Switches to a blank form. showSecondBaby sees addingNewBaby and calls resetForm.
            // Delete is hidden because the new entry is not stored yet.
            if (view == addButton) {
                AppLogger.logEvent(mContext, 1866, 6844, "", "", 0, "model_name=mybaby#ui_click=new");
                hideKeyboard(et_child_name);
                addingNewBaby = true;
                firstSelected = false;
                babyCount = 2;
                showSecondBaby();
                deleteButton.setVisibility(View.GONE);
            } else if (view == fl_left_child_select_container) {
                hideKeyboard(et_child_name);
                tv_child_birthday_info.setHint("请选择预产期时间");
                addButton.setBackgroundResource(R.drawable.add_yellow);
                l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_pregnant);
                // babyType still holds the previous type here. Only a switch from boy or girl to
                // pregnant copies the selected entry's stored date back into the field. Tapping
                // the tile while already pregnant keeps whatever the field shows.
                if (babyType == 1 || babyType == 2) {
                    if (firstSelected) {
                        if (firstBaby != null) {
                            String birthday = firstBaby.baby_age.substring(0, 4);
                            String birthdayMonth = firstBaby.baby_age.substring(4, 6);
                            String birthdayDay = firstBaby.baby_age.substring(6, 8);
                            tv_child_birthday_info.setText(birthday + "-" + birthdayMonth + "-" + birthdayDay);
                        }
                    } else if (secondBaby != null) {
                        String birthday2 = secondBaby.baby_age.substring(0, 4);
                        String birthdayMonth2 = secondBaby.baby_age.substring(4, 6);
                        String birthdayDay2 = secondBaby.baby_age.substring(6, 8);
                        tv_child_birthday_info.setText(birthday2 + "-" + birthdayMonth2 + "-" + birthdayDay2);
                    }
                }
                babyType = 0;
                iv_left_selected.setVisibility(View.VISIBLE);
                iv_middle_selected.setVisibility(View.GONE);
                iv_right_selected.setVisibility(View.GONE);
                // Only the image is swapped here; unlike showBigAvatar there is no animation.
                iv_middle_child.setImageResource(R.drawable.baby_big);
            } else if (view == fl_middle_child_select_container) {
                hideKeyboard(et_child_name);
                tv_child_birthday_info.setHint("请选择宝宝生日");
                addButton.setBackgroundResource(R.drawable.add_blue);
                l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_boy);
                restoreBirthday();
                babyType = 1;
                iv_left_selected.setVisibility(View.GONE);
                iv_middle_selected.setVisibility(View.VISIBLE);
                iv_right_selected.setVisibility(View.GONE);
                iv_middle_child.setImageResource(R.drawable.boy_big);
            } else if (view == fl_right_child_select_container) {
                hideKeyboard(et_child_name);
                tv_child_birthday_info.setHint("请选择宝宝生日");
                addButton.setBackgroundResource(R.drawable.add_red);
                l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_girl);
                restoreBirthday();
                babyType = 2;
                iv_left_selected.setVisibility(View.GONE);
                iv_middle_selected.setVisibility(View.GONE);
                iv_right_selected.setVisibility(View.VISIBLE);
                iv_middle_child.setImageResource(R.drawable.girl_big);
            } else if (view == tv_child_birthday_info) {
                // The picker mode follows the type that is selected now.
                if (babyType == 0) {
                    isPregnantMode = true;
                } else {
                    isPregnantMode = false;
                }
                hideKeyboard(et_child_name);
                if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30068, new Class[]{View.class}, Void.TYPE).isSupported) {
                    if (datePicker == null) {
                        datePicker = new TimePopupWindow(mContext, TimePopupWindow.TimeType.YEAR_MONTH_DAY, isPregnantMode);
                        datePicker.setDate(new Date(), isPregnantMode);
                        datePicker.setOnTimeSelectListener(new EditChildInfoDateListener(this));
                    }
                    // An empty field opens the picker at the current date. Otherwise the text is
                    // parsed to preselect it. If parsing throws, the stack trace is printed and
                    // the picker is not shown.
                    String birthday3 = tv_child_birthday_info.getText().toString();
                    if (TextUtils.isEmpty(birthday3)) {
                        datePicker.showPicker(view, new Date(), isPregnantMode);
                    } else {
                        try {
                            Date date = WheelTime.dateFormat.parse(birthday3);
                            datePicker.showPicker(view, date, isPregnantMode);
                        } catch (ParseException dateException) {
                            dateException.printStackTrace();
                        }
                    }
                }
            } else if (view == submitLayout) {
                if (babyCount == 1) {
                    AppLogger.logEvent(mContext, 1866, 6841, "", "", 0, "model_name=mybaby#ui_click=done");
                } else {
                    AppLogger.logEvent(mContext, 1867, 6841, "", "", 0, "model_name=mybaby#ui_click=done");
                }
                birthday = tv_child_birthday_info.getText().toString().trim();
                String birthDate = birthday.replace("-", "");
                childName = et_child_name.getText().toString().trim();
                int type = babyType;
                String name = childName;
                if (!PatchProxy.proxy(new Object[]{Integer.valueOf(type), birthDate, name}, this, changeQuickRedirect, false, 30071, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
                    if (TextUtils.isEmpty(name)) {
                        ToastManager.getInstance(mContext).show("请填写宝宝姓名。");
                    }
                    // An empty date stops here with a toast. A logged-out user gets a toast and
                    // the login action instead of a request.
                    if (TextUtils.isEmpty(birthDate) || "3".equals(Integer.valueOf(type))) {
                        ToastManager.getInstance(mContext).show("加油，信息还没有填写完整。");
                    } else if (!DataHelper.isUserLoggedIn(mContext)) {
                        ToastManager.getInstance(mContext).show("您还没有登录");
                        UrlDispatcher.getInstance().resolveAction(mContext, "login://").execute("LOGIN_TRANSFER_FLAG");
                    } else {
                        // One request object is created and reused for every later submit.
                        if (babyInfoRequest == null) {
                            babyInfoRequest = new XinPinBabyRequest(mContext);
                        }
                        // No stored list, or an add in progress, means a new entry: "set" with an
                        // empty key, answered by SubmitBabyInfoCallback.
                        if (babyInfos == null || babyInfos.size() == 0 || addingNewBaby) {
                            babyInfoRequest.setBabyParams(type, name, birthDate, "", "set");
                            babyInfoRequest.asyncRequest(new SubmitBabyInfoCallback(this), false);
                        } else {
                            // Editing an existing entry. If type, name and date all equal the
                            // stored values, a toast is shown and no request is sent. Otherwise
                            // "reset" goes out with that entry's key, answered by
                            // ModifyBabyInfoCallback.
                            if (firstSelected) {
                                if (type == firstBaby.baby_type && name.equals(firstBaby.baby_name) && birthDate.equals(firstBaby.baby_age)) {
                                    ToastManager.getInstance(mContext).show("没做任何修改");
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                                babyInfoRequest.setBabyParams(type, name, birthDate, firstBabyKey, "reset");
                            } else {
                                if (type == secondBaby.baby_type && name.equals(secondBaby.baby_name) && birthDate.equals(secondBaby.baby_age)) {
                                    ToastManager.getInstance(mContext).show("没做任何修改");
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    return;
                                }
                                babyInfoRequest.setBabyParams(type, name, birthDate, secondBabyKey, "reset");
                            }
                            babyInfoRequest.asyncRequest(new ModifyBabyInfoCallback(this), false);
                        }
                    }
                }
            } else if (view == deleteButton) {
                AppLogger.logEvent(mContext, 1866, 6843, "", "", 0, "model_name=mybaby#ui_click=del");
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30069, new Class[0], Void.TYPE).isSupported) {
                    if (deleteDialog == null) {
                        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(mContext);
                        builder.setMessage(R.string.confirm_delete_baby_info);
                        builder.setPositiveButton(R.string.delete, new BabyDeleteConfirmListener(this));
                        builder.setNegativeButton(R.string.fx_cancel, new DismissDialogClickListener(this));
                        deleteDialog = builder.create();
                    }
                    deleteDialog.show();
                }
            } else if (view == iv_right_child) {
                hideKeyboard(et_child_name);
                selectFirstBaby();
            } else if (view == iv_left_child) {
                hideKeyboard(et_child_name);
                selectSecondBaby();
            } else if (view == et_child_name) {
                et_child_name.setCursorVisible(true);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** After a saved entry the form is done with: the name field's keyboard goes away. */
    void checkAsyncBabyInfo() {
        hideKeyboard(et_child_name);
    }

    /**
     * Hides any soft keyboard open for the window that holds the given field, found through its
     * window token.
     */
    private void hideKeyboard(EditText et) {
        if (PatchProxy.proxy(new Object[]{et}, this, changeQuickRedirect, false, 30065, new Class[]{EditText.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    /**
     * Clears the form back to the pregnant type with an empty date and name. This is the starting
     * state for a new entry.
     */
    private void resetForm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        babyType = 0;
        iv_left_selected.setVisibility(View.VISIBLE);
        iv_middle_selected.setVisibility(View.GONE);
        iv_right_selected.setVisibility(View.GONE);
        tv_child_birthday_info.setHint("请选择预产期时间");
        tv_child_birthday_info.setText("");
        et_child_name.setText("");
        l_child_portrait_container.setBackgroundResource(R.drawable.bg_xinpin_pregnant);
        iv_middle_child.setImageResource(R.drawable.baby_big);
    }

    /**
     * Acts only while babyType is still 0, because callers run it before assigning the new type.
     * It copies the selected entry's stored date into the field, and does nothing when that entry
     * is absent.
     */
    private void restoreBirthday() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30067, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (babyType == 0) {
            if (firstSelected) {
                if (firstBaby != null) {
                    String birthday = firstBaby.baby_age.substring(0, 4);
                    String birthdayMonth = firstBaby.baby_age.substring(4, 6);
                    String birthdayDay = firstBaby.baby_age.substring(6, 8);
                    tv_child_birthday_info.setText(birthday + "-" + birthdayMonth + "-" + birthdayDay);
                    return;
                }
                return;
            } else if (secondBaby != null) {
                String birthday2 = secondBaby.baby_age.substring(0, 4);
                String birthdayMonth2 = secondBaby.baby_age.substring(4, 6);
                String birthdayDay2 = secondBaby.baby_age.substring(6, 8);
                tv_child_birthday_info.setText(birthday2 + "-" + birthdayMonth2 + "-" + birthdayDay2);
                return;
            } else {
                return;
            }
        }
    }

    /**
     * Colours the add button by type. Types outside 0–2 leave it unchanged.
     */
    private void setAddButtonBackground(int type) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, changeQuickRedirect, false, 30070, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (type == 0) {
            addButton.setBackgroundResource(R.drawable.add_yellow);
        } else if (type == 1) {
            addButton.setBackgroundResource(R.drawable.add_blue);
        } else if (type == 2) {
            addButton.setBackgroundResource(R.drawable.add_red);
        }
    }

    /**
     * Fills the form from secondBaby and shows the first entry as the right small avatar. With no
     * second entry, or during an add, it shows a blank form instead. The add button is hidden on
     * both paths.
     */
    private void showSecondBaby() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (secondBaby == null || addingNewBaby) {
            resetForm();
        } else {
            String birthday = secondBaby.baby_age.substring(0, 4);
            String birthdayMonth = secondBaby.baby_age.substring(4, 6);
            String birthdayDay = secondBaby.baby_age.substring(6, 8);
            tv_child_birthday_info.setText(birthday + "-" + birthdayMonth + "-" + birthdayDay);
            if (secondBaby.baby_type == 0) {
                babyType = 0;
                iv_left_selected.setVisibility(View.VISIBLE);
                iv_middle_selected.setVisibility(View.GONE);
                iv_right_selected.setVisibility(View.GONE);
            } else if (secondBaby.baby_type == 1) {
                babyType = 1;
                iv_left_selected.setVisibility(View.GONE);
                iv_middle_selected.setVisibility(View.VISIBLE);
                iv_right_selected.setVisibility(View.GONE);
            } else if (secondBaby.baby_type == 2) {
                babyType = 2;
                iv_left_selected.setVisibility(View.GONE);
                iv_middle_selected.setVisibility(View.GONE);
                iv_right_selected.setVisibility(View.VISIBLE);
            }
            setAddButtonBackground(babyType);
            if (!TextUtils.isEmpty(secondBaby.baby_name)) {
                et_child_name.setText(secondBaby.baby_name);
                et_child_name.setCursorVisible(false);
                et_child_name.setSelection(secondBaby.baby_name.length() <= 5 ? secondBaby.baby_name.length() : 5);
            } else {
                et_child_name.setText("");
            }
            showBigAvatar(secondBaby.baby_type, iv_middle_child);
            // firstBaby is non-null here, because onCreate sets secondBaby only together with
            // firstBaby.
            showSmallAvatar(firstBaby.baby_type, iv_right_child);
            iv_right_child.setVisibility(View.VISIBLE);
        }
        addButton.setVisibility(View.GONE);
    }

    /**
     * Every registered touch is passed to the gesture detector, and its return value decides
     * whether the event is consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 30073, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return gestureDetector.onTouchEvent(event);
    }

    // horizontal swipes switch between the two babies
    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Passed to this listener's own PatchProxy calls.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private SwipeGestureListener() {
        }

        /**
         * Only logs, then keeps the default scroll handling.
         */
        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(distanceX), Float.valueOf(distanceY)}, this, changeQuickRedirect, false, 30089, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            Log.d("onScroll", "onScroll");
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Acts only when babyCount is above 1 and always returns true. A drag of more than 100 px
         * leftward with a horizontal speed above 200 selects the first entry; the same rightward
         * selects the second. For example, x going from 500 to 350 at velocityX −800 gives 150 >
         * 100 and 800 > 200, so selectFirstBaby runs. Shorter or slower flings change nothing.
         */
        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{e1, e2, Float.valueOf(velocityX), Float.valueOf(velocityY)}, this, changeQuickRedirect, false, 30090, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (EditChildInfoActivity.this.babyCount > 1) {
                if (e1.getX() - e2.getX() > 100.0f && Math.abs(velocityX) > 200.0f) {
                    EditChildInfoActivity.this.hideKeyboard(EditChildInfoActivity.this.et_child_name);
                    EditChildInfoActivity.this.selectFirstBaby();
                    return true;
                } else if (e2.getX() - e1.getX() <= 100.0f || Math.abs(velocityX) <= 200.0f) {
                    return true;
                } else {
                    EditChildInfoActivity.this.hideKeyboard(EditChildInfoActivity.this.et_child_name);
                    EditChildInfoActivity.this.selectSecondBaby();
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Marks the second entry as selected and shows the first entry's right avatar. While adding,
     * it shows the stored first entry instead and hides both small avatars.
     */
    private void selectSecondBaby() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        firstSelected = false;
        iv_right_child.setVisibility(View.VISIBLE);
        iv_left_child.setVisibility(View.GONE);
        if (addingNewBaby) {
            showBabyInfo();
            iv_left_child.setVisibility(View.GONE);
            iv_right_child.setVisibility(View.GONE);
            return;
        }
        showSecondBaby();
    }

    /**
     * Marks the first entry as selected and shows the left avatar for the other entry. While
     * adding, showSecondBaby brings back the blank form and both small avatars are hidden.
     */
    private void selectFirstBaby() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        firstSelected = true;
        iv_left_child.setVisibility(View.VISIBLE);
        iv_right_child.setVisibility(View.GONE);
        if (addingNewBaby) {
            showSecondBaby();
            iv_left_child.setVisibility(View.GONE);
            iv_right_child.setVisibility(View.GONE);
            return;
        }
        showBabyInfo();
    }

    /**
     * Same cancel-the-add behaviour as the header back button, but without the analytics event.
     * Leaves the screen only when no add is in progress.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (addingNewBaby) {
            babyCount = 1;
            showBabyInfo();
            addingNewBaby = false;
            firstSelected = true;
            return;
        }
        finish();
    }

    /**
     * Logs a page view each time the screen resumes, with event id 1866 for exactly one entry and
     * 1867 otherwise.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30077, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        if (babyCount == 1) {
            AppLogger.logEvent(mContext, 1866, 6000, "", "", 0, "model_name=mybaby");
        } else {
            AppLogger.logEvent(mContext, 1867, 6000, "", "", 0, "model_name=mybaby");
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Reports the key press to the instrumentation, then keeps the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The restart is wrapped in begin and end instrumentation calls around super.onRestart.
     */
    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Reports the start to the application state monitor before super.onStart and closes the start
     * trace after it.
     */
    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Reports the stop to the application state monitor before super.onStop.
     */
    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
