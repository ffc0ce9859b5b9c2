package free.tiktok.musically.followers.likes.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class ShareUtils {

    public static void openMarketURL(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            openMarketExternalURL(activity, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            openMarketExternalURL(activity, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openMarketExternalURL(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
