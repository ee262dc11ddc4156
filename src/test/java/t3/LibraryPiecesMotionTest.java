package t3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesMotionTest {

    @Test
    public void argbEvaluatorBlendsInLinearLight() {
        assertEquals(0xFFBABABA, ArgbEvaluator.instance.evaluate(0.5f, 0xFF000000, 0xFFFFFFFF));
    }

    @Test
    public void interpolatorsHaveTheirCurves() {
        assertTrue(MotionUtils.fastOutSlowInInterpolator.getInterpolation(0.25f) < 0.25f);
        assertTrue(MotionUtils.fastOutSlowInInterpolator.getInterpolation(0.75f) > 0.75f);
        assertTrue(MotionUtils.fastOutLinearInInterpolator.getInterpolation(0.75f) < 0.75f);
        assertTrue(MotionUtils.linearOutSlowInInterpolator.getInterpolation(0.25f) > 0.25f);
    }

    @Test
    public void lerpInRangeMapsAndClamps() {
        assertEquals(50f, MotionUtils.lerpInRange(0f, 100f, 10f, 20f, 15f), 0f);
        assertEquals(100f, MotionUtils.lerpInRange(0f, 100f, 10f, 20f, 25f), 0f);
    }

    @Test
    public void lerpIntRoundsTheStep() {
        assertEquals(3, MotionUtils.lerpInt(0, 5, 0.5f));
    }

    @Test
    public void childrenAlphaSetsEveryChild() {
        FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(group.getContext());
        group.addView(child);
        ChildrenAlphaProperty.CHILDREN_ALPHA.set(group, 0.4f);
        assertEquals(0.4f, child.getAlpha(), 0f);
        assertEquals(0.4f, ChildrenAlphaProperty.CHILDREN_ALPHA.get(group), 0f);
    }
}
