/*
 * Builds a bottom-anchored, non-cancelable dialog entirely in code, with no layout resource.
 * onCreate assembles one vertical rounded container holding a title column (a centered line with
 * the app name and a right-aligned tappable text under it) followed by two centered tappable
 * texts. All colors and strings come from StringDecoder.decrypt, and the app name from
 * PackageManagerUtils. The three public listener fields are read only once, at the end of
 * onCreate, which Dialog runs on the first show, so callers must assign them before showing the
 * dialog; later assignments never reach the views.
 */
package com.zx.network;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

public  class ActionSheetDialog extends Dialog {
    /**
     * Attached to the last text in the container (textBottom).
     */
    public View.OnClickListener bottomClickListener;
    /**
     * Attached to the first text below the title column (middleViewTop).
     */
    public View.OnClickListener middleClickListener;
    /**
     * Attached to the right-aligned second line of the title column (titleViewBottom), not to the
     * app-name line.
     */
    public View.OnClickListener titleClickListener;
    
    public ActionSheetDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which happens at the end of
        // this method; reordering these calls would make the request fail.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        Window dialogWindow = getWindow();
        // Pins the dialog window to the bottom edge of the screen, giving the sheet-like
        // placement.
        dialogWindow.setGravity(Gravity.BOTTOM);

        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // Only the top gets padding (30dp), so the first title line sits away from the rounded top
        // edge while the sides stay flush.
        topLayout.setPadding(0, DimenUtil.dpToPx(context, 30.0F), 0, 0);
        GradientDrawable bottomMiddleFrameBg = new GradientDrawable();
        bottomMiddleFrameBg.setColor(Color.parseColor(StringDecoder.decrypt("")));
        // The radius applies to all four corners, including the bottom ones resting on the screen
        // edge.
        bottomMiddleFrameBg.setCornerRadius(DimenUtil.dpToPx(context, 8.0F));
        topLayout.setBackground(bottomMiddleFrameBg);

        LinearLayout titleLayout = new LinearLayout(context);
        LinearLayout.LayoutParams titleLayoutLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // 16dp side margins keep the title column off the container edges.
        titleLayoutLp.setMargins(DimenUtil.dpToPx(context, 16.0F),0,DimenUtil.dpToPx(context, 16.0F),0);
        titleLayout.setLayoutParams(titleLayoutLp);
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        
        TextView titleViewTop = new TextView(context);
        ViewGroup.LayoutParams titleLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleViewTop.setLayoutParams(titleLp);
        titleViewTop.setGravity(Gravity.CENTER_HORIZONTAL);
        titleViewTop.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        titleViewTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        // The visible title is the app name wrapped between two decrypted text pieces.
        titleViewTop.setText(StringDecoder.decrypt("") + PackageManagerUtils.getAppName(context) + StringDecoder.decrypt(""));
        
        
        TextView titleViewBottom = new TextView(context);
        LinearLayout.LayoutParams titleBottomLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT gravity aligns this text within the title column, whose width is set by its widest
        // child, so it lines up with the right edge of the app-name line above.
        titleBottomLp.gravity = Gravity.RIGHT;
        titleViewBottom.setLayoutParams(titleBottomLp);
        int paddingBottom = DimenUtil.dpToPx(context, 12.0F);
        titleViewBottom.setPadding(paddingBottom, paddingBottom, paddingBottom, paddingBottom);
        titleViewBottom.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        titleViewBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        titleViewBottom.setText(StringDecoder.decrypt(""));

        titleLayout.addView(titleViewTop);
        titleLayout.addView(titleViewBottom);
        topLayout.addView(titleLayout);
        
        TextView middleViewTop = new TextView(context);
        LinearLayout.LayoutParams btnMiddleTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        middleViewTop.setLayoutParams(btnMiddleTop);
        // Setting gravity after setLayoutParams still takes effect because the view keeps this
        // same params object and reads it at layout time.
        btnMiddleTop.gravity = Gravity.CENTER_HORIZONTAL;
        middleViewTop.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        middleViewTop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        int padding = DimenUtil.dpToPx(context, 10.0F);
        middleViewTop.setPadding(padding, padding, padding, padding);
        middleViewTop.setText(StringDecoder.decrypt(""));

        TextView textBottom = new TextView(context);
        LinearLayout.LayoutParams textBottomLayoutParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textBottom.setLayoutParams(textBottomLayoutParams);
        textBottomLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        int padding1 = DimenUtil.dpToPx(context, 12.0F);
        // The 12dp margins space this text from its neighbours, while the 10dp padding below
        // enlarges its tappable area.
        textBottomLayoutParams.setMargins(0, padding1, 0, padding1);
        textBottom.setTextColor(Color.parseColor(StringDecoder.decrypt("")));
        textBottom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        int padding2 = DimenUtil.dpToPx(context, 10.0F);
        textBottom.setPadding(padding2, padding2, padding2, padding2);
        textBottom.setText(StringDecoder.decrypt(""));

        topLayout.addView(middleViewTop);
        topLayout.addView(textBottom);
        setContentView(topLayout);

        // A null field here leaves that view with no click action.
        textBottom.setOnClickListener(bottomClickListener);
        middleViewTop.setOnClickListener(middleClickListener);
        titleViewBottom.setOnClickListener(titleClickListener);
        // Back presses and outside taps won't dismiss the dialog, so closing it depends on code
        // such as the listeners calling dismiss.
        setCancelable(false);
    }
}
