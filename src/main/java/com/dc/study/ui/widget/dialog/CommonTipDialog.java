/*
 * Shows a tip dialog with a title and optional sure and cancel buttons, using the
 * dialog_comment_tip layout whose views are bound by ButterKnife annotations. setShowCancle,
 * setBtStr and setTitleStr write straight to those bound views, so the views must already be bound
 * when these setters are called. Sure runs the registered callback and then dismisses; cancel only
 * dismisses.
 */
package com.dc.study.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.ui.base.BaseDialog;

public class CommonTipDialog extends BaseDialog {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCancle)
    TextView tvCancle;
    @BindView(R.id.tvSure)
    TextView tvSure;
    private boolean showCancle = false;
    private boolean showDaTi = false;
    private OnSureClickListener onSureClickListener;
    private String contentStr;
    private String btStr;
    private String titleStr;


    public CommonTipDialog(Context context) {
        super(context);
    }


    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    /**
     * The first argument controls tvCancle and the second controls tvSure. GONE removes a button
     * from the layout, so setShowCancle(false, true) leaves only the sure button.
     */
    public void setShowCancle(boolean showCancle, boolean showDaTi) {
        this.showDaTi = showDaTi;
        this.showCancle = showCancle;
        tvSure.setVisibility(showDaTi ? View.VISIBLE : View.GONE);
        tvCancle.setVisibility(showCancle ? View.VISIBLE : View.GONE);
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setBtStr(String btStr) {
        this.btStr = btStr;
        tvSure.setText(btStr);
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        tvTitle.setText(titleStr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comment_tip;
    }



    @Override
    protected void initDataAndView() {



    }

    /**
     * Sure invokes the listener if one is set and only then dismisses. Cancel dismisses with no
     * callback, and other ids do nothing.
     */
    @OnClick({R.id.tvSure, R.id.tvCancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                if (onSureClickListener != null) {
                    onSureClickListener.onSure();
                }
                dismiss();
                break;
            case R.id.tvCancle:
                dismiss();
                break;
        }
    }


    public enum DIALOG_TYPE{
        XUAN_KE

    }

    /**
     * Called from the sure button while the dialog is still showing, just before it is dismissed.
     */
    public interface OnSureClickListener {

        void onSure();
    }
}
