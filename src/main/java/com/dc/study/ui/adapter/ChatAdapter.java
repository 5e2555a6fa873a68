/*
 * Chat list with six layouts. getItemViewType maps each Msg's role and type to a layout id: role 0
 * gives the own-side layouts, any other role the other-side ones, and type 0, 1 or 2 selects text,
 * image or file. convert fills the avatar and then the text, the image, or a file card holding a
 * name, a size and status label, and a progress bar. Child clicks on the image, the file card and
 * item_chat_msg_other_file reach the adapter's child-click listener.
 */
package com.dc.study.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.modle.Msg;
import com.welrovio.uilib.help.MyViewHolder;
import com.welrovio.utilslib.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Msg, MyViewHolder> {
    /**
     * These values serve both as view type ids returned by getItemViewType and as keys passed to
     * addItemType, so each must stay distinct.
     */
    public final static int item_chat_msg_mine_text = 0;//自己发送的文字
    public final static int item_chat_msg_mine_img = 1;//自己发送的图片
    public final static int item_chat_msg_mine_file = 2;//自己发送的文件
    public final static int item_chat_msg_other_text = 3;//别人发送的文字
    public final static int item_chat_msg_other_img = 4;//别人发送的图片
    public final static int item_chat_msg_other_file = 5;//别人发送的文件


    /**
     * No single layout id goes to super; every view type gets its own layout registered here.
     */
    public ChatAdapter(@Nullable List<Msg> data) {
        super(data);
        addItemType(item_chat_msg_mine_text, R.layout.item_chat_msg_mine_text);
        addItemType(item_chat_msg_mine_img, R.layout.item_chat_msg_mine_img);
        addItemType(item_chat_msg_mine_file, R.layout.item_chat_msg_mine_file);
        addItemType(item_chat_msg_other_text, R.layout.item_chat_msg_other_text);
        addItemType(item_chat_msg_other_img, R.layout.item_chat_msg_other_img);
        addItemType(item_chat_msg_other_file, R.layout.item_chat_msg_other_file);
    }

    @Override
    public int getItemViewType(int position) {
        Msg msg = getData().get(position);
        int role = msg.getRole();
        int type = msg.getType();
        if (role == 0) {
            if (type == 0) {
                return item_chat_msg_mine_text;
            } else if (type == 1) {
                return item_chat_msg_mine_img;
            } else if (type == 2) {
                return item_chat_msg_mine_file;
            }
        } else {
            if (type == 0) {
                return item_chat_msg_other_text;
            } else if (type == 1) {
                return item_chat_msg_other_img;
            } else if (type == 2) {
                return item_chat_msg_other_file;
            }
        }
        // Reached only for a type other than 0, 1 or 2, leaving the choice to the base class.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(@NonNull MyViewHolder helper, Msg item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case item_chat_msg_mine_text:
            case item_chat_msg_other_text:
                helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg());
                helper.setText(R.id.tvText, item.getContent());
                break;
            case item_chat_msg_mine_img:
            case item_chat_msg_other_img:
                helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg());
                helper.loadRateImage(R.id.tvImg, item.getContent(), 10);
                helper.addOnClickListener(R.id.tvImg);
                break;
            case item_chat_msg_mine_file:
            case item_chat_msg_other_file:
                helper.loadRoundImage(R.id.ivAvatar, item.getHeadImg());
                String content = item.getContent();
                // With no slash, lastIndexOf returns -1 and the whole content becomes the name;
                // "a/b/c.pdf" gives "c.pdf".
                int lastIndex = content.lastIndexOf("/");
                String fileName = content.substring(lastIndex + 1);
                helper.setText(R.id.tvFileTitle, fileName);

                long fileSize = item.getFileSize();// 字节单位
                // Kept as "0M" when fileSize is zero or negative.
                String sizeStr = "0M";
                if (fileSize > 0) {
                    if (fileSize < 1024000) {
                        // Below 1024000 bytes the size is divided by 1000 and truncated to two
                        // places, e.g. 1536 bytes gives 1.53 before formatting and the "KB"
                        // suffix.
                        BigDecimal bigDecimal = new BigDecimal(fileSize).divide(new BigDecimal("1000"), 2, BigDecimal.ROUND_DOWN);
                        sizeStr = BigDecimalUtils.getString(bigDecimal, "0") + "KB";
                    } else {
                        // Divides by 1000 and then by 1024, truncating, e.g. 2048000 bytes gives
                        // 2048 and then 2.00 before the "M" suffix.
                        BigDecimal bigDecimal = new BigDecimal(fileSize).divide(new BigDecimal("1000"), 8, BigDecimal.ROUND_DOWN)
                                .divide(new BigDecimal("1024"), 2, BigDecimal.ROUND_DOWN);
                        sizeStr = BigDecimalUtils.getString(bigDecimal, "0") + "M";
                    }
                }
                int fileStatus = item.getFileStatus();// 文件状态 0 未下载 1 已下载
                ProgressBar progressBar = helper.getView(R.id.progressBar);
                // Status 0 appends "未下载" and hides the bar, and 1 appends "已下载" and shows it; any
                // other value adds no label.
                if (fileStatus == 0) {
                    sizeStr += "/" + "未下载";
                    progressBar.setVisibility(View.GONE);
                } else if (fileStatus == 1) {
                    sizeStr += "/" + "已下载";
                    progressBar.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tvSizeAndState, sizeStr);

                helper.addOnClickListener(R.id.clFile);
                long currentSize = item.getCurrentSize();
                // This check runs after the status branch, so its visibility choice overrides the
                // one made there.
                if (currentSize > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    // Both values are in thousands of bytes, e.g. 512000 of 2048000 gives progress
                    // 512 of max 2048; a fileSize under 1000 gives a max of 0.
                    int progress = (int) (currentSize / 1000);
                    int max = (int) (fileSize / 1000);
                    progressBar.setMax(max);
                    progressBar.setProgress(progress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                break;
        }
        // Registered after the switch, so it applies to every view type, not only the other-side
        // file layout.
        helper.addOnClickListener(R.id.item_chat_msg_other_file);

    }
}
