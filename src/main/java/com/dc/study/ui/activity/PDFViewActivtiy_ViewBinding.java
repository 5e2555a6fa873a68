// Generated code from Butter Knife. Do not modify!
package com.dc.study.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dc.study.R;
import com.zcwip.android_pdf_viewer.PDFView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Sets the activity's single PDF view field from the layout and clears it on unbind.
 */
public class PDFViewActivtiy_ViewBinding implements Unbinder {
  private PDFViewActivtiy target;

  @UiThread
  public PDFViewActivtiy_ViewBinding(PDFViewActivtiy target) {
    // The decor view is the search root, which needs the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFViewActivtiy_ViewBinding(PDFViewActivtiy target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFViewActivtiy target = this.target;
    // Once the first unbind has nulled the target, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
  }
}
