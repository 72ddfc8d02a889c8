/*
 * Robolectric tests of the home screen: the title font, slideshow timing, Go with and without the
 * storage permission, share, rate, privacy and exit. The package-visible helpers start, launch and
 * idle are also used by the other test classes, so changing them changes those tests too.
 */
package bhakti.sagar.ganesh.aarti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Starts the app as its launcher does: the package's launch intent. */
    static ActivityController<Start_Activity> start() {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, just as the launcher would use it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Start_Activity.class, launch).setup();
    }

    static Start_Activity launch() {
        return start().get();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs each task that falls due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherShowsHomeScreenWithItsFont() {
        Start_Activity home = launch();
        TextView top = home.findViewById(R.id.Top_bar_text);
        assertEquals("Ganesh Aarti", top.getText().toString());
        assertNotNull(top.getTypeface());
        // The pager's adapter holds five pictures.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void slideshowMovesEveryThreeSecondsWrapsAndStopsWhenLeft() {
        ActivityController<Start_Activity> controller = start();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        idle(2900);
        // At 2.9 s the first move, due at 3 s, has not happened yet.
        assertEquals(0, pager.getCurrentItem());
        idle(200);
        assertEquals(1, pager.getCurrentItem());
        idle(3 * 3000);
        // Three more periods bring the pager from page 1 to page 4, the last.
        assertEquals(4, pager.getCurrentItem());
        idle(3000);
        // One more period wraps from page 4 back to page 0.
        assertEquals(0, pager.getCurrentItem());
        controller.pause();
        idle(10000);
        // After pause the timer no longer fires, so ten seconds leave the page unchanged.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void goOpensThePlayer() {
        Start_Activity home = launch();
        home.findViewById(R.id.start_go_btn).performClick();
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void goOnOlderSystemsAsksForStorageFirstAndSendsToSettingsAfterLastingDenial() {
        // Forces an older SDK level so Go takes the runtime storage permission path; the finally
        // block puts it back to 35 for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            Start_Activity home = launch();
            View go = home.findViewById(R.id.start_go_btn);
            go.performClick();
            // Go asks for storage with request code 12 instead of opening the player.
            assertEquals(12, shadowOf(home).getLastRequestedPermission().requestCode);

            PackageManager pm = home.getPackageManager();
            int[] denied = {PackageManager.PERMISSION_DENIED};
            shadowOf(pm).setShouldShowRequestPermissionRationale(STORAGE, true);
            // The first denial, with a rationale shown, is an ordinary refusal; the second,
            // without a rationale, counts as a lasting denial.
            home.onRequestPermissionsResult(12, new String[]{STORAGE}, denied);
            shadowOf(pm).setShouldShowRequestPermissionRationale(STORAGE, false);
            home.onRequestPermissionsResult(12, new String[]{STORAGE}, denied);
            // After a lasting denial, Go shows a dialog whose positive button opens the app's
            // details in system settings.
            go.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Need Storage Permission!!", shadowOf(dialog).getTitle().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle(0);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next(home).getAction());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            // Once the permission is granted, the permission result itself opens the player.
            home.onRequestPermissionsResult(12, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void shareRateAndPrivacySendTheirIntents() {
        Start_Activity home = launch();
        home.findViewById(R.id.Sheare_Button).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=bhakti.sagar"));

        home.findViewById(R.id.rate_star_Button).performClick();
        assertEquals("market://details?id=bhakti.sagar", next(home).getDataString());

        ArrayList<View> privacy = new ArrayList<>();
        // The privacy link is found by its visible text, not by its id.
        home.getWindow().getDecorView().findViewsWithText(privacy, "Privacy", View.FIND_VIEWS_WITH_TEXT);
        privacy.get(0).performClick();
        assertEquals(Intent.ACTION_VIEW, next(home).getAction());
    }

    @Test
    public void backAsksExitAndExitFinishes() {
        Start_Activity home = launch();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit?", shadowOf(dialog).getTitle().toString());
        // Here the negative button is the one that exits, so clicking it finishes the home screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(home.isFinishing());
    }
}
