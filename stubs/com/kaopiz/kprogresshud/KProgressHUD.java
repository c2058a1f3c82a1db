// Stands in for KProgressHUD (com.kaopiz:kprogresshud), which no registry here serves.
// A real progress dialog: a spinning indicator with a label and a details label over a dimmed window.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView labelText;
    private final TextView detailsText;
    private final SpinView spinView;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#b0000000"));
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        spinView = new SpinView(context);
        int size = (int) (40 * density);
        box.addView(spinView, new LinearLayout.LayoutParams(size, size));
        labelText = newText(context, box, 14);
        detailsText = newText(context, box, 12);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER);
    }

    private static TextView newText(Context context, LinearLayout box, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(sp);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(View.GONE);
        box.addView(text);
        return text;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style argument is ignored and the spinner is always shown, while KProgressHUD also has
     * pie, annular and bar styles for a set progress.
     */
    public KProgressHUD setStyle(Style style) {
        spinView.setVisibility(View.VISIBLE);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        labelText.setText(label);
        labelText.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        detailsText.setText(detailsLabel);
        detailsText.setVisibility(TextUtils.isEmpty(detailsLabel) ? View.GONE : View.VISIBLE);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Speeds the spinner up: one frame lasts 1000/12/scale ms, as in KProgressHUD. */
    public KProgressHUD setAnimationSpeed(int scale) {
        spinView.frameTime = (int) (1000 / 12f / scale);
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Twelve bars turning one step each frame. */
    static class SpinView extends View {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF bar = new RectF();
        int frameTime = 83;
        int step;

        SpinView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            bar.set(w / 2 - w / 24, 0, w / 2 + w / 24, h / 4);
            for (int i = 0; i < 12; i++) {
                paint.setAlpha(255 * ((i + 12 - step) % 12 + 1) / 12);
                canvas.save();
                canvas.rotate(i * 30, w / 2, h / 2);
                canvas.drawRoundRect(bar, w / 24, w / 24, paint);
                canvas.restore();
            }
            step = (step + 1) % 12;
            postInvalidateDelayed(frameTime);
        }
    }
}
