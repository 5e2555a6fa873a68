/*
 * Connects MyNoticeDetailsActivity's sixteen bound view fields to the views of its layout and
 * routes three buttons to its onViewClicked. The one-argument constructor searches the activity
 * window's decor view. The two-argument one looks each view up by id and type, and throws if a
 * view is missing or has the wrong type. tvDownload, tvAddSendData and tvReaded each get a
 * debouncing listener that passes the tapped view on, and the activity's switch on the view id
 * tells them apart. unbind works once: it nulls every field and detaches the three listeners, and
 * a second call throws IllegalStateException.
 */
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dc.study.R;
import com.welrovio.uilib.widget.MyTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyNoticeDetailsActivity_ViewBinding implements Unbinder {
    private MyNoticeDetailsActivity target;

    /**
     * The clickable views are held separately so unbind can still remove their listeners after the
     * target's fields are nulled.
     */
    private View tvDownloadView;
    private View tvAddSendDataView;
    private View tvReadedView;

    @UiThread
    public MyNoticeDetailsActivity_ViewBinding(MyNoticeDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyNoticeDetailsActivity_ViewBinding(final MyNoticeDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.tvNewsName = Utils.findRequiredViewAsType(source, R.id.tvNewsName, "field 'tvNewsName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvFuJian = Utils.findRequiredViewAsType(source, R.id.tvFuJian, "field 'tvFuJian'", TextView.class);
        target.tvReceivePeople = Utils.findRequiredViewAsType(source, R.id.tvReceivePeople, "field 'tvReceivePeople'", TextView.class);
        target.rvReceivePeople = Utils.findRequiredViewAsType(source, R.id.rvReceivePeople, "field 'rvReceivePeople'", RecyclerView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        // The raw View is kept for the listener and for unbind, while the cast TextView goes into
        // the activity's field.
        view = Utils.findRequiredView(source, R.id.tvDownload, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        // The debouncing listener ignores a tap that arrives right after another, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSendData = Utils.findRequiredViewAsType(source, R.id.tvSendData, "field 'tvSendData'", TextView.class);
        target.tvSendDataInfo = Utils.findRequiredViewAsType(source, R.id.tvSendDataInfo, "field 'tvSendDataInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAddSendData, "field 'tvAddSendData' and method 'onViewClicked'");
        target.tvAddSendData = Utils.castView(view, R.id.tvAddSendData, "field 'tvAddSendData'", MyTextView.class);
        tvAddSendDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDelSendData = Utils.findRequiredViewAsType(source, R.id.tvDelSendData, "field 'tvDelSendData'", MyTextView.class);
        view = Utils.findRequiredView(source, R.id.tvReaded, "field 'tvReaded' and method 'onViewClicked'");
        target.tvReaded = Utils.castView(view, R.id.tvReaded, "field 'tvReaded'", TextView.class);
        tvReadedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rvImg, "field 'rvImg'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyNoticeDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the check above
        // instead of touching the views again.
        this.target = null;

        target.tvNewsName = null;
        target.tvTime = null;
        target.tvFuJian = null;
        target.tvReceivePeople = null;
        target.rvReceivePeople = null;
        target.tvState = null;
        target.tvDownload = null;
        target.tvSendData = null;
        target.tvSendDataInfo = null;
        target.tvAddSendData = null;
        target.tvDelSendData = null;
        target.tvReaded = null;
        target.rvImg = null;
        target.tvContent = null;
        target.tvLine1 = null;
        target.smartRefreshLayout = null;

        // Each anonymous listener captures the target activity, so removing the listeners keeps
        // the views from holding on to it after unbind.
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvAddSendDataView.setOnClickListener(null);
        tvAddSendDataView = null;
        tvReadedView.setOnClickListener(null);
        tvReadedView = null;
    }
}
