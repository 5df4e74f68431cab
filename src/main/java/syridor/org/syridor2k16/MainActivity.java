/*
 * Runs the main screen: a full-screen layout with a toolbar, a five-page view pager and a bottom
 * navigation bar. onCreate finds the views and builds the pager adapter. It wires up the pager
 * before the bar, so the bar's tab listener has a pager to drive. Picking a tab scrolls the pager
 * to the same index, so the order of items added in makeBottomBar must match the page order in
 * MainViewPagerAdapter.getItem. The page-change callbacks are registered but do nothing.
 */
package syridor.org.syridor2k16;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{
    private Toolbar main_tool_bar;
    private AHBottomNavigation bottomNavigation;
    private AHBottomNavigationViewPager mainViewPager;
    private MainViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, because requesting them after
        // content is set throws, so these steps keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        main_tool_bar = (Toolbar)findViewById(R.id.main_toolbar);
        main_tool_bar.setTitle("Syridor'16");
        setSupportActionBar(main_tool_bar);

        mainViewPager = (AHBottomNavigationViewPager)findViewById(R.id.main_view_pager);
        // The adapter must exist before setupViewPager runs, since that method reads this field.
        adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        setupViewPager();

        bottomNavigation = (AHBottomNavigation)findViewById(R.id.bottom_navigation);
        setupBottomBar();



    }

    private void setupViewPager() {
        mainViewPager.setAdapter(adapter);
        mainViewPager.setOnPageChangeListener(this);
        // The pager keeps this many pages on each side of the current one. With five pages, every
        // page is within 4 of any other, so from page 0 the pages 1 to 4 are all kept and no page
        // leaves the retained set while swiping.
        mainViewPager.setOffscreenPageLimit(4);
        mainViewPager.setCurrentItem(0);
    }

    private void setupBottomBar() {
        // Items are added first so that index 0 exists when setCurrentItem(0) selects it.
        makeBottomBar();
        bottomNavigation.setCurrentItem(0);
        bottomNavigation.setForceTitlesDisplay(true);
        bottomNavigation.setBehaviorTranslationEnabled(true);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // The tab position is used directly as the page index. Returning true lets the bar
                // show the tab as selected.
                mainViewPager.setCurrentItem(position, true);
                return true;
            }
        });
    }

    private void makeBottomBar() {
        bottomNavigation.setUseElevation(true,8);
        bottomNavigation.setDefaultBackgroundColor(Color.BLACK);

        AHBottomNavigationItem home_tab = new AHBottomNavigationItem("Home",
                ContextCompat.getDrawable(this, R.drawable.home_tab),ContextCompat.getColor(this,R.color.highlight));
        AHBottomNavigationItem event_tab = new AHBottomNavigationItem("Events",
                ContextCompat.getDrawable(this, R.drawable.event_tab),ContextCompat.getColor(this,R.color.highlight));
        AHBottomNavigationItem profile_tab = new AHBottomNavigationItem("Profile",
                ContextCompat.getDrawable(this, R.drawable.profile_tab),ContextCompat.getColor(this,R.color.highlight));
        AHBottomNavigationItem about_tab = new AHBottomNavigationItem("About",
                ContextCompat.getDrawable(this, R.drawable.about_tab),ContextCompat.getColor(this,R.color.highlight));
        AHBottomNavigationItem map_tab = new AHBottomNavigationItem("Navigation",
                ContextCompat.getDrawable(this, R.drawable.map_tab),ContextCompat.getColor(this,R.color.highlight));

        bottomNavigation.addItem(home_tab);
        bottomNavigation.addItem(event_tab);
        bottomNavigation.addItem(profile_tab);
        bottomNavigation.addItem(map_tab);
        // Insertion order gives the tab indices 0 to 4: Home, Events, Profile, Navigation, About,
        // which matches pages HOME, EVENTS, PROFILE, MAP, ABOUT. The about item is built before
        // the map item but added after it.
        bottomNavigation.addItem(about_tab);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //Nothing
    }

    @Override
    public void onPageSelected(int position) {
        //Nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Nothing
    }

    private class MainViewPagerAdapter extends FragmentPagerAdapter{

        /**
         * The array length sets getCount to 5, and getPageTitle indexes the array directly.
         */
        private CharSequence TITLES[]={"HOME","EVENTS","PROFILE", "MAP", "ABOUT"};

        public MainViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0 to 4 leaves this null. The pager only asks for positions 0 to
            // getCount() - 1.
            Fragment fragment = null;
            switch (position){
                case 0: fragment = new HomeFragment(); break;
                case 1: fragment = new EventFragment(); break;
                case 2: fragment = new ProfileFragment(); break;
                case 3: fragment = new MapFragment(); break;
                case 4: fragment = new AboutFragment(); break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException.
            return TITLES[position];
        }
    }

}
