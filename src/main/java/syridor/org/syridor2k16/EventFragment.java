package syridor.org.syridor2k16;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Lists the event categories vertically; tapping one opens EventSwiperActivity on that category's
 * events.
 */
public class EventFragment extends Fragment {

    /* Variables: rv, items and its adapter */
    private RecyclerView event_rv;
    private EventRecyclerViewAdapter event_adapter;

    /* ArrayList of json file names and string array of the same*/
    private ArrayList<String> catList = new ArrayList<>();
    /**
     * Each entry is sent as the "jsonFile" extra, so it must match the name DatabaseLoader reads;
     * the array order is the order shown on screen.
     */
    private String[] category = {"Bizpark", "Chemistry", "Civil", "Computer_Science", "Electronics",
            "Electrical", "Envision", "General", "Mechanical", "Physics", "Photography", "Robotics",
            "Young_Engineer"};

    /* OnCreateView of the fragment */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.event_page,container,false);
    }

    /* OnViewCreated of the fragment */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        /* Call super class, initialize rv and populate the json file names array to arraylist */
        super.onViewCreated(view, savedInstanceState);
        initialize(view);
        // catList index i holds category[i], so a clicked adapter position maps straight to its
        // category name. The fragment outlives its view, so a new view starts from an empty list.
        catList.clear();
        for(int i =0;i<category.length;i++)
            catList.add(i,category[i]);
        event_adapter = new EventRecyclerViewAdapter(catList,getActivity());
        event_rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        event_rv.setAdapter(event_adapter);
        /* Click listener on recycler view to start the swiper activity */
        event_rv.addOnItemTouchListener(new RecyclerViewItemClickListener(getActivity(), new RecyclerViewItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent c = new Intent(getActivity(), EventSwiperActivity.class);
                c.putExtra("jsonFile", catList.get(position));
                // Every category opens on its first event card.
                c.putExtra("pagePosition", 0);
                startActivity(c);
            }
        }));
    }

    /* Helper function */
    private void initialize(View view) { event_rv = (RecyclerView)view.findViewById(R.id.event_page_rv); }
}
