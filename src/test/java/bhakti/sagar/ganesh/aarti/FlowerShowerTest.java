/*
 * Robolectric tests of the flower shower on the home screen and of the settings screen that
 * chooses its flowers. Each running shower lays its own view over the activity's content. The
 * tests count those views and draw them into a shadow canvas, whose recorded description names the
 * drawables that were drawn. Preferences are written with commit before launch, so the activity
 * reads them when it is created.
 */
package bhakti.sagar.ganesh.aarti;

import static bhakti.sagar.ganesh.aarti.StartActivityTest.idle;
import static bhakti.sagar.ganesh.aarti.StartActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
public class FlowerShowerTest {
    private final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** What the shower draws over the home screen now: one line a flower drawn. */
    private static String shower(Activity home) {
        // Child 0 is the activity's own layout and every later child is a shower overlay, so only
        // the overlays are drawn.
        ViewGroup content = home.findViewById(android.R.id.content);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 1; i < content.getChildCount(); i++) {
            content.getChildAt(i).draw(canvas);
        }
        // The shadow canvas records each draw call as text, and the tests search that text for
        // drawable names.
        return shadowOf(canvas).getDescription();
    }

    private static int emitters(Activity home) {
        return ((ViewGroup) home.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    @Test
    public void buttonTurnsTheLiliesOnByDefaultAndOffAgainAndTheStateComesBack() {
        Start_Activity home = launch();
        home.findViewById(R.id.flower_btn).performClick();
        // One second lets the posted frames run, so flowers are emitted and drawn.
        idle(1000);
        // Pink lily and red lily are the only flowers on by default, and each gets one overlay.
        assertEquals(2, emitters(home));
        String drawn = shower(home);
        assertTrue(drawn.contains("pink_lili") && drawn.contains("red_lily"));
        assertFalse(drawn.contains("rose") || drawn.contains("marigold") || drawn.contains("sun_flower"));
        assertTrue(preferences.getBoolean(Start_Activity._KEY_FLOW, false));

        // A fresh launch restarts the shower from the saved flag, without any click.
        Start_Activity again = launch();
        idle(1000);
        assertEquals(2, emitters(again));

        home.findViewById(R.id.flower_btn).performClick();
        // 1600 ms lets the flowers already out expire; each overlay then removes itself, which
        // leaves none.
        idle(1600);
        assertEquals(0, emitters(home));
        assertFalse(preferences.getBoolean(Start_Activity._KEY_FLOW, true));
    }

    @Test
    public void countZeroEmitsNothing() {
        // With a count of 0, the button adds no overlay at all.
        preferences.edit().putInt("flower_count", 0).commit();
        Start_Activity home = launch();
        home.findViewById(R.id.flower_btn).performClick();
        idle(1000);
        assertEquals(0, emitters(home));
    }

    @Test
    public void savedSettingsRestartTheShowerWithTheNewChoice() {
        preferences.edit().putBoolean(Start_Activity._KEY_FLOW, true).commit();
        Start_Activity home = launch();
        home.findViewById(R.id.setting_button).performClick();
        // The settings screen is built from the very intent the home screen started, so its result
        // can be fed back further down.
        Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
        Flower_Selection_Activity settings =
                Robolectric.buildActivity(Flower_Selection_Activity.class, open).setup().get();
        CheckBox pinkLily = settings.findViewById(R.id.checkBox1);
        assertTrue(pinkLily.isChecked());
        // checkBox1 is pink lily, checkBox3 is rose and checkBox6 is Repeat, matching the settings
        // screen's key order.
        pinkLily.setChecked(false);
        ((CheckBox) settings.findViewById(R.id.checkBox3)).setChecked(true);
        ((CheckBox) settings.findViewById(R.id.checkBox6)).setChecked(true);
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(8);
        settings.findViewById(R.id.imageButtonsave).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertTrue(preferences.getBoolean("Repeat", false));
        assertEquals(8, preferences.getInt("flower_count", 5));

        // Hands RESULT_OK back to the home screen, which restarts the shower with the new choice;
        // after 1600 ms the old pink lilies have expired.
        shadowOf(home).receiveResult(open, shadowOf(settings).getResultCode(), null);
        idle(1600);
        String drawn = shower(home);
        assertTrue(drawn.contains("rose") && drawn.contains("red_lily"));
        assertFalse(drawn.contains("pink_lili"));
    }

    @Test
    public void settingsBackSavesNothing() {
        Flower_Selection_Activity settings =
                Robolectric.buildActivity(Flower_Selection_Activity.class).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkBox5)).setChecked(false);
        settings.findViewById(R.id.back_Button).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(settings).getResultCode());
        // Back must leave the conch key unwritten, not just unchanged.
        assertFalse(preferences.contains("conch"));
    }
}
