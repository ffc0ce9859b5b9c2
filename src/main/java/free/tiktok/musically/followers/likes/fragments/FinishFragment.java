package free.tiktok.musically.followers.likes.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import free.tiktok.musically.followers.likes.R;
import free.tiktok.musically.followers.likes.model.ProfileData;
import free.tiktok.musically.followers.likes.utils.CommonUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FinishFragment extends MyFragment {

    private static final String PROFILE_DATA_KEY = "profileData";
    private ProfileData mProfileData;
    private Button btnRestartProcess;
    private CountDownTimer mCountDownTimer;
    public static final int AVATAR_BORDER_WITH = 7;

    public static FinishFragment newInstance(ProfileData profileData) {
        Bundle args = new Bundle();
        args.putSerializable(PROFILE_DATA_KEY, profileData);
        FinishFragment fragment = new FinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mProfileData = (ProfileData) getArguments().getSerializable(PROFILE_DATA_KEY);
        return inflater.inflate(R.layout.layout_finish, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title)).setText("");
        // CountDownTimer, keep user waiting untill the 24h period is done!
        if (!getMyActivity().isSafeModeEnabled()) {
            final TextView txtCountdown = getView().findViewById(R.id.txtCountdown);
            txtCountdown.setVisibility(View.VISIBLE);
            mCountDownTimer = new CountDownTimer(86400000, 1000) {

                public void onTick(long millisUntilFinished) {
                    String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                    txtCountdown.setText(time);
                }

                public void onFinish() {
                    txtCountdown.setText("");
                }
            }.start();
        }

        Button btnHashtags = getView().findViewById(R.id.btnHashtags);
        btnHashtags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHashtags();
            }
        });

        //
        // user retuno con nuevos followers!
        //
        TextView txtCountdownLabel = getView().findViewById(R.id.txtCountdownLabel);
        String string1 = getString(R.string.finish_info_followers_1);
        String string2 = String.valueOf(mProfileData.getNewFollowers());
        String string3 = getString(R.string.finish_info_followers_2);
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(string1 + string2 + string3);
        spanTxt.setSpan(new RelativeSizeSpan(1.3f), string1.length(), string1.length() + string2.length(), 0);
        spanTxt.setSpan(new StyleSpan(Typeface.BOLD), string1.length(), string1.length() + string2.length(), 0);
        txtCountdownLabel.setText(spanTxt);

        btnRestartProcess = getView().findViewById(R.id.btnRestartProcess);
        btnRestartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartProcess();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        super.onDestroyView();
    }

    private void restartProcess() {
        getActivity().getSupportFragmentManager().popBackStack();
        getMyActivity().getFirebaseAnalytics().logEvent("CLICK_RESTART", null);
    }

    private void showHashtags() {
        List<String> hashtags = CommonUtils.getRandomHashtagsFromJson(getActivity(), 15);
        String hashtagsText = "";
        for (String hashtag : hashtags) {
            hashtagsText += "#" + hashtag + " ";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.finish_button_hashtags);
        builder.setMessage(hashtagsText);
        final String hashtagsTextFinal = hashtagsText;
        builder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("hashtags", hashtagsTextFinal);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
            }
        }).create().show();
    }
}
