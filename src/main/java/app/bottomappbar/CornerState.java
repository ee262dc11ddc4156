/*
 * Edge treatment holding one edge size and four corner values as public fields; construction only
 * calls the superclass.
 */
package app.bottomappbar;

import com.google.android.material.shape.EdgeTreatment;

public class CornerState extends EdgeTreatment implements Cloneable {
      public float edgeSize;
      public float cornerTopLeft;
      public float cornerBottomLeft;
      public float cornerTopRight;
      public float cornerBottomRight;

      protected CornerState() {
          super();
      }
}
