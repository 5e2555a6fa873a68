/*
 * Renders a profile page as a list of key and value rows whose layout is chosen by each item's own
 * type code. The constructor registers one layout per constant, getItemViewType returns the item's
 * type, and convert switches on that type to fill key text, value text, images or click targets.
 * The luqu image row keeps its decoded bitmap in a field so callers can read it through getBitmap.
 */
package com.dc.study.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.Mine;
import com.welrovio.uilib.help.MyViewHolder;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<Mine, MyViewHolder> {
    /**
     * Each code is paired with the layout of the same name in the constructor, so Mine.getType
     * must return one of these values.
     */
    public static final int item_mine_student_text = 0;
    public static final int item_mine_teacher_text = 1;
    public static final int item_mine_teacher_next = 2;
    public static final int item_mine_teacher_phone = 3;
    public static final int item_mine_student_img = 4;
    public static final int item_mine_luqu_student_img = 5;
    public static final int item_mine_student_phone = 6;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Last bitmap delivered by the luqu image load; null until that callback has run, and
     * overwritten by each later load.
     */
    private Bitmap bitmap;

    public MineAdapter(@Nullable List<Mine> data) {
        super(data);
        addItemType(item_mine_student_text, R.layout.item_mine_student_text);
        addItemType(item_mine_teacher_text, R.layout.item_mine_teacher_text);
        addItemType(item_mine_teacher_next, R.layout.item_mine_teacher_next);
        addItemType(item_mine_teacher_phone, R.layout.item_mine_teacher_phone);
        addItemType(item_mine_student_img, R.layout.item_mine_student_img);
        addItemType(item_mine_luqu_student_img, R.layout.item_mine_luqu_student_img);
        addItemType(item_mine_student_phone, R.layout.item_mine_student_phone);
    }

    @Override
    public int getItemViewType(int position) {
        Mine item = getItem(position);
        // Reads the type from the item at that position, so the row layout follows the data rather
        // than the position.
        return item.getType();

    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, Mine item) {
        switch (helper.getItemViewType()) {
            case item_mine_student_text:
            case item_mine_teacher_text:
                helper.setText(R.id.tvKey, item.getKey())
                        .setText(R.id.tvValue, item.getValue());
                break;
            case item_mine_teacher_phone:
                helper.setText(R.id.tvKey, item.getKey())
                        .setText(R.id.tvValue, item.getValue());
                break;
            case item_mine_teacher_next:
                helper.setText(R.id.tvKey, item.getKey());
                break;
            case item_mine_student_img:
                helper.setText(R.id.tvKey, item.getKey());
                // tvValue here is the view the image is loaded into, with the value string used as
                // its source.
                helper.loadImage(R.id.tvValue, item.getValue());
                break;
            case item_mine_student_phone:
                helper.setText(R.id.tvKey, item.getKey())
                        .setText(R.id.tvValue, item.getValue())
                        .addOnClickListener(R.id.tvChange);
                break;
            case item_mine_luqu_student_img:
                helper.setText(R.id.tvKey, item.getKey());
                ImageView imageView = helper.getView(R.id.tvValue);
                // The image is set only when the bitmap callback arrives, which also refreshes the
                // field read by getBitmap.
                GlideEngine.getBitmap(imageView, item.getValue(), bitmap -> {
                    this.bitmap = bitmap;
                    imageView.setImageBitmap(bitmap);
                });
                helper.addOnClickListener(R.id.tvSave);
                break;
            default:
                break;
        }


    }
}
