/*
 * Draws a circular unlock indicator: a rotating gray ring, a static outer ring, a halo, a red
 * progress arc and a percentage number, or a gray circle with a cross once unlocking fails. start
 * runs a ValueAnimator that moves progress from 0 to 98 over the timeout plus five seconds,
 * redrawing on each update. setUnlockResult cancels that animator and either switches drawing to
 * the failure view or runs successAnimator. successAnimator takes progress to 100 in 300 ms and
 * then calls the UnlockSuccessListener. onSizeChanged must run before drawing, because it places
 * every shape around the view's center.
 */
package com.galvalix.app.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galvalix.app.config.AppConstants;
import com.isunnyapp.helper.ScreenUtils;
import com.isunnyapp.helper.view.CTArc;
import com.isunnyapp.helper.view.CTText;

public class UnlockProcessView extends View {
    CTArc failureRing;//失败圈
    CTArc grayRing;//灰色旋转圈
    CTArc outerRing;//外灰圈
    CTArc haloRing;//星球轨迹
    CTArc progressArc;//红色进度弧
    CTText valueText;//百分比数字
    CTText unitText;//单位%
    /**
     * View center, set in onSizeChanged; start also reads it to place the unit text.
     */
    int centerX, centerY;
    /**
     * Percentage from 0 to 100, written by the animators and read by onDraw for both the arc sweep
     * and the number.
     */
    float progress = 0;//当前进度
    /**
     * While true, onDraw draws only the failure circle and the cross.
     */
    boolean failed = false;//解锁失败
    boolean success = false;//解锁成功
    Paint  crossPaint;//失败叉号paint
    ValueAnimator animator;
    /**
     * Time of the last drawn frame in ms. A value of 0 means no frame has been drawn yet, so the
     * first frame does not rotate the gray ring.
     */
    long lastFrameTime;

    public UnlockProcessView(Context context) {
        super(context);
        initPaints();
    }

    public UnlockProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public UnlockProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public interface UnlockSuccessListener {
        void onSuccess();
    }

    UnlockSuccessListener processListener;

    public void setUnlockResult(boolean result) {
        Log.e("XXX", result ? "解锁成功" : "解锁失败");
        success = result;
        failed = !result;
        // Cancelling first stops the start animator from writing progress after the result
        // arrives. On failure, progress stays wherever it stopped, and onDraw switches to the
        // cross.
        if (animator != null) {
            if (animator.isRunning())
                Log.e("XXX", "processAnimation.isRunning()");
            if (animator.isStarted())
                Log.e("XXX", "processAnimation.isStarted()");
            animator.cancel();
        }
        if (result) successAnimator();


    }
    void initPaints(){
        // createFromAsset throws if this font asset is missing, and every constructor reaches this
        // call.
        Typeface name = Typeface.createFromAsset(getContext().getAssets(),"fonts/BebasNeue_Regular.otf");
        //失败
        failureRing = new CTArc();
        failureRing.setStartAngle(0);
        failureRing.setSweepAngle(360);
        failureRing.paint.setColor(Color.parseColor("#606060"));
        failureRing.paint.setAntiAlias(true);
        failureRing.paint.setStrokeWidth(ScreenUtils.dip2px(1));
        failureRing.paint.setStyle(Paint.Style.STROKE);
        //外灰圈
        outerRing = new CTArc();
        outerRing.setStartAngle(135);
        outerRing.setSweepAngle(270);
        outerRing.paint.setColor(Color.parseColor("#B3202020"));
        outerRing.paint.setAntiAlias(true);
        outerRing.paint.setStrokeWidth(ScreenUtils.dip2px(6));
        outerRing.paint.setStyle(Paint.Style.STROKE);
        //灰色旋转圈
        grayRing = new CTArc();
        grayRing.setStartAngle(0);
        grayRing.setSweepAngle(300);
        grayRing.paint.setColor(Color.parseColor("#B4B4B4"));
        grayRing.paint.setAntiAlias(true);
        grayRing.paint.setStrokeWidth(ScreenUtils.dip2px(4));
        grayRing.paint.setStyle(Paint.Style.STROKE);
        //星球轨迹
        haloRing = new CTArc();
        haloRing.setStartAngle(0);
        haloRing.setSweepAngle(360);
        haloRing.paint.setColor(Color.parseColor("#1AFF463E"));
        haloRing.paint.setAntiAlias(true);
        haloRing.paint.setStrokeWidth(ScreenUtils.dip2px(1));
        haloRing.paint.setStyle(Paint.Style.STROKE);
        //红色弧形，当前进度
        progressArc = new CTArc();
        progressArc.setStartAngle(-90);
        // The 30 degree sweep is only an initial value; onDraw recomputes the sweep from progress
        // on every frame.
        progressArc.setSweepAngle(30);
        progressArc.paint.setColor(Color.parseColor("#FF463E"));
        progressArc.paint.setAntiAlias(true);
        progressArc.paint.setStrokeWidth(ScreenUtils.dip2px(1));
        progressArc.paint.setStyle(Paint.Style.STROKE);
        //百分比
        valueText = new CTText();
        valueText.setText("0");
        valueText.setTextSize(ScreenUtils.dip2px(32));
        valueText.paint.setColor(Color.parseColor("#202020"));
        valueText.setTypeface(name);
        //%
        unitText = new CTText();
        unitText.setText("%");
        unitText.setTextSize(ScreenUtils.dip2px(12));
        unitText.paint.setColor(Color.parseColor("#202020"));
        unitText.setTypeface(name);

        crossPaint = new Paint();
        crossPaint.setColor(Color.parseColor("#606060"));
        crossPaint.setStrokeWidth(ScreenUtils.dip2px(6));
        crossPaint.setAntiAlias(true);
        crossPaint.setStyle(Paint.Style.STROKE);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All shapes are positioned around this center. The outer and gray rings share an 80dp
        // size argument, while the halo, progress arc and failure ring share 72dp, so those three
        // line up on one circle.
        centerX = w / 2;
        centerY = h / 2;
        //外灰圈
        outerRing.setRectF(centerX, centerY, ScreenUtils.dip2px(80));
        //灰色旋转圈
        grayRing.setRectF(centerX, centerY, ScreenUtils.dip2px(80));
        //星球轨迹
        haloRing.setRectF(centerX, centerY, ScreenUtils.dip2px(72));
        //红色弧形，当前进度
        progressArc.setRectF(centerX, centerY, ScreenUtils.dip2px(72));
        //失败圈
        failureRing.setRectF(centerX, centerY, ScreenUtils.dip2px(72));
        //百分比
        valueText.setPoint(centerX, centerY);
        valueText.onSizeChanged(w, h, oldw, oldh);
        //%
        unitText.setPoint(centerX + ScreenUtils.dip2px(17), centerY + ScreenUtils.dip2px(6));
        unitText.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!failed) {
            //灰色旋转圈
            long now = System.currentTimeMillis();
            if (lastFrameTime > 0) {
                // The rotation added is the elapsed ms times 10, taken modulo 360, divided by 25.
                // A 16 ms frame adds 160 / 25 = 6.4 degrees, but a 40 ms gap adds only 400 % 360 /
                // 25 = 1.6 degrees. The ring turns only when something else invalidates the view,
                // such as an animator update.
                float angle = ((now - lastFrameTime) * 10) % 360 / 25.0f + grayRing.getStartAngle();
                // One subtraction is enough, because each step adds less than 360 / 25 = 14.4
                // degrees to an angle that was at most 360.
                if (angle > 360) angle -= 360;
                grayRing.setStartAngle(angle);
            }
            lastFrameTime = now;
            grayRing.onDraw(canvas);
            //外灰圈
            outerRing.onDraw(canvas);
            //星球轨迹
            haloRing.onDraw(canvas);
            //红色弧形，当前进度
            progressArc.setSweepAngle((int) (((double) progress / 100) * 360));
            // The sweep set just above is the progress share of a full turn, truncated to an int.
            // For example, progress 49 gives 0.49 * 360 = 176.4, which is drawn as 176 degrees.
            progressArc.onDraw(canvas);
            //百分比
            valueText.setText(String.valueOf((int) (progress)));
            // The number shown is the truncated progress, so 97.8 displays as 97.
            valueText.onDraw(canvas);
            //%
            if (progress == 100)
                unitText.setPoint(centerX + ScreenUtils.dip2px(22), centerY + ScreenUtils.dip2px(5));
            // At exactly 100 the number has three digits, so the % sign is placed 22dp right of
            // center instead of 17dp. The start animator stops at 98, so only successAnimator
            // reaches this case.
            unitText.onDraw(canvas);
        } else {
            //绘制失败界面
            failureRing.onDraw(canvas);
            //绘制x
            canvas.save();
            // The canvas is moved to the center and turned 45 degrees, so the horizontal and
            // vertical lines form an X with arms reaching 16.5dp from the center. save and restore
            // keep this transform from affecting later drawing.
            float crossWidth = ScreenUtils.dip2px(16.5f);
            canvas.translate(centerX, centerY);
            canvas.rotate(45);
            canvas.drawLine(-crossWidth, 0, crossWidth, 0, crossPaint);
            canvas.drawLine(0, -crossWidth, 0, crossWidth, crossPaint);
            canvas.restore();
        }
    }

    /**
     * 重置界面
     */
    public void reInitView(){
        // Clears the flags, progress and frame time, so the next draw shows the running view at 0
        // with no rotation jump. postInvalidate allows this call from any thread.
        failed = false;//解锁失败
        success = false;//解锁成功
        progress = 0;//当前进度
        lastFrameTime = 0;
        this.postInvalidate();
    }

    public void start() {
        failed = false;
        success = false;
        // Resets the % position that reaching 100 moves. This reads centerX and centerY, so start
        // belongs after the view has been sized.
        unitText.setPoint(centerX + ScreenUtils.dip2px(17), centerY + ScreenUtils.dip2px(5));
        Log.e("XXX", "start: 启动动画");
        ValueAnimator a = ValueAnimator.ofFloat(0f, 98f);
        animator = a;
        // The duration is AppConstants.timeoutSeconds plus 5, in ms. With a decelerate factor of
        // 2, most of the 0 to 98 range is covered early and the last points creep in slowly.
        a.setDuration((AppConstants.timeoutSeconds + 5) * 1000);
        a.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            @Override
            public void onAnimationEnd(Animator animator) {}

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        a.setInterpolator(new DecelerateInterpolator(2.0f));
        a.addUpdateListener(animation -> {
            // Each update copies the animated value into progress and schedules a redraw, which
            // also advances the gray ring.
            progress = (float) a.getAnimatedValue();
            this.postInvalidate();
        });
        a.start();
    }
    public void successAnimator(){
        // Starts from the current progress so the arc continues without jumping back, and reaches
        // 100 in 300 ms.
        ValueAnimator a = ValueAnimator.ofFloat(progress, 100f);
        animator = a;
        a.setDuration(300);
        a.removeAllListeners();
        a.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {}

            // An Animator calls onAnimationEnd after onAnimationCancel as well, so this callback
            // also runs if the animation is cancelled.
            @Override
            public void onAnimationEnd(Animator animator) {
                //完成
                if (processListener != null)
                    processListener.onSuccess();
            }

            @Override
            public void onAnimationCancel(Animator animator) {}

            @Override
            public void onAnimationRepeat(Animator animator) {}
        });
        a.setInterpolator(new AccelerateInterpolator());
        a.addUpdateListener(animation -> {
            progress = (float) a.getAnimatedValue();
            this.postInvalidate();
        });
        a.start();
    }
    /**
     * Only one listener is kept: a new call replaces the previous one, and null turns the callback
     * off.
     */
    public void setOnProcessListen(UnlockSuccessListener listener) {
        this.processListener = listener;
    }
}
