package syridor.org.syridor2k16;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/* CLASS : HomeCardRecyclerViewAdapter
 * @params - Context context : context of the activity
 *         - String[] titles : card titles
 *         - String[] dates  : card dates
 *         - int[]    bgs    : background drawable resource ids
 * */
public class HomeCardRecyclerViewAdapter extends RecyclerView.Adapter<HomeCardViewHolder>{

    /* Global variables */
    private Context context;
    /**
     * The arrays are kept by reference, not copied.
     */
    private String[] titles;
    private String[] dates;
    private int[]    bgs;

    /* Constructor */
    public HomeCardRecyclerViewAdapter(Context context, String[] titles, String[] dates, int[] bgs){
        // dates and bgs must be at least as long as titles. The count comes from titles, and
        // binding indexes all three by the same position.
        this.context    = context;
        this.titles     = titles;
        this.dates      = dates;
        this.bgs        = bgs;
    }

    /* Function to override to extend the Adapter */
    @Override
    public HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card_view_item, parent, false);
        return new HomeCardViewHolder(v, parent.getContext());
    }

    /* Function to override to extend the Adapter */
    @Override
    public void onBindViewHolder(HomeCardViewHolder holder, int position) {
        // bgs[position] is a drawable resource id, not a URL.
        holder.makeView(titles[position], dates[position], bgs[position]);
    }

    /* Function to override to extend the Adapter */
    @Override
    public int getItemCount() {
        return this.titles.length;
    }

}
