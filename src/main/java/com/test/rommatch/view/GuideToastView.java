/*
 * Builds a guide overlay from one inflated layout that holds three alternative sections: normal,
 * vivo and hw. Each setter returns the view itself, so calls can be chained. selectLayout shows
 * the normal or vivo section and resets state to 0. The next refreshGuide then switches to the hw
 * section and fills it once with the app name, icon, highlighted tips and preset switches. After
 * that, each refreshGuide call only flips between group1 and group2. setLogo and setContent write
 * the same value into both the normal and tips views.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;
import unnamed.PermissionManager;
import unnamed.PermissionResources;
import unnamed.StringDecoder;

public class GuideToastView extends FrameLayout {

    public View normalLayout;
    public View vivoLayout;
    public View hwLayout;

    public TextView content;
    public ImageView logo;

    public ImageView logoTips;
    public TextView  appNameTips;
    public TextView  appName;
    public TextView  permissionNameTips;
    public TextView  permissionName;

    // 0: hw guide not yet filled in; 1 and 2 alternate between group1 and group2
    public int state = 0;


    public GuideToastView(@NonNull Context context) {
        this(context, null);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the inflated children become children of this FrameLayout,
        // which lets the findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.permissionsdk_guide_toast_view, this, true);
        normalLayout = findViewById(R.id.normalLayout);
        vivoLayout = findViewById(R.id.vivoLayout);
        hwLayout = findViewById(R.id.hwLayout);

        content = findViewById(R.id.content);
        logo = findViewById(R.id.logo);

        logoTips = findViewById(R.id.logo_tips);
        appNameTips = findViewById(R.id.appNameTips);
        appName = findViewById(R.id.appName);
        permissionNameTips = findViewById(R.id.permissionNameTips);
        permissionName = findViewById(R.id.permissionName);

        // The app name is looked up once for the context's own package. appNameTips shows it
        // between a decoded prefix and suffix, while appName shows it bare.
        String _appName = AppInfoUtils.getAppName(context, context.getPackageName());
        appNameTips.setText(StringDecoder.decode("") + _appName + StringDecoder.decode(""));
        appName.setText(_appName);
    }

    public GuideToastView selectLayout(boolean showvivo) {
        // Resetting to 0 makes the next refreshGuide rebuild the hw content instead of only
        // toggling groups.
        state = 0;
        hwLayout.setVisibility(View.GONE);
        if (showvivo) {
            normalLayout.setVisibility(View.GONE);
            vivoLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            vivoLayout.setVisibility(View.GONE);
        }
        return this;
    }

    public GuideToastView refreshGuide() {
        normalLayout.setVisibility(View.GONE);
        vivoLayout.setVisibility(View.GONE);
        hwLayout.setVisibility(View.VISIBLE);

        // Only the first call after construction or selectLayout fills the hw section. The filled
        // views keep their content for the later toggles.
        if (state == 0) {
            final String appName = AppInfoUtils.getAppName(getContext(), getContext().getPackageName());
            final Drawable appIcon = AppInfoUtils.getAppIcon(getContext(), getContext().getPackageName());

            TextView tips_tv1 = findViewById(R.id.tips_tv1);
            String str = StringDecoder.decode("") + appName + StringDecoder.decode("");
            // The span starts one character after the first marker and ends before the second. For
            // example, markers at 3 and 10 colour characters 4 through 9. If either marker is
            // absent, the text is set without any colour.
            int highLightIndex1 = str.indexOf(StringDecoder.decode(""));
            int highLightIndex2 = str.indexOf(StringDecoder.decode(""));
            if (highLightIndex1 >= 0 && highLightIndex2 >= 0) {
                SpannableString textSpan = new SpannableString(str);
                // The highlight colour comes from PermissionResources, keyed by the manager's
                // current config code.
                textSpan.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())), highLightIndex1 + 1, highLightIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tips_tv1.setText(textSpan);
            } else {
                tips_tv1.setText(str);
            }

            str = StringDecoder.decode("");

            TextView tv = findViewById(R.id.tips_tv2);
            SpannableString textSpan = new SpannableString(str);
            // This span colours exactly one character, at index 8, so the decoded string must be
            // at least nine characters long.
            textSpan.setSpan(new ForegroundColorSpan(PermissionResources.getStateColor(PermissionManager.getInstance().getConfigCode())), 8, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(textSpan);

            TextView textView = findViewById(R.id.tv_app_name);
            ImageView imageView = findViewById(R.id.iv_app_icon);
            textView.setText(appName);
            imageView.setImageDrawable(appIcon);
            ((Switch) findViewById(R.id.switch_btn_1)).setChecked(false);
            ((Switch) findViewById(R.id.switch_btn_2)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_3)).setChecked(true);
            ((Switch) findViewById(R.id.switch_btn_4)).setChecked(true);

            // These four colours are shared by all four switches and are passed as thumb and track
            // for the pressed state, then thumb and track for the unpressed state.
            int thumbPressed = Color.parseColor(StringDecoder.decode(""));
            int trackPressed = Color.parseColor(StringDecoder.decode(""));
            int thumbUnPressed = Color.parseColor(StringDecoder.decode(""));
            int trackUnPressed = Color.parseColor(StringDecoder.decode(""));
            ((Switch) findViewById(R.id.switch_btn_1)).setSwitchColors(thumbPressed, trackPressed, thumbUnPressed, trackUnPressed);
            ((Switch) findViewById(R.id.switch_btn_2)).setSwitchColors(thumbPressed, trackPressed, thumbUnPressed, trackUnPressed);
            ((Switch) findViewById(R.id.switch_btn_3)).setSwitchColors(thumbPressed, trackPressed, thumbUnPressed, trackUnPressed);
            ((Switch) findViewById(R.id.switch_btn_4)).setSwitchColors(thumbPressed, trackPressed, thumbUnPressed, trackUnPressed);

            // The first fill shows group1 and sets state to 2, so the following call shows group2.
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            state = 2;
        } else if (state == 1) {
            // State 1 shows group1 and moves to 2. Any state other than 0, 1 or 2 changes only the
            // section visibility above.
            hwLayout.findViewById(R.id.group1).setVisibility(View.VISIBLE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.GONE);
            state = 2;
        } else if (state == 2) {
            // State 2 shows group2 and moves back to 1, so repeated calls alternate between the
            // groups.
            hwLayout.findViewById(R.id.group1).setVisibility(View.GONE);
            hwLayout.findViewById(R.id.group2).setVisibility(View.VISIBLE);
            state = 1;
        }
        return this;
    }

    /**
     * The same drawable goes to logo in the normal section and logoTips in the tips area, so both
     * show one image.
     */
    public GuideToastView setLogo(Drawable drawable) {
        logo.setImageDrawable(drawable);
        logoTips.setImageDrawable(drawable);
        return this;
    }

    /**
     * content and permissionName get the CharSequence as is. permissionNameTips gets it
     * concatenated into a String, so any spans on it are dropped there.
     */
    public GuideToastView setContent(CharSequence contentStr) {
        content.setText(contentStr);
        permissionNameTips.setText(StringDecoder.decode("") + contentStr + StringDecoder.decode(""));
        permissionName.setText(contentStr);
        return this;
    }

}
