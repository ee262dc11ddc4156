/*
 * Builds the outline Path of a rectangle-based shape from a ShapeAppearanceModel. Each of the four
 * corner treatments is drawn in its own local frame and placed at a bounds corner by a
 * translate-plus-rotate matrix. The four edges are then joined between the end of one corner and
 * the start of the next. With clipping on, an edge that overlaps a corner is drawn into a separate
 * path that is unioned into the result at the end. An optional callback receives a copied shadow
 * operation for each corner and each edge. buildPath reuses the instance's scratch fields, so each
 * call overwrites the corner and edge state left by the previous call.
 */
package com.google.android.material.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.BitSet;
import java.util.Objects;


public class ShapeOutlineBuilder {
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path boundsPath;
    public final ShapePath tempEdge;
    public final float[] tempPoints;
    /**
     * When true, each edge is tested against the corners next to it; the constructor turns it on.
     */
    public boolean clipPathEnabled;
    public final Path currentEdgePath;
    public final float[] tempPoints2;
    public final Path intersectPath;
    /**
     * Index 0 to 3 is top right, bottom right, bottom left, top left; edge l uses the same index
     * and runs from corner l to corner (l + 1) % 4, so edge 0 is the right edge and edge 3 the top
     * edge.
     */
    public final Matrix[] cornerMatrices;
    public final ShapePath[] cornerPaths;
    public final Matrix[] edgeMatrices;

    /**
     * Creates every scratch object once, including one ShapePath and two matrices for each of the
     * four corner indices, so buildPath can reset them instead of allocating new ones.
     */
    public ShapeOutlineBuilder() {
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.boundsPath = new Path();
        this.tempEdge = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.currentEdgePath = new Path();
        this.intersectPath = new Path();
        this.clipPathEnabled = true;
        this.cornerPaths = new ShapePath[4];
        this.cornerMatrices = new Matrix[4];
        this.edgeMatrices = new Matrix[4];
        for (int i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerMatrices[i] = new Matrix();
            this.edgeMatrices[i] = new Matrix();
        }
    }

    // Reports whether the given path overlaps the corner's path.
    public final boolean isIntersectingCorner(Path path, int n) {
        // The intersection is taken on a copy, so the caller's edge path stays whole for the next
        // check and for clipping.
        path = new Path(path);
        // The corner's shape is mapped through its placement matrix, so both paths are compared in
        // bounds coordinates.
        this.intersectPath.reset();
        this.cornerPaths[n].applyToPath(this.cornerMatrices[n], this.intersectPath);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        this.intersectPath.computeBounds(rectF, true);
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        // True exactly when the intersection has non-empty bounds, that is, a positive width and a
        // positive height.
        if (!rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f))
            return true;

        return false;
    }

    public void buildPath(ShapeAppearanceModel shapeAppearanceModel, float interpolation, RectF bounds, ShapeCallback callback, Path outPath) {
        ShapePath tempEdge;
        Matrix edgeMatrix;
        Path targetPath;
        int wrappedNext;
        float dist;
        float boundsCenter;
        float edgeStart;
        ShapePath edgeShape2;
        Matrix edgeMatrix2;
        BitSet doneFlags2;
        ShapePath.ShadowCompatOperation[] edgeOps;
        Matrix matrixCopy2;
        ShapePath cornerPath;
        Matrix cornerMatrix;
        BitSet doneFlags;
        ShapePath.ShadowCompatOperation[] cornerOps;
        Matrix matrixCopy;
        CornerSize sizeAtCorner;
        float cornerX;
        float cornerY;

        // rewind clears the paths while keeping their storage; boundsPath holds the plain
        // rectangle used for the DIFFERENCE step below.
        outPath.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);

        // Corners are laid out clockwise starting at the top right.
        for (int i = 0; i < 4; ++i) {
            sizeAtCorner = i != 1 ? (i != 2 ? (i != 3 ? shapeAppearanceModel.topRightCornerSize : shapeAppearanceModel.topLeftCornerSize) : shapeAppearanceModel.bottomLeftCornerSize) : shapeAppearanceModel.bottomRightCornerSize;
            CornerTreatment cornerTreatment = i != 1 ? (i != 2 ? (i != 3 ? shapeAppearanceModel.topRightCorner : shapeAppearanceModel.topLeftCorner) : shapeAppearanceModel.bottomLeftCorner) : shapeAppearanceModel.bottomRightCorner;
            cornerPath = this.cornerPaths[i];
            Objects.requireNonNull(cornerTreatment);
            // Every corner is built as a 90-degree turn in its own frame, with its size resolved
            // against the bounds, for example as a fraction of their size.
            cornerTreatment.getCornerPath(cornerPath, 90.0f, interpolation, sizeAtCorner.getCornerSize(bounds));
            // Rotations are 90, 180, 270 and 360 degrees for corners 0 to 3, turning each local
            // corner to face its place on the rectangle.
            int rotation = (i + 1) * 90;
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
            this.cornerMatrices[i].setTranslate(this.tempPoint.x, this.tempPoint.y);
            this.cornerMatrices[i].preRotate(rotation);
            // The corner's end point, mapped to bounds coordinates, becomes the origin of edge
            // matrix i, so the edge that follows starts exactly where the corner stops.
            this.tempPoints[0] = this.cornerPaths[i].endX;
            this.tempPoints[1] = this.cornerPaths[i].endY;
            this.cornerMatrices[i].mapPoints(this.tempPoints);
            this.edgeMatrices[i].reset();
            this.edgeMatrices[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeMatrices[i].preRotate(rotation);
        }

        for (int l = 0; l < 4; ++l) {
            this.tempPoints[0] = this.cornerPaths[l].startX;
            this.tempPoints[1] = this.cornerPaths[l].startY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);
            if (l == 0) {
                // The first corner opens the path; each later corner is reached by a straight line
                // from the previous edge's end to this corner's start.
                outPath.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                outPath.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }
            this.cornerPaths[l].applyToPath(this.cornerMatrices[l], outPath);
            if (callback != null) {
                cornerPath = this.cornerPaths[l];
                cornerMatrix = this.cornerMatrices[l];
                // The callback must be a ShapeCallbackImpl or the cast throws; corners use
                // done-flag bits 0 to 3 and edges use bits 4 to 7.
                doneFlags = ((ShapeCallbackImpl) callback).outer.doneFlags;
                Objects.requireNonNull(cornerPath);
                doneFlags.set(l, false);
                cornerOps = ((ShapeCallbackImpl) callback).outer.cornerOps;
                // The matrix and operation list are copied because cornerPaths are reset and
                // refilled on the next build.
                matrixCopy = new Matrix(cornerMatrix);
                cornerOps[l] = cornerPath.createShadowCompatOperation(matrixCopy);
            }
            // Index 3 wraps to 0, so the top edge runs from the top-left corner to the top-right
            // corner.
            wrappedNext = (l + 1) % 4;
            this.tempPoints[0] = this.cornerPaths[l].endX;
            this.tempPoints[1] = this.cornerPaths[l].endY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);
            this.tempPoints2[0] = this.cornerPaths[wrappedNext].startX;
            this.tempPoints2[1] = this.cornerPaths[wrappedNext].startY;
            this.cornerMatrices[wrappedNext].mapPoints(this.tempPoints2);

            // Length of the edge between this corner's end and the next corner's start.
            dist = (float) Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]) - 0.001f;
            // The clamp keeps the length from going negative: corners that meet give 0 − 0.001,
            // which becomes 0, while points 180 apart give 179.999.
            dist = Math.max(dist, 0.0f);
            this.tempPoints[0] = this.cornerPaths[l].endX;
            this.tempPoints[1] = this.cornerPaths[l].endY;
            this.cornerMatrices[l].mapPoints(this.tempPoints);

            if (l == 1 || l == 3) {
                // Horizontal edges (bottom, top) measure along x and vertical edges along y; with
                // bounds 0 to 200 and an edge starting at x = 10, the distance to the center is
                // |100 − 10| = 90.
                boundsCenter = bounds.centerX();

                edgeStart = this.tempPoints[0];
            } else {
                boundsCenter = bounds.centerY();
                edgeStart = this.tempPoints[1];
            }

            float distanceToCenter = Math.abs(boundsCenter - edgeStart);

            // The edge is built in a fresh frame starting at the local origin, where edge matrix l
            // places it.
            this.tempEdge.reset(0.0f, 0.0f, 270.0f, 0.0f);

            (l != 1 ? (l != 2 ? (l != 3 ? shapeAppearanceModel.rightEdge : shapeAppearanceModel.topEdge) : shapeAppearanceModel.leftEdge) : shapeAppearanceModel.bottomEdge)
                    .getEdgePath(dist, distanceToCenter, interpolation, this.tempEdge);
            this.currentEdgePath.reset();
            this.tempEdge.applyToPath(this.edgeMatrices[l], this.currentEdgePath);

            // The intersection tests run only when clipping is on; the edge stays in outPath
            // unless it meets corner l or the next corner.
            if (!this.clipPathEnabled || !this.isIntersectingCorner(this.currentEdgePath, l) && !this.isIntersectingCorner(this.currentEdgePath, wrappedNext)) {
                tempEdge = this.tempEdge;
                edgeMatrix = this.edgeMatrices[l];
                targetPath = outPath;
            } else {
                // The edge overlaps a corner: draw it separately and merge it in afterwards.
                this.currentEdgePath.op(this.currentEdgePath, this.boundsPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = this.tempEdge.startX;
                this.tempPoints[1] = this.tempEdge.startY;
                this.edgeMatrices[l].mapPoints(this.tempPoints);
                // The moveTo starts a separate sub-path in edgePath at the edge's mapped start, so
                // it does not join the outline's running line.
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
                doneFlags2.set(l + 4, false);
                edgeOps = ((ShapeCallbackImpl) callback).outer.edgeOps;
                matrixCopy2 = new Matrix(edgeMatrix2);
                edgeOps[l] = edgeShape2.createShadowCompatOperation(matrixCopy2);
            }
        }
        outPath.close();
        this.edgePath.close();
        // The union runs only if at least one edge took the separate-path branch.
        if (!this.edgePath.isEmpty()) {
            outPath.op(this.edgePath, Path.Op.UNION);
        }
    }

    public interface ShapeCallback {
    }

    // Lazily created shared instance.
    public static class Holder {
        /**
         * One builder shared by every caller of Holder, so its scratch state is shared as well;
         * the JVM creates it on the first access to INSTANCE.
         */
        public static final ShapeOutlineBuilder INSTANCE = new ShapeOutlineBuilder();
    }

}
