/*
 * Shows an incoming-call screen with a full-screen video or picture background, the caller's
 * number, area and contact name, and reject/accept controls. The controls work either as button
 * taps or as a drag of a center handle toward one side. Construction inflates the layout and posts
 * a task that reads the saved CustomCallEntity settings. Those settings choose the answer mode and
 * button images and, through applyLayoutMode, arrange the buttons and record their screen
 * positions. On attach, type picks between building a video player driven by the surface callbacks
 * and loading a picture with Glide. type and videoSource are read at attach time, and every user
 * decision reaches the host only through OnUserActionListener.
 */
package com.eltaria.callmodule.call;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.model.CustomCallEntity;
import com.eltaria.callmodule.data.model.PhoneNumberInfo;
import com.eltaria.callmodule.ui.view.CallSurfaceView;
import com.eltaria.callmodule.util.SystemUtil;
import com.calvevan.major.base.utils.CommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.objectbox.Box;

import unnamed.IjkVideoPlayer;
import unnamed.RandomColorPalette;
import unnamed.BoxStoreHolder;
import unnamed.ScreenUtils2;
import unnamed.AbstractMediaPlayer2;
import unnamed.SensorsEventTracker2;
import unnamed.StringDecoder;

/**
 * 通话页面的视图
 */
public class CallView extends FrameLayout implements
        View.OnClickListener,
        SurfaceHolder.Callback,
        View.OnTouchListener {

    public static final String TAG = CallView.class.getSimpleName();

    /**
     * Looked up in initViews and only handed out through getButtonLayout; nothing here changes it.
     */
    public View buttonLayout;
    public ImageView acceptButton;
    public LottieAnimationView centerView;
    public CallSurfaceView surfaceView;
    public TextView areaText;
    public TextView contactNameText;
    public TextView phoneNumberText;
    public ImageView rejectButton;
    public ImageView wallpaperView;
    public LottieAnimationView centerAnimView;
    /**
     * Created only by initVideoPlayer when a type 0 view attaches. It stays null for picture
     * backgrounds, which is why the player helpers check for null.
     */
    public AbstractMediaPlayer2 videoPlayer;

    /** 横向-0  纵向-1 */
    public int orientation = 0;
    /**
     * Screen coordinates (x at index 0, y at index 1) of each control's top-left corner, filled by
     * the captures that applyLayoutMode posts. handleCenterTouch compares finger and handle
     * positions against them, and they stay at zero until the first capture runs.
     */
    public int[] rejectLocation = new int[2];
    public int[] acceptLocation = new int[2];
    public int[] centerLocation = new int[2];


    /**
     * 视频类型-0  图片类型-1
     */
    public int type = 0;

    /**
     * 1-手动接听，2-纵向滑动接听，3-横向滑动接听
     */
    public int acceptRejectWay = 1;

    /**
     * Given to the video player in refreshPlayer for type 0, or loaded by Glide as the wallpaper
     * for other types, where an empty value falls back to the bundled default background.
     */
    public String videoSource;

    /**
     * Shared by all instances and opened lazily on first use of getSavedCustomCall; initBox needs
     * BoxStoreHolder.store to be ready.
     */
    public static Box<CustomCallEntity> customCallBox;

    public static void initBox() {
        customCallBox = BoxStoreHolder.store.boxFor(CustomCallEntity.class);
    }

    /**
     * Returns the first stored settings row. If none exists, it returns a fresh in-memory default
     * that is not written back to the box: tap answer way 1, video type 0, the launcher icon as
     * center image and the default button images.
     */
    public static CustomCallEntity getSavedCustomCall() {
        if (customCallBox == null) {
            initBox();
        }
        CustomCallEntity data = customCallBox.query().build().findFirst();
        if (data == null) {
            data = new CustomCallEntity();
            data.setWayId(0);
            data.setAcceptWay(1);
            data.setType(0);
            data.setCenterRes(R.mipmap.ic_launcher);
            data.setAcceptRes(R.mipmap.ic_call_custom_accept_moren);
            data.setRejectRes(R.mipmap.ic_call_custom_reject_moren);
        }
        return data;
    }

    /**
     * 滑动判定的边距
     */
    public int edgeThreshold = ScreenUtils2.dp2px(getContext(), 24);

    /**
     * The only way this view reports a decision; a tap, a release of the center handle or onTouch
     * can each trigger either method.
     */
    public interface OnUserActionListener {
        /** 拒绝 */
        void onReject();

        /** 接听 */
        void onAccept();
    }

    /**
     * Null until setOnUserActionListener runs; every dispatch point checks it, so actions before
     * then are dropped silently.
     */
    public OnUserActionListener actionListener;

    public CallView(@NonNull Context context) {
        this(context, null);
    }

    public CallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initViews runs after the field initializers, so edgeThreshold
     * already holds its pixel value and getContext is usable.
     */
    public CallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Read in onAttachedToWindow and the surface callbacks, so it only has effect if set before
     * attaching. 0 selects the video path and any other value the picture path.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoSource(String source) {
        this.videoSource = source;
    }


    private void captureAcceptLocation() {
        acceptButton.getLocationOnScreen(acceptLocation);
    }

    private void captureRejectLocation() {
        rejectButton.getLocationOnScreen(rejectLocation);
    }

    private void captureCenterLocation() {
        centerView.getLocationOnScreen(centerLocation);
    }

    public View getButtonLayout() {
        return buttonLayout;
    }

    /**
     * Chooses the background on each attach. Type 0 shows the surface and builds a new player,
     * whose display and source are set later in surfaceChanged. Other types show the image view
     * and let Glide center-crop videoSource or the default drawable, with a random-color
     * placeholder while loading and all results cached on disk.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decrypt("");
        SensorsEventTracker2
                .trackPairEvent(StringDecoder.decrypt(""), "");

        if (type == 0) {
            surfaceView.setVisibility(VISIBLE);
            initVideoPlayer();
        } else {
            wallpaperView.setVisibility(VISIBLE);
            Glide.with(getContext()).asDrawable()
                    .load(!TextUtils.isEmpty(videoSource) ? videoSource : R.drawable.call_show_bg_default)
                    .centerCrop()
                    .placeholder(RandomColorPalette.createRandomDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(wallpaperView);
        }
    }

    /**
     * Hands the player to releasePlayer as the view leaves the window; the field keeps the player,
     * and the next attach of a type 0 view replaces it with a new one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decrypt("");
        releasePlayer();
    }

    /**
     * Taps act only in way 1; in the drag modes a click just reaches the auto-track call and
     * returns. In way 1 the clicked view's id picks the listener method, and the click is tracked
     * on both paths.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (acceptRejectWay != 1) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_reject) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (actionListener != null) {
                actionListener.onReject();
            }
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
        } else if (id == R.id.btn_accept) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (actionListener != null) {
                actionListener.onAccept();
            }
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 按下的位置 */
    public float downPosition = 0;

    /**
     * Registered only on the center handle in initViews. For that view the event goes to
     * handleCenterTouch, and returning true consumes the gesture so the later MOVE and UP events
     * keep arriving.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        if (id == R.id.btn_reject) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (actionListener != null) {
                actionListener.onReject();
            }
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
        } else if (id == R.id.btn_accept) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
            if (actionListener != null) {
                actionListener.onAccept();
            }
            SensorsEventTracker2.trackTripleEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), "");
        } else if (id == R.id.btn_center_view) {
            handleCenterTouch(event);
            return true;
        }
        return false;
    }

    /**
     * Maps the answer way to a layout. Way 2 shows and loops both center animations with the
     * vertical arrangement, and way 3 does the same horizontally. Any other value hides and stops
     * them and uses the horizontal arrangement; for example, way 1 calls applyLayoutMode(0) with
     * the handle invisible, and onClick then handles button taps.
     */
    public void setAcceptAndRejectWay(int acceptRejectWay) {
        this.acceptRejectWay = acceptRejectWay;
        if (acceptRejectWay == 2) {
            if (centerView != null) {
                centerView.setVisibility(VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(1);
        } else if (acceptRejectWay == 3) {
            if (centerView != null) {
                centerView.setVisibility(VISIBLE);
                centerView.playAnimation();
                centerAnimView.setVisibility(VISIBLE);
                centerAnimView.playAnimation();
            }
            applyLayoutMode(0);
        } else {
            if (centerView != null) {
                centerView.setVisibility(INVISIBLE);
                centerView.cancelAnimation();
                centerAnimView.setVisibility(INVISIBLE);
                centerAnimView.cancelAnimation();
            }
            applyLayoutMode(0);
        }
    }

    public void setOnUserActionListener(OnUserActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Shows the number at once, then starts the area lookup, whose callback feeds showArea. It
     * then resolves a contact name on the calling thread. Null or empty input becomes an empty
     * string first.
     */
    @SuppressLint("")
    public void setPhoneNumber(String number) {
        if (StringUtils.isEmpty(number)) {
            number = "";
        }
        phoneNumberText.setText(number);
        SystemUtil.queryPhoneNumberInfo(getContext(), number,
                resultCallback -> showArea(resultCallback));

        String contactName = StringDecoder.decrypt("");
        // Without the permission the query is skipped and the name text keeps the initial value
        // read just above.
        int grant = ContextCompat.checkSelfPermission(getContext(), StringDecoder.decrypt(""));
        if (grant == PackageManager.PERMISSION_GRANTED) {
            String[] cols = new String[]{StringDecoder.decrypt(""), StringDecoder.decrypt("")};
            ContentResolver cr = getContext().getContentResolver();
            if (cr != null) {
                // Scans every phone row in the contacts provider. The first row whose stored
                // number, with spaces removed, equals the given number exactly supplies the name;
                // for example, a stored 555 0100 matches an input of 5550100.
                Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null, null);
                while (cursor != null && cursor.moveToNext()) {
                    String phone = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("")));
                    if (!TextUtils.isEmpty(phone)) {
                        phone = phone.replace(" ", "");
                        if (TextUtils.equals(number, phone)) {
                            contactName = cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("")));
                            break;
                        }
                    }
                }

                // Reached after both a match's break and a full scan, so the cursor is closed on
                // either exit.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        contactNameText.setText(contactName);
    }

    /**
     * Called from the size listener set in initVideoPlayer; passes the video's width and height to
     * the surface's scaleCenterCrop.
     */
    private void onVideoSizeChanged(int videoWidth, int videoHeight) {
        surfaceView.scaleCenterCrop(videoWidth, videoHeight);
    }

    /**
     * Leaves the area line in its layout state when there is no info or both province and city are
     * empty. Otherwise it joins them with a space, so province Guangdong and city Shenzhen show as
     * Guangdong Shenzhen.
     */
    private void showArea(PhoneNumberInfo phoneInfo) {
        if (phoneInfo == null || (TextUtils.isEmpty(phoneInfo.getProvince())
                && TextUtils.isEmpty(phoneInfo.getCity()))) {
            return;
        }
        String name = phoneInfo.getProvince() + " " + phoneInfo.getCity();
        areaText.setVisibility(VISIBLE);
        areaText.setText(name);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decrypt("");
    }

    /**
     * For type 0, each surface change rebinds the player to the current holder and then reloads
     * videoSource through refreshPlayer. This relies on initVideoPlayer having run on attach,
     * since the player is used here without a null check.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decrypt("");
        if (type == 0) {
            videoPlayer.release();
            videoPlayer.setDisplay(holder);
            refreshPlayer();
        }
    }

    /**
     * Only the video path touches the player when the surface goes away; picture backgrounds never
     * create one.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decrypt("");
        if (type == 0) {
            stopPlayer();
        }
    }

    /**
     * The null check covers picture-type views and calls made before any attach.
     */
    public void stopPlayer() {
        if (videoPlayer != null) {
            videoPlayer.prepareAsync();
        }
    }

    /**
     * Called from surfaceChanged after setDisplay, so the holder is bound before the source path
     * is set.
     */
    public void refreshPlayer() {
        if (videoPlayer != null) {
            videoPlayer.setDataSourcePath(videoSource);
            videoPlayer.reset();
        }
    }

    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    /**
     * Runs once per construction. It inflates call_view and binds each child the other methods
     * use. It registers this view as the surface callback, as click listener for both buttons and
     * as touch listener for the center handle; both Lottie views loop without end (repeat count
     * -1) once played.
     */
    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.call_view, null);
        addView(view);
        surfaceView = findViewById(R.id.surface_view);
        surfaceView.getHolder().addCallback(this);

        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameText = findViewById(R.id.tv_contact_name);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        areaText = findViewById(R.id.tv_phone_area);
        rejectButton = findViewById(R.id.btn_reject);
        acceptButton = findViewById(R.id.btn_accept);

        centerView = findViewById(R.id.btn_center_view);
        centerAnimView = findViewById(R.id.btn_center_anim);

        buttonLayout = findViewById(R.id.button_layout);

        centerView.setRepeatCount(-1);
        centerView.setAnimation(StringDecoder.decrypt(""));
        centerView.setImageAssetsFolder(StringDecoder.decrypt(""));

        centerAnimView.setRepeatCount(-1);
        centerAnimView.setAnimation(StringDecoder.decrypt(""));
        centerAnimView.setImageAssetsFolder(StringDecoder.decrypt(""));
        rejectButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        centerView.setOnTouchListener(this);

        // Applying the saved settings is posted rather than run inline, so it happens from the
        // message queue after construction. On a view that is not yet attached, the runnable waits
        // for attach, and the location captures it triggers are posted after that.
        rejectButton.post(new Runnable() {
            @Override
            public void run() {
                CustomCallEntity entity = getSavedCustomCall();
                setAcceptAndRejectWay(entity.getAcceptWay());
                setButtonImages(entity.getAcceptRes(), entity.getRejectRes());
            }
        });
    }

    /**
     * Ignored until both buttons are bound; the arguments are drawable resource ids, such as the
     * defaults from getSavedCustomCall.
     */
    public void setButtonImages(int acceptRes, int rejectRes) {
        if (rejectButton == null || acceptButton == null) {
            return;
        }
        acceptButton.setImageResource(acceptRes);
        rejectButton.setImageResource(rejectRes);
    }

    /**
     * Builds the player with the application context from CommonApp rather than this view's
     * context. Volume is full on both channels, and size reports go to onVideoSizeChanged.
     */
    public final void initVideoPlayer() {
        videoPlayer = new IjkVideoPlayer(CommonApp.getInstance().getContext());
        videoPlayer.setVolume(1, 1);
        videoPlayer.setOnVideoSizeListener((w, h) -> onVideoSizeChanged(w, h));
    }

    /**
     * Drags the center handle along the axis set by orientation. DOWN dims the handle and records
     * the raw finger coordinate. MOVE shifts it by the finger's offset, clamped near the reject
     * and accept positions. UP restores alpha, snaps the handle back and decides by where the
     * finger was lifted.
     */
    public final void handleCenterTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                centerView.setAlpha(0.5f);
                downPosition = orientation == 0 ? event.getRawX() : event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (orientation == 0) {
                    //水平
                    float offset = event.getRawX() - downPosition;
                    // Example with handle x 500, reject x 100, accept x 900 and a 48 px threshold:
                    // offset 200 gives 700, inside 52..852, so the handle moves 200. Offset 400
                    // gives 900 and clamps to 900-500-48 = 352, and offset -450 gives 50 and
                    // clamps to 100-500+48 = -352.
                    if (centerLocation[0] + offset > rejectLocation[0] - edgeThreshold
                            && centerLocation[0] + offset < acceptLocation[0] - edgeThreshold) {
                        centerView.setTranslationX(offset);
                    } else {
                        float value = offset > 0 ? (acceptLocation[0] - centerLocation[0]) - edgeThreshold :
                                (rejectLocation[0] - centerLocation[0]) + edgeThreshold;
                        centerView.setTranslationX(value);
                    }
                } else {
                    //垂直
                    float offset = event.getRawY() - downPosition;
                    // Same clamp on the y axis, where the vertical layout puts reject above the
                    // handle and accept below it.
                    if (centerLocation[1] + offset > rejectLocation[1] - edgeThreshold
                            && centerLocation[1] + offset < acceptLocation[1] - edgeThreshold) {
                        centerView.setTranslationY(offset);
                    } else {
                        float value = offset > 0 ? (acceptLocation[1] - centerLocation[1]) - edgeThreshold :
                                (rejectLocation[1] - centerLocation[1]) + edgeThreshold;
                        centerView.setTranslationY(value);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                centerView.setAlpha(1f);
                if (orientation == 0) {
                    //水平
                    float position = event.getRawX();
                    // The handle returns home before the decision, which uses the finger's raw x
                    // rather than the handle's. With reject x 100, accept x 900 and 48 px, lifting
                    // at 140 rejects (140 <= 148) and lifting at 960 accepts (960 >= 948);
                    // anywhere between does nothing.
                    centerView.setTranslationX(0);
                    if (position <= rejectLocation[0] + edgeThreshold) {
                        if (actionListener != null) {
                            actionListener.onReject();
                        }
                    } else if (position >= acceptLocation[0] + edgeThreshold) {
                        if (actionListener != null) {
                            actionListener.onAccept();
                        }
                    }
                } else {
                    //垂直
                    float position = event.getRawY();
                    // Vertical twin: lifting at or above reject y plus the threshold rejects, and
                    // lifting at or below accept y plus the threshold accepts.
                    centerView.setTranslationY(0);
                    if (position <= rejectLocation[1] + edgeThreshold) {
                        if (actionListener != null) {
                            actionListener.onReject();
                        }
                    } else if (position >= acceptLocation[1] + edgeThreshold) {
                        if (actionListener != null) {
                            actionListener.onAccept();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param mode 横向-0  纵向-1
     */
    public final void applyLayoutMode(int mode) {
        // Returns early before the buttons exist. Otherwise it queues captures of all three screen
        // positions and sets orientation, which handleCenterTouch reads, then replaces the
        // buttons' constraints. A mode other than 0 or 1 changes only orientation and the
        // captures.
        if (acceptButton == null || rejectButton == null) {
            return;
        }

        // Captured through post, so the reads run later on the UI thread; handleCenterTouch uses
        // whatever the most recent capture stored.
        acceptButton.post(() -> captureAcceptLocation());

        rejectButton.post(() -> captureRejectLocation());

        centerView.post(() -> captureCenterLocation());

        orientation = mode;
        // Vertical: both buttons are centered horizontally on the handle, with accept 10 dp below
        // it and reject 10 dp above it. Reject is also tied to the parent's top with a 20 dp
        // margin, and centerAnimView turns 90 degrees to match the new axis.
        if (mode == 1) {
            // 纵向
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            acceptParams.startToStart = R.id.btn_center_view;
            acceptParams.topToBottom = R.id.btn_center_view;
            acceptParams.topMargin = ScreenUtils2.dp2px(getContext(), 10);
            acceptParams.endToEnd = R.id.btn_center_view;
            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();

            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.startToStart = R.id.btn_center_view;
            rejectParams.bottomToTop = R.id.btn_center_view;
            rejectParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.bottomMargin = ScreenUtils2.dp2px(getContext(), 10);
            rejectParams.topMargin = ScreenUtils2.dp2px(getContext(), 20);
            rejectParams.endToEnd = R.id.btn_center_view;
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();

            centerAnimView.setRotation(90);
        } else if (mode == 0) {
            // 横向
            ConstraintLayout.LayoutParams acceptParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Horizontal: both buttons share the handle's vertical center, with accept 60 dp from
            // the parent's end and reject 60 dp from its start; centerAnimView goes back to 0
            // degrees.
            acceptParams.topToTop = R.id.btn_center_view;
            acceptParams.bottomToBottom = R.id.btn_center_view;
            acceptParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            acceptParams.rightMargin = ScreenUtils2.dp2px(getContext(), 60);

            acceptButton.setLayoutParams(acceptParams);
            acceptButton.requestLayout();

            ConstraintLayout.LayoutParams rejectParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            rejectParams.topToTop = R.id.btn_center_view;
            rejectParams.bottomToBottom = R.id.btn_center_view;
            rejectParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            rejectParams.leftMargin = ScreenUtils2.dp2px(getContext(), 60);
            rejectButton.setLayoutParams(rejectParams);
            rejectButton.requestLayout();

            centerAnimView.setRotation(0);
        }
    }
}
