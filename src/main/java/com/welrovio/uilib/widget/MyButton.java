/*
 * Button whose background is a GradientDrawable built once in the constructor from styled
 * attributes: a corner radius, an optional stroke and a fill taken from a color state list. The
 * fill is chosen from the enabled and pressed state at construction time, so later state changes
 * do not recolor it.
 */
package com.welrovio.uilib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.welrovio.uilib.R;
import com.welrovio.utilslib.DensityUtils;

public class MyButton extends AppCompatButton {

    private int btStrokeWidth; //边框宽度
    private int btStrokeColor;//边框颜色
    private int btCorners;//边框圆角半径

    private ColorStateList btSolidColor;

    private boolean btHasStroke;

    public MyButton(Context context) {
        this(context, null);
    }

    public MyButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.buttonStyle);
    }

    public MyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyButton, defStyleAttr, 0);
        btCorners = typedArray.getDimensionPixelSize(R.styleable.MyButton_mybt_corners, 0);
        // The stroke defaults to 1 dp wide and dark gray, and is drawn only when mybt_has_stroke
        // is true.
        btStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.MyButton_mybt_stroke_width, DensityUtils.dp2px(getContext(), 1.0f));
        btStrokeColor = typedArray.getColor(R.styleable.MyButton_mybt_stroke_color, Color.DKGRAY);
        btSolidColor = typedArray.getColorStateList(R.styleable.MyButton_mybt_solid_color);
        btHasStroke = typedArray.getBoolean(R.styleable.MyButton_mybt_has_stroke, false);
        typedArray.recycle();

        GradientDrawable gradientDrawable = new GradientDrawable();
        if (btHasStroke) {
            gradientDrawable.setStroke(btStrokeWidth, btStrokeColor);
        }
        gradientDrawable.setCornerRadius(btCorners);

        int colorSolid = btSolidColor.getDefaultColor();

        // A negative attribute in the state array means not enabled, so this picks the list's
        // disabled entry and falls back to the default color.
        int colorDisabled = btSolidColor.getColorForState(new int[]{-android.R.attr.state_enabled}, colorSolid);

        int colorPressed = btSolidColor.getColorForState(new int[]{android.R.attr.state_pressed}, colorSolid);
        boolean state_enabled = isEnabled();
        boolean state_pressed = isPressed();

        // Pressed wins over disabled. For example, a disabled button built while not pressed gets
        // colorDisabled.
        if (state_pressed) {
            gradientDrawable.setColor(colorPressed);
        } else if (!state_enabled) {
            gradientDrawable.setColor(colorDisabled);
        } else {
            gradientDrawable.setColor(colorSolid);
        }
        setBackgroundDrawable(gradientDrawable);
        // On Lollipop and later this removes the state list animator, which drops the default
        // press elevation animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStateListAnimator(null);
        }
    }


}
