/*
 * Robolectric test of the Events page in MainActivity. It checks that the list shows the thirteen
 * categories in a fixed order, and that a tap on a row starts EventSwiperActivity for that
 * category at page 0. It also checks that the list is rebuilt after its fragment is detached and
 * attached again.
 */
package syridor.org.syridor2k16;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventFragmentTest {

    @Test
    public void listsTheCategoriesAndATapOpensThatCategorysCards() {
        // startMain runs the activity's lifecycle and the queued main-thread work, so the pager's
        // pages and their lists exist.
        MainActivity main = MainActivityTest.startMain();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.event_page_rv);
        // The order is not alphabetical: Electronics comes before Electrical, and Photography
        // after Physics. The adapter must give exactly this order.
        String[] expected = {"Bizpark", "Chemistry", "Civil", "Computer_Science", "Electronics", "Electrical",
                "Envision", "General", "Mechanical", "Physics", "Photography", "Robotics", "Young_Engineer"};
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(expected.length, adapter.getItemCount());
        for (int i = 0; i < expected.length; i++) {
            // Holders are created and bound directly, so all 13 rows are checked, including rows
            // that are not laid out on screen.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            assertEquals(expected[i], ((TextView) holder.itemView.findViewById(R.id.event_item_name)).getText().toString());
        }

        // Child index matches adapter position only while the list is scrolled to the top. Here
        // child 4 is "Electronics".
        View item = list.getChildAt(4);
        // The touch goes to the centre of the row, in the list's coordinates, so
        // findChildViewUnder finds that row.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down at the same point. That is short enough for
        // GestureDetector to report a single tap and not a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(EventSwiperActivity.class.getName(), opened.getComponent().getClassName());
        // The category name travels in the "jsonFile" extra, and the starting card travels in
        // "pagePosition".
        assertEquals("Electronics", opened.getStringExtra("jsonFile"));
        assertEquals(0, opened.getIntExtra("pagePosition", -1));

        // A pager page leaving the window is detached, and its view is made anew on return.
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment events = null;
        for (Fragment f : fm.getFragments())
            if (f instanceof EventFragment)
                events = f;
        // commitNow runs each step at once. Detaching destroys the fragment's view, and attaching
        // makes a new one, as a pager does with pages leaving the window.
        fm.beginTransaction().detach(events).commitNow();
        fm.beginTransaction().attach(events).commitNow();
        // The list must be found again in the new view, because the earlier reference belongs to
        // the destroyed one.
        list = (RecyclerView) events.getView().findViewById(R.id.event_page_rv);
        assertEquals(expected.length, list.getAdapter().getItemCount());
    }
}
