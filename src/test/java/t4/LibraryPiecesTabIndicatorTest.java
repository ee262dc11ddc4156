package t4;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.dalvelor.madsmaniaadvisor.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTabIndicatorTest {

    @Test
    public void indicatorFadesOutOfTheFirstTabAndIntoTheSecond() {
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        tabs.addTab(tabs.newTab().setText("One"));
        tabs.addTab(tabs.newTab().setText("Two"));
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 100);
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        View first = strip.getChildAt(0);
        View second = strip.getChildAt(1);
        Drawable indicator = new GradientDrawable();
        indicator.setBounds(0, 95, 10, 100);

        new FadeTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.25f, indicator);
        assertEquals(new Rect(first.getLeft(), 95, first.getRight(), 100), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());

        new FadeTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.75f, indicator);
        assertEquals(new Rect(second.getLeft(), 95, second.getRight(), 100), indicator.getBounds());
        assertEquals(127, indicator.getAlpha());
    }
}
