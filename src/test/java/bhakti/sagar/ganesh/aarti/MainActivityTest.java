/*
 * Robolectric tests of the player screen, reached through the home screen's Go button as the app
 * does. A shadow media scanner keeps the path and callback it is given, so a test can finish a
 * scan itself with a Uri of its choosing. A media info provider gives every song a length of 1000
 * ms and counts how many sources are opened. The tests cover song order, the conch sound, play and
 * pause, Repeat, sharing, setting the ringtone and alarm tone, and releasing the player.
 */
package bhakti.sagar.ganesh.aarti;

import static bhakti.sagar.ganesh.aarti.StartActivityTest.idle;
import static bhakti.sagar.ganesh.aarti.StartActivityTest.launch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import bhakti.sagar.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.MediaScanner.class)
public class MainActivityTest {
    /** Plays the host's media scanner: keeps what it was asked to scan, to answer later. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScanner {
        /**
         * Static so the test can read what the activity passed in; media() resets path before each
         * test, so null means no scan was requested.
         */
        static String path;
        static MediaScannerConnection.OnScanCompletedListener listener;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            path = paths[0];
            listener = callback;
        }
    }

    private int mediaOpened;

    @Before
    public void media() {
        MediaScanner.path = null;
        // Every data source gets a length of 1000 ms and no preparation delay; each source set
        // raises mediaOpened, so it counts the players that were given a song or sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            mediaOpened++;
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /** Opens the player from the home screen, as the app does. */
    private static ActivityController<MainActivity> open() {
        Start_Activity home = launch();
        home.findViewById(R.id.start_go_btn).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup runs create, start and resume, so the screen is live when it is returned.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static String text(MainActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // idle(0) runs whatever the click posted to the main looper, without moving the clock.
        idle(0);
    }

    @Test
    public void titleAndTextFollowNextAndPreviousWrappingBothWays() {
        MainActivity player = open().get();
        assertEquals("Ganpati Chalisa", text(player, R.id.chalisa_name));
        assertTrue(text(player, R.id.chalisa_text).startsWith("Jai Ganpati"));
        assertTrue(((TextView) player.findViewById(R.id.top_hedding_button)).getTypeface() != null);
        // Previous from the first song wraps to the last one, the mantra; two Next clicks then go
        // mantra, chalisa, aarti, so Aarti is second in the list.
        click(player.findViewById(R.id.previus_button));
        assertEquals("Ganesha Mantra", text(player, R.id.chalisa_name));
        assertTrue(text(player, R.id.chalisa_text).startsWith("Om Gan"));
        click(player.findViewById(R.id.next_button));
        click(player.findViewById(R.id.next_button));
        assertEquals("Ganesh Aarti", text(player, R.id.chalisa_name));
    }

    @Test
    public void conchPlaysOnOpeningUnlessTurnedOff() {
        open();
        // Only the conch sound is opened on arrival, so the count is one so far.
        assertEquals(1, mediaOpened);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("conch", false).commit();
        open();
        // With the conch turned off, the second opening adds no source and the count stays at 1.
        assertEquals(1, mediaOpened);
    }

    @Test
    public void startPlaysPausesAndResumesAndNextSwitchesOrReleases() {
        MainActivity player = open().get();
        View start = player.findViewById(R.id.start_button);
        click(start);
        MediaPlayer first = player.mPlayer;
        assertTrue(first.isPlaying());
        // When Repeat has not been saved, the player does not loop.
        assertFalse(first.isLooping());
        click(start);
        assertFalse(first.isPlaying());
        click(start);
        assertTrue(first.isPlaying());

        click(player.findViewById(R.id.next_button));
        assertNotSame(first, player.mPlayer);
        assertTrue(player.mPlayer.isPlaying());
        // Next builds a new player and releases the old one, which the shadow reports as END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        click(player.findViewById(R.id.previus_button));
        assertTrue(player.mPlayer.isPlaying());

        click(start);
        click(player.findViewById(R.id.next_button));
        // After a pause, Next releases the player and starts no new one, which leaves mPlayer
        // null.
        assertNull(player.mPlayer);
    }

    @Test
    public void repeatLoopsTheSongOtherwiseThePlayerIsReleasedAtItsEnd() {
        MainActivity player = open().get();
        click(player.findViewById(R.id.start_button));
        // 1500 ms is past the 1000 ms length, so the song completes and the player is released.
        idle(1500);
        assertNull(player.mPlayer);

        PreferenceManager.getDefaultSharedPreferences(player).edit().putBoolean("Repeat", true).commit();
        player = open().get();
        click(player.findViewById(R.id.start_button));
        // With Repeat on, the player loops and is still playing after its length has passed.
        assertTrue(player.mPlayer.isLooping());
        idle(1500);
        assertTrue(player.mPlayer.isPlaying());
    }

    /** The view whose content description is the given word. */
    private static View described(MainActivity player, String word) {
        ArrayList<View> found = new ArrayList<>();
        player.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Throws if no view matches, which fails the test.
        return found.get(0);
    }

    @Test
    public void shareAndWhatsAppSendTheSongTextRateAndBackAct() {
        MainActivity player = open().get();
        click(player.findViewById(R.id.next_button));
        click(player.findViewById(R.id.Sheare_Button));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the current song's title, then a newline, then its text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ganesh Aarti\nJai Ganesh"));

        click(described(player, "WhatsApp"));
        Intent sent = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ganesh Aarti\nJai Ganesh"));
        // With activity checking on, starting an intent that no installed app handles throws, and
        // the app turns that into a toast; the check is turned off again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(described(player, "WhatsApp"));
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(player.findViewById(R.id.rate_Button));
        assertEquals("market://details?id=bhakti.sagar", shadowOf(player).getNextStartedActivity().getDataString());
        click(described(player, "Back"));
        assertTrue(player.isFinishing());
    }

    private static void allowWriteSettings(Context context, int mode) {
        // Sets the app-op mode for writing system settings for this app's uid and package.
        shadowOf(context.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), context.getPackageName(), mode);
    }

    /** Picks an item of the ringtone button's context menu. */
    private static void setTone(MainActivity player, int item) {
        click(player.findViewById(R.id.ringtone_button));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select The Action", shadowOf(menu).getTitle().toString());
        // Item 0 sets the ringtone and item 1 sets the alarm tone.
        shadowOf(menu).clickOnItem(item);
        idle(0);
    }

    @Test
    public void ringtoneAndAlarmToneAskForPermissionThenCopyScanAndSetTheSong() throws Exception {
        MainActivity player = open().get();
        allowWriteSettings(player, AppOpsManager.MODE_ERRORED);
        setTone(player, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Require Permission!!", shadowOf(ask).getTitle().toString());
        // When writing settings is refused, the app asks first; the dialog's positive button opens
        // the system screen that grants it.
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());

        allowWriteSettings(player, AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        setTone(player, 0);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "GaneshRingtonFolder/Audio/ganpatichalisa.mp3");
        try (InputStream raw = player.getResources().openRawResource(R.raw.ganpatichalisa)) {
            // The copy in the public Music folder must match the raw resource byte for byte.
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        assertEquals(copy.getAbsolutePath(), MediaScanner.path);
        Uri scanned = Uri.parse("content://media/external/audio/media/7");
        // The test acts as the scanner and completes the scan; the app then sets whatever Uri it
        // gets back.
        MediaScanner.listener.onScanCompleted(MediaScanner.path, scanned);
        idle(0);
        assertEquals(scanned, RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Ringtone Set", ShadowToast.getTextOfLatestToast());

        click(player.findViewById(R.id.next_button));
        setTone(player, 1);
        // After Next the current song is Ganesh Aarti, and the copied file is named after it.
        assertTrue(MediaScanner.path.endsWith("GaneshRingtonFolder/Audio/ganesharti.mp3"));
        MediaScanner.listener.onScanCompleted(MediaScanner.path, scanned);
        idle(0);
        assertEquals(scanned.toString(), Settings.System.getString(player.getContentResolver(), Settings.System.ALARM_ALERT));
        assertEquals("Alarm tone Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noStorageOrAFailedCopySetsNoTone() throws Exception {
        MainActivity player = open().get();
        allowWriteSettings(player, AppOpsManager.MODE_ALLOWED);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        setTone(player, 1);
        // With storage not mounted, nothing is copied and no scan is requested.
        assertEquals("No Storage", ShadowToast.getTextOfLatestToast());
        assertNull(MediaScanner.path);

        // A plain file where the folder should be: the folder can't be made, so the copy fails.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        music.mkdirs();
        new File(music, "GaneshRingtonFolder").createNewFile();
        setTone(player, 0);
        // Each item fails with its own message, and no scan is requested.
        assertEquals("Error setting Ringtone", ShadowToast.getTextOfLatestToast());
        setTone(player, 1);
        assertEquals("Error setting Alarm tone", ShadowToast.getTextOfLatestToast());
        assertNull(MediaScanner.path);
    }

    @Test
    public void closingTheScreenReleasesThePlayer() {
        ActivityController<MainActivity> controller = open();
        click(controller.get().findViewById(R.id.start_button));
        MediaPlayer playing = controller.get().mPlayer;
        // Taking the activity through pause, stop and destroy must release the player and clear
        // the field.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
        assertNull(controller.get().mPlayer);
    }
}
