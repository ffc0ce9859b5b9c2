package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import free.tiktok.musically.followers.likes.fragments.FinishFragment;

public class GameFragmentTest extends AppTest {

    private static final int[] CARDS = {R.id.imgCard1, R.id.imgCard2, R.id.imgCard3};

    private int cardImage(int cardId) {
        return shadowOf(((ImageView) activity.findViewById(cardId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void threeFlippedCardsAddTheirFollowersAndEnableGetFollowers() {
        launch();
        login("alice");
        assertFalse(activity.findViewById(R.id.btnRestartProcess).isEnabled());
        flipAllCards();
        List<Integer> cardImages = Arrays.asList(R.drawable.ic_card_500, R.drawable.ic_card_1000, R.drawable.ic_card_5000);
        List<Integer> followers = Arrays.asList(500, 1000, 5000);
        int sum = 0;
        for (int card : CARDS) {
            assertTrue(cardImages.contains(cardImage(card)));
            assertFalse(activity.findViewById(card).isClickable());
            sum += followers.get(cardImages.indexOf(cardImage(card)));
        }
        assertEquals("+" + sum, ((TextView) activity.findViewById(R.id.txtNewFollowers)).getText().toString());
        assertEquals(sum, newFollowers());
        assertTrue(activity.findViewById(R.id.btnRestartProcess).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtPlayAgain).getVisibility());
    }

    @Test
    public void playAgainRewardTurnsTheCardsBack() {
        launch();
        login("alice");
        flipAllCards();
        tap(R.id.btnPlayAgain);
        for (int card : CARDS) {
            assertEquals(R.drawable.ic_card, cardImage(card));
            assertTrue(activity.findViewById(card).isClickable());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.btnPlayAgain).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txtPlayAgain).getVisibility());
    }

    @Test
    public void safeModeGivesFifteenHashtagsToCopyThenTheFinishScreen() {
        launch();
        getFollowers();
        assertTrue(message(latestDialog()).contains(String.valueOf(newFollowers())));
        clickPositive(latestDialog());
        String hashtags = message(latestDialog());
        assertTrue(hashtags.matches("(#\\w+ ){15}"));
        assertEquals(15, new HashSet<>(Arrays.asList(hashtags.split(" "))).size());
        clickPositive(latestDialog());
        assertEquals(hashtags, clipboardText());
        assertEquals(activity.getString(R.string.saved_clipboard_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(fragment("finishFragment") instanceof FinishFragment);
    }

    @Test
    public void fullFlowConfirmsRunsTheProgressAndFinishes() throws InterruptedException {
        launch("safeModeEnabled", "0", "maxFlowWaitMs", "100");
        getFollowers();
        String confirm = ((MaterialDialog) latestDialog()).getContentView().getText().toString();
        assertTrue(confirm.contains(String.valueOf(newFollowers())) && confirm.contains("alice"));
        Set<String> progressTexts = new HashSet<>();
        Dialog finished = runFullFlow(progressTexts);
        assertTrue(progressTexts.contains(activity.getString(R.string.profile_progress_text_2)));
        assertTrue(progressTexts.contains(activity.getString(R.string.profile_progress_text_7)));
        assertEquals(activity.getString(R.string.game_process_finished_dialog_text), message(finished));
    }

    @Test
    public void turningTheDeviceWhileTheProgressRunsDoesNotCrash() throws InterruptedException {
        launch("safeModeEnabled", "0", "maxFlowWaitMs", "100");
        getFollowers();
        clickPositive(latestDialog());
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        try {
            controller.recreate();
            Thread.sleep(500);
            idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void incentivationForceCtrAndCrossPromotionComeBeforeTheEnd() throws InterruptedException {
        launch("safeModeEnabled", "0", "incentivationEnabled", "1");
        assertEquals(activity.getString(R.string.game_process_laststep_dialog_text), message(startFullFlow()));
        clickPositive(latestDialog());
        assertEquals(activity.getString(R.string.game_process_finished_dialog_text), message(latestDialog()));

        launch("safeModeEnabled", "0", "incentivationEnabled", "1", "forceCTR", "1");
        clickPositive(startFullFlow());
        assertEquals(activity.getString(R.string.game_process_laststep_dialog_text), message(latestDialog()));
        assertEquals(View.VISIBLE, ((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        launch("safeModeEnabled", "0", "crossPromotion", "market://details?id=other.app");
        assertEquals(activity.getString(R.string.game_process_finished_dialog_text), message(startFullFlow()));
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=other.app", intent.getDataString());
    }
}
