package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import free.tiktok.musically.followers.likes.fragments.GameFragment;
import free.tiktok.musically.followers.likes.model.ProfileData;

/** Starts the app as Robolectric does and taps through it as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @After
    public void clearConsole() {
        FirebaseRemoteConfig.setConsoleValues(Collections.<String, String>emptyMap());
    }

    /** Sets the Remote Config console to the given key, value pairs, then launches the app. */
    protected MainActivity launch(String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put(keysAndValues[i], keysAndValues[i + 1]);
        FirebaseRemoteConfig.setConsoleValues(values);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    protected GameFragment login(String username) {
        ((EditText) activity.findViewById(R.id.edtUsername)).setText(username);
        tap(R.id.btnLogin);
        return (GameFragment) fragment("gameFragment");
    }

    protected void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    protected void flipAllCards() {
        tap(R.id.imgCard1);
        tap(R.id.imgCard2);
        tap(R.id.imgCard3);
    }

    /** Logs in, flips the cards and taps "Get followers". */
    protected void getFollowers() {
        login("alice");
        flipAllCards();
        tap(R.id.btnRestartProcess);
    }

    protected Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The new followers of the profile that the game screen plays for. */
    protected int newFollowers() {
        return ((ProfileData) fragment("gameFragment").getArguments().getSerializable("profileData")).getNewFollowers();
    }

    protected View finishView(int viewId) {
        return fragment("finishFragment").getView().findViewById(viewId);
    }

    protected void clickPositive(Dialog dialog) {
        if (dialog instanceof MaterialDialog) {
            ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        } else {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    protected String clipboardText() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** "Get followers" outside safe mode, with the progress bar moved to the end at once. */
    protected Dialog startFullFlow() throws InterruptedException {
        getFollowers();
        return runFullFlow(null);
    }

    /**
     * After "Get followers" outside safe mode: confirms, then waits, moving the
     * main looper's clock along, while the progress dialog runs, putting each text
     * it shows in progressTexts, or, where that is null, moves its bar to the end
     * at once; returns the dialog after it.
     */
    protected Dialog runFullFlow(Set<String> progressTexts) throws InterruptedException {
        clickPositive(latestDialog());
        MaterialDialog progressDialog = (MaterialDialog) latestDialog();
        if (progressTexts == null) progressDialog.setProgress(progressDialog.getMaxProgress());
        long deadline = System.currentTimeMillis() + 30000;
        while (latestDialog() == progressDialog && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (progressTexts != null) progressTexts.add(progressDialog.getContentView().getText().toString());
        }
        assertTrue(latestDialog() != progressDialog);
        return latestDialog();
    }
}
