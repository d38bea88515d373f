/*
 * Runs a shake-to-draw prize screen. onCreate loads the views and the shake sound, then requests
 * the shake configuration behind a progress dialog. onShakeConfigLoaded enables taps on the three
 * shake images and prepares the rock animation. A draw starts either from two strong accelerometer
 * jumps within 400 ms in onSensorChanged or from tapping a shake image, and both paths set
 * shakeLocked before calling requestShakeDraw, so no second draw starts until resetShakeState or
 * onResume clears the lock. The result kept in draw is rendered by the inner PrizeDialog, whose
 * buttons route back to onClick for coupon binding, product navigation or sharing, while network
 * results arrive through separate callback objects and timed work goes through handler.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.DefaultShareFactory;
import com.dangdang.buy2.share.ShareContent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.ShakeConfigInfo;
import com.dangdang.model.ShakeDraw;
import com.dangdang.request.BindCouponRequest;
import com.dangdang.request.ShakeConfigRequest;
import com.dangdang.request.ShakeDrawRequest;
import com.dangdang.shakedebug.DebugSwitch;
import com.dangdang.utils.DensityUtils;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

/**
 * 摇一摇
 */
@NBSInstrumented
public class ActivitySharkItOff extends NormalActivity implements SensorEventListener, View.OnClickListener {
	/**
	 * Passed to most PatchProxy.proxy calls below. When a call reports isSupported, the method
	 * returns at once, using the proxied result if it returns a value, so the rest of the body is
	 * skipped.
	 */
	public static ChangeQuickRedirect redirect;

    private SensorManager sensorManager;
    Vibrator vibrator;
    private SoundPool soundPool;
	private AudioManager audioManager = null;
	
    private SharedPreferences preferences;

    /**
     * 抽奖dialog
     */
    PrizeDialog prizeDialog;

    /**
     * 晃动的图片
     */
    ImageView firstShakeImage;
    ImageView secondShakeImage;
    ImageView thirdShakeImage;
    
    TextView bottomText;
    
    Animation rockAnimation;
    
    /**
     * Compared with parsePrizeType output, where 2 is the "red_envelope" type. In PrizeDialog.show
     * it selects the red-packet layout instead of the prize layout.
     */
    private static final int REQUEST_TYPE_PRIZE = 2;
    
    private int pendingState = 0;
    /**
     * Monitor held around the draw request in onSensorChanged.
     */
    private Object lock = new Object();

    /**
     * shakeStarted and shakeStartTime mark the first strong jump of a possible shake. A second
     * jump within 400 ms of it completes the shake.
     */
    private boolean shakeStarted = false;
    private long shakeStartTime = 0;
    /**
     * 上次检测时加速度不同方向的大小
     */
    float lastX;
    float lastY;
    float lastZ;
    
    /**
     * 当前加速度不同方向的大小
     */
    float currentX;
    float currentY;
    float currentZ;
    
    /**
     * Message codes that onResume sends to handler: START at once and STOP 500 ms later.
     */
    private static final int START = 1;
    private static final int STOP = 0;
    
    private TextView shareWeixinButton,sharePengyouButton;
    private View redPacketLayout;
    private ImageView redPacketDismissImage;
    private View prizeLayout;
    private Button checkButton;
    private Button dismissButton;
    private ImageView prizeImage;
    private TextView prizeText, redPacketDes1, redPacketDes2;
    ShakeConfigInfo configInfo;
    /**
     * True while a draw is requested or pending, and it blocks both the sensor and the tap
     * triggers. It is cleared in onResume and by resetShakeState.
     */
    boolean shakeLocked = false;
    ShakeDraw draw;
    
	@Override
	public void setTitleOperate(TitleOperateSide position) {
		if (PatchProxy.proxy(new Object[]{position}, this, redirect, false, 2064, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
		// Ordinal 1 logs event 4803 on page 1300 and opens CMSWebActivity with PID "-1011".
		// Ordinal 0 and any other ordinal do nothing.
		switch (position.ordinal()) {
		case 0:
			break;
		case 1:
			Intent intent = new Intent();
            intent.setClass(this, CMSWebActivity.class);
            intent.putExtra("PID", "-1011");
            DebugLog.logEvent(this, 1300, 4803, "", 0, 0);
            startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 2065, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
	    super.onCreate(savedInstanceState);
	    // Disabled here and enabled again in onDestroy, so the switch stays off for this page's
	    // lifetime.
	    DebugSwitch.getInstance().setEnabled(false);
	    setContentView(R.layout.activity_shark_it_off);
	    setPageId(1300);
		setTitleInfo(getString(R.string.dd_shark_it_off_title));

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Holds one stream at a time on the music stream, which the volume keys in onKeyDown also
		// control. The loaded sample is played in requestShakeDraw.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundPool.load(this, R.raw.shake_sound_male, 1);

		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		initViews();

		// Runs after initViews so that onShakeConfigLoaded can fill bottomText and attach
		// listeners to the shake images.
		requestShakeConfig(this);
	}

	private void requestShakeConfig(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 2067, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
		ShakeConfigRequest request = new ShakeConfigRequest(context);
		request.setShowLoading(true);
		showProgressDialog();
		request.asyncRequest(new SharkLoadCallback(this, request), false);
		
		// Built here but not shown. Its views are inflated only on its first show, in
		// PrizeDialog.onCreate.
		prizeDialog = new PrizeDialog(this);
	}

	Dialog progressDialog;

	private void showProgressDialog() {

		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2068, new Class[0], Void.TYPE).isSupported) {
            return;
        }

		// The dialog is created once and reused, and show is skipped when it is already up. This
		// way repeated calls from a retry or a coupon bind don't stack dialogs.
		if (this.progressDialog == null) {
			this.progressDialog = new Dialog(this, R.style.prompt_progress_dailog);
			this.progressDialog.setContentView(R.layout.dd_shake_progress_layout);
			progressDialog.setCanceledOnTouchOutside(false);
		}

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

	}

	void dismissProgressDialog() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	void onShakeConfigLoaded(ShakeConfigInfo info) {
		if (PatchProxy.proxy(new Object[]{info}, this, redirect, false, 2072, new Class[]{ShakeConfigInfo.class}, Void.TYPE).isSupported) {
            return;
        }
		dismissErrorLayout();
		bottomText.setText(info.message);
		// Shake images accept taps only once the config has loaded, and the rock animation is
		// built here.
		setTitleOperateRight(-1, R.drawable.rule_icon);
		firstShakeImage.setOnClickListener(this);
		thirdShakeImage.setOnClickListener(this);
		secondShakeImage.setOnClickListener(this);
		initRockAnimation();
	}

	/** Message 111: the page may draw again, by shaking or tapping. */
	static void resetShakeState(ActivitySharkItOff activity) {
		activity.shakeLocked = false;
	}

	void showErrorLayout() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		visibleErrorLayout();
	}

	void showPrizeDialog() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2080, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// With no dialog yet, one is built and message 200 is posted to handler after 300 ms
		// instead of showing right away. With an existing dialog it is shown directly, which needs
		// draw to be set already.
		if (prizeDialog == null) {
			prizeDialog = new PrizeDialog(this);
			if (handler != null) {
				handler.sendEmptyMessageDelayed(200, 300L);
				return;
			}
		} else {
			prizeDialog.show();
		}
	}

	private void initViews() {

		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2066, new Class[0], Void.TYPE).isSupported) {
            return;
        }

		bottomText =  (TextView) findViewById(R.id.activity_shark_it_off_bottom);
		firstShakeImage = (ImageView) findViewById(R.id.shake_image2);
		
	    secondShakeImage = (ImageView) findViewById(R.id.shake_image5);
	    thirdShakeImage = (ImageView) findViewById(R.id.shake_image4);
	}

	private void requestShakeDraw(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, redirect, false, 2070, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }

		// Without a loaded config nothing is requested, and no sound is played.
		if (configInfo == null) {
			return;
		}

		ShakeDrawRequest request = new ShakeDrawRequest(context);
		
		// An earlier prize dialog is closed before the new draw, so the old result isn't left on
		// screen.
		if (prizeDialog == null) {
			prizeDialog = new PrizeDialog(this);
		} else{
			prizeDialog.dismiss();
		}

		request.setShowLoading(true);
		request.setShowToast(false);
		// Plays sound ID 1 at full left and right volume, with no loop and at normal rate, as the
		// draw request goes out.
		soundPool.play(1, 1, 1, 0, 0, 1);
		request.asyncRequest(new SharkRedeemCallback(this, request), false);

	}

	/**
	 * Shows a short, centered toast whose custom layout puts a smile icon above the given text.
	 */
	public static void showShakeToast(Activity context, String content, boolean showProgress) {
		if (PatchProxy.proxy(new Object[]{context, content, showProgress ? (byte) 1 : (byte) 0}, null, redirect, true, 2071, new Class[]{Activity.class, String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
		Toast toast = new Toast(context);

		View view = LayoutInflater.from(context).inflate(R.layout.shake_toast, null);

		final ImageView imgView =  (ImageView) view.findViewById(R.id.smile_face_img);
		imgView.setImageResource(R.drawable.toast_smile_icon);

		TextView textView = (TextView) view.findViewById(R.id.toast_beautiful_tv);
		textView.setText(content);

		toast.setView(view);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Displays the current draw result by reading the activity's draw field rather than taking the
	 * result as an argument.
	 */
	final class PrizeDialog extends Dialog {
		public static ChangeQuickRedirect redirect;

        public PrizeDialog(Context context) {
			super(context, R.style.dialog_style);
		}

		@Override
		public final void onCreate(Bundle savedInstanceState) {
			// Runs on the first show. It binds the dialog's views into the activity's fields and
			// routes each button to the activity's onClick, so those fields stay null until the
			// dialog has been shown once.
			if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 2094, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
                return;
            }
			super.onCreate(savedInstanceState);
			setContentView(R.layout.dd_shake_prize);
			prizeLayout =findViewById(R.id.dd_shake_prize_layout);
			checkButton =  (Button) findViewById(R.id.dd_shake_prize_check_btn);
			dismissButton =  (Button) findViewById(R.id.dd_shake_prize_dismiss_btn);
			prizeImage =  (ImageView) findViewById(R.id.dd_shake_prize_img);
			prizeText = (TextView) findViewById(R.id.dd_shake_prize_text);
			checkButton.setOnClickListener(ActivitySharkItOff.this);
			dismissButton.setOnClickListener(ActivitySharkItOff.this);
			prizeImage.setOnClickListener(ActivitySharkItOff.this);

			redPacketDes1 =  (TextView) findViewById(R.id.dd_shake_red_packet_des1);
			redPacketDes2 = (TextView) findViewById(R.id.dd_shake_red_packet_des2);
			redPacketDismissImage =  (ImageView) findViewById(R.id.dd_shake_red_packet_dismiss_img);
			redPacketLayout =  findViewById(R.id.dd_shake_hongbao);
			shareWeixinButton =  (TextView) findViewById(R.id.dd_shake_red_packet_share_weixin);
			sharePengyouButton =  (TextView) findViewById(R.id.dd_shake_red_packet_share_pengyou);
			redPacketDismissImage.setOnClickListener(ActivitySharkItOff.this);
			shareWeixinButton.setOnClickListener(ActivitySharkItOff.this);
			sharePengyouButton.setOnClickListener(ActivitySharkItOff.this);
			
			getWindow().setWindowAnimations(R.style.dialog_animation);
		}

		@Override
		public final void show() {
			if (PatchProxy.proxy(new Object[0], this, redirect, false, 2095, new Class[0], Void.TYPE).isSupported) {
                return;
            }
			// super.show comes first because on first use it triggers onCreate, which assigns the
			// view fields used below.
			super.show();

			if (PatchProxy.proxy(new Object[0], this, redirect, false, 2096, new Class[0], Void.TYPE).isSupported) {
                return;
            }

			// Type 2 shows only the red-packet layout and hides both the prize layout and the
			// dismiss button, while any other value, including -1, shows the prize layout. For
			// example, prize_type "coupon" gives 1, so the coupon background and the get label are
			// set.
			final int type = parsePrizeType(draw.prize_type);

			// 抽奖框和红包框显示
			prizeLayout.setVisibility(type == REQUEST_TYPE_PRIZE ? View.GONE : View.VISIBLE);
			redPacketLayout.setVisibility(type == REQUEST_TYPE_PRIZE ? View.VISIBLE : View.GONE);

			dismissButton.setVisibility(type == REQUEST_TYPE_PRIZE ? View.GONE : View.VISIBLE);

			switch (type) {
			case REQUEST_TYPE_PRIZE: {
				redPacketDes1.setText(draw.message_red);
				redPacketDes2.setText(draw.message_red_wrap);
			}
				break;
			// 优惠券
			case 1:
				prizeImage.setImageResource(R.drawable.dd_shake_prize_coupon_bg);
				checkButton.setText(R.string.dd_shake_prize_get);
				break;
			// 商品
			case 0:
				String url = draw.img_url;
				if (!TextUtils.isEmpty(url)) {
					DensityUtils.initDensity(ActivitySharkItOff.this);
					String suffix = DensityUtils.getDensitySuffix();
					// The "_m." marker in the image URL is swapped for the screen density suffix
					// before loading. A URL without that marker is loaded unchanged.
					url = url.replace("_m.", suffix);
					ImageLoader.getInstance().load(ActivitySharkItOff.this, url, prizeImage);
				}
				checkButton.setText(R.string.dd_shake_prize_look);
				break;
			default:
				break;
			}

			prizeText.setText(draw.title);
		}
	}


	final void initRockAnimation() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		// Linear interpolation gives a constant rocking speed, and fillAfter keeps the last frame
		// after the animation ends. The listener is attached before the animation is ever started.
		rockAnimation = AnimationUtils.loadAnimation(this, R.anim.rock_anim);

		LinearInterpolator lin = new LinearInterpolator();
		rockAnimation.setInterpolator(lin);
		rockAnimation.setFillAfter(true);
		rockAnimation.setAnimationListener(new SharkAnimationListener(this));
	}
	
	@Override
	public void onResume() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
		super.onResume();
		
		// Listening starts on resume and stops in onPause, so no sensor events arrive while the
		// page is hidden.
		if (sensorManager != null) {
			sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		} else {
			Calendar calendar = Calendar.getInstance();
			// The day key is year × 1000 plus day of year, which orders correctly because a day of
			// year never exceeds 366. For example, day 45 of a year is larger than day 300 of the
			// year before, so the toast shows at most once per calendar day.
			int theDay = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
			int lastDay = AppPreferences.getSensorIntDate(this);
			if (theDay > lastDay) {
				AppPreferences.setSensorIntDate(this, theDay);
				showShakeToast(this, ActivitySharkItOff.this.getString(R.string.dd_not_surpport_sensor), false);
			}
		}
		// Returning to the page always unlocks drawing, even if a draw left the lock set.
		shakeLocked = false;
		
	    resumed = true;
	    
	    this.handler.sendEmptyMessage(START);
	    this.handler.sendEmptyMessageDelayed(STOP, 500);
	}

	@Override
	public void onPause() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 2077, new Class[0], Void.TYPE).isSupported) {
            return;
        }

		super.onPause();

		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
		resumed = false;
        firstShakeImage.clearAnimation();
	}

	@Override
	public void onSensorChanged(SensorEvent e) {
		if (PatchProxy.proxy(new Object[]{e}, this, redirect, false, 2078, new Class[]{SensorEvent.class}, Void.TYPE).isSupported) {
            return;
        }
		// Events are ignored entirely while locked, so the last reading is kept until drawing is
		// allowed again.
		if (shakeLocked) {
			return;
		}
		if (e.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			currentX = e.values[0];
			currentY = e.values[1];
			currentZ = e.values[2];
			// A jump is a change above 6 on any single axis since the previous event.
			if (Math.abs(currentX - lastX) > 6 || Math.abs(currentY - lastY) > 6 || Math.abs(currentZ - lastZ) > 6) {

				// 防止多次触发
				if (shakeLocked) {
					return;
				}

				// Trace: a jump at t=0 starts the window. A second jump at t=300 ms falls within
				// 400 ms, so the lock is set and a draw is requested. A second jump at t=500 ms
				// instead restarts the window at 500.
				if (!shakeStarted) {
					shakeStarted = true;
					shakeStartTime = System.currentTimeMillis();
				} else {
					if ((System.currentTimeMillis() - shakeStartTime) > 400) {
						shakeStarted = true;
						shakeStartTime = System.currentTimeMillis();
					} else {
						shakeStarted = false;
						shakeLocked = true;
						
						synchronized (lock) {
							// A shake draw logs event 4802 on page 1300, where a tap logs 4801.
							DebugLog.logEvent(ActivitySharkItOff.this, 1300, 4802, "", 0, 0);
                            requestShakeDraw(this);
                        }
					}
				}
			}

			// The previous reading is updated after every accelerometer event, whether or not it
			// was a jump. It starts at 0, so the first event is measured against zero.
			lastX = e.values[0];
			lastY = e.values[1];
			lastZ = e.values[2];
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, redirect, false, 2079, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
		if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
		switch (keyCode) {
		// Volume keys adjust the music stream that the shake sound plays on, showing the system UI
		// and a feedback sound, and they are consumed by returning true.
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 将奖品类型转换为数字
	 */
	private static int parsePrizeType(String prizeTypeStr) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{prizeTypeStr}, null, redirect, true, 2081, new Class[]{String.class}, Integer.TYPE);
		if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
		// Empty or null input and any unknown string give -1, which neither PrizeDialog.show nor
		// onClick treats as a special type.
		if (TextUtils.isEmpty(prizeTypeStr)) {
			return -1;
		}

		if ("product".equals(prizeTypeStr)) {
			return 0;
		} else if ("coupon".equals(prizeTypeStr)) {
			return 1;
		} else if ("red_envelope".equals(prizeTypeStr)) {
			return 2;
		}

		return -1;
	}

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 2082, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		
		switch (v.getId()) {
		// 分享-微信
		case R.id.dd_shake_red_packet_share_weixin: {
			// Both share buttons send the same title and link from draw and differ only in the
			// channel string.
			ShareContent info = ShareContent.fromTitleTextUrl("", draw.share_link_title, draw.share_link);
			info.channel = "wx";
			DefaultShareFactory.newShare(this, info).share();

			break;
		}

		// 分享-朋友圈
		case R.id.dd_shake_red_packet_share_pengyou: {
			ShareContent info = ShareContent.fromTitleTextUrl("", draw.share_link_title, draw.share_link);
			info.channel = "WeiXin";
			DefaultShareFactory.newShare(this, info).share();
			break;
		}

		// 红包消失
		case R.id.dd_shake_red_packet_dismiss_img:
			if (prizeDialog != null && prizeDialog.isShowing()) {
				prizeDialog.dismiss();
			}
			break;

		// 抽奖或领取
		case R.id.dd_shake_prize_check_btn:
		case R.id.dd_shake_prize_img:
			if (PatchProxy.proxy(new Object[0], this, redirect, false, 2083, new Class[0], Void.TYPE).isSupported) {
                break;
            }

			if (draw == null) {
				break;
			}

			switch (parsePrizeType(draw.prize_type)) {
			case 1:
				if (PatchProxy.proxy(new Object[0], this, redirect, false, 2084, new Class[0], Void.TYPE).isSupported) {
                    break;
                }
                if (!AppPreferences.isUserLoggedIn(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ACTION", "shake://");
                    UrlDispatcher.getInstance().route(mContext, "login://").navigate(bundle);
                    break;
                }

				showProgressDialog();
				BindCouponRequest request = new BindCouponRequest(this, draw.apply_id, draw.captcha);
				request.setShowLoading(true);
				request.setShowToast(false);
				request.asyncRequest(new SharkCouponCallback(this, request), false);
				break;
				
			case 0:
				PageNavigator.openPageFull(this, generateProductAction(draw.product_id), 1300, "", "");
				if (prizeDialog != null && prizeDialog.isShowing()) {
					prizeDialog.dismiss();
				}
				break;
			default:
				break;
			}

			break;

		// 关闭
		case R.id.dd_shake_prize_dismiss_btn:
			if (prizeDialog != null && prizeDialog.isShowing()) {
				prizeDialog.dismiss();
			}
			break;

		case R.id.shake_image2:
		case R.id.shake_image5:
		case R.id.shake_image4:
			// Taps share the lock with shaking, so a tap during a pending draw is ignored.
			if (!shakeLocked) {
				shakeLocked = true;
	            DebugLog.logEvent(ActivitySharkItOff.this, 1300, 4801, "", 0, 0);
                requestShakeDraw(this);
			}
			break;
		default:
			break;
		}
        NBSActionInstrumentation.onClickEventExit();
	}

    @Override
    public void errorLayoutOnClick() {
    	if (PatchProxy.proxy(new Object[0], this, redirect, false, 2074, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Retries the whole config request, which again shows the progress dialog and creates a
        // fresh PrizeDialog.
        requestShakeConfig(this);
    }


    @Override
    public void onDestroy() {
    	if (PatchProxy.proxy(new Object[0], this, redirect, false, 2085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
    	DebugSwitch.getInstance().setEnabled(true);

        // Clearing handler makes the null check in showPrizeDialog skip posting message 200 after
        // destruction.
        if (handler != null) {
            handler = null;
        }

        if (prizeDialog != null && prizeDialog.isShowing()) {
            prizeDialog.dismiss();
        }
        // The dialog is closed if it is open and then dropped, and the sound pool's native
        // resources are released.
        prizeDialog = null;
        if (soundPool != null) {
            soundPool.release();
        }
        super.onDestroy();
    }

	/**
	 * Created when the activity is constructed, and set to null in onDestroy.
	 */
	Handler handler = new SharkItOffHandler(this);
    /**
     * Set true in onResume and false in onPause.
     */
    boolean resumed = false;
}
