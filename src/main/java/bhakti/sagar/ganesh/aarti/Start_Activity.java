/*
 * Runs the start screen: an image pager that advances every 3000 ms, an optional falling-flower
 * particle effect, and buttons that open the main screen, the flower settings, sharing, rating and
 * a privacy page. The flower toggle is stored under the "flow" preference, and flowerAnimation
 * builds one ParticleSystem per enabled flower kind, kept in systems so cancelAll can stop them.
 * onResume starts the pager timer through update and onPause stops it. On API 23 to 32, opening
 * the main screen first asks for write storage permission, and the outcome comes back through
 * onRequestPermissionsResult or onActivityResult.
 */
package bhakti.sagar.ganesh.aarti;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.plattysoft.leonids.ParticleSystem;
import com.startapp.sdk.adsbase.StartAppSDK;

import bhakti.sagar.R;

public class Start_Activity extends Activity {
    private ImagePagerAdapter mPagerAdapter;
    private ImageButton flower_onOff;
    private TextView txttop;
    private  View mFlowerView;
    private SharedPreferences mPreferences;
    /**
     * True while the flower effect is on. It starts from the "flow" preference, the toggle button
     * flips it, and onActivityResult reads it to decide whether to rebuild the effect.
     */
    private boolean show;
    /**
     * Re-read from "flower_count" on each flowerAnimation call. It serves as the particle count
     * per system and sets the emission rate.
     */
    private int maxFlower=5;
    public static final String _KEY_FLOW = "flow";
    /**
     * Keyed by drawable resource id, so each flower kind holds at most one entry.
     */
    private final SparseArrayCompat<ParticleSystem> systems = new SparseArrayCompat<>();
    private ViewPager mViewPager;
    /**
     * Read by mRunnable to decide whether to keep rescheduling. Only update writes it.
     */
    boolean running = false;
    // We need a handler to schedule the task.
    private final Handler mHandler = new Handler();
    /**
     * Re-posts itself only while running is true and the adapter exists, so clearing running or
     * removing the callback ends the loop.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPagerAdapter != null && running) {
                mPagerAdapter.onNext();
                mHandler.postDelayed(mRunnable, 3000L);
            }
        }
    };

    /**
     * Does nothing below API 23 or above API 32. Once "disabled_storage" is set and no rationale
     * would be shown, the system dialog would no longer appear. In that case the user is sent to
     * the app's settings page, with the same request code so the return arrives in
     * onActivityResult.
     */
    public void requestPermission(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                boolean checkDenialStorage = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("disabled_storage", false);
                if (checkDenialStorage && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    new AlertDialog.Builder(this)
                            .setTitle("Need Storage Permission!!")
                            .setMessage("Need Storage permission to read/write cache on device,Proceed to allow Permission from Settings.")
                            .setPositiveButton("Allow", (dialogInterface, i) -> {
                                try {
                                    Intent myAppSettings = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            .setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(myAppSettings, id);
                                } catch (Exception ignored) {
                                }
                            })
                            .setNegativeButton("Cancel", (dialogInterface, i) -> {
                            })
                            .create().show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, id);
                }
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the return from the flower settings opened by dosetting. Code 12 is the
        // return from the app settings opened by requestPermission(12).
        if(requestCode==100){
            if (show&&resultCode==RESULT_OK) {
                // Existing systems are cancelled and the map emptied before rebuilding, so the new
                // count and flower choices replace the old emitters rather than adding to them.
                cancelAll();
                systems.clear();
                flowerAnimation();
            }
            // Runs on every return from the settings screen, whether or not the effect was
            // rebuilt.
            AdManager.getInstance().showAds(this);
        }else if (requestCode == 12) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                // Permission granted, proceed with your code
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent playerIntent = new Intent(getApplicationContext(), MainActivity.class);
                    playerIntent.putExtra("id", 0);
                    startActivity(playerIntent);
                }
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, @NonNull int[] grantResults) {
        // The request code is not checked, so any permission result takes this path. Denials are
        // tracked in two steps. A first denial that still shows a rationale sets "isLast_storage".
        // A later denial with no rationale then sets "disabled_storage", which switches
        // requestPermission to the settings dialog.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Intent playerIntent = new Intent(getApplicationContext(), MainActivity.class);
            playerIntent.putExtra("name", 0);
            startActivity(playerIntent);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("isLast_storage", true).apply();
            } else {
                boolean isLast = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isLast_storage", false);
                if (isLast) {
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("disabled_storage", true).apply();
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is locked only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StartAppSDK.initParams(this,"YOUR_STARTAPP_APP_ID");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);
        AdManager.getInstance().init(this);
        mViewPager = findViewById(R.id.pager);
        mPagerAdapter = new ImagePagerAdapter(mViewPager);
        mViewPager.setAdapter(mPagerAdapter);
        mFlowerView = findViewById(R.id.flowerview);
        txttop=findViewById(R.id.Top_bar_text);
        flower_onOff=findViewById(R.id.flower_btn);
        final Typeface myfont=Typeface.createFromAsset(getAssets(), "COLUMBUS.TTF");
        txttop.setTypeface(myfont);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Restores the flower effect from the last toggle state.
        boolean flow = mPreferences.getBoolean(_KEY_FLOW, false);
        if (flow) {
            show = true;
           // Posting defers the start until the flower view has been laid out, so the emitters get
           // its final size.
           mFlowerView.post(new Runnable() {
                @Override
                public void run() {
                    flowerAnimation();
                    flower_onOff.setImageResource(R.drawable.flowers_pressed_btn);
                }
            });
        }
        // Each tap flips show, swaps the button image, and writes the new state with a synchronous
        // commit.
        flower_onOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdManager.maybeShowAd(Start_Activity.this);
                // The emitters start in a posted runnable, but show changes at once, so a quick
                // second tap already sees the effect as on.
                if(!show) {
                    mFlowerView.post(new Runnable() {
                        @Override
                        public void run() {
                            flowerAnimation();
                            flower_onOff.setImageResource(R.drawable.flowers_pressed_btn);
                        }
                    });
                    show = true;
                }else{
                    show = false;
                    cancelAll();
                    flower_onOff.setImageResource(R.drawable.flowers_btn);
                }

                SharedPreferences.Editor editor=mPreferences.edit();
                editor.putBoolean(_KEY_FLOW,show);
                editor.commit();

            }
        });
    }
    // Opens the privacy policy page
    public void onPrivacy(View v){
        try
        {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
            startActivity(browse);
        }
        catch (Exception e) { }
    }
    /**
     * A stored count of zero turns the effect off without creating any systems.
     */
    private void flowerAnimation() {
        maxFlower= mPreferences.getInt("flower_count",5);
        if(maxFlower==0){
            return;
        }
        // Each string is the preference key that enables that flower kind.
        showering("mariGold", R.drawable.marigold);
        showering("pinkLily", R.drawable.pink_lili);
        showering("redLily", R.drawable.red_lily);
        showering("rose", R.drawable.rose);
        showering("sunFlower", R.drawable.sun_flower);

    }
    /**
     * Cancels every stored system but leaves the entries in the map. Callers that rebuild clear
     * systems themselves.
     */
    private void cancelAll() {
        for (int i = 0; i < systems.size(); i++) {
            ParticleSystem ps = systems.valueAt(i);
            if (ps != null) {
                ps.cancel();
            }
        }
    }

    private void showering(String type,int image) {
        // Other flowers are off unless their key is true.
        boolean enabled = mPreferences.getBoolean(type, false);

        // Lilies are shown unless explicitly disabled
        if (image == R.drawable.pink_lili || image == R.drawable.red_lily) {
            enabled = mPreferences.getBoolean(type, true);
        }
        if (enabled) {
            // Half the particle count, with a minimum of one. For example, 5 gives 2 per second
            // and 1 gives 0, which becomes 1.
            int flowersPerSecond = (maxFlower / 2) == 0 ? 1 : (maxFlower / 2);
            ParticleSystem ps = new ParticleSystem(this, maxFlower, image, 1500)
                    .setAcceleration(0.00013f, 90)
                    .setInitialRotationRange(0, 180)
                    .setRotationSpeed(180)
                    .setSpeedByComponentsRange(0f, 0f, 0.01f, 0.3f)
                    .setFadeOut(200, new AccelerateInterpolator());
            ps.emitWithGravity(mFlowerView, 8, flowersPerSecond);
            // A later call with the same drawable replaces the stored entry.
            systems.put(image, ps);
        }
    }
    private void update(boolean running) {
        // Pending posts are removed first, so repeated resumes never leave two timers running.
        mHandler.removeCallbacks(mRunnable);
        if (running) {
            mHandler.postDelayed(mRunnable, 3000L);
        }
        this.running = running;
    }
    @Override
    protected void onResume() {
        super.onResume();
        update(true);
    }
    @Override
    protected void onPause() {
        update(false);
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        cancelAll();
        super.onDestroy();
    }
    public void ongo(View v) {
        // Permission is required only from API 23 through 32. Otherwise the main screen opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(12);
        }else{
            // Unlike the permission path, this passes the request code 200 and the "name" extra.
            Intent playerIntent = new Intent(this, MainActivity.class);
            playerIntent.putExtra("name", 0);
            startActivityForResult(playerIntent, 200);
        }
    }
    public void onshare(View v) {
        AdManager.onShareApp(this);
    }

    public void ongivestar(View v) {
        // Any failure to open the store page, such as no app to handle the market link, is
        // swallowed.
        try
        {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName()));
            startActivity(rateIntent);
        }
        catch (Exception e) { }
    }
    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. Only the Exit button finishes the activity,
        // Rate App opens the store page, and Cancel just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit?");
        builder.setMessage("Would you like to Rate this app? Thanks");

        builder.setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try
                {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(rateIntent);
                }
                catch (Exception e) { }


            }


        });
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNeutralButton("Cancel",null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    public void dosetting(View v){

        // Request code 100 makes onActivityResult rebuild the flowers from the new settings and
        // then show an ad.
        Intent settingsIntent = new Intent(this, Flower_Selection_Activity.class);
        startActivityForResult(settingsIntent,100);

    }
}
