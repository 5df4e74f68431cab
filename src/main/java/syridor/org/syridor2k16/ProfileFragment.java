/*
 * A page that shows the stored profile. Its layout is inflated, and then the six saved values are
 * read from ProfileSaver and written into their text views.
 */
package syridor.org.syridor2k16;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the saved profile's fields.
 */
public class ProfileFragment extends Fragment {

    /* OnCreateView of the fragment */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.profile_page,container,false);
    }

    /* OnViewCreated of the fragment */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        // The values are read each time the view is created, not cached. A view made after a new
        // save shows the new profile.
        super.onViewCreated(view, savedInstanceState);
        ((TextView)view.findViewById(R.id.profile_name)).setText(ProfileSaver.getName(getActivity()));
        ((TextView)view.findViewById(R.id.profile_gender)).setText(ProfileSaver.getGender(getActivity()));
        ((TextView)view.findViewById(R.id.profile_college)).setText(ProfileSaver.getCollege(getActivity()));
        ((TextView)view.findViewById(R.id.profile_email)).setText(ProfileSaver.getEmail(getActivity()));
        ((TextView)view.findViewById(R.id.profile_phone_number)).setText(ProfileSaver.getPhoneNumber(getActivity()));
        ((TextView)view.findViewById(R.id.profile_syridor_id)).setText(ProfileSaver.getSyridorId(getActivity()));
    }
}
