/*
 * Composes and publishes a notice. It reads the recipients and a partly filled NoticeRequest from
 * the launching Intent, lets the user pick up to 9 pictures and one attachment, then publishes.
 * Each picked picture or file is uploaded through QiNiuService first, and onQiNiuUpPicSuccess
 * stores the returned key: a picture key goes into imgs and an attachment key into noticeRequest.
 * imgs is also the adapter's data and keeps the "add" placeholder last while fewer than 9 pictures
 * are held, which is why the counts subtract one. commit checks title and content, joins the
 * picture keys with commas and sends the request through NoticeService, whose callbacks drive the
 * loading dialog and the exit on success.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.event.CreateNoticeEvent;
import com.dc.study.modle.NoticeRequest;
import com.dc.study.modle.SchoolData;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.NoticeService;
import com.dc.study.service.QiNiuService;
import com.dc.study.ui.activity.bigimg.BigImgViewPagerActivity;
import com.dc.study.ui.adapter.AddNoticeImgAdapter;
import com.dc.study.ui.adapter.AddNoticeReceivePeopleAdapter;
import com.dc.study.ui.base.BaseUiActivity;
import com.dc.study.utils.ChoosePicUtil;
import com.dc.study.utils.FileChooseUtil;
import com.welrovio.uilib.widget.MyTextView;
import com.welrovio.utilslib.T;
import com.zhihu.matisse.Matisse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddNoticeActivity extends BaseUiActivity implements QiNiuService.OnQiNiuUpPicCallback, NoticeCallback.OnNoticePublishCallback {

    // Placeholder entry shown as the "add picture" tile at the end of the image list
    public static final String add = "add";
    @BindView(R.id.tvSendDataInfo)
    TextView tvSendDataInfo;
    @BindView(R.id.tvAddSendData)
    MyTextView tvAddSendData;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rvReceivePeople)
    RecyclerView rvReceivePeople;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    private AddNoticeImgAdapter addNoticeImgAdapter;
    /**
     * Holds upload keys plus the trailing placeholder, and is the list handed to
     * addNoticeImgAdapter, so edits show after setNewData.
     */
    private List<String> imgs;
    private QiNiuService qiNiuService;
    /**
     * Request codes for the picture picker and the file chooser, matched in onActivityResult.
     */
    private final int CHOOSE_IMG = 30499;
    /**
     * Upload type tags passed to postFile with each upload; onQiNiuUpPicSuccess branches on the
     * same values.
     */
    public static final int post_fujian = 17461;
    public static final int post_img = 17464;
    private final int CHOOSE_FILE = 29478;
    private List<SchoolData> students;
    private NoticeRequest noticeRequest;
    private NoticeService noticeService;

    /**
     * students is cast to Serializable for the extra, so the list passed in must be a Serializable
     * implementation.
     */
    public static void startAddNoticeActivity(Activity activity, List<SchoolData> students, NoticeRequest noticeRequest) {
        Intent intent = new Intent(activity, AddNoticeActivity.class);
        intent.putExtra("students", (Serializable) students);
        intent.putExtra("noticeRequest", noticeRequest);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notice;
    }

    @Override
    protected void initDataAndView() {
        setToolbarTitle("发公告");
        // Both extras come back through getSerializableExtra. noticeRequest is written to by
        // commit and by the attachment upload, so it must not be null.
        noticeRequest = (NoticeRequest) getIntent().getSerializableExtra("noticeRequest");
        students = (List<SchoolData>) getIntent().getSerializableExtra("students");
        // The upload callback is registered here, before initImg wires the click listeners that
        // can start an upload.
        qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpPicCallback(this);
        noticeService = new NoticeService();
        initImg();
        initReceiver();
    }

    private void initReceiver() {
        rvReceivePeople.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Recipients are shown as a horizontal strip backed directly by the students list from the
        // Intent.
        AddNoticeReceivePeopleAdapter addNoticeReceivePeopleAdapter = new AddNoticeReceivePeopleAdapter(R.layout.item_add_notice_receiver, students);
        rvReceivePeople.setAdapter(addNoticeReceivePeopleAdapter);
    }

    private void initImg() {

        // Three columns, so the 9-picture limit fills at most three rows.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));

        addNoticeImgAdapter = new AddNoticeImgAdapter(R.layout.item_add_notice_img, new ArrayList<>());

        rvImg.setAdapter(addNoticeImgAdapter);

        addNoticeImgAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = (String) adapter.getData().get(position);
            if (add.equals(item)) {


                // Remaining slots out of 9, not counting the "add" placeholder
                int count = 9 - imgs.size() + 1;

                // For example, with 4 pictures plus the placeholder, size is 5 and count is 9 - 5
                // + 1 = 5.
                ChoosePicUtil.chooseTakePhotoByCondition(AddNoticeActivity.this, CHOOSE_IMG, count, AppConstant.PIC_PATH);
            } else {
                List<String> data = adapter.getData();
                ArrayList<String> strings = new ArrayList<>();
                for (String s : data) {
                    if (!add.equals(s)) {
                        strings.add(s);
                    }
                }
                // The copy keeps the adapter order without the trailing "add" tile, so position
                // still points at the tapped item.
                BigImgViewPagerActivity.startBigImgViewPagerActivity(AddNoticeActivity.this, strings, position);
            }
        });
        addNoticeImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ivDel:
                    // position indexes imgs directly because imgs is the data passed to the
                    // adapter.
                    imgs.remove(position);
                    // A size of 8 after removal comes from either 9 pictures without a placeholder
                    // or 8 pictures plus the placeholder. The last-item check appends "add" only
                    // in the first case, reopening picking.
                    if (imgs.size() == 8) {
                        if (!imgs.get(imgs.size() - 1).equals(add)) {
                            imgs.add(add);
                        }
                    }
                    adapter.setNewData(imgs);
                    // The placeholder is always last after a delete, so it is not counted.
                    tvCount.setText(imgs.size() - 1 + "/9");
                    break;
            }
        });
        // imgs is created after the listeners are set; they read it only on click, and by then it
        // exists.
        imgs = new ArrayList<>();
        imgs.add(add);
        addNoticeImgAdapter.setNewData(imgs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            if (requestCode == CHOOSE_IMG) {

                // Each selected path starts its own upload, and a picture appears in the grid only
                // once its upload succeeds.
                List<String> list = Matisse.obtainPathResult(data);

                for (String s : list) {
                    qiNiuService.postFile(s, post_img);
                }

            } else if (requestCode == CHOOSE_FILE) {

                Uri uri = data.getData();
                String path = null;
                // A file: URI already carries the filesystem path; other schemes are resolved
                // through FileChooseUtil, with a different helper at API 19 and below.
                if ("file".equalsIgnoreCase(uri.getScheme())) {

                    path = uri.getPath();

                } else if (Build.VERSION.SDK_INT > 19) {

                    path = FileChooseUtil.getPath(this, uri);
                } else {

                    path = FileChooseUtil.getRealPathFromURI(this, uri);
                }

                qiNiuService.postFile(path, post_fujian);
            }
        }
    }

    @OnClick({R.id.tvAddSendData, R.id.tvCommit, R.id.tvSendDataInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddSendData:
            case R.id.tvSendDataInfo:
                // Both the add button and the attachment label open the chooser, and a later
                // upload overwrites the attachment key in noticeRequest.
                ChoosePicUtil.chooseFile(this, CHOOSE_FILE);
                break;
            case R.id.tvCommit:
                commit();
                break;
        }
    }

    private void commit() {

        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(title)) {
            T.show("请输入标题");
            return;
        }

        // The title is stored before the content check, so an empty content returns early with the
        // title already set but nothing sent.
        noticeRequest.setTitle(title);

        if (TextUtils.isEmpty(content)) {
            T.show("请输入内容");
            return;
        }

        noticeRequest.setContent(content);

        // Keys are joined with commas, skipping the placeholder. For example, [k1, k2, add] gives
        // "k1,k2,", and the substring drops the trailing comma to give "k1,k2". With no pictures
        // the builder stays empty and img is not set.
        StringBuilder stringBuilder = new StringBuilder("");
        if (imgs != null && imgs.size() > 0) {

            for (String key : imgs) {
                if (!key.equals(add)) {
                    stringBuilder.append(key).append(",");
                }
            }
        }
        if (stringBuilder.length() > 0) {
            String resultStr = stringBuilder.substring(0, stringBuilder.length() - 1);
            noticeRequest.setImg(resultStr);
        }
        // The sender id is read from the stored UserInfo at send time.
        noticeRequest.setUserId(UserInfo.getUserInfo().getId());
        // The activity is passed as the callback, implementing loading, complete and
        // onNoticePublish.
        noticeService.noticePublish(noticeRequest, this);
    }

    @Override
    public void onQiNiuUpPicSuccess(String key, int type) {

        if (type == post_fujian) {
            noticeRequest.setAttachment(key);
            tvAddSendData.setVisibility(View.GONE);
            // Only the extension is shown: the key "a/b.pdf" gives ".pdf" and the label "附件.pdf",
            // and a key with no dot gives just "附件".
            int index = key.lastIndexOf(".");

            String temp = index >= 0 ? key.substring(index) : "";

            tvSendDataInfo.setText("附件" + temp);
            tvSendDataInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wenjian, 0, 0, 0);
        } else if (type == post_img) {

            // Inserting at size - 1 keeps the placeholder last; for example, [k1, add] becomes
            // [k1, k2, add].
            imgs.add(imgs.size() - 1, key);

            // A size above 9 means 9 pictures plus the placeholder, so the placeholder is dropped
            // and no more pictures can be picked.
            if (imgs.size() > 9) {

                imgs.remove(add);

                tvCount.setText("9/9");
            } else {
                tvCount.setText(imgs.size() - 1 + "/9");
            }

            addNoticeImgAdapter.setNewData(imgs);
        }
    }


    @Override
    public void loading() {
        // Called around the publish request to show and hide the loading dialog.
        showLoadDialog();
    }

    @Override
    public void complete() {
        dismissLoadDialog();
    }

    @Override
    public void onNoticePublish() {
        T.show("发布成功");
        // Subscribers are notified through EventBus, then the result screen opens and this one
        // finishes.
        EventBus.getDefault().post(new CreateNoticeEvent());
        startActivity(NoticeCommitResultActivity.class);
        finish();
    }
}
