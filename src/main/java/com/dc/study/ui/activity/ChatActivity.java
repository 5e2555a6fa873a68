/*
 * Runs a one-to-one chat screen with the user named in the launch intent. A pull-to-refresh load
 * calls getData, whose first page opens the chat through UserService; the onChatOpen reply then
 * fills the shared requestMsg with chat and user ids. Later pages prepend older messages. Text
 * goes straight to send(). Images and files are first uploaded through QiNiuService, and
 * onQiNiuUpFileSuccess finishes requestMsg before calling send(). Each successful send appends a
 * local copy built from requestMsg. The image, file, send and call actions do nothing until
 * chatOpen has arrived.
 */
package com.dc.study.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.constant.AppConstant;
import com.dc.study.modle.ChatOpen;
import com.dc.study.modle.Msg;
import com.dc.study.modle.QiNiuFileResult;
import com.dc.study.modle.RequestMsg;
import com.dc.study.modle.UserInfo;
import com.dc.study.net.HttpListResult;
import com.dc.study.service.QiNiuService;
import com.dc.study.service.UserService;
import com.dc.study.ui.activity.bigimg.BigImgViewPagerActivity;
import com.dc.study.ui.adapter.ChatAdapter;
import com.dc.study.ui.base.BaseRefreshActivity;
import com.dc.study.utils.ChoosePicUtil;
import com.dc.study.utils.FileChooseUtil;
import com.welrovio.uilib.listener.OnTextChangeListener;
import com.welrovio.utilslib.CallUtil;
import com.welrovio.utilslib.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.MyClassicsHeader;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for the chat, page, send and file-mark replies from UserService and for
 * upload replies from QiNiuService, all registered in initDataAndView.
 */
public class ChatActivity extends BaseRefreshActivity implements UserCallback.OnChatOpenCallback, UserCallback.OnMsgPageCallback, UserCallback.OnMsgSendCallback, QiNiuService.OnQiNiuUpFileCallback, UserCallback.OnMsgFileMarkCallback {


    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.llInput)
    LinearLayout llInput;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.tvImg)
    TextView tvImg;
    @BindView(R.id.tvFile)
    TextView tvFile;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;


    /**
     * Read from the launch intent in initDataAndView, under the same keys that startChatActivity
     * writes.
     */
    private String toUserName;
    private String toUserId;
    /**
     * Copied into the level of every text message in onViewClicked.
     */
    private String toLevel;
    /**
     * Stays null until onChatOpen runs, and every click action except report and attachment toggle
     * checks it first.
     */
    private ChatOpen chatOpen;
    private ChatAdapter chatAdapter;
    /**
     * One object reused for every send: chat and user ids are set once in onChatOpen, while
     * content, type and fileSize are overwritten before each send; onMsgSend reads it back to
     * build the local message.
     */
    private RequestMsg requestMsg;
    private UserService userService;
    private QiNiuService qiNiuService;

    private int role;

    /**
     * Puts the three extras that initDataAndView reads back under the same keys.
     */
    public static void startChatActivity(Activity activity, String toUserId, String toUserName, String toLevel) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("toUserName", toUserName);
        intent.putExtra("toLevel", toLevel);
        activity.startActivity(intent);
    }

    /**
     * Same as above, but started for a result; the caller always gets RESULT_OK because
     * initDataAndView sets it first.
     */
    public static void startChatActivity(Activity activity, String toUserId, String toUserName, String toLevel, int requestCode) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("toUserId", toUserId);
        intent.putExtra("toUserName", toUserName);
        intent.putExtra("toLevel", toLevel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // A new header is set each time this getter is called.
        smartRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
        return smartRefreshLayout;
    }


    @Override
    @SuppressLint("CheckResult")
    protected void initDataAndView() {


        // Set before anything else, so leaving the screen in any way reports RESULT_OK to a caller
        // that used a request code.
        setResult(Activity.RESULT_OK);

        super.initDataAndView();
        toUserName = getIntent().getStringExtra("toUserName");
        toUserId = getIntent().getStringExtra("toUserId");
        toLevel = getIntent().getStringExtra("toLevel");
        requestMsg = new RequestMsg();


        setToolbarTitle(toUserName);

        // getData reads userInfo, so it has to be set before the autoRefresh call at the end of
        // this method.
        userInfo = getUserInfo();
        role = userInfo.getRole();


        userService = new UserService();
        userService.setOnChatOpenCallback(this);
        userService.setOnMsgPageCallback(this);
        userService.setOnMsgSendCallback(this);
        userService.setOnMsgFileMarkCallback(this);

        qiNiuService = new QiNiuService();
        qiNiuService.setOnQiNiuUpFileCallback(this);

        // Focusing the text box hides the image/file row that ivAdd opens.
        etInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                llBottom.setVisibility(View.GONE);

            }
        });
        // Keeps exactly one of the send button and the add button visible: send for non-empty
        // text, add for empty text, so tapping send always has text behind it.
        etInput.addTextChangedListener(new OnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String text = etInput.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    tvSend.setVisibility(View.GONE);
                    ivAdd.setVisibility(View.VISIBLE);
                } else {
                    tvSend.setVisibility(View.VISIBLE);
                    ivAdd.setVisibility(View.GONE);

                }
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        chatAdapter = new ChatAdapter(new ArrayList<>());
        recyclerview.setAdapter(chatAdapter);

        // Child clicks are dispatched on the row's view type: image rows open the large viewer
        // with that single image, and file rows download the file named by the message content.
        chatAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            Msg item = (Msg) adapter.getItem(position);
            int viewType = adapter.getItemViewType(position);

            switch (viewType) {

                // 图片消息
                case ChatAdapter.item_chat_msg_mine_img:
                case ChatAdapter.item_chat_msg_other_img:

                    ArrayList<String> images = new ArrayList<>();
                    images.add(item.getContent());

                    BigImgViewPagerActivity.startBigImgViewPagerActivity(this, images, 0);


                    break;
                // 文件消息
                case ChatAdapter.item_chat_msg_mine_file:
                case ChatAdapter.item_chat_msg_other_file:
                    //下载文件
                    String url = item.getContent();
                    //切割URL的文件名
                    int slashIndex = url.lastIndexOf("/");
                    // Example: ".../a/report.pdf" gives fileName "report.pdf", suffix "pdf" and
                    // baseName "report". A last segment with no dot keeps its whole name and suffix "".
                    String fileName = url.substring(slashIndex + 1);
                    int dotIndex = fileName.lastIndexOf(".");
                    String suffix = dotIndex < 0 ? "" : fileName.substring(dotIndex + 1);
                    String baseName = dotIndex < 0 ? fileName : fileName.substring(0, dotIndex);


                    // Debug logging of the split name parts.
                    L.e("ThreadName==" + "substring1=" + suffix);
                    L.e("ThreadName==" + "substring2=" + baseName);


                    // Every download and its progress timers are kept in disposables, which
                    // onDestroy disposes.
                    CompositeDisposable ticks = new CompositeDisposable();
                    disposables.add(ticks);
                    // The progress listener reports bytes read and total length; only the finished
                    // report is moved to the UI thread directly.
                    disposables.add(qiNiuService.downLoadFileProgress(this, url, baseName, suffix, (url1, bytesRead, contentLength, done) -> {
                        if (done) {
                            runOnUiThread(() -> {
                                // Ticks still waiting would set the finished row back to a partial size.
                                disposables.remove(ticks);
                                item.setFileSize(contentLength);
                                item.setFileStatus(1);
                                item.setCurrentSize(contentLength);
                                chatAdapter.notifyItemChanged(position);
                                // Tells the server this file message was downloaded, by message
                                // id; the reply goes to onMsgFileMark.
                                userService.msgFileMark("" + item.getId());

                            });
                        } else {
                            // Each progress report schedules its own 2-second timer, so the row
                            // shows sizes about 2 seconds behind the download.
                            ticks.add(Observable.timer(2, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> {
                                        item.setFileSize(contentLength);
                                        item.setCurrentSize(bytesRead);
                                        chatAdapter.notifyItemChanged(position);
                                    }, throwable -> {
                                    }));

                        }

                    }));


                    break;
            }
        });


        // Starts the first load, which leads to getData with pageNo 1.
        smartRefreshLayout.autoRefresh();


    }

    /**
     * Page counter for getData: the first call makes it 1 and opens the chat, and later calls
     * fetch older pages of 20 messages, e.g. the third call asks for page 3.
     */
    private int pageNo = 0;

    @Override
    public void getData() {
        // Incremented before use, so the counter starts at page 1 and never re-requests a page.
        pageNo++;
        int role = userInfo.getRole();
        if (pageNo == 1) {
            // Roles 0 and 4 pass their own level (as is to chatOpen, as a string to msgPage),
            // while all other roles pass null.
            if (role == 0 || role == 4) {
                userService.chatOpen(userInfo.getLevel(), UserInfo.getUserInfo().getId(), toUserId);
            } else {
                userService.chatOpen(null, UserInfo.getUserInfo().getId(), toUserId);
            }
        } else {
            if (role == 0 || role == 4) {
                userService.msgPage("" + userInfo.getLevel(), userInfo.getId(), toUserId, pageNo, 20);
            } else {
                userService.msgPage(null, userInfo.getId(), toUserId, pageNo, 20);
            }
        }

    }


    @OnClick({R.id.tvImg, R.id.ivAdd, R.id.tvFile, R.id.tvSend, R.id.tvCall, R.id.tvAccuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAccuse:
                //举报
                FeedbackActivity.startActivity(this, 2);
                break;
            case R.id.tvImg:
                //选择图片
                if (chatOpen != null) {
                    ChoosePicUtil.chooseTakePhoto(this, CHOOSE_IMG, 1, AppConstant.PIC_PATH);
                }
                break;
            case R.id.tvFile:
                //选择文件
                if (chatOpen != null) {
                    ChoosePicUtil.chooseFile(this, CHOOSE_FILE);
                }
                break;
            case R.id.ivAdd:
                // Toggles the image/file row.
                if (llBottom.getVisibility() == View.VISIBLE) {
                    llBottom.setVisibility(View.GONE);
                } else {
                    llBottom.setVisibility(View.VISIBLE);
                }


                break;
            case R.id.tvSend:
                //发送信息
                if (chatOpen != null) {
                    String text = etInput.getText().toString();
                    // Type 0 marks plain text, with file size 0; the chat and user ids were
                    // already put into requestMsg by onChatOpen.
                    requestMsg.setType(0);
                    requestMsg.setFileSize(0);
                    requestMsg.setLevel(toLevel);
                    requestMsg.setContent(text);
                    L.json(userInfo);
                    L.json(requestMsg);
                    send();
                }

                break;
            case R.id.tvCall:
                if (chatOpen != null) {

                    // Dials the phone number that came back with the chat.
                    CallUtil.callPhone(this, chatOpen.getPhone());
                }

                break;
        }
    }

    /**
     * Handles the first page: stores the chat, retitles the screen with its name, fills requestMsg
     * ids and replaces the list; with at least one message it scrolls to the newest after a
     * 1-second delay.
     */
    @Override
    public void onChatOpen(ChatOpen chatOpen) {
        this.chatOpen = chatOpen;
        setToolbarTitle(chatOpen.getName());
        requestMsg.setChatId(chatOpen.getId());
        requestMsg.setFromUser(chatOpen.getFromUser());
        requestMsg.setToUser(chatOpen.getToUser());


        List<Msg> msgList = chatOpen.getMsgList();
        chatAdapter.setNewData(msgList);
        if (msgList.size() > 0) {
            recyclerview.postDelayed(() -> {
                recyclerview.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }, 1000);
        }

    }

    /**
     * Older pages are inserted at index 0, above what is shown; fewer than 20 records, e.g. 7,
     * means the last page and stops further loading.
     */
    @Override
    public void onMsgPage(HttpListResult<Msg> msgHttpListResult) {
        List<Msg> data = msgHttpListResult.getRecords();
        if (data.size() < 20) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        chatAdapter.addData(0, data);
    }

    /**
     * Builds the sent message locally from requestMsg instead of reloading, with the current
     * user's avatar and name and role 0, then clears the input and jumps to the last row.
     */
    @Override
    public void onMsgSend() {
        //发送成功之后，将列表切换到最后一位。
        Msg msg = new Msg();
        msg.setContent(requestMsg.getContent());
        msg.setHeadImg(UserInfo.getUserInfo().getHeadImg());
        msg.setName(UserInfo.getUserInfo().getName());
        msg.setRole(0);

        msg.setType(requestMsg.getType());
        // fileSize is set by file uploads and cleared for text and images.
        msg.setFileSize(requestMsg.getFileSize());


        chatAdapter.addData(msg);
        etInput.setText("");
        recyclerview.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    @Override
    public void loading() {
        showLoadDialog();
    }


    @Override
    public void complete() {
        // Closes the dialog and also ends the pull-to-refresh animation.
        dismissLoadDialog();
        smartRefreshLayout.finishRefresh();
    }


    /**
     * Request codes for the pickers, also passed to postFile as the upload type, so
     * onQiNiuUpFileSuccess can tell a file from an image.
     */
    private final int CHOOSE_IMG = 1895;
    private final int CHOOSE_FILE = 1894;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == CHOOSE_FILE) {
                //选择文件
                Uri uri = data.getData();
                String path = "";
                // File-scheme URIs already carry a path; other URIs are resolved by
                // FileChooseUtil, using getPath above SDK 19 and getRealPathFromURI otherwise.
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    path = uri.getPath();

                } else {
                    if (Build.VERSION.SDK_INT > 19) {
                        path = FileChooseUtil.getPath(this, uri);
                    } else {
                        path = FileChooseUtil.getRealPathFromURI(this, uri);
                    }
                }
                // Files use the postFile overload with the extra true flag; images use the one
                // without it.
                qiNiuService.postFile(true, path, CHOOSE_FILE);


            } else if (requestCode == CHOOSE_IMG) {
                //选择图片
                List<String> images = Matisse.obtainPathResult(data);
                // Only the first path is uploaded, matching the single-image limit passed to
                // chooseTakePhoto.
                qiNiuService.postFile(images.get(0), CHOOSE_IMG);

            }
        }

    }


    /**
     * Sends whatever requestMsg currently holds, so its fields must be filled first.
     */
    private void send() {
        userService.msgSend(requestMsg);
    }


    /**
     * Finishes requestMsg with the uploaded URL as content: type 2 with the upload's total size
     * for files, type 1 with size 0 for images, then sends it.
     */
    @Override
    public void onQiNiuUpFileSuccess(QiNiuFileResult qiNiuFileResult, int type) {

        String url = qiNiuFileResult.getUrl();
        requestMsg.setContent(url);

        if (CHOOSE_FILE == type) {
            requestMsg.setType(2);
            requestMsg.setFileSize(qiNiuFileResult.getTotalSize());
        } else if (CHOOSE_IMG == type) {
            requestMsg.setType(1);
            requestMsg.setFileSize(0);
        }
        send();
    }

    /**
     * Holds every download and progress timer started from file rows.
     */
    private CompositeDisposable disposables = new CompositeDisposable();


    @Override
    protected void onDestroy() {
        // Cancels every download and progress timer still running.
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * The file-mark reply needs no UI change.
     */
    @Override
    public void onMsgFileMark() {

    }
}
