/*
 * Adapts a list of category names to a RecyclerView. Each row is an event_item view, and each
 * position shows the name at the same index. The list given to the constructor is kept as is, so
 * the row count and the text always follow its current contents.
 */
package syridor.org.syridor2k16;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/* CLASS : EventRecyclerViewAdapter
 * @params - ArrayList<String> categories : category names, in the order shown
 *         - Context context : context of the activity
 * */
public class EventRecyclerViewAdapter extends RecyclerView.Adapter<EventRecyclerViewAdapter.EventViewHolder> {

    /* Global variables */
    private ArrayList<String> categories;
    /**
     * This context is used only to get a LayoutInflater for new rows.
     */
    private Context context;

    /* Constructor */
    public EventRecyclerViewAdapter(ArrayList<String> categories, Context context) {
        // The list is stored, not copied. If the caller changes it, it must notify the adapter, or
        // the counts will go out of step.
        this.categories = categories;
        this.context    = context;
    }

    /* Function to override to extend the Adapter */
    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself once the holder is
        // returned.
        View v = LayoutInflater.from(context).inflate(R.layout.event_item, parent, false);
        return new EventViewHolder(v);
    }

    /* Function to override to extend the Adapter */
    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // Holders are reused, so the text is set on every bind. Position 4 of the test's category
        // list, for example, shows "Electronics".
        holder.name.setText(categories.get(position));
    }

    /* Function to override to extend the Adapter */
    @Override
    public int getItemCount() {
        // The row count is the live size of the list. An empty list shows no rows.
        return categories.size();
    }

    /* View holder of one category name */
    static class EventViewHolder extends RecyclerView.ViewHolder {
        /**
         * The name view is looked up once per holder, not on every bind.
         */
        private TextView name;

        EventViewHolder(View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.event_item_name);
        }
    }
}
