package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

public class FinishFragmentTest extends AppTest {

    @Test
    public void finishScreenShowsTheFollowersGivesHashtagsAndRestarts() {
        launch();
        getFollowers();
        String count = String.valueOf(newFollowers());
        clickPositive(latestDialog());
        clickPositive(latestDialog());

        Spanned label = (Spanned) ((TextView) finishView(R.id.txtCountdownLabel)).getText();
        String before = activity.getString(R.string.finish_info_followers_1);
        assertEquals(before + count + activity.getString(R.string.finish_info_followers_2), label.toString());
        StyleSpan bold = label.getSpans(0, label.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(before.length(), label.getSpanStart(bold));
        assertEquals(before.length() + count.length(), label.getSpanEnd(bold));
        assertEquals(View.GONE, finishView(R.id.txtCountdown).getVisibility());

        finishView(R.id.btnHashtags).performClick();
        idle();
        clickPositive(latestDialog());
        assertTrue(clipboardText().matches("(#\\w+ ){15}"));

        finishView(R.id.btnRestartProcess).performClick();
        idle();
        assertNull(fragment("finishFragment"));
        assertTrue(fragment("gameFragment").isVisible());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag(FirebaseAnalytics.TAG);
        assertEquals("CLICK_RESTART", events.get(events.size() - 1).msg);
    }

    @Test
    public void outsideSafeModeTheCountdownRunsFrom24Hours() throws InterruptedException {
        launch("safeModeEnabled", "0");
        activity.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE).edit().putBoolean("RATED", true).apply();
        clickPositive(startFullFlow());
        TextView countdown = (TextView) finishView(R.id.txtCountdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // the looper's clock may have moved on a few milliseconds since the start
        assertTrue(countdown.getText().toString().matches("24:00:00|23:59:59"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertTrue(countdown.getText().toString().startsWith("22:5"));
    }
}
