/*
 * Robolectric tests of EventSwiperActivity. They open it with a category extra and check the cards
 * built from that category's data and the left and right buttons. They also check the rules
 * button, and that the activity finishes itself when the extras or the data file are missing.
 */
package syridor.org.syridor2k16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EventSwiperActivityTest {

    /**
     * Opens the swiper the way a tap on a category does: the category in "jsonFile" and page 0 in
     * "pagePosition".
     */
    private static EventSwiperActivity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventSwiperActivity.class)
                .putExtra("jsonFile", category).putExtra("pagePosition", 0);
        // setup() runs create, start, resume and the first layout. idle() then runs the
        // main-thread work those steps posted.
        EventSwiperActivity swiper = Robolectric.buildActivity(EventSwiperActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return swiper;
    }

    /**
     * After the click, the clock is moved 2 seconds ahead so any smooth scroll finishes. The page
     * is then the first item fully visible.
     */
    private static int pageAfterClick(EventSwiperActivity swiper, int button) {
        swiper.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView pager = (RecyclerView) swiper.findViewById(R.id.swiper_rvp);
        // The cast assumes the pager uses a LinearLayoutManager. Any other layout manager fails
        // here with ClassCastException.
        return ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void showsOneCardPerEventAndTheButtonsMoveWithinBounds() {
        EventSwiperActivity swiper = open("Robotics");
        RecyclerView pager = (RecyclerView) swiper.findViewById(R.id.swiper_rvp);
        // The Robotics data has two events, so there are two cards.
        assertEquals(2, pager.getAdapter().getItemCount());
        View card = pager.getChildAt(0);
        assertEquals("Line Follower", text(card, R.id.swiper_item_title));
        // With only the description filled in, the content is the "Description:" heading, the text
        // and two line breaks.
        assertEquals("Description:\nA robot follows a black line on the track in the shortest time.\n\n",
                text(card, R.id.swiper_item_content));

        // With two cards, right from 0 goes to 1, and right again stays at 1. Left goes back to 0
        // and then stays at 0, so the buttons never move past either end.
        assertEquals(1, pageAfterClick(swiper, R.id.swiper_right));
        assertEquals(1, pageAfterClick(swiper, R.id.swiper_right));
        assertEquals(0, pageAfterClick(swiper, R.id.swiper_left));
        assertEquals(0, pageAfterClick(swiper, R.id.swiper_left));
    }

    @Test
    public void rulesButtonIsHiddenWithoutAValueAndOpensTheBrowserWithOne() {
        EventSwiperActivity swiper = open("Robotics");
        RecyclerView pager = (RecyclerView) swiper.findViewById(R.id.swiper_rvp);
        EventSwiperActivity.EventSwiperItemViewHolder holder =
                (EventSwiperActivity.EventSwiperItemViewHolder) pager.findViewHolderForAdapterPosition(0);
        View rules = holder.itemView.findViewById(R.id.swiper_item_rules);
        // The first Robotics card has an empty rules value, so its rules button is hidden.
        assertEquals(View.GONE, rules.getVisibility());

        // Binding the holder again with a rules value in the third argument must show the button.
        // The other fields are left empty.
        holder.createItemView("Line Follower", "", "line_follower.pdf", "", "", "", "");
        assertEquals(View.VISIBLE, rules.getVisibility());
        rules.performClick();
        Intent browser = shadowOf(swiper).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected address is a fixed base followed by the rules value, opened with
        // ACTION_VIEW.
        assertEquals("http://syridor.org/syridor.org/syridor16/Website/Event/line_follower.pdf",
                browser.getData().toString());
    }

    @Test
    public void finishesWithoutExtrasOrWithoutADataFile() {
        // Started without any extras, the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(EventSwiperActivity.class).setup().get().isFinishing());
        // A category with no matching data file also finishes the activity, and the test does not
        // fail with an exception.
        assertTrue(open("No_Such_Category").isFinishing());
    }
}
