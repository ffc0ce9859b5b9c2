package free.tiktok.musically.followers.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import free.tiktok.musically.followers.likes.fragments.GameFragment;
import free.tiktok.musically.followers.likes.fragments.LoginFragment;
import free.tiktok.musically.followers.likes.model.ProfileData;

public class LoginFragmentTest extends AppTest {

    @Test
    public void usernameOpensTheGameScreenWithItsProfile() {
        launch();
        GameFragment game = login(" alice ");
        assertTrue(game.isVisible());
        ProfileData profileData = (ProfileData) game.getArguments().getSerializable("profileData");
        assertEquals("alice", profileData.getUsername());
        assertEquals(0, profileData.getNewFollowers());
    }

    @Test
    public void emptyUsernameIsRefusedAndTheLoginScreenStays() {
        launch();
        assertNull(login("  "));
        EditText edtUsername = activity.findViewById(R.id.edtUsername);
        assertEquals(activity.getString(R.string.login_error_empty_username), edtUsername.getError().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof LoginFragment);
    }
}
