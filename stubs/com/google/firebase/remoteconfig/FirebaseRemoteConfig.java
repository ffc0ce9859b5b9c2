// Stand-in for Firebase Remote Config. The server side is a set of values held in
// memory, which setConsoleValues sets as the console would; fetch takes a copy of
// them, activateFetched makes that copy active, and getString reads active values.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private static Map<String, String> consoleValues = new HashMap<>();

    private Map<String, String> fetchedValues;
    private Map<String, String> activeValues = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public static void setConsoleValues(Map<String, String> values) {
        consoleValues = new HashMap<>(values);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        fetchedValues = new HashMap<>(consoleValues);
        return Tasks.forResult(null);
    }

    public boolean activateFetched() {
        if (fetchedValues == null) return false;
        activeValues = fetchedValues;
        fetchedValues = null;
        return true;
    }

    public String getString(String key) {
        String value = activeValues.get(key);
        return value == null ? "" : value;
    }
}
