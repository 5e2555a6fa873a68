/*
 * A finger-drawn signature is captured by the nested PaintView, written to a PNG file and handed
 * to the QiNiu upload service, after which one of two UserService calls completes the flow.
 * Control runs from the confirm button through confirm, qiNiuService.postFile,
 * onQiNiuUpPicSuccess, then restartSignature or submitSignUp, and from either success callback
 * into signed. The from and submitSignUp intent extras, read once at start, choose the branch the
 * upload result takes and supply the record that receives the image path. loading and complete are
 * callback hooks that show and hide the base class's load dialog.
 */
package com.dc.study.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dc.study.R;
import com.dc.study.callback.UserCallback;
import com.dc.study.event.SignUpSuccessEvent;
import com.dc.study.modle.SubmitSignUpResult;
import com.dc.study.modle.UserInfo;
import com.dc.study.service.QiNiuService;
import com.dc.study.service.UserService;
import com.dc.study.ui.base.BaseUiActivity;
import com.welrovio.utilslib.T;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad opened by InformBookActivity (request code 39). 确定 saves the drawing as a PNG in
 * the cache dir and uploads it. With from = "restart_signature" the uploaded URL re-signs the
 * consent letter (notice/update); otherwise it goes into the sign-up (signImg) and the sign-up is
 * submitted (enroll/submit). On success SignUpSuccessEvent is posted and the screen returns
 * RESULT_OK.
 */
public class NewPaintActivity extends BaseUiActivity implements QiNiuService.OnQiNiuUpPicCallback,
        UserCallback.OnSubmitSignUpCallback, UserCallback.OnRestartSignatureCallback {

    /**
     * Looked up in initDataAndView; the clear button and confirm both act on this one instance.
     */
    private PaintView paintView;
    /**
     * Compared only against "restart_signature"; a null or any other value sends the upload result
     * down the sign-up branch.
     */
    private String from;
    /**
     * Read from the intent and later modified in place: its signImg is overwritten with the
     * uploaded path just before submission, so the sign-up branch needs this extra to be present.
     */
    private SubmitSignUpResult submitSignUpResult;
    private QiNiuService qiNiuService;
    private UserService userService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_paint;
    }

    @Override
    protected void initDataAndView() {
        setToolbarCenterTitle("签名");
        from = getIntent().getStringExtra("from");
        submitSignUpResult = (SubmitSignUpResult) getIntent().getSerializableExtra("submitSignUp");

        qiNiuService = new QiNiuService();
        // Callbacks are registered before the buttons are wired, so an upload started from confirm
        // reports back to this activity.
        qiNiuService.setOnQiNiuUpPicCallback(this);
        userService = new UserService();
        userService.setOnSubmitSignUpCallback(this);
        // One UserService carries both success callbacks; which one fires depends on the call
        // chosen in onQiNiuUpPicSuccess.
        userService.setOnRestartSignatureCallback(this);

        paintView = findViewById(R.id.paintView);
        findViewById(R.id.btnClear).setOnClickListener(v -> paintView.clear());
        findViewById(R.id.btnSure).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // signed turns true only when a stroke ends, so an untouched pad returns here before any
        // file is written.
        if (!paintView.isSigned()) {
            T.show("请先签名");
            return;
        }
        // The millisecond timestamp gives each confirm press its own file name in the cache
        // directory, so an earlier file is not overwritten.
        File file = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream before the upload starts, so the file is complete
        // when its path is handed over; an IOException from opening or writing returns from the
        // catch without uploading.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The bitmap is non-null here because signed can only become true after onTouchEvent
            // has passed its bitmapCanvas check, which is set together with the bitmap. PNG is
            // lossless, so the quality value 100 has no effect.
            paintView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            T.show("签名保存失败");
            return;
        }
        // The request code 0 is not consulted in onQiNiuUpPicSuccess, which branches on from
        // alone.
        qiNiuService.postFile(file.getPath(), 0);
    }

    @Override
    public void onQiNiuUpPicSuccess(String resourcePath, int requestCode) {
        // Calling equals on the literal keeps a missing from extra from throwing.
        if ("restart_signature".equals(from)) {
            UserInfo user = UserInfo.getUserInfo();
            // The re-sign branch sends the current user's level and id along with the uploaded
            // path and leaves submitSignUpResult untouched.
            userService.restartSignature(user.getLevel(), resourcePath, user.getId());
        } else {
            submitSignUpResult.setSignImg(resourcePath);
            userService.submitSignUp(submitSignUpResult);
        }
    }

    @Override
    public void onSubmitSignUpSuccess(UserInfo userInfoResult) {
        signed();
    }

    @Override
    public void onRestartSignatureSuccess() {
        signed();
    }

    /**
     * Both success paths end here: the posted event reaches EventBus subscribers, RESULT_OK goes
     * back to the caller, and finish closes the pad.
     */
    private void signed() {
        EventBus.getDefault().post(new SignUpSuccessEvent());
        setResult(RESULT_OK);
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

    /**
     * Draws the finger path in black on a white bitmap the size of the view.
     */
    public static class PaintView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * Holds only finished strokes; the stroke in progress stays in path until the finger
         * lifts.
         */
        private Bitmap bitmap;
        private Canvas bitmapCanvas;
        /**
         * Becomes true after the first completed stroke, a single tap included, and false again
         * after clear or a size change.
         */
        private boolean signed;

        public PaintView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Converts 4 dp to pixels, so at density 2.0 the stroke is 8 px wide; the same paint
            // draws both the live path and the committed strokes.
            paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A zero width or height skips allocation, because createBitmap rejects a zero
            // dimension.
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                bitmapCanvas = new Canvas(bitmap);
                // A size change replaces the bitmap, so earlier strokes are lost and signed is
                // reset to match.
                signed = false;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, null);
            }
            // The live path is drawn over the committed bitmap so a stroke shows while the finger
            // is still moving.
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Until the view has a size there is nowhere to commit strokes, so touches are
            // declined and pass on to other views.
            if (bitmapCanvas == null) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            // getAction is not masked, so secondary-pointer events fall through to default and are
            // ignored.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.reset();
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    // The stroke is committed to the bitmap and the path reset, so onDraw does not
                    // draw it twice.
                    bitmapCanvas.drawPath(path, paint);
                    path.reset();
                    signed = true;
                    break;
                default:
                    // Other actions, such as a cancel, return false without a redraw; any partial
                    // path stays until the next down resets it.
                    return false;
            }
            invalidate();
            return true;
        }

        public void clear() {
            path.reset();
            if (bitmap != null) {
                // Erasing in place keeps bitmapCanvas pointing at the same bitmap, so drawing
                // continues after a clear.
                bitmap.eraseColor(Color.WHITE);
            }
            signed = false;
            invalidate();
        }

        public boolean isSigned() {
            return signed;
        }

        /**
         * Returns the view's own bitmap rather than a copy; it is null until the view has been
         * sized.
         */
        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
