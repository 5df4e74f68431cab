/*
 * A page that shows a vertical list of home cards. The three parallel arrays hold each card's
 * title, date and background, and the view is given to HomeCardRecyclerViewAdapter once it exists.
 */
package syridor.org.syridor2k16;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lists the home cards vertically, each with its title, date and background drawable.
 */
public class HomeFragment extends Fragment {

    /* Card titles, dates and background drawables, indexed by the same position */
    private String[] titles = {"Syridor'16", "Events"};
    /**
     * These arrays must stay the same length as titles and in the same order. Index 1, for
     * example, pairs "Events" with "Day 2" and home_card_bg_2.
     */
    private String[] dates = {"Day 1", "Day 2"};
    private int[] bgs = {R.drawable.home_card_bg_1, R.drawable.home_card_bg_2};

    /* OnCreateView of the fragment */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.home_page,container,false);
    }

    /* OnViewCreated of the fragment */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // The list is looked up in onViewCreated because the view returned by onCreateView exists
        // only from this point on.
        super.onViewCreated(view, savedInstanceState);
        RecyclerView home_rv = (RecyclerView)view.findViewById(R.id.home_page_rv);
        // The list is vertical with reverseLayout false, so index 0, "Syridor'16", is the top
        // card.
        home_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // A new adapter is built each time the view is created. If the fragment's view is made
        // again, the list is filled again.
        home_rv.setAdapter(new HomeCardRecyclerViewAdapter(getActivity(), titles, dates, bgs));
    }
}
