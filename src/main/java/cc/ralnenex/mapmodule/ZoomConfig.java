/*
 * Settings for fitting the drawn lines on screen. The target width and height are fixed when
 * built; padding, the vertical padding ratio and animation are chained on with setters that return
 * this, as in new ZoomConfig(w, h).setPadding(40).setPaddingVerticalRatio(0.5f).
 */
package cc.ralnenex.mapmodule;

/** How autoZoom fits the drawn lines: into width x height pixels, padding on each side, extra room above. */
public class ZoomConfig {
    private final int width;
    private final int height;
    /**
     * Left unset, padding is 0, the ratio is 0f and animation is off.
     */
    private int padding;
    private float paddingVerticalRatio;
    private boolean needAnimate;

    public ZoomConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPadding() {
        return padding;
    }

    public ZoomConfig setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public float getPaddingVerticalRatio() {
        return paddingVerticalRatio;
    }

    public ZoomConfig setPaddingVerticalRatio(float paddingVerticalRatio) {
        this.paddingVerticalRatio = paddingVerticalRatio;
        return this;
    }

    public boolean isNeedAnimate() {
        return needAnimate;
    }

    public ZoomConfig setNeedAnimate(boolean needAnimate) {
        this.needAnimate = needAnimate;
        return this;
    }
}
