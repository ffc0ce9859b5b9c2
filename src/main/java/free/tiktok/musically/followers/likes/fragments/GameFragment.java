package free.tiktok.musically.followers.likes.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.stepstone.apprating.AppRatingDialog;
import com.stepstone.apprating.listener.RatingDialogListener;

import free.tiktok.musically.followers.likes.MyConstants;
import free.tiktok.musically.followers.likes.R;
import free.tiktok.musically.followers.likes.model.ProfileData;
import free.tiktok.musically.followers.likes.utils.AdmobUtils;
import free.tiktok.musically.followers.likes.utils.CommonUtils;
import free.tiktok.musically.followers.likes.utils.FirebaseUtils;
import free.tiktok.musically.followers.likes.utils.ShareUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class GameFragment extends MyFragment implements RewardedVideoAdListener, RatingDialogListener
{
    private static final String PROFILE_DATA_KEY = "profileData";
    private ProfileData mProfileData;
    private Button btnGetFollowers;
    private InterstitialAd mInterstitialAd, mInterstitialReplaceAd;
    private RewardedVideoAd mRewardedVideoAd;
    private AlertDialog dialog;
    private boolean interstitialClicked = false, incentivationEnabled = false, forceCTR = false;

    private ImageView card1, card2, card3;
    private boolean card1Flipped = false, card2Flipped = false, card3Flipped = false;

    public GameFragment()
    {
        // Required empty public constructor
    }

    public static GameFragment newInstance(ProfileData profileData)
    {
        Bundle args = new Bundle();
        args.putSerializable(PROFILE_DATA_KEY, profileData);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        mProfileData = (ProfileData) getArguments().getSerializable(PROFILE_DATA_KEY);
        return inflater.inflate(R.layout.layout_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        TextView titleView = ((AppCompatActivity) getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.title);
        titleView.setText("");

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getActivity());
        mRewardedVideoAd.setRewardedVideoAdListener(this);

        mRewardedVideoAd.loadAd(getString(R.string.admob_rewarded_video_id), AdmobUtils.buildRequest(getMyActivity()));

        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));

        mInterstitialReplaceAd = new InterstitialAd(getActivity());
        mInterstitialReplaceAd.setAdUnitId(getString(R.string.admob_interstitial_id));
        mInterstitialReplaceAd.loadAd(AdmobUtils.buildRequest(getMyActivity()));
        mInterstitialReplaceAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
                mInterstitialReplaceAd.loadAd(AdmobUtils.buildRequest(getMyActivity()));
            }
        });

        btnGetFollowers = getView().findViewById(R.id.btnRestartProcess);
        btnGetFollowers.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                initGenerate();
            }
        });
        btnGetFollowers.setEnabled(false);

        Button btnPlayAgain = getView().findViewById(R.id.btnPlayAgain);
        btnPlayAgain.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               showAdToPlayAgain();
            }
        });

        btnGetFollowers.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnPlayAgain.setWidth(btnGetFollowers.getMeasuredWidth());

        card1 = getView().findViewById(R.id.imgCard1);
        card1.setClickable(true);
        card1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                card1Flipped = true;
                flipCard((ImageView) view);
            }
        });
        card2 = getView().findViewById(R.id.imgCard2);
        card2.setClickable(true);
        card2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                card2Flipped = true;
                flipCard((ImageView) view);
            }
        });
        card3 = getView().findViewById(R.id.imgCard3);
        card3.setClickable(true);
        card3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                card3Flipped = true;
                flipCard((ImageView) view);
            }
        });

        incentivationEnabled = FirebaseUtils.getRemoteConfigLong(getMyActivity().getFirebaseRemoteConfig(), MyConstants.FIREBASE_REMOTE_CONFIG_INCENTIVATION_ENABLED_KEY, 0L) == 1L;
        forceCTR = FirebaseUtils.getRemoteConfigLong(getMyActivity().getFirebaseRemoteConfig(), MyConstants.FIREBASE_REMOTE_CONFIG_FORCE_CTR_KEY, 0L) == 1L;
    }

    private void flipCard(ImageView imageCard)
    {
        int random = new Random().nextInt(100); // 0 to 99
        int numFollowers = 500;
        if(random <= 50) {
            numFollowers = 500;
        }else if(random > 50 && random <= 83) {
            numFollowers = 1000;
        }else {
            numFollowers = 5000;
        }

        String image = "ic_card_" + numFollowers;

        imageCard.setImageResource(getResources().getIdentifier(image, "drawable", getActivity().getPackageName()));

        YoYo.with(Techniques.FlipInY)
                .duration(700)
                .playOn(getView().findViewById(imageCard.getId()));

        sumFollowers(numFollowers);
        imageCard.setClickable(false);
        checkEnableButtonGetFollowers();
    }

    private void disablePlayAgain()
    {
        getView().findViewById(R.id.btnPlayAgain).setVisibility(View.GONE);
        getView().findViewById(R.id.txtPlayAgain).setVisibility(View.GONE);

    }

    private void showAdToPlayAgain()
    {
        if(mRewardedVideoAd.isLoaded())
        {
            mRewardedVideoAd.show();
        }else {
            getMyActivity().getFirebaseAnalytics().logEvent("ADMOB_REWARDED_FAILED_LOAD", null);
            if(mInterstitialReplaceAd.isLoaded()) mInterstitialReplaceAd.show();
            playAgain();
        }
    }

    private void playAgain()
    {
        card1Flipped = false;
        card2Flipped = false;
        card3Flipped = false;
        card1.setClickable(true);
        card2.setClickable(true);
        card3.setClickable(true);
        card1.setImageResource(R.drawable.ic_card);
        card2.setImageResource(R.drawable.ic_card);
        card3.setImageResource(R.drawable.ic_card);

        disablePlayAgain();
    }

    private void checkEnableButtonGetFollowers()
    {
        if(card1Flipped && card2Flipped && card3Flipped)
        {
            btnGetFollowers.setEnabled(true);

            getView().findViewById(R.id.btnPlayAgain).setVisibility(View.VISIBLE);
            getView().findViewById(R.id.txtPlayAgain).setVisibility(View.VISIBLE);
        }
    }

    private void sumFollowers(int delta)
    {
        TextView txtNewFollowers = getView().findViewById(R.id.txtNewFollowers);
        mProfileData.setNewFollowers(mProfileData.getNewFollowers() + delta);
        txtNewFollowers.setText("+" + String.valueOf(mProfileData.getNewFollowers()));
        txtNewFollowers.setVisibility(View.VISIBLE);

        YoYo.with(Techniques.Shake)
                .duration(300)
                .playOn(getView().findViewById(R.id.txtNewFollowers));
    }

     /* REWARDED VIDEO ADS */
    @Override public void onRewardedVideoAdLoaded()
    {

    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoStarted()
    {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        mRewardedVideoAd.loadAd(getString(R.string.admob_rewarded_video_id), AdmobUtils.buildRequest(getMyActivity()));
    }

    @Override
    public void onRewarded(RewardItem rewardItem)
    {
        playAgain();
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {

    }

    @Override
    public void onRewardedVideoCompleted()
    {
    }

    private void initGenerate()
    {
        getMyActivity().getFirebaseAnalytics().logEvent("CLICK_GENERATE", null);
        if(getMyActivity().isSafeModeEnabled())
        {
            initFakeFlow();
        }else {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.profile_dialog_title_generate)
                    .content(getString(R.string.profile_dialog_text_generate, String.valueOf(mProfileData.getNewFollowers()),
                            mProfileData.getUsername()))
                    .positiveText(R.string.ok)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
                        {
                            Log.d("tag", "clicked");
                            initMFlow();
                        }
                    })
                    .show();
        }
    }

    private void initMFlow()
    {
        getMyActivity().getFirebaseAnalytics().logEvent("FLOW_STARTED", null);
        mInterstitialAd.loadAd(AdmobUtils.buildRequest(getMyActivity()));

        final MaterialDialog progressDialog = new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.profile_progress_title))
                .content(getString(R.string.profile_progress_text_1))
                .progress(false, 100, true)
                .cancelable(false)
                .show();
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    Long maxFlowWaitMs = FirebaseUtils.getRemoteConfigLong(getMyActivity().getFirebaseRemoteConfig(), MyConstants.FIREBASE_REMOTE_CONFIG_MAX_FLOW_WAIT_KEY, 1000L);
                    while (progressDialog.getCurrentProgress() != progressDialog.getMaxProgress())
                    {
                        Thread.sleep(getRandomMillis(100, maxFlowWaitMs.intValue()));
                        FragmentActivity activity = getActivity();
                        if (activity == null) return;
                        activity.runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                if (!isAdded()) return;
                                progressDialog.incrementProgress(1);

                                if(progressDialog.getCurrentProgress() > 11 && progressDialog.getCurrentProgress() < 21)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_2));
                                }else if(progressDialog.getCurrentProgress() > 21 && progressDialog.getCurrentProgress() < 41)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_3));
                                }else if(progressDialog.getCurrentProgress() > 41 && progressDialog.getCurrentProgress() < 61)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_4));
                                }else if(progressDialog.getCurrentProgress() > 61 && progressDialog.getCurrentProgress() < 81)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_5));
                                }else if(progressDialog.getCurrentProgress() > 81 && progressDialog.getCurrentProgress() < 91)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_6));
                                }else if(progressDialog.getCurrentProgress() > 91 && progressDialog.getCurrentProgress() < 100)
                                {
                                    progressDialog.setContent(getString(R.string.profile_progress_text_7));
                                }
                            }
                        });
                    }
                }catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }

                progressDialog.dismiss();
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                            if (isAdded()) showIncentivationDialog(false);
                    }
                });
            }
        }).start();

        mInterstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLeftApplication()
            {
                super.onAdLeftApplication();
                interstitialClicked = true;
                getMyActivity().getFirebaseAnalytics().logEvent("FLOW_INTERSTITIAL_CLICKED", null);
            }

            @Override
            public void onAdClosed()
            {
                if(forceCTR && incentivationEnabled && !interstitialClicked) showIncentivationDialog(true);
                else showProcessFinishedDialog();
                mInterstitialAd.loadAd(AdmobUtils.buildRequest(getMyActivity()));
                interstitialClicked = false;
            }
        });
    }
    private void showIncentivationDialog(boolean showCancel)
    {
        if(incentivationEnabled)
        {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            alertBuilder.setTitle(R.string.game_process_laststep_dialog_title);
            alertBuilder.setMessage(R.string.game_process_laststep_dialog_text);
            alertBuilder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    getMyActivity().getFirebaseAnalytics().logEvent("INCENTIVATION_DIALOG_ACCEPTED", null);
                    showIncentivatedAd();
                }
            });

            if(showCancel) alertBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {}
            });

            dialog = alertBuilder.create();
            dialog.show();
        }else{
            showIncentivatedAd();
        }
    }

    private void showIncentivatedAd()
    {
        String url = FirebaseUtils.getRemoteConfigString(getMyActivity().getFirebaseRemoteConfig(), MyConstants.FIREBASE_REMOTE_CONFIG_CROSS_PROMOTION_KEY, null);
        if(url != null)
        {
            ShareUtils.openMarketExternalURL(getMyActivity(), url);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    try{
                        showProcessFinishedDialog();
                    }catch(Exception e)
                    {
                        Log.e("error", e.getLocalizedMessage());
                    }
                }
            }, 1500);
        }else{
            if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
            else showProcessFinishedDialog();
        }
    }

    private int getRandomMillis(int minimum, int maximum)
    {
        Random r = new Random();
        return r.nextInt(maximum - minimum + 1) + minimum;
    }

    @Override
    public void onNegativeButtonClicked()
    {
        getMyActivity().getFirebaseAnalytics().logEvent("RATING_ANSWER_NEGATIVE", null);
        nextScreen();
    }

    @Override
    public void onNeutralButtonClicked()
    {
        getMyActivity().getFirebaseAnalytics().logEvent("RATING_ANSWER_NEUTRAL", null);
        nextScreen();
    }

    @Override
    public void onPositiveButtonClicked(int rating, String comment)
    {
        getMyActivity().getFirebaseAnalytics().logEvent("RATING_ANSWER_" + String.valueOf(rating), null);
        SharedPreferences.Editor editor = getActivity().getSharedPreferences(MyConstants.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(MyConstants.PREFS_KEY_RATED, true);
        editor.apply();

        if(rating < FirebaseUtils.getRemoteConfigLong(getMyActivity().getFirebaseRemoteConfig(), MyConstants.FIREBASE_REMOTE_CONFIG_MINIMUM_RATING_KEY, 4L))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_rated);
            builder.setMessage(R.string.rating_dialog_rated_text);

            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
            {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {}
            });

            builder.show();
        }else{
            final String code = CommonUtils.generateRandomString();

            String promoText = getString(R.string.rating_dialog_promo_text, code);

            SpannableString spanString = new SpannableString(promoText);
            spanString.setSpan(new StyleSpan(Typeface.BOLD), promoText.length() - code.length(), promoText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.rating_dialog_promo_title);
            builder.setMessage(spanString);

            builder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int i)
                {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("code", code);
                    clipboard.setPrimaryClip(clip);

                    Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                    ShareUtils.openMarketURL(getActivity());
                }
            });
            builder.show();

            mProfileData.setNewFollowers(mProfileData.getNewFollowers() * 2);
        }

        nextScreen();
    }

    private void showProcessFinishedDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.game_process_finished_dialog_title);
        builder.setMessage(R.string.game_process_finished_dialog_text);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                if(getActivity().getSharedPreferences(MyConstants.PREFS_NAME, Context.MODE_PRIVATE).getBoolean(MyConstants.PREFS_KEY_RATED, false))
                {
                    nextScreen();
                }else{
                    new AppRatingDialog.Builder()
                            .setTitle(R.string.rating_dialog)
                            .setDescription(R.string.rating_dialog_text)
                            .setHint(R.string.rating_dialog_hint)
                            .setPositiveButtonText(R.string.rating_dialog_positive_btn)
                            .setCommentInputEnabled(false)
                            .setCancelable(false)
                            .setDefaultRating(5)
                            .setNoteDescriptions(Arrays.asList(getString(R.string.rating_dialog_1_star), getString(R.string.rating_dialog_2_star), getString(R.string.rating_dialog_3_star),
                                    getString(R.string.rating_dialog_4_star), getString(R.string.rating_dialog_5_star)))
                            .create(getActivity())
                            .setTargetFragment(GameFragment.this, 0)
                            .show();
                }
            }
        });
        builder.show();
    }

    private void nextScreen()
    {
        FinishFragment finishFragment = FinishFragment.newInstance(mProfileData);
        this.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragmentContainer, finishFragment, "finishFragment")
                .addToBackStack(null)
                .commit();
    }

    private void initFakeFlow()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.game_process_finished_dialog_title);
        builder.setMessage(getString(R.string.game_process_fake_dialog_text, String.valueOf(mProfileData.getNewFollowers())));

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                String hashtagsText = "";
                List<String> hashtagsList = CommonUtils.getRandomHashtagsFromJson(getActivity(), 15);
                for(String hashtag : hashtagsList)
                {
                    hashtagsText += "#" + hashtag + " ";
                }

                AlertDialog.Builder hashtagsBuilder = new AlertDialog.Builder(getActivity());
                hashtagsBuilder.setTitle(R.string.game_process_finished_dialog_title);
                hashtagsBuilder.setMessage(hashtagsText);

                final String hashtagsTextFinal = hashtagsText;

                hashtagsBuilder.setPositiveButton(R.string.game_process_fake_dialog_copy_continue_button, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("hashtags", hashtagsTextFinal);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getActivity(), R.string.saved_clipboard_toast, Toast.LENGTH_LONG).show();
                        nextScreen();
                    }
                });

                dialog = hashtagsBuilder.create();
                dialog.show();
            }
        });

        dialog = builder.create();
        dialog.show();
    }

}
