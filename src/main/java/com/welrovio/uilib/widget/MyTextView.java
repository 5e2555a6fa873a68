/*
 * Gives a TextView a rounded GradientDrawable background, built once in the constructor from
 * custom attributes: corner radius, optional stroke, and a fill taken from a color state list. The
 * fill is picked for the view's enabled and pressed state at construction time; this class does
 * not update it when that state changes later.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.welrovio.uilib.R;
import com.welrovio.utilslib.DensityUtils;

/**
 * 描述：自定义按钮
 */

public class MyTextView extends AppCompatTextView {

    private int btCorners;
    private int btStrokeWidth;
    private int btStrokeColor;
    private ColorStateList btSolidColor;
    private boolean btHasStroke;

    public MyTextView(Context context) {
        this(context,null);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTextView, defStyleAttr, 0);
        btCorners = typedArray.getDimensionPixelSize(R.styleable.MyTextView_mytv_corners, 0);
        // The stroke width defaults to 1dp and the color to dark gray, but both are used only when
        // mytv_has_stroke is true.
        btStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.MyTextView_mytv_stroke_width, DensityUtils.dp2px(getContext(),1));
        btStrokeColor = typedArray.getColor(R.styleable.MyTextView_mytv_stroke_color, Color.DKGRAY);
        btSolidColor = typedArray.getColorStateList(R.styleable.MyTextView_mytv_solid_color);
        btHasStroke = typedArray.getBoolean(R.styleable.MyTextView_mytv_has_stroke, false);
        typedArray.recycle();

        GradientDrawable gradientDrawable = new GradientDrawable();
        if (btHasStroke) {
            gradientDrawable.setStroke(btStrokeWidth, btStrokeColor);
        }

        gradientDrawable.setCornerRadius(btCorners);
        // Requires mytv_solid_color to be set in the layout, because getColorStateList returns
        // null when it is missing.
        int defaultColor = btSolidColor.getDefaultColor();

        // A negative attribute in a state array means that state is absent, so this picks the
        // list's entry for a disabled view and falls back to the default color.
        int colorDisable = btSolidColor.getColorForState(new int[]{-android.R.attr.state_enabled}, defaultColor);
        int colorPressed = btSolidColor.getColorForState(new int[]{android.R.attr.state_pressed}, defaultColor);
        boolean enabled = isEnabled();
        boolean pressed = isPressed();
        // Pressed takes priority over disabled: a pressed view uses the pressed color whether or
        // not it is enabled.
        if(pressed){
            gradientDrawable.setColor(colorPressed);
        }else {
            gradientDrawable.setColor(enabled ? defaultColor : colorDisable);
        }
        setBackgroundDrawable(gradientDrawable);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // With no state-list animator, no elevation or transform animation runs on press; the
            // method exists only on Lollipop and later.
            setStateListAnimator(null);
        }
    }
}
