package free.tiktok.musically.followers.likes.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import free.tiktok.musically.followers.likes.R;
import free.tiktok.musically.followers.likes.model.ProfileData;

public class LoginFragment extends MyFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final EditText edtUsername = view.findViewById(R.id.edtUsername);
        Button btnLogin = view.findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = edtUsername.getText().toString().trim();
                if (username.isEmpty()) {
                    edtUsername.setError(getString(R.string.login_error_empty_username));
                    return;
                }
                GameFragment gameFragment = GameFragment.newInstance(new ProfileData(username));
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, gameFragment, "gameFragment").commit();
            }
        });
    }
}
