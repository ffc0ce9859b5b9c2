package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import free.tiktok.musically.followers.likes.fragments.LoginFragment;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTitleAndLoginScreenInSafeMode() {
        launch();
        TextView title = activity.getSupportActionBar().getCustomView().findViewById(R.id.title);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginFragment);
        assertTrue(activity.isSafeModeEnabled());
    }

    @Test
    public void safeModeEnabledZeroOnTheConsoleTurnsSafeModeOff() {
        launch("safeModeEnabled", "0");
        assertFalse(activity.isSafeModeEnabled());
    }

    @Test
    public void privacyMenuOpensThePolicyOfThisPackage() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menuPrivacy);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://"));
        assertTrue(intent.getDataString().endsWith(activity.getPackageName()));
    }

    @Test
    public void rateMenuOpensTheStorePageOfThisApp() {
        launch();
        shadowOf(activity).clickMenuItem(R.id.menuRate);
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }
}
