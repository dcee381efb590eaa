package app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dornemex.uzbekrussian.ActivityMain;
import com.dornemex.uzbekrussian.AppTest;
import com.dornemex.uzbekrussian.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ItemPagerFragmentTest extends AppTest {

    @Test
    public void showsTheFirstPhraseAndStepsWithNext() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_phrases);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(12, pager.getAdapter().getCount());
        assertEquals("Assalomu alaykum", ((TextView) pager.getChildAt(0).findViewById(R.id.title)).getText().toString());

        click(main.findViewById(R.id.btn_next));
        assertEquals(1, pager.getCurrentItem());
    }
}
