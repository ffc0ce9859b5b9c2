package free.tiktok.musically.followers.likes.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

public class CommonUtils {

    private static final String HASHTAGS_FILE = "hashtags.json";
    private static final String CODE_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int CODE_LENGTH = 8;

    public static List<String> getRandomHashtagsFromJson(Context context, int count) {
        List<String> hashtags = new ArrayList<>();
        try (InputStream inputStream = context.getAssets().open(HASHTAGS_FILE)) {
            JSONArray jsonArray = new JSONArray(new Scanner(inputStream, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < jsonArray.length(); i++) {
                hashtags.add(jsonArray.getString(i));
            }
        } catch (IOException | JSONException e) {
            Log.e("CommonUtils", "Can't read " + HASHTAGS_FILE, e);
        }
        Collections.shuffle(hashtags);
        return hashtags.subList(0, Math.min(count, hashtags.size()));
    }

    public static String generateRandomString() {
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CODE_CHARACTERS.charAt(random.nextInt(CODE_CHARACTERS.length())));
        }
        return code.toString();
    }
}
