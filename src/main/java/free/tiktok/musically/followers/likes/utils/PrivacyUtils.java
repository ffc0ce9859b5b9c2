package free.tiktok.musically.followers.likes.utils;

public class PrivacyUtils {

    // Where the privacy policies are published, one page per package name
    public static final String PRIVACY_BASE_URL = "https://privacy.example.com/";

    public static String getPackageNamePrivacyUrl(String packageName) {
        return PRIVACY_BASE_URL + packageName;
    }
}
