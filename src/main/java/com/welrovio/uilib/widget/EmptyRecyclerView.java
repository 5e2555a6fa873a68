/*
 * RecyclerView that, when the empty_show attribute is set, swaps itself for an empty-state view
 * whenever its adapter has no items. The constructor builds that view, either from a custom layout
 * or from a default layout filled with an image and text. setAdapter adds the view to the parent
 * beside the list and registers an observer that toggles which of the two is visible.
 */
package com.welrovio.uilib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovio.uilib.R;

public class EmptyRecyclerView extends RecyclerView {
    /**
     * 是否开启空视图
     */
    private boolean mEmptyShow;
    /**
     * 空视图
     */
    private View mEmptyView;

    private String mEmptyText;
    private int mEmptyImg;

    public EmptyRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyRecyclerView, defStyle, 0);
        mEmptyImg = typedArray.getResourceId(R.styleable.EmptyRecyclerView_empty_img, R.mipmap.img_no_data);
        mEmptyText = typedArray.getString(R.styleable.EmptyRecyclerView_empty_text);
        mEmptyShow = typedArray.getBoolean(R.styleable.EmptyRecyclerView_empty_show,false);
        int mEmptyViewId = typedArray.getResourceId(R.styleable.EmptyRecyclerView_empty_view,0);
        // With empty_show false, no empty view is built and setAdapter behaves like the plain
        // RecyclerView.
        if(mEmptyShow) {
            if (mEmptyViewId == 0){
                mEmptyViewId = R.layout.default_empty_view;
                mEmptyView = inflate(context, mEmptyViewId, null);

                ImageView ivEmpty = mEmptyView.findViewById(R.id.ivEmpty);
                TextView tvEmpty = mEmptyView.findViewById(R.id.tvEmpty);
                ivEmpty.setImageResource(mEmptyImg);

                // The text falls back to the no_data string when the attribute is absent or empty.
                tvEmpty.setText(TextUtils.isEmpty(mEmptyText) ? getResources().getString(R.string.no_data): mEmptyText);



            }else {
                // A custom empty layout is used as inflated, and the image and text attributes do
                // not apply to it.
                mEmptyView = inflate(context, mEmptyViewId, null);
            }
        }


        typedArray.recycle();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if(mEmptyShow){
            // The list must already have a ViewGroup parent here. The empty view gets the list's
            // own layout params.
            ViewGroup mRootView = (ViewGroup) getParent();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            mRootView.addView(mEmptyView, layoutParams);
            if(adapter != null){
                adapter.registerAdapterDataObserver(emptyObserver);
            }
            // Called once directly so the initial visibility matches the new adapter's item count.
            emptyObserver.onChanged();
        }
    }

    /**
     * Only onChanged is overridden, so notifyDataSetChanged updates the empty state, while
     * item-range notifications keep the base class's empty methods.
     */
    private  AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @SuppressLint("LongLogTag")
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && mEmptyView != null) {
                // For example, zero items shows the empty view and hides the list, and one or more
                // items does the reverse.
                if (adapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    EmptyRecyclerView.this.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.GONE);
                    EmptyRecyclerView.this.setVisibility(View.VISIBLE);
                }
            }
        }
    };




}
