/*
 * Lets the user choose which flowers fall, whether the conch sound plays, whether songs repeat,
 * and how many flowers fall, all kept in the default shared preferences. onCreate fills seven
 * check boxes and the seek bar from stored values, or from defaults where nothing is stored. Save
 * copies every value back in one editor, reports RESULT_OK and closes the screen. Back closes the
 * screen without writing anything.
 */
package bhakti.sagar.ganesh.aarti;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import bhakti.sagar.R;

/**
 * Shows and saves the flower shower's choices, the conch sound and Repeat, in the default
 * preferences that Start_Activity and MainActivity read, with the defaults they use.
 */
public class Flower_Selection_Activity extends Activity {
    /**
     * keys, defaults and boxes are parallel arrays: index i pairs a preference key with its
     * default and its check box, so index 1 ties "pinkLily" and default true to checkBox1. Both
     * loops run to boxes.length, so the three arrays must keep the same length and the same order.
     */
    private final String[] keys = {"mariGold", "pinkLily", "redLily", "rose", "sunFlower", "conch", "Repeat"};
    private final boolean[] defaults = {false, true, true, false, false, true, false};
    private final int[] boxes = {R.id.checkBox, R.id.checkBox1, R.id.checkBox2, R.id.checkBox3,
            R.id.checkBox4, R.id.checkBox5, R.id.checkBox6};
    private SharedPreferences mPreferences;
    private SeekBar mSeekBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flower_settings);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        for (int i = 0; i < boxes.length; i++) {
            ((CheckBox) findViewById(boxes[i])).setChecked(mPreferences.getBoolean(keys[i], defaults[i]));
        }
        mSeekBar = findViewById(R.id.seekBar);
        // The bar's position is the flower count; 5 is used when no count has been saved yet.
        mSeekBar.setProgress(mPreferences.getInt("flower_count", 5));
        findViewById(R.id.imageButtonsave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = mPreferences.edit();
                for (int i = 0; i < boxes.length; i++) {
                    editor.putBoolean(keys[i], ((CheckBox) findViewById(boxes[i])).isChecked());
                }
                editor.putInt("flower_count", mSeekBar.getProgress());
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, so a screen that reads them right after finish sees the new values.
                editor.apply();
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.back_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving by Back writes nothing and sets no result, so the caller gets
                // RESULT_CANCELED.
                finish();
            }
        });
    }
}
