/*
 * Shows the events of one category as horizontally paged cards. onCreate reads the category file
 * name and the starting page from the intent extras, and loadDataSwiper fills one list per JSON
 * key from DatabaseLoader.getJSONObject. The inner adapter then builds card i from index i of
 * every list. The left and right buttons step currentPage and scroll the pager. The page-change
 * listener copies the shown page back into currentPage and dims the button at either end.
 */
package syridor.org.syridor2k16;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.vrjco.v.vtextview.VTextView;

import java.util.ArrayList;

public class EventSwiperActivity extends AppCompatActivity {

    /* Variables: rv item and its adapter*/
    private RecyclerViewPager swiperView;
    /**
     * Created in onCreate before the data loads. Because it is an inner class, it reads the
     * activity's lists through its fields, so it sees the lists that loadDataSwiper assigns later.
     */
    private EventSwiperRecyclerAdapter adapter;

    /* ArrayList of information required to bind to event view */
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * These lists are parallel, so index i of each list describes the same card. getItemCount uses
     * titles alone, which means every other list must be at least as long or onBindViewHolder
     * throws IndexOutOfBoundsException.
     */
    private ArrayList<String> contents = new ArrayList<>();
    private ArrayList<String> prizes = new ArrayList<>();
    private ArrayList<String> contacts = new ArrayList<>();
    private ArrayList<String> problem = new ArrayList<>();
    private ArrayList<String> rulesLink = new ArrayList<>();

    /* Other variables used and the URL required to get the rules and background image */
    private int currentPage = 0;
    /**
     * Starting page index taken from the "pagePosition" extra and handed to scrollToPosition.
     */
    private int position;
    private String jsonFile;
    /**
     * The rules view opens this prefix followed by the card's eventRules value.
     */
    private static String rulesHeadURL = "http://syridor.org/syridor.org/syridor16/Website/Event/";
    private static String eventURL ="http://syridor.org/syridor.org/syridor16/Website/Event/event_pics/";

    /* CONSTANTS required to get the data required to set to view */
    private static final String eventName    = "eventName";
    /**
     * Each key selects one list from the category file in loadDataSwiper.
     */
    private static final String eventContent = "eventDescription";
    private static final String eventPrizesWorth = "prizesWorth";
    private static final String eventContacts = "eventContacts";
    private static final String eventProblemStatement = "problemStatement";
    private static final String eventRules = "eventRules";
    private static final String eventBgs = "eventBgs";


    /* OnCreate of the activity */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        /* Hide the title bar and go fullscreen */
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /* Setting views */
        setContentView(R.layout.swiper_layout);

        /* Setting close button */
        ImageButton close = (ImageButton) findViewById(R.id.swiper_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /* Setting rvp and its adapter before calling for data. */
        swiperView = (RecyclerViewPager) findViewById(R.id.swiper_rvp);
        // Must exist before loadDataSwiper runs, because that method calls setAdapter with it.
        adapter    = new EventSwiperRecyclerAdapter();

        /* Get the data from intent */
        try {
            // getExtras() returns null when the intent carries no extras, and the resulting
            // NullPointerException lands in the catch below. A missing "pagePosition" makes getInt
            // return 0.
            jsonFile = getIntent().getExtras().getString("jsonFile");
            position = getIntent().getExtras().getInt("pagePosition");
            loadDataSwiper(jsonFile, position);
        } catch (Exception e) {
            e.printStackTrace();
            // finish only schedules the close, so onCreate carries on and still wires the buttons
            // below.
            finish();
        }



        /* Setting navigation for swiping */
        final ImageButton left = (ImageButton)findViewById(R.id.swiper_left);
        left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Stops at the first card. From page 0, a tap does
                                        // nothing.
                                        if(currentPage > 0) {
                                            currentPage--;
                                            swiperView.smoothScrollToPosition(currentPage);
                                        }
                                    }
                                });


        final ImageButton right = (ImageButton)findViewById(R.id.swiper_right);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last card. With 5 titles, a tap on page 4 does nothing.
                if(currentPage < titles.size() - 1) {
                    currentPage++;
                    swiperView.smoothScrollToPosition(currentPage);
                }
            }
        });

        /* Adding listener to rvp to check for cards end*/
        swiperView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // The first page dims the left button and the last page dims the right one, and
                // each restores the other. With a single card only the left button dims, because
                // page 0 is checked first.
                if(newPosition==0) {
                    left.setAlpha(0.1f);
                    right.setAlpha(0.7f);
                }
                else if(newPosition==titles.size()-1) {
                    right.setAlpha(0.1f);
                    left.setAlpha(0.7f);
                }
                else{
                    left.setAlpha(0.7f);
                    right.setAlpha(0.7f);
                }
                // Keeps the buttons stepping from the page a swipe landed on rather than from the
                // last page a button reached.
                currentPage = newPosition;
            }
        });
    }


    /* Function loads all the data here. */
    private void loadDataSwiper(String file, int position) {
        // All six calls read the same file, one key each, and replace the empty lists set up at
        // construction.
        titles = DatabaseLoader.getJSONObject(this, file, eventName);
        contents = DatabaseLoader.getJSONObject(this, file, eventContent);
        prizes = DatabaseLoader.getJSONObject(this, file, eventPrizesWorth);
        contacts = DatabaseLoader.getJSONObject(this,file,eventContacts);
        problem = DatabaseLoader.getJSONObject(this,file,eventProblemStatement);
        rulesLink = DatabaseLoader.getJSONObject(this,file,eventRules);
        swiperView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        swiperView.setAdapter(adapter);
        // Jumps straight to the requested card, with no scroll animation.
        swiperView.scrollToPosition(position);
    }

    /* Swiper View holder */
    class EventSwiperItemViewHolder extends RecyclerView.ViewHolder{

        private Context context;
        private VTextView title;
        private VTextView content;
        private VTextView rules;
        private ImageView bg;

        public EventSwiperItemViewHolder(View itemView, Context context)
        {
            super(itemView);
            this.context = context;
            title   = (VTextView)itemView.findViewById(R.id.swiper_item_title);
            content = (VTextView)itemView.findViewById(R.id.swiper_item_content);
            rules   = (VTextView)itemView.findViewById(R.id.swiper_item_rules);
            bg      = (ImageView)itemView.findViewById(R.id.swiper_item_bg);
        }
        /**
         * Builds the card text from whichever sections are non-empty, stripping HTML markup from
         * each. For example, content "a", an empty problem, prize "p" and an empty contact give
         * "Description:\na\n\nPrizes Worth:\np\n\n". Every argument must be non-null because each
         * one is compared with equals.
         */
        public void createItemView(String Title, String Content, final String rulesLink, String prize, String contact, String problem, String bgLink){
            // An empty link hides the rules view, so the bare URL prefix is never opened.
            if(rulesLink.equals(""))
                rules.setVisibility(View.GONE);
            else
                rules.setVisibility(View.VISIBLE);

            String data = "";

            if(!Title.equals(""))
                title.setText(Title);

            if(!Content.equals(""))
                data += "Description:\n" + Html.fromHtml(Content).toString() + "\n\n";

            if(!problem.equals(""))
                data += "Problem Statement:\n" + Html.fromHtml(problem).toString() + "\n\n";

            if(!prize.equals(""))
                data += "Prizes Worth:\n" + Html.fromHtml(prize).toString() + "\n\n";

            if(!contact.equals(""))
                data += "Contacts:\n" + Html.fromHtml(contact).toString();

            content.setText(data);
            // The listener is replaced on every bind, so a recycled holder opens the link of the
            // card it currently shows.
            rules.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // A rules value r yields rulesHeadURL followed directly by r, with no
                    // separator added.
                    i.setData(Uri.parse(rulesHeadURL+rulesLink));
                    // Calls the enclosing activity's startActivity, which the non-static inner
                    // class can reach.
                    startActivity(i);
                }
            });

            // Glide loads the image off the main thread, shows default_bg until the load finishes,
            // and then fades the image in.
            Glide.with(context).load(bgLink).placeholder(R.drawable.default_bg).crossFade().into(bg);
        }
    }

    /* Swiper View adapter */
    class EventSwiperRecyclerAdapter extends RecyclerView.Adapter<EventSwiperItemViewHolder> {

        @Override
        public EventSwiperItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_swiper_item_layout, parent, false);
            return new EventSwiperItemViewHolder(v, parent.getContext());
        }

        @Override
        public void onBindViewHolder(EventSwiperItemViewHolder holder, int position) {
            // Card position takes index position from each of the six lists.
            holder.createItemView(titles.get(position), contents.get(position), rulesLink.get(position), prizes.get(position), contacts.get(position), problem.get(position), "");
        }

        @Override
        public int getItemCount() {
            // The card count comes from titles alone. The right-button limit and the end-of-cards
            // check in onCreate both use the same size.
            return titles.size();
        }
    }
}
