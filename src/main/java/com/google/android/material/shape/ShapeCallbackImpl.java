/*
 * Callback holding one Shadows record, whose arrays the outline builder fills by corner or edge
 * index.
 */
package com.google.android.material.shape;

import java.util.BitSet;

/**
 * Collects, for {@link ShapeOutlineBuilder#buildPath}, the shadow operation of each corner and
 * edge, so that the outline's shadow can be drawn later.
 */
public class ShapeCallbackImpl implements ShapeOutlineBuilder.ShapeCallback {
    public final Shadows outer = new Shadows();

    /** Corners 0 to 3 and edges 0 to 3, clockwise from the top right. */
    public static class Shadows {
        /**
         * Eight bits, one for each of the four corners and the four edges.
         */
        public final BitSet doneFlags = new BitSet(8);
        /**
         * Indexed 0 to 3 in the same order as the corners, with edgeOps matching the edges.
         */
        public final ShapePath.ShadowCompatOperation[] cornerOps = new ShapePath.ShadowCompatOperation[4];
        public final ShapePath.ShadowCompatOperation[] edgeOps = new ShapePath.ShadowCompatOperation[4];
    }
}
