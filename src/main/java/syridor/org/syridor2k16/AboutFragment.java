/*
 * A fragment page that only inflates the about_page layout, so whatever it shows is defined by
 * that layout.
 */
package syridor.org.syridor2k16;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the about text.
 */
public class AboutFragment extends Fragment {

    /* OnCreateView of the fragment */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and attaching it here as well would give the view a parent twice.
        return inflater.inflate(R.layout.about_page,container,false);
    }
}
