/*
 * RelativeLayout that switches between its one XML content child and inflated empty and error
 * layouts, with a modal progress dialog standing in for loading. The constructor reads the three
 * layout ids from attributes. onFinishInflate appends the empty and error layouts after the XML
 * child and hides every child, and show() then picks the visible children by index. The retry and
 * empty-go listeners both install the container's own click listener, so whichever is set last is
 * the one that runs.
 */
package com.welrovio.uilib.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrovio.uilib.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ContainerLayout extends RelativeLayout {
    /**
     * 空布局
     */
    private View emptyView;

    /**
     * 错误布局
     */
    private View errorView;

    /**
     * 加载布局
     */
    private View loadingView;

    /**
     * Layout resource ids read from attributes in the constructor and inflated in onFinishInflate.
     * Each falls back to a default layout.
     */
    private int emptyViewId;

    private int errorViewId;

    private int loadingViewId;

    /**
     * Created on the first show() that includes LOADING and reused after that.
     */
    private ProgressDialog mLoadingDialog;// 等待Dialog

    private TextView tvEmpty;
    private ImageView ivEmpty;
    private TextView tvError;
    private ImageView ivError;

    /**
     * Child indices fixed by the inflation order in onFinishInflate.
     */
    public static final int CHILDRENCONTENT = 0;
    public static final int CHILDRENEMPTY = 1;
    public static final int CHILDRENERROR = 2;

    /**
     * State values passed to show() and checked by the retry click: each layout's state is its
     * child index.
     */
    public static final int EMPTY = CHILDRENEMPTY;
    public static final int ERROR = CHILDRENERROR;
    public static final int CONTENT = CHILDRENCONTENT;
    /**
     * Not a child index: show() maps this value to the progress dialog instead of to a view.
     */
    public static final int LOADING = 3;

    /**
     * 界面状态，辨别当前状态
     */
    @State
    public Integer[] currentStates;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
    }

    public ContainerLayout(Context context) {
        this(context, null);
    }

    public ContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ContainerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ContainerLayout, 0, 0);

        emptyViewId = a.getResourceId(R.styleable.ContainerLayout_empty_layout, R.layout.default_empty_view);
        errorViewId = a.getResourceId(R.styleable.ContainerLayout_error_layout, R.layout.default_error_view);
        loadingViewId = a.getResourceId(R.styleable.ContainerLayout_loading_layout, R.layout.default_loading_dialog_view);

        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this container rather than the inflated view. So
        // emptyView and errorView both refer to this layout, and the lookups below search all of
        // its children.
        emptyView = inflater.inflate(emptyViewId, this, true);
        errorView = inflater.inflate(errorViewId, this, true);
        // Not attached: loading is shown with the progress dialog in show().
        loadingView = inflater.inflate(loadingViewId, this, false);
        tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        ivEmpty = emptyView.findViewById(R.id.ivEmpty);

        ivError = errorView.findViewById(R.id.ivError);
        tvError = errorView.findViewById(R.id.tvError);

        // CHILDRENERROR + 1 = 3: the one XML child, then the empty and error layouts.
        if (getChildCount() > CHILDRENERROR + 1) {
            throw new IllegalArgumentException("ContainerLayout can only has one child layout");
        }
        // Every child starts hidden, including the content, until show() is called.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.GONE);
        }
    }

    public void setEmptyImg(int resid) {
        ivEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setImageResource(resid);
    }

    public void setErrorImg(int resid) {
        ivError.setImageResource(resid);
    }


    public void setEmptyText(String text) {
        tvEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(text);
    }



    public void setEmptyGo(String empty, String go, final OnEmptyGoListener onEmptyGoListener) {
        tvEmpty.setVisibility(View.VISIBLE);
        ivEmpty.setVisibility(View.VISIBLE);
        tvEmpty.setText(empty);
    }

    public void setErrorText(String text) {
        tvError.setText(text);
    }

    /**
     * 切换状态
     *
     * @param newStates 当switchTo为LOADING时  可同时show其他布局一起覆盖在上面（遮罩）
     */
    public void show(Integer... newStates) {

        // A null or empty argument leaves the visible layout and the dialog unchanged.
        if (newStates != null && newStates.length != 0) {
            // Keeps the caller's array itself, which the retry click reads later.
            currentStates = newStates;
            List<Integer> newStateList = new ArrayList<>();
            for (Integer i : newStates) {
                newStateList.add(i);
            }

            // Each of the three children is shown only if its index was passed. For example,
            // show(CONTENT, LOADING) shows child 0, hides the empty and error layouts, and puts
            // the progress dialog over the content.
            for (int i = CHILDRENERROR; i >= CHILDRENCONTENT; i--) {
                if (newStateList.contains(i)) {
                    getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    getChildAt(i).setVisibility(View.GONE);
                }
            }
            // 显示loading布局
            if (newStateList.contains(LOADING)) {
                if (mLoadingDialog == null) {
                    // The dialog is indeterminate and not cancelable, so it stays up until a later
                    // show() without LOADING, or dismissLoding().
                    mLoadingDialog = ProgressDialog.show(getContext(), "", "加载中...", true, false, null);
                } else {
                    mLoadingDialog.show();
                }
            } else if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 隐藏loading布局
     */
    public void dismissLoding() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public interface OnRetryListener {

        void onRetry();
    }

    public interface OnEmptyGoListener {

        void onEmptyGo();
    }

    /**
     * 设置重试监听
     */
    public void setOnRetryListener(final OnRetryListener onRetryListener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry fires only when exactly one state is showing and it is EMPTY or ERROR. For
                // example, after show(ERROR) a tap qualifies, but after show(CONTENT) or
                // show(EMPTY, LOADING) it does nothing.
                if (onRetryListener != null && currentStates != null
                        && currentStates.length == 1 &&
                        (currentStates[0] == EMPTY || currentStates[0] == ERROR)) {
                    // Switching to LOADING first hides the empty or error layout and sets
                    // currentStates to LOADING alone, so further taps are ignored until show() is
                    // called again.
                    show(LOADING);
                    onRetryListener.onRetry();
                }
            }
        });
    }

    /**
     * 设置数据为空去看看
     */
    public void setOnEmptyGoListener(final OnEmptyGoListener onEmptyGoListener) {
        // Replaces any retry click listener set earlier. This one fires on every tap, whatever the
        // state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEmptyGoListener != null) {
                    onEmptyGoListener.onEmptyGo();
                }
            }
        });
    }
}
