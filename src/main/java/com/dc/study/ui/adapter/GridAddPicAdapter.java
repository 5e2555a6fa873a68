/*
 * Drives a picture grid from a list of path strings in which the literal entry "add_pic" stands
 * for the add button rather than a picture. getView draws that entry as the add icon and every
 * other entry as a loaded image with a delete button. A delete tap reports the position to
 * OnRemoveImgListener and then goes through removeData. removeData, addData and addDatas edit the
 * caller's list in place and redraw. getUpPicData strips a trailing marker before returning the
 * list.
 */
package com.dc.study.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dc.study.R;
import com.welrovio.utilslib.DCImageLoader;

import java.util.List;

public class GridAddPicAdapter extends BaseAdapter {

  private List<String> picList;
  private LayoutInflater inflater;
  private Context context;
  /**
   * Cap on list length, compared with the list size in removeData and addDatas.
   */
  private int addMax;
  private OnRemoveImgListener onRemoveImgListener;

  public void setOnRemoveImgListener(OnRemoveImgListener onRemoveImgListener) {
    this.onRemoveImgListener = onRemoveImgListener;
  }

  public GridAddPicAdapter(Context context, List<String> picList, int addMax) {
    this.context = context;
    this.picList = picList;
    this.addMax = addMax;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return picList == null ? 0 : picList.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position itself, not the stored path.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder;
    if (view == null) {
      viewHolder = new ViewHolder();
      view = inflater.inflate(R.layout.item_grid_add_pic, viewGroup, false);
      viewHolder.ivPic = view.findViewById(R.id.ivPic);
      viewHolder.ivDelete = view.findViewById(R.id.ivDelete);
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    if (picList.get(position).equals("add_pic")) {
      DCImageLoader.load(context, R.drawable.ic_add_pic , viewHolder.ivPic);
      viewHolder.ivDelete.setVisibility(View.GONE);
    } else {
      viewHolder.ivDelete.setVisibility(View.VISIBLE);
      DCImageLoader.load(context, picList.get(position), viewHolder.ivPic);
      viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onRemoveImgListener != null) {
            onRemoveImgListener.remove(position);
          }
          removeData(picList.get(position));
          if (picList == null || picList.size() == 0) {
            picList.add("add_pic");
          }
          notifyDataSetChanged();
        }
      });
    }
    return view;
  }


  class ViewHolder {
    ImageView ivPic;
    ImageView ivDelete;
  }

  public void removeData(String pic){
    if (TextUtils.isEmpty(pic)) return;
    // With addMax 3, [a,b,c] has no marker, so removing b gives [a,c,add_pic] and the add button
    // returns. [a,b,add_pic] is exactly full with the marker last, so removing a just gives
    // [b,add_pic].
    if (picList.size()>= addMax && (!picList.get(picList.size() - 1).equals("add_pic") || picList.size() != addMax)) {
      picList.remove(pic);
      picList.add(picList.size(), "add_pic");
      notifyDataSetChanged();
    }else {
      picList.remove(pic);
      notifyDataSetChanged();
    }
  }
  public void addData(String pic) {
    if (pic == null) return;
    picList.add(pic);
    notifyDataSetChanged();
  }

  public void addDatas(List<String> pics) {
    if (pics == null || pics.size() == 0) return;
    // The new paths go in front of the last entry, which is expected to be the marker; an empty
    // list gives index -1 and addAll throws. With addMax 3, [a,add_pic] plus [b,c] becomes
    // [a,b,c,add_pic], and the check below drops the trailing entry to leave [a,b,c].
    picList.addAll(picList.size()-1, pics);

    if (picList.size()>addMax){
      picList.remove(picList.size()-1);
    }
    notifyDataSetChanged();
  }

  /**
   * 获取已上传的图片
   */
  public List<String> getUpPicData() {
    // The add slot, when it is the last entry, is removed from the adapter's own list.
    if (!picList.isEmpty() && picList.get(picList.size() - 1).equals("add_pic")){
     picList.remove(picList.size() - 1);
    }
    return picList;
  }

  public interface OnRemoveImgListener {
    void remove(int position);
  }
}
