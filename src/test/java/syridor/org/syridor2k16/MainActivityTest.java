/*
 * Robolectric tests of MainActivity's shell and its simpler pages. They cover the toolbar title,
 * five pager pages and five bottom tabs kept in step on a tap, the two home cards, and the map and
 * about content. startMain is shared with the other test classes.
 */
package syridor.org.syridor2k16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds and sets up MainActivity, then runs the queued main-thread work, so its pages are in
     * place before a test looks up their views.
     */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void showsToolbarFivePagesAndTabsAndATapShowsItsPage() {
        MainActivity main = startMain();
        assertEquals("Syridor'16", ((Toolbar) main.findViewById(R.id.main_toolbar)).getTitle());
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_view_pager);
        // The pager and the bottom bar both have five entries, one tab per page.
        assertEquals(5, pager.getAdapter().getCount());
        AHBottomNavigation bar = (AHBottomNavigation) main.findViewById(R.id.bottom_navigation);
        assertEquals(5, bar.getItemsCount());

        ViewGroup tabs = null;
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof LinearLayout)
                tabs = (ViewGroup) bar.getChildAt(i);
        // The tap goes to the fourth tab, index 3. After idle, both the pager and the bar must
        // show index 3.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(3, bar.getCurrentItem());
    }

    @Test
    public void homePageListsItsCards() {
        RecyclerView cards = (RecyclerView) startMain().findViewById(R.id.home_page_rv);
        // Both home cards fit on screen, so both are laid out as children.
        assertEquals(2, cards.getChildCount());
        assertEquals("Syridor'16", ((TextView) cards.getChildAt(0).findViewById(R.id.home_card_item_title)).getText().toString());
        // "Day 2" is the date of the second card, matching HomeFragment's arrays.
        assertEquals("Day 2", ((TextView) cards.getChildAt(1).findViewById(R.id.home_card_item_date)).getText().toString());
    }

    @Test
    public void mapAndAboutPagesShowTheirImageAndText() {
        MainActivity main = startMain();
        // findViewById on the activity only finds views of pages the pager has already created.
        // These lookups pass only while the map and about pages are in the view hierarchy.
        assertNotNull(((ImageView) main.findViewById(R.id.map_page_image)).getDrawable());
        assertEquals(main.getString(R.string.about_text),
                ((TextView) main.findViewById(R.id.about_page_text)).getText().toString());
    }
}
