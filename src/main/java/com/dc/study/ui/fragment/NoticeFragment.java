/*
 * Builds an address-book screen whose content depends on whether the signed-in user is a student.
 * On each resume, when the user is logged in, getData requests either the student address book by
 * level or the teacher address book by role together with a grade list, and in both cases it also
 * requests signed-up courses. The three callbacks fill the teacher, section and grade lists and
 * set the unread badge on MainActivity. isStudent records which branch getData took, so
 * onAddressBookSuccess knows how to read the result. headmaster is saved there for the clXiaoZhang
 * click.
 */
package com.dc.study.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dc.study.R;
import com.dc.study.callback.HomeCallback;
import com.dc.study.callback.NoticeCallback;
import com.dc.study.modle.AddressBookListResult;
import com.dc.study.modle.AddressBookResult;
import com.dc.study.modle.SignUpCourseResult;
import com.dc.study.modle.StudentAboutResult;
import com.dc.study.modle.TeacherStudentInfo;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.HomeService;
import com.dc.study.service.NoticeService;
import com.dc.study.ui.activity.ChatActivity;
import com.dc.study.ui.activity.MainActivity;
import com.dc.study.ui.activity.NewAddNoticeChooseSingleActivity;
import com.dc.study.ui.activity.NoticeActivity;
import com.dc.study.ui.activity.SearchAllActivity;
import com.dc.study.ui.adapter.StudentAboutAdapter;
import com.dc.study.ui.adapter.TeacherAdapter;
import com.dc.study.ui.adapter.TeacherOrStudentAdapter;
import com.dc.study.ui.base.BaseFragment;
import com.welrovio.utilslib.DCImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment implements NoticeCallback.OnAddressBookCallback, NoticeCallback.OnStudentAboutCallback, HomeCallback.OnSignUpCourseCallback {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.viewMsg)
    View viewMsg;
    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.rvTeacherOrStudent)
    RecyclerView rvTeacherOrStudent;
    @BindView(R.id.viewLineTwo)
    View viewLineTwo;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvXiaoZhang)
    TextView tvXiaoZhang;
    @BindView(R.id.clXiaoZhang)
    ConstraintLayout clXiaoZhang;
    @BindView(R.id.ivStudentHead)
    ImageView ivStudentHead;
    @BindView(R.id.tvStudent)
    TextView tvStudent;
    @BindView(R.id.rvGrade)
    RecyclerView rvGrade;
    @BindView(R.id.groupStudent)
    Group groupStudent;
    @BindView(R.id.tvNoticeTitle)
    TextView tvNoticeTitle;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.viewLineThree)
    View viewLineThree;
    private MainActivity mainActivity;
    private NoticeService noticeService;
    private TeacherAdapter teacherAdapter;
    private TeacherOrStudentAdapter teacherOrStudentAdapter;
    /**
     * Replaced with a new list on every address-book response, so sections from an earlier
     * response are never carried over.
     */
    private List<AddressBookListResult> addressBookList = new ArrayList<>();
    /**
     * Set in getData before the request is sent and read in onAddressBookSuccess to choose the
     * student or the teacher layout.
     */
    private boolean isStudent;
    private StudentAboutAdapter studentAboutAdapter;
    /**
     * Assigned only in the teacher branch of onAddressBookSuccess and used when clXiaoZhang is
     * clicked.
     */
    private TeacherStudentInfo headmaster;
    private HomeService homeService;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    /**
     * Services are created and their callbacks registered before any adapter exists; their data
     * only arrives after getData runs from onResume.
     */
    @Override
    protected void initDataAndView() {
        mainActivity = (MainActivity) getActivity();
        noticeService = new NoticeService();
        noticeService.setOnAddressBookCallback(this);
        noticeService.setOnStudentAboutCallback(this);

        homeService = new HomeService();
        homeService.setOnSignUpCourseCallback(this);

        rvTeacher.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        teacherAdapter = new TeacherAdapter(R.layout.item_teacher, new ArrayList<>());
        teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own data by position, and the user's level
                // is passed as a string.
                TeacherStudentInfo teacherStudentInfo = teacherAdapter.getData().get(position);

                String name = teacherStudentInfo.getName();
                ChatActivity.startChatActivity(getActivity(), teacherStudentInfo.getId(), name, UserInfo.getUserInfo().getLevel() + "");
            }
        });
        rvTeacher.setAdapter(teacherAdapter);

        rvTeacherOrStudent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        teacherOrStudentAdapter = new TeacherOrStudentAdapter(R.layout.item_teacher_or_student, new ArrayList<>());

        rvTeacherOrStudent.setAdapter(teacherOrStudentAdapter);

        rvGrade.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        studentAboutAdapter = new StudentAboutAdapter(R.layout.item_student_about, new ArrayList<>());
        studentAboutAdapter.setType("grade");
        // A grade row opens LevelKeBieActivity with that row's id and year.
        studentAboutAdapter.setOnItemClickListener((adapter, view, position) -> {
            StudentAboutResult studentAboutResult = studentAboutAdapter.getData().get(position);

            LevelKeBieActivity.startLevelKeBieActivity(getActivity(), studentAboutResult.getId(), studentAboutResult.getYear());
        });
        rvGrade.setAdapter(studentAboutAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!needLogin()) {
            getData();
        }
    }

    public void getData() {
        String userId = UserInfo.getUserInfo().getId();

        int level = UserInfo.getUserInfo().getLevel();
        int role = UserInfo.getUserInfo().getRole();

        // The isStudent field mirrors this check, so the callback reads the same answer this
        // method used.
        if (isStudent()) {
            isStudent = true;
            noticeService.getStudentAddressBook(level, userId);
        } else {
            isStudent = false;
            noticeService.getTeacherAddressBook(role, userId);

            // Only teachers request grades, and only the teacher branch shows groupStudent.
            // rvGrade is filled later by onStudentAboutSuccess.
            noticeService.getGrade();

            groupStudent.setVisibility(View.VISIBLE);

        }

        // Runs for both roles, so the unread badge is refreshed on every getData call.
        getAlreadySignUp();
    }

    public void getAlreadySignUp() {
        homeService.getSignUpCourse(UserInfo.getUserInfo().getId());
    }

    @OnClick({R.id.tvNoticeTitle, R.id.llSearch, R.id.tvNotice, R.id.ivAdd, R.id.clXiaoZhang})
    public void onViewClicked(View view) {
        // Any click is dropped when needToLogin returns true.
        if (needToLogin()) {
            return;
        }
        switch (view.getId()) {
            case R.id.clXiaoZhang:
                // clXiaoZhang is made visible only in onAddressBookSuccess when a non-null
                // headmaster arrives, and that is where headmaster gets its value.
                ChatActivity.startChatActivity(getActivity(), headmaster.getId(), headmaster.getName(), null);
                break;
            case R.id.tvNoticeTitle:
            // Both the section title and the notice text open the same notice list.
            case R.id.tvNotice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.llSearch:
                startActivity(SearchAllActivity.class);
                break;
            case R.id.ivAdd:
                NewAddNoticeChooseSingleActivity.startAddNoticeChooseSingleActivity(getActivity(), NewAddNoticeChooseSingleActivity.nianji);
                break;
            default:
        }
    }

    @Override
    public void onAddressBookSuccess(AddressBookResult addressBookResult) {
        // A flag of 1 shows the viewMsg marker; any other value hides it.
        viewMsg.setVisibility(addressBookResult.getFlag() == 1 ? View.VISIBLE : View.GONE);
        tvNotice.setText(addressBookResult.getTitle());

        addressBookList = new ArrayList<>();

        if (isStudent) {
            List<TeacherStudentInfo> chatList = addressBookResult.getChatList();
            teacherAdapter.setNewData(chatList);
            // Students get a single "班级" section made from the result's count and student list,
            // while the chat list feeds the teacher list above it.
            AddressBookListResult addressBookListResult = new AddressBookListResult();
            addressBookListResult.setTitle("班级");
            addressBookListResult.setPeopleCount(addressBookResult.getCount());
            addressBookListResult.setAddressBookList(addressBookResult.getStudentList());

            addressBookList.add(addressBookListResult);
            teacherOrStudentAdapter.setNewData(addressBookList);

        } else {

            headmaster = addressBookResult.getHeadmaster();
            if (headmaster != null) {
                clXiaoZhang.setVisibility(View.VISIBLE);
                DCImageLoader.load(getContext(), headmaster.getHeadImg(), ivHead);
                tvXiaoZhang.setText(headmaster.getName());
            }

            List<TeacherStudentInfo> teacherList1 = addressBookResult.getTeacherList1();
            List<TeacherStudentInfo> teacherList2 = addressBookResult.getTeacherList2();

            // The first section always holds teacherList1, with c1 as its count and role 2.
            AddressBookListResult jiaoWuLaoShi = new AddressBookListResult();
            jiaoWuLaoShi.setTitle("教务老师");
            jiaoWuLaoShi.setPeopleCount(addressBookResult.getC1());
            jiaoWuLaoShi.setRole(2);

            jiaoWuLaoShi.setAddressBookList(teacherList1);
            addressBookList.add(jiaoWuLaoShi);


            // Users with role 1 see only the first section, while any other role also gets a
            // role-1 section built from teacherList2 and c2.
            if (UserInfo.getUserInfo().getRole() != 1) {
                AddressBookListResult zhaoShengLaoShi = new AddressBookListResult();
                zhaoShengLaoShi.setTitle("招生老师");
                zhaoShengLaoShi.setPeopleCount(addressBookResult.getC2());
                zhaoShengLaoShi.setRole(1);

                zhaoShengLaoShi.setAddressBookList(teacherList2);
                addressBookList.add(zhaoShengLaoShi);
            }


            teacherOrStudentAdapter.setNewData(addressBookList);
        }
    }

    @Override
    public void onStudentAboutSuccess(List<StudentAboutResult> studentAboutResults) {
        if (studentAboutResults != null) {
            studentAboutAdapter.setNewData(studentAboutResults);
        }
    }

    @Override
    public void signUpCourseSuccess(List<SignUpCourseResult> signUpCourseResults) {
        // Stays "0" if no course matches the user's level or the list is empty.
        String unReadMsgCountCurrent = "0";
        for (int i = 0; i < signUpCourseResults.size(); i++) {

            int level = UserInfo.getUserInfo().getLevel();
            SignUpCourseResult signUpCourseResult = signUpCourseResults.get(i);
            String count = signUpCourseResult.getCount();
            // An empty count is treated as "0".
            if (isEmpty(count)) {
                count = "0";
            }
            // If several courses share the user's level, the last one wins. For example, with
            // levels 3, 5 and 3, counts "2", "7" and "4", and a user at level 3, the result is
            // "4".
            if (level == signUpCourseResults.get(i).getLevel()) {
                unReadMsgCountCurrent = count;
            }
        }
        // getActivity can return null once the fragment is detached, and in that case the badge is
        // not updated.
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            // Any count string longer than two characters is shown as "99+". For example, "100"
            // becomes "99+", while "99" is kept as it is.
            if (unReadMsgCountCurrent.length() > 2) {
                unReadMsgCountCurrent = "99+";
            }
            activity.setUnReadMsgCount(unReadMsgCountCurrent);
        }
    }
}
