package bhakti.sagar.ganesh.aarti;

import android.app.Activity;
import android.content.Intent;

import com.startapp.sdk.adsbase.StartAppAd;

import bhakti.sagar.R;

/**
 * Holds the one interstitial ad of the app. Both screens show it through here.
 */
public class AdManager {
    // maybeShowAd shows an ad on every SHOW_EVERY-th call.
    private static final int SHOW_EVERY = 3;
    private static AdManager instance;
    private static int calls;
    private StartAppAd ad;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Gets an interstitial ad ready. */
    public void init(Activity activity) {
        ad = new StartAppAd(activity);
        ad.loadAd();
    }

    /** Shows the ready ad, then gets the next one ready. */
    public void showAds(Activity activity) {
        if (ad == null) {
            init(activity);
        }
        ad.showAd();
        ad.loadAd();
    }

    /** Shows an ad only now and then: on every SHOW_EVERY-th call. */
    public static void maybeShowAd(Activity activity) {
        calls++;
        if (calls % SHOW_EVERY == 0) {
            getInstance().showAds(activity);
        }
    }

    /** Shares the app's name and its store link as text. */
    public static void onShareApp(Activity activity) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "Try This " + activity.getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " app \n"
                + "You can download it from \"https://play.google.com/store/apps/details?id="
                + activity.getPackageName() + "\"");
        activity.startActivity(Intent.createChooser(i, "Share via"));
    }
}
