package t3;

import android.util.Property;
import android.view.ViewGroup;

import com.dalvelor.madsmaniaadvisor.R;

/**
 * Property that stores the children's alpha in a tag of the
 * {@link ViewGroup} (see {@link ViewGroup#getTag(int)}/
 * {@link ViewGroup#setTag(int, Object)}) and applies it to every child.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
            new ChildrenAlphaProperty("childrenAlpha");


    @Override
    public Float get(ViewGroup object) {
        // No tag means set was never called, so full opacity is reported.
        Float tag = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        return tag != null ? tag : Float.valueOf(1f);
    }

    @Override
    public void set(ViewGroup object, Float value) {
        // value must not be null, because it is unboxed here.
        float alpha = value;
        // get reads this tag back, not any child's alpha.
        object.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alpha));
        // Only the children present now are changed; children added later keep their own alpha.
        for (int i = 0, count = object.getChildCount(); i < count; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }
}
