package free.tiktok.musically.followers.likes.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseUtils {

    // Remote Config answers "" for a key that has no value
    public static long getRemoteConfigLong(FirebaseRemoteConfig remoteConfig, String key, long defaultValue) {
        String value = remoteConfig.getString(key);
        return value.isEmpty() ? defaultValue : Long.parseLong(value);
    }

    public static String getRemoteConfigString(FirebaseRemoteConfig remoteConfig, String key, String defaultValue) {
        String value = remoteConfig.getString(key);
        return value.isEmpty() ? defaultValue : value;
    }
}
