package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RatingTest extends AppTest {

    private RatingBar ratingBar(View view) {
        if (view instanceof RatingBar) return (RatingBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RatingBar found = ratingBar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private String finishLabel() {
        return ((TextView) finishView(R.id.txtCountdownLabel)).getText().toString();
    }

    private String followersText(int followers) {
        return activity.getString(R.string.finish_info_followers_1) + followers + activity.getString(R.string.finish_info_followers_2);
    }

    @Test
    public void fiveStarsGiveAPromoCodeAndDoubleTheFollowers() throws InterruptedException {
        launch("safeModeEnabled", "0");
        clickPositive(startFullFlow());
        int followers = newFollowers();
        Dialog rating = latestDialog();
        assertEquals(5, (int) ratingBar(rating.getWindow().getDecorView()).getRating());
        clickPositive(rating);
        assertTrue(activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).getBoolean("RATED", false));
        String promo = message(latestDialog());
        String code = promo.substring(promo.lastIndexOf(' ') + 1);
        assertEquals(activity.getString(R.string.rating_dialog_promo_text, code), promo);
        assertEquals(followersText(followers * 2), finishLabel());
        clickPositive(latestDialog());
        assertEquals(code, clipboardText());
        assertEquals(activity.getString(R.string.saved_clipboard_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowRatingThanksAndARatedAppIsNotAskedAgain() throws InterruptedException {
        launch("safeModeEnabled", "0");
        clickPositive(startFullFlow());
        int followers = newFollowers();
        ratingBar(latestDialog().getWindow().getDecorView()).setRating(3);
        clickPositive(latestDialog());
        assertEquals(activity.getString(R.string.rating_dialog_rated_text), message(latestDialog()));
        assertEquals(followersText(followers), finishLabel());

        launch("safeModeEnabled", "0");
        Dialog finished = startFullFlow();
        clickPositive(finished);
        assertSame(finished, latestDialog());
        assertEquals(followersText(newFollowers()), finishLabel());
    }
}
