package com.google.android.material.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPiecesShapeTest {

    @Test
    public void outlineHasRoundedCornersAndShadowOperations() {
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(10f).build();
        RectF bounds = new RectF(0, 0, 100, 50);
        Path outline = new Path();
        ShapeCallbackImpl callback = new ShapeCallbackImpl();

        ShapeOutlineBuilder.Holder.INSTANCE.buildPath(model, 1f, bounds, callback, outline);

        RectF outlineBounds = new RectF();
        outline.computeBounds(outlineBounds, true);
        assertEquals(bounds, outlineBounds);
        Region region = new Region();
        region.setPath(outline, new Region(0, 0, 100, 50));
        assertTrue(region.contains(50, 25));
        assertFalse(region.contains(1, 1));
        assertFalse(region.contains(98, 48));
        for (int i = 0; i < 4; i++) {
            assertNotNull(callback.outer.cornerOps[i]);
            assertNotNull(callback.outer.edgeOps[i]);
        }
    }
}
