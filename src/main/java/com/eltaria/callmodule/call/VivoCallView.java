/*
 * A full-screen call-show background that either plays a video on a CallSurfaceView or shows a
 * still image, with the caller's number, contact name and area on top. Callers set the type and
 * source before the view is attached: onAttachedToWindow reads callType to create a player or load
 * the image with Glide. In video mode the surface callbacks then hand the surface to the player
 * and load the source, and detaching pauses the player. setPhoneNumber fills in the number, starts
 * an area lookup that ends in showLocation, and scans the contacts provider for a matching name.
 */
package com.eltaria.callmodule.call;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltaria.callmodule.R;
import com.eltaria.callmodule.data.model.PhoneNumberInfo;
import com.eltaria.callmodule.ui.view.CallSurfaceView;
import com.eltaria.callmodule.util.SystemUtil;

import unnamed.AbstractMediaPlayer2;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import unnamed.SensorsEventTracker2;
import unnamed.IjkVideoPlayer;
import unnamed.RandomColorPalette;
import unnamed.StringDecoder;

public class VivoCallView extends FrameLayout implements SurfaceHolder.Callback {

    public static final String TAG = VivoCallView.class.getSimpleName();

    //视图控件
    public CallSurfaceView surfaceView;
    public TextView contactNameText;
    public TextView phoneNumberText;
    public TextView areaText;

    public AbstractMediaPlayer2 videoPlayer;

    public String videoSource;
    /**
     * Read on attach and again in the surface callbacks, so it must be set before attach. Changing
     * it afterwards does not switch the mode already chosen.
     */
    public int callType = 0;

    public ImageView wallpaperView;

    public VivoCallView(@NonNull Context context) {
        super(context);
        initView();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VivoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Called from the player's size listener, so the surface is rescaled to crop-fill whenever the
     * video reports new dimensions.
     */
    private void onVideoSizeChanged(int videoWidth, int videoHeight) {
        surfaceView.scaleCenterCrop(videoWidth, videoHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecoder.decode("");
        SensorsEventTracker2.trackPairEvent(StringDecoder.decode(""),
                "");
        if (callType == 0) { // 0-视频，其他-图片
            surfaceView.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            wallpaperView.setVisibility(View.VISIBLE);
            // An empty or null source loads the bundled default picture. The image is
            // center-cropped, cached on disk both as fetched data and as the transformed result,
            // and cross-faded in.
            Glide
                    .with(getContext())
                    .asBitmap()
                    .load(!TextUtils.isEmpty(videoSource) ? videoSource : R.drawable.call_show_bg_default)
                    .centerCrop()
                    .fallback(RandomColorPalette.createRandomDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(wallpaperView);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecoder.decode("");
        // Detaching only pauses the player. It does not clear the reference, and a later attach in
        // video mode builds a new player.
        stopPlayback();
    }

    @SuppressLint({"", "Recycle"})
    public void setPhoneNumber(String phoneNumber) {
        if (StringUtils.isEmpty(phoneNumber)) {
            // A null number becomes an empty string, so the text view, the area lookup and the
            // comparison below all get a non-null value.
            phoneNumber = "";
        }
        phoneNumberText.setText(phoneNumber);
        SystemUtil.queryPhoneNumberInfo(getContext(), phoneNumber, this::showLocation);

        String[] projection = {StringDecoder.decode(""),
                StringDecoder.decode("")};
        // The query has no selection, so every phone row in the contacts provider is read and
        // filtered here on the calling thread.
        Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        String contactName = StringDecoder.decode("");
        // The loop stops at the first match, and rows with an empty number are skipped. Only
        // spaces are removed before comparing, so a stored "138 0000 0000" matches "13800000000",
        // but a number stored with dashes or a country prefix does not. If no row matches or the
        // cursor is null, the initial name is kept.
        while (cursor != null && cursor.moveToNext()) {
            String number = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            if (!TextUtils.isEmpty(number)) {
                String rawNumber = number.replace(" ", "");
                if (!TextUtils.equals(phoneNumber, rawNumber)) {
                    continue;
                }
                contactName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                break;
            }
        }
        contactNameText.setText(contactName);
    }

    public void setType(int type) {
        this.callType = type;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    private void showLocation(PhoneNumberInfo info) {
        // With both parts empty the area view keeps its layout visibility. If only one part is
        // empty, the text is the other part with a space before or after it.
        if (TextUtils.isEmpty(info.getProvince()) && TextUtils.isEmpty(info.getCity())) {
            return;
        }
        areaText.setVisibility(VISIBLE);
        areaText.setText(info.getProvince() + " " + info.getCity());
    }

    public final void initPlayer() {
        // A new player is created on every attach in video mode, at full volume on both channels,
        // with the size listener wired for crop scaling.
        videoPlayer = new IjkVideoPlayer(getContext());
        videoPlayer.setVolume(1f, 1f);
        videoPlayer.setOnVideoSizeListener(this::onVideoSizeChanged);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        StringDecoder.decode("");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        StringDecoder.decode("");
        // Only video mode touches the player here. Every surfaceChanged hands the player this
        // holder and loads videoSource again, so a resize repeats this sequence.
        if (callType == 0) {
            videoPlayer.release();
            videoPlayer.setDisplay(holder);
            updateVideo();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        StringDecoder.decode("");
        if (callType == 0) {
            releasePlayer();
        }
    }

    public void releasePlayer() {
        // videoPlayer exists only after a video-mode attach, so this method and the two below
        // check for null.
        if(videoPlayer != null) videoPlayer.prepareAsync();
    }

    public void updateVideo() {
        if (videoPlayer != null) {
            videoPlayer.setDataSourcePath(videoSource);
            videoPlayer.reset();
        }
    }

    public void stopPlayback() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @SuppressLint("InflateParams")
    public final void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.vivo_call_view, null);
        addView(view);

        surfaceView = findViewById(R.id.surface_view);
        // This view registers as the holder's callback at construction, so surface events reach it
        // whether or not video mode is chosen later.
        surfaceView.getHolder().addCallback(this);
        wallpaperView = findViewById(R.id.iv_wallpaper);
        contactNameText = findViewById(R.id.tv_contact_name);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        areaText = findViewById(R.id.tv_phone_area);
    }
}
