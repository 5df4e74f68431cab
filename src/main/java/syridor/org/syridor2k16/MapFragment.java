/*
 * A fragment page that only inflates the map_page layout, so whatever image it shows is defined
 * there.
 */
package syridor.org.syridor2k16;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the venue map image.
 */
public class MapFragment extends Fragment {

    /* OnCreateView of the fragment */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container.
        return inflater.inflate(R.layout.map_page,container,false);
    }
}
