package free.tiktok.musically.followers.likes.model;

import java.io.Serializable;

public class ProfileData implements Serializable {

    private final String username;
    private int newFollowers = 0;

    public ProfileData(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public int getNewFollowers() {
        return newFollowers;
    }

    public void setNewFollowers(int newFollowers) {
        this.newFollowers = newFollowers;
    }
}
