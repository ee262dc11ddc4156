package t3;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * Utility class for helper methods related to motion.
 */
public class MotionUtils {

  /**
   * Shared interpolator instances, so callers reuse one object instead of allocating one per
   * animation.
   */
  public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
  public static final TimeInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
  public static final TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();
  public static final TimeInterpolator fastOutLinearInInterpolator = new FastOutLinearInInterpolator();
  public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

  /**
   * Linearly interpolates between a start and end value.
   *
   * @param startValue The value to return if progress is 0.
   * @param endValue   The value to return if progress is 1.
   * @param progress   The fraction used to interpolate between the two values.
   * @return The value linearly interpolated using progress between startValue and
   * endValue.
   */
  public static float lerp(float startValue, float endValue, float progress) {
    // Progress is not clamped: lerp(10, 20, 0.25) gives 12.5, and progress 1.5 gives 25.
    return startValue + progress * (endValue - startValue);
  }

  /**
   * Given a value in an input range, linearly translate it to the corresponding value in an output
   * range (by its progress fraction). Values outside the input range are clamped to the
   * output range's ends.
   *
   * @param outputStartValue The output range's start value
   * @param outputEndValue   The output range's end value
   * @param inputStartValue  The input range's start value
   * @param inputEndValue    The input range's end value
   * @param value            The value float to be translated
   */
  public static float lerpInRange(
      float outputStartValue,
      float outputEndValue,
      float inputStartValue,
      float inputEndValue,
      float value) {
    // Clamping runs before the division. inputEndValue must differ from inputStartValue, or an
    // in-range value divides by zero.
    if (value < inputStartValue) {
      return outputStartValue;
    }
    if (value > inputEndValue) {
      return outputEndValue;
    }
    // Example: output 0..100, input 10..20 and value 15 give progress 0.5, which returns 50.
    return lerp(
        outputStartValue,
        outputEndValue,
        (value - inputStartValue) / (inputEndValue - inputStartValue));
  }

  /**
   * Linearly interpolates between a start and end int value.
   *
   * @param startValue The int value to return if progress is 0.
   * @param endValue   The int value to return if progress is 1.
   * @param progress   The fraction used to interpolate between the two values.
   * @return The int value linearly interpolated using progress between startValue and
   * endValue.
   */
  public static int lerpInt(int startValue, int endValue, float progress) {
    // Only the delta is rounded, half up. lerpInt(0, 5, 0.5) adds round(2.5) = 3, and lerpInt(5,
    // 0, 0.5) adds round(-2.5) = -2, so both give 3.
    return startValue + Math.round(progress * (endValue - startValue));
  }
}
