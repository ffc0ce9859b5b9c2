package free.tiktok.musically.followers.likes.fragments;

import android.support.v4.app.Fragment;

import free.tiktok.musically.followers.likes.MainActivity;

public class MyFragment extends Fragment {

    public MainActivity getMyActivity() {
        return (MainActivity) getActivity();
    }
}
