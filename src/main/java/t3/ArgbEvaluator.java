package t3;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public class ArgbEvaluator implements TypeEvaluator {

    public static final ArgbEvaluator instance = new ArgbEvaluator();

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between two end colors. This allows transitions between
     * any arbitrary colors. The int-based color parameters passed into this
     * Evaluator should be in the color space of SRGB.
     * <p>
     * The calculations in this method take gamma space into account when color values
     * are converted to linear space for interpolation.</p>
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start color for the sequence of colors to interpolate between.
     * @param endValue   The end color value for the sequence of colors to interpolate between.
     * @return The in-between color.
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors, or the casts throw ClassCastException. Channels are
        // scaled to 0..1 before the gamma power.
        int startColor = (Integer) startValue;
        float startA = ((startColor >> 24) & 0xff) / 255.0f;
        float startR = ((startColor >> 16) & 0xff) / 255.0f;
        float startG = ((startColor >> 8) & 0xff) / 255.0f;
        float startB = (startColor & 0xff) / 255.0f;

        // convert from sRGB to linear
        startR = (float) Math.pow(startR, 2.2);
        startG = (float) Math.pow(startG, 2.2);
        startB = (float) Math.pow(startB, 2.2);

        int endColor = (Integer) endValue;
        float endA = ((endColor >> 24) & 0xff) / 255.0f;
        float endR = ((endColor >> 16) & 0xff) / 255.0f;
        float endG = ((endColor >> 8) & 0xff) / 255.0f;
        float endB = (endColor & 0xff) / 255.0f;

        // convert from sRGB to linear
        endR = (float) Math.pow(endR, 2.2);
        endG = (float) Math.pow(endG, 2.2);
        endB = (float) Math.pow(endB, 2.2);

        // compute the interpolated color in linear space
        float a = startA + fraction * (endA - startA);
        // Alpha, above, is interpolated as is; only the color channels go through the 2.2 power.
        float r = startR + fraction * (endR - startR);
        float g = startG + fraction * (endG - startG);
        float b = startB + fraction * (endB - startB);

        // convert back to sRGB in the [0..255] range
        a = a * 255.0f;
        // Example: halfway from black to white, each linear channel is 0.5, and 0.5^(1/2.2) * 255
        // is about 186.1. That rounds to 186, brighter than the plain average of 127.5.
        r = (float) Math.pow(r, 1.0 / 2.2) * 255.0f;
        g = (float) Math.pow(g, 1.0 / 2.2) * 255.0f;
        b = (float) Math.pow(b, 1.0 / 2.2) * 255.0f;

        // Nothing is clamped, so fraction must stay within 0..1 to keep each channel in 0..255 and
        // out of its neighbour's bits. An alpha of 255 sets the sign bit, so the int is negative.
        return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }
}
