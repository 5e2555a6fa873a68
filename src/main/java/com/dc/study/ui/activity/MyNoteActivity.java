/*
 * Loads the current user's note into an editor and saves edits back through UserService. On setup,
 * myNote is requested with the user's id and level, the level sent as a string. onMyNoteMark
 * stores the returned note, puts its text in the editor and moves the cursor to the end. Tapping
 * save writes the edited text into that same MyNote object, sends it to myNoteEdit, and
 * onEditMyNoteMark then shows a message and closes the screen. loading and complete show and
 * dismiss the base class's load dialog.
 */
package com.dc.study.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.modle.MyNote;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.T;

public class MyNoteActivity extends BaseUiActivity implements UserCallback.OnEditMyNoteCallback, UserCallback.OnMyNoteCallback {


    private UserService userService;


    @BindView(R.id.etContent)
    EditText etContent;
    /**
     * Stays null until onMyNoteMark delivers a note; while it is null, save taps do nothing and
     * empty text is refused.
     */
    private MyNote myNote;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_note;
    }


    @Override
    protected void initDataAndView() {
        setToolbarTitle("我的笔记");
        userService = new UserService();
        userService.myNote(UserInfo.getUserInfo().getId(),UserInfo.getUserInfo().getLevel()+"",this);
    }



    @BindView(R.id.tvSave)
    TextView tvSave;

    @OnClick(R.id.tvSave)
    public void onViewClicked() {
        if(myNote!=null){
            String content = etContent.getText().toString();
            if(TextUtils.isEmpty(content)){
                T.show("请输入内容");
            }else{
                myNote.setContent(content);
                userService.myNoteEdit(myNote,this);
            }
        }
    }

    @Override
    public void onEditMyNoteMark() {
        T.show("保存成功");
        finish();
    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onMyNoteMark(MyNote myNote) {
        this.myNote = myNote;
        if(myNote!=null) {
            String content = myNote.getContent();
            etContent.setText(content);
            etContent.setSelection(content.length());
        }
    }
}
