package free.tiktok.musically.followers.likes.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class AdmobUtils {

    public static AdRequest buildRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
