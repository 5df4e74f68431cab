package syridor.org.syridor2k16;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vrjco.v.vtextview.VTextView;

/* CLASS : HomeCardViewHolder
* @params - Context context : context of the activity
*         - String title : card title
*         - String date  : card date
*         - drawable    : background drawable resource id
* */
class HomeCardViewHolder extends RecyclerView.ViewHolder {

    /* Global variables */
    private Context context;
    private VTextView title;
    private VTextView date;
    private ImageView bg;

    /* Constructor */
    public HomeCardViewHolder(View itemView, Context context) {
        super(itemView);
        // The context is kept for the Glide call in makeView.
        this.context = context;
        bg = (ImageView)itemView.findViewById(R.id.home_card_item_bg);
        title = (VTextView)itemView.findViewById(R.id.home_card_item_title);
        date = (VTextView)itemView.findViewById(R.id.home_card_item_date);
    }

    /* This function loads the image asynchronously */
    public void makeView(String Title, String dateText, int drawable){
        title.setText(Title);
        date.setText(dateText);
        // fromResource() makes Glide treat the int as a resource id. The image then fades in over
        // 100 ms.
        Glide.with(context).fromResource().load(drawable).crossFade(100).into(bg);
    }
}
