package com.google.android.material.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.BitSet;
import java.util.Objects;


/**
 * Builds a shape outline from four corner treatments and four edge treatments. Every field is
 * scratch state reused by each call, so one instance must not run two builds at the same time.
 */
public class ShapeOutlineBuilder {
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path cornerPath;
    public final ShapePath tempEdge;
    public final float[] tempPoints;
    public boolean clipPathEnabled;
    public final Path cornerPathOut;
    public final float[] tempPoints2;
    public final Path intersectPath;
    public final Matrix[] cornerMatrices;
    public final ShapePath[] cornerTreatments;
    public final Matrix[] edgeMatrices;

    public ShapeOutlineBuilder() {
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.cornerPath = new Path();
        this.tempEdge = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.cornerPathOut = new Path();
        this.intersectPath = new Path();
        this.clipPathEnabled = true;
        // Index 0 is top right, then clockwise: 1 bottom right, 2 bottom left, 3 top left. Edge i
        // runs from corner i to corner i + 1.
        this.cornerTreatments = new ShapePath[4];
        this.cornerMatrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        for (int i = 0; i < 4; ++i) {
            this.cornerTreatments[i] = new ShapePath();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }
    }

    // Reports whether the given path overlaps the corner's path.
    public final boolean isIntersectingCorner(Path path, int n) {
        // The intersection is taken on a copy, so the caller's edge path stays whole for the next
        // check and for clipping.
        path = new Path(path);
        this.intersectPath.reset();
        // Uses the corner matrix set up by buildPath, so the result only means something during or
        // after a build.
        this.cornerTreatments[n].applyToPath(this.cornerMatrices[n], this.intersectPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.intersectPath.computeBounds(rectF, true);
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        if (!rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f))
            return true;

        return false;
    }

    /**
     * Rebuilds outPath for the given bounds. A non-null callback must be a ShapeCallbackImpl; it
     * receives one shadow operation per corner and per edge.
     */
    public void buildPath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapeCallback callback, Path outPath) {
        ShapePath tempEdge;
        Matrix edgeMatrix;
        Path targetPath;
        int wrappedNext;
        float dist;
        float centerXRef;
        float verticalDiff;
        ShapePath edgeShape2;
        Matrix edgeMatrix2;
        BitSet doneFlags2;
        ShapePath.ShadowCompatOperation[] edgeOps;
        Matrix matrixCopy2;
        ShapePath cornerTreatment;
        Matrix cornerMatrix;
        BitSet doneFlags;
        ShapePath.ShadowCompatOperation[] cornerOps;
        Matrix matrixCopy;
        CornerSize sizeAtCorner;
        float cornerX;
        float cornerY;

        outPath.rewind();
        this.edgePath.rewind();
        this.cornerPath.rewind();
        // The full bounds rectangle, later cut away from edges that overlap a corner.
        this.cornerPath.addRect(bounds, Path.Direction.CW);

        // Corners are laid out clockwise starting at the top right.
        for (int i = 0; i < 4; ++i) {
            CornerSize corners = shapeAppearanceModel.topRightCornerSize;
            sizeAtCorner = i != 1 ? (i != 2 ? (i != 3 ? corners : shapeAppearanceModel.topLeftCornerSize) : shapeAppearanceModel.bottomLeftCornerSize) : shapeAppearanceModel.bottomRightCornerSize;
            CornerTreatment cornerTreatmentObj = shapeAppearanceModel.topRightCorner;
            CornerTreatment cornerTreat = i != 1 ? (i != 2 ? (i != 3 ? cornerTreatmentObj : shapeAppearanceModel.topLeftCorner) : shapeAppearanceModel.bottomLeftCorner) : shapeAppearanceModel.bottomRightCorner;
            cornerTreatment = this.cornerTreatments[i];
            Objects.requireNonNull(cornerTreat);
            cornerTreat.getCornerPath(cornerTreatment, 90.0f, interpolation, sizeAtCorner.getCornerSize(bounds));
            // Rotation for corner i is 90, 180, 270 or 360 degrees, so each corner's local frame
            // turns a quarter further clockwise.
            int applyTransform = (i + 1) * 90;
            this.cornerMatrices[i].reset();
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        cornerX = bounds.right;
                    } else {
                        cornerX = bounds.left;
                    }
                    cornerY = bounds.top;
                } else {
                    cornerX = bounds.left;
                    cornerY = bounds.bottom;
                }
            } else {
                cornerX = bounds.right;
                cornerY = bounds.bottom;
            }
            tempPoint.set(cornerX, cornerY);
            // Points are rotated first, then moved to the bounds corner. For example, corner 1
            // lands at (right, bottom).
            this.cornerMatrices[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.cornerMatrices[i].preRotate(applyTransform);
            this.tempPoints[0] = this.cornerTreatments[i].endX;
            this.tempPoints[1] = this.cornerTreatments[i].endY;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            this.edgeMatrices[i].reset();
            // The edge frame starts where the corner ends and shares its rotation, so an edge
            // drawn along local x heads toward the next corner.
            this.edgeMatrices[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeMatrices[i].preRotate((float) applyTransform);
        }

        for (int l = 0; l < 4; ++l) {
            this.tempPoints[0] = this.cornerTreatments[l].startX;
            this.tempPoints[1] = this.cornerTreatments[l].startY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);
            // Only the first corner starts a contour. Later corners join with a straight line from
            // wherever outPath currently ends.
            if (l == 0) {
                outPath.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                outPath.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.cornerTreatments[l].applyToPath(this.cornerMatrices[l], outPath);
            if (callback != null) {
                cornerTreatment = this.cornerTreatments[l];
                cornerMatrix = this.cornerMatrices[l];
                doneFlags = ((ShapeCallbackImpl) callback).outer.doneFlags;
                Objects.requireNonNull(cornerTreatment);
                // Bits 0 to 3 mark corners as not yet drawn. Edges use bits 4 to 7.
                doneFlags.set(l, false);
                cornerOps = ((ShapeCallbackImpl) callback).outer.cornerOps;
                // The matrix and operation list are copied because cornerTreatments are reset and
                // refilled on the next build.
                matrixCopy = new Matrix(cornerMatrix);
                cornerOps[l] = cornerTreatment.createShadowCompatOperation(matrixCopy);
            }
            // Wraps 3 to 0, so the top edge ends at the top-right corner.
            wrappedNext = (l + 1) % 4;
            this.tempPoints[0] = this.cornerTreatments[l].endX;
            this.tempPoints[1] = this.cornerTreatments[l].endY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);
            this.tempPoints2[0] = this.cornerTreatments[wrappedNext].startX;
            this.tempPoints2[1] = this.cornerTreatments[wrappedNext].startY;
            this.cornerMatrices[wrappedNext].mapPoints(this.tempPoints2);

            // Length of the edge between this corner's end and the next corner's start.
            dist = (float) Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]) - 0.001f;
            // The 0.001 trim can push a zero-length edge below zero, so it is clamped to 0.
            dist = Math.max(dist, 0.0f);
            this.tempPoints[0] = this.cornerTreatments[l].endX;
            this.tempPoints[1] = this.cornerTreatments[l].endY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);

            // Edges 1 and 3 are horizontal, so the distance to the centre is measured in x; edges
            // 0 and 2 measure in y. For example, a top edge starting at x = 10 in bounds 0..100
            // gives 40.
            if (l == 1 || l == 3) {
                centerXRef = bounds.centerX();

                verticalDiff = this.tempPoints[0];
            } else {
                centerXRef = bounds.centerY();
                verticalDiff = this.tempPoints[1];
            }

            float folds = Math.abs(centerXRef - verticalDiff);

            // The edge is built at the local origin; the edge matrix places it.
            this.tempEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);

            (l != 1 ? (l != 2 ? (l != 3 ? shapeAppearanceModel.rightEdge : shapeAppearanceModel.topEdge) : shapeAppearanceModel.leftEdge) : shapeAppearanceModel.bottomEdge)
                    .getEdgePath(dist, folds, interpolation, this.tempEdge);
            this.cornerPathOut.reset();
            this.tempEdge.applyToPath(this.edgeMatrices[l], this.cornerPathOut);

            // With clipping off, or with no overlap with either neighbouring corner, the edge goes
            // straight into outPath.
            if (!this.clipPathEnabled || !this.isIntersectingCorner(this.cornerPathOut, l) && !this.isIntersectingCorner(this.cornerPathOut, wrappedNext)) {
                tempEdge = this.tempEdge;
                edgeMatrix = this.edgeMatrices[l];
                targetPath = outPath;
            } else {
                // The edge overlaps a corner: draw it separately and merge it in afterwards.
                this.cornerPathOut.op(this.cornerPathOut, this.cornerPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = this.tempEdge.startX;
                this.tempPoints[1] = this.tempEdge.startY;
                this.edgeMatrices[l].mapPoints(this.tempPoints);
                // Each overlapping edge gets its own contour, starting at that edge's start point.
                this.edgePath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                tempEdge = this.tempEdge;
                edgeMatrix = this.edgeMatrices[l];
                targetPath = this.edgePath;
            }
            tempEdge.applyToPath(edgeMatrix, targetPath);

            if (callback != null) {
                edgeShape2 = this.tempEdge;
                edgeMatrix2 = this.edgeMatrices[l];
                doneFlags2 = ((ShapeCallbackImpl) callback).outer.doneFlags;
                Objects.requireNonNull(edgeShape2);
                // Edge bits sit after the four corner bits, at l + 4.
                doneFlags2.set(l + 4, false);
                edgeOps = ((ShapeCallbackImpl) callback).outer.edgeOps;
                matrixCopy2 = new Matrix(edgeMatrix2);
                edgeOps[l] = edgeShape2.createShadowCompatOperation(matrixCopy2);
            }
        }
        outPath.close();
        this.edgePath.close();
        // Merges only when at least one edge was diverted into edgePath.
        if (!this.edgePath.isEmpty()) {
            outPath.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Marker type only. buildPath casts any non-null callback to ShapeCallbackImpl.
     */
    public interface ShapeCallback {
    }

    // Lazily created shared instance.
    public static class Holder {
        /**
         * Callers of this one instance share its scratch state.
         */
        public static final ShapeOutlineBuilder INSTANCE = new ShapeOutlineBuilder();
    }

}
