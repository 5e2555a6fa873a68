/*
 * Shows one notice's details in one of two modes: a recipient can read, download and hand in a
 * file, while the publishing teacher sees the receivers. The start helpers put the Notice and the
 * page type into the Intent. initDataAndView reads them, sets up two lists, shows or hides views
 * by mode, registers callbacks with NoticeService and QiNiuService, and starts a refresh. getData
 * picks the request by mode, and both detail callbacks end in onNoticeDetails, which fills the
 * screen. A picked file is uploaded through QiNiuService; its key is then sent to
 * noticeHuiChuanData, whose callback shows the handed-in file.
 */
package com.dc.study.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.Notice;
import com.dc.study.modle.NoticeReceiver;
import com.dc.study.service.NoticeService;
import com.dc.study.service.QiNiuService;
import com.dc.study.ui.adapter.NoticeDetailsImgAdapter;
import com.dc.study.ui.adapter.NoticeDetailsReceivePeopleAdapter;
import com.dc.study.ui.base.BaseRefreshActivity;
import com.dc.study.utils.ChoosePicUtil;
import com.dc.study.utils.FileChooseUtil;
import com.welrovio.uilib.widget.MyTextView;
import com.welrovio.utilslib.PermissionsUtils;
import com.welrovio.utilslib.RxPermissionsCallbackUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyNoticeDetailsActivity extends BaseRefreshActivity implements NoticeCallback.OnNoticeDetailsCallback, NoticeCallback.OnNoticeReadedCallback, QiNiuService.OnQiNiuUpPicCallback, NoticeCallback.OnNoticeHuiChuanDataCallback, NoticeCallback.OnTeacherNoticeDetailsCallback {

    /**
     * 从查看消息页面进来
     */
    public static final int see_notice = 21588;
    /**
     * 从根据用户获取公告列表进来（这是老师发布的公告）
     */
    public static final int my_push_notice = 21589;


    /**
     * The notice is read back with getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void startMyNoticeDetailsActivity(Activity activity, Notice notice, int pageType) {
        Intent intent = new Intent(activity, MyNoticeDetailsActivity.class);
        intent.putExtra("notice", notice);
        intent.putExtra("pageType", pageType);
        activity.startActivity(intent);
    }

    /**
     * Same as the helper above but uses startActivityForResult. onNoticeReaded sets RESULT_OK, so
     * a caller using this form learns that the notice was marked read.
     */
    public static void startMyNoticeDetailsActivity(Activity activity, Notice notice, int pageType,int requestCode) {
        Intent intent = new Intent(activity, MyNoticeDetailsActivity.class);
        intent.putExtra("notice", notice);
        intent.putExtra("pageType", pageType);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notice_details;
    }

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    private NoticeService noticeService;

    @BindView(R.id.tvNewsName)
    TextView tvNewsName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvFuJian)
    TextView tvFuJian;
    @BindView(R.id.tvReceivePeople)
    TextView tvReceivePeople;
    @BindView(R.id.rvReceivePeople)
    RecyclerView rvReceivePeople;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvDownload)
    TextView tvDownload;
    @BindView(R.id.tvSendData)
    TextView tvSendData;
    @BindView(R.id.tvSendDataInfo)
    TextView tvSendDataInfo;
    @BindView(R.id.tvAddSendData)
    MyTextView tvAddSendData;
    @BindView(R.id.tvDelSendData)
    MyTextView tvDelSendData;
    @BindView(R.id.tvReaded)
    TextView tvReaded;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvLine1)
    TextView tvLine1;

    private NoticeDetailsImgAdapter noticeDetailsImgAdapter;
    private NoticeDetailsReceivePeopleAdapter noticeDetailsReceivePeopleAdapter;
    /**
     * Holds see_notice or my_push_notice. Each check tests for one of the two, so any other value
     * acts like the mode that is not tested.
     */
    private int pageType;
    /**
     * Starts as the Intent's object and is replaced by the server's copy in onNoticeDetails.
     */
    private Notice notice;
    private QiNiuService qiNiuService;

    @Override
    protected void initDataAndView() {
        super.initDataAndView();
        setToolbarTitle("公告详情");

        // If the extra is missing, the page falls back to see_notice, the recipient mode.
        pageType = getIntent().getIntExtra("pageType",see_notice);
        notice = (Notice) getIntent().getSerializableExtra("notice");

        rvImg.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL, false));
        noticeDetailsImgAdapter = new NoticeDetailsImgAdapter(R.layout.item_notice_details_img,new ArrayList<>());
        rvImg.setAdapter(noticeDetailsImgAdapter);

        rvReceivePeople.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL, false));
        noticeDetailsReceivePeopleAdapter = new NoticeDetailsReceivePeopleAdapter(R.layout.item_notice_details_receive_people,new ArrayList<>());
        rvReceivePeople.setAdapter(noticeDetailsReceivePeopleAdapter);

        // Recipient mode shows the read state and hides the receiver list. Any other value,
        // including my_push_notice, shows the receivers instead.
        if(see_notice==pageType) {
            tvState.setVisibility(View.VISIBLE);
            tvReceivePeople.setVisibility(View.GONE);
            rvReceivePeople.setVisibility(View.GONE);
        }else{
            tvState.setVisibility(View.GONE);
            tvReceivePeople.setVisibility(View.VISIBLE);
            rvReceivePeople.setVisibility(View.VISIBLE);
        }

        noticeService = new NoticeService();
        noticeService.setOnNoticeDetailsCallback(this);
        noticeService.setOnNoticeHuiChuanDataCallback(this);

        noticeService.setOnTeacherNoticeDetailsCallback(this);

        qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpPicCallback(this);

        // Must exist before any download tap, because tvDownload uses it to request storage
        // permission.
        permissionsUtils = new PermissionsUtils(this);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getData() {
        // Only the id of the current notice is sent. Both requests deliver into onNoticeDetails,
        // through onTeacherNoticeDetails for the teacher mode.
        if(see_notice==pageType) {
            noticeService.noticeDetails(notice.getId());
        }else{
            noticeService.teacherNoticeDetails(notice.getId());
        }
    }

    @OnClick({R.id.tvDownload, R.id.tvAddSendData, R.id.tvReaded})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDownload:
                // The download starts only from allAllow, that is, after storage permission has
                // been granted.
                permissionsUtils.getStoragePermission(new RxPermissionsCallbackUtil(this,""){
                    @Override
                    public void allAllow() {
                        String attachment = notice.getAttachment();
                        // The extension is whatever follows the last dot, so "a/b.pdf" gives
                        // "pdf". With no dot, lastIndex is -1 and the whole attachment string is
                        // passed as the extension.
                        int lastIndex = attachment.lastIndexOf(".");
                        String extension = attachment.substring(lastIndex + 1);
                        qiNiuService.downLoadFile(MyNoticeDetailsActivity.this, "附件", extension, attachment);
                    }
                });
                break;
            case R.id.tvAddSendData:
                // The picked file comes back through onActivityResult with CHOOSE_FILE as the
                // request code.
                ChoosePicUtil.chooseFile(this,CHOOSE_FILE);
                break;
            case R.id.tvReaded:
                noticeService.noticesReaded(notice.getId(),this);
                break;

        }
    }

    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    private final int CHOOSE_FILE = 12918;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results for other request codes are ignored.
        if(resultCode== Activity.RESULT_OK){
            if(requestCode==CHOOSE_FILE) {
                String path;
                Uri uri = data.getData();
                // A file URI carries its path directly. Other schemes are resolved by
                // FileChooseUtil, with getPath above KitKat and getRealPathFromURI on KitKat and
                // below.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();
                } else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
                    path = FileChooseUtil.getPath(this, uri);
                } else {//4.4及以下系统调用方法
                    path = FileChooseUtil.getRealPathFromURI(this, uri);
                }
                // Uploads with index 0. The key of the stored file then comes back through
                // onQiNiuUpPicSuccess.
                qiNiuService.postFile(path,0);
            }
        }
    }
    PermissionsUtils permissionsUtils;
    @Override
    public void onNoticeDetails(Notice noticeDetails) {
        // After this, download, mark-read and hand-in all use the server's copy of the notice,
        // including its attachment and id.
        this.notice = noticeDetails;

        tvNewsName.setText(noticeDetails.getTitle());
        // Publisher and creation time share one line, separated by four spaces.
        tvTime.setText(noticeDetails.getPublisher()+"    "+noticeDetails.getGmtCreate());

        List<String> imgList = noticeDetails.getImgList();
        noticeDetailsImgAdapter.setNewData(imgList);

        String content = noticeDetails.getContent();
        // The content is HTML and is shown as styled text, not raw markup.
        tvContent.setText(Html.fromHtml(content));

        String attachment = noticeDetails.getAttachment();
        if(TextUtils.isEmpty(attachment)){
            tvFuJian.setVisibility(View.GONE);
            tvDownload.setVisibility(View.GONE);
        }else{
            // The teacher mode never gets a download button. An empty attachment hides both the
            // label and the button.
            if(pageType!=MyNoticeDetailsActivity.my_push_notice) {
                tvDownload.setVisibility(View.VISIBLE);
            }
            tvFuJian.setVisibility(View.VISIBLE);
            tvFuJian.setText(attachmentLabel(attachment));
            tvFuJian.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wenjian,0,0,0);
        }



        // The hand-in area is shown only for recipients. With no profile, the add button shows and
        // the info text and icon are cleared; with a profile, its label and the delete button
        // appear. The teacher mode hides all four views.
        if(pageType!=MyNoticeDetailsActivity.my_push_notice) {
            String profile = noticeDetails.getProfile();
            tvSendData.setVisibility(View.VISIBLE);
            tvSendDataInfo.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(profile)) {
                tvAddSendData.setVisibility(View.VISIBLE);
                tvSendDataInfo.setText("");
                tvSendDataInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                tvSendDataInfo.setText(attachmentLabel(profile));
                tvSendDataInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wenjian, 0, 0, 0);
                tvDelSendData.setVisibility(View.VISIBLE);
            }
        }else{
            tvDelSendData.setVisibility(View.GONE);
            tvAddSendData.setVisibility(View.GONE);
            tvSendData.setVisibility(View.GONE);
            tvSendDataInfo.setVisibility(View.GONE);
        }



        // Receivers are always loaded into the adapter, but the list is visible only in the
        // teacher mode, as set in initDataAndView.
        List<NoticeReceiver> receivers = noticeDetails.getReceivers();
        noticeDetailsReceivePeopleAdapter.setNewData(receivers);

        if(pageType!=MyNoticeDetailsActivity.my_push_notice) {
            tvReaded.setVisibility(View.VISIBLE);
        }

        // Status 1 is shown as read: the button is disabled and greyed, and both labels read 已读.
        // Any other status keeps the button enabled in the primary colour and shows 未读.
        if (noticeDetails.getStatus() == 1) {
            tvReaded.setEnabled(false);
            tvReaded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisableTextBlack)));
            tvReaded.setText("已读");
            tvState.setTextColor(getResources().getColor(R.color.colorDisableTextBlack));
            tvState.setText("已读");
        } else {
            tvReaded.setEnabled(true);
            tvReaded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimaryDark)));
            tvReaded.setText("标记为已读");
            tvState.setText("未读");
            tvState.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    @Override
    public void loading() {
        showLoadDialog();
    }

    @Override
    public void complete() {
        // Ends the refresh animation as well as the load dialog, so whichever request finishes
        // also stops a pull-to-refresh.
        smartRefreshLayout.finishRefresh();
        dismissLoadDialog();
    }

    @Override
    public void onNoticeReaded() {
        // Applies the same read styling as status 1 without reloading the notice.
        tvReaded.setEnabled(false);
        tvReaded.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorDisableTextBlack)));
        tvReaded.setText("已读");
        tvState.setTextColor(getResources().getColor(R.color.colorDisableTextBlack));
        tvState.setText("已读");
        // Only a caller that started this screen with a request code receives this RESULT_OK.
        setResult(RESULT_OK);
    }

    @Override
    public void onQiNiuUpPicSuccess(String key, int index) {
        // Links the uploaded file's key to the current notice's id. The index from postFile is not
        // used.
        noticeService.noticeHuiChuanData(key,notice.getId());
    }

    @Override
    public void onNoticeHuiChuanData(String key) {
        // Swaps the add button for delete once the hand-in is recorded.
        tvAddSendData.setVisibility(View.GONE);
        tvSendDataInfo.setText(attachmentLabel(key));
        tvSendDataInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.wenjian,0,0,0);
        tvDelSendData.setVisibility(View.VISIBLE);
    }

    /**
     * "附件" with the key's extension and its dot: "x.pdf" gives "附件.pdf", a key with no dot
     * "附件".
     */
    private static String attachmentLabel(String key) {
        int lastIndex = key.lastIndexOf(".");
        return "附件" + (lastIndex >= 0 ? key.substring(lastIndex) : "");
    }

    @Override
    public void onTeacherNoticeDetails(Notice noticeDetails) {
        // Teacher-mode details reuse the recipient rendering; pageType decides which parts are
        // shown.
        onNoticeDetails(noticeDetails);
    }
}
