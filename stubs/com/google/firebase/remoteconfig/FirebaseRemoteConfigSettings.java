// Stand-in for Firebase Remote Config's settings: the developer mode flag.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        public Builder setDeveloperModeEnabled(boolean enabled) {
            // fetches are never throttled by the stand-in
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // The developer mode flag is dropped here, unlike the real settings, which keep it.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
