/*
 * Plays four devotional audio tracks one at a time, shows each track's title and text, and lets
 * the user step through them, share the text, open the store page, or make the current track the
 * phone's ringtone or alarm tone. The field selected is the shared cursor: textshow, the play,
 * next and previous handlers, and the ringtone menu all read it. A single MediaPlayer lives in
 * mPlayer; startchalisa creates it lazily, nextchalisa and previuschalisa replace or release it,
 * and onDestroy frees it. Setting a tone copies the raw resource to a music folder on external
 * storage, has the media scanner index it, then assigns the scanned content URI.
 */
package bhakti.sagar.ganesh.aarti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import bhakti.sagar.R;

public class MainActivity extends Activity  {
	/**
	 * Null whenever no track is loaded; completion listeners release and clear it unless repeat is
	 * on, so the next Start builds a fresh player.
	 */
	MediaPlayer mPlayer;
	ImageButton Startbtn;
	ImageButton Nextbtn;
	ImageButton Previusbtn;
	ImageButton rate_btn;
	ImageButton share_btn;
	TextView top_name;
	TextView text_chlisa;
	TextView tital_bar;
	/**
	 * Read once in onCreate from the "Repeat" preference, so a later change takes effect only when
	 * the activity is next created; it sets looping and decides whether completion frees the
	 * player.
	 */
	boolean repeat;
	/**
	 * Parallel to songs_names: index i here is the raw resource whose file name is songs_names[i],
	 * and the tone methods rebuild the resource URI from that name.
	 */
	int[] songs = { R.raw.ganpatichalisa, R.raw.ganesharti,
			R.raw.ganpatibhajan, R.raw.ganeshamantra};
	String[] songs_names = { "ganpatichalisa", "ganesharti", "ganpatibhajan",
           "ganeshamantra"};
	int index;
	/**
	 * Zero-based, while the string resources are one-based: selected 0 reads chalisa1_name and
	 * chalisa1_title.
	 */
	int selected = 0;
	int end = songs.length - 1;
	int restitle;
	int resIdchalisa;
	private String shareText;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Portrait is requested only on a fresh launch, not when the activity is recreated from
		// saved state.
		if (savedInstanceState == null) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Startbtn = findViewById(R.id.start_button);
		Nextbtn = findViewById(R.id.next_button);
		Previusbtn = findViewById(R.id.previus_button);
		rate_btn=findViewById(R.id.rate_Button);
		share_btn=findViewById(R.id.Sheare_Button);
		text_chlisa = findViewById(R.id.chalisa_text);
		top_name = findViewById(R.id.chalisa_name);
		tital_bar = findViewById(R.id.top_hedding_button);

		// The button's click handler onringtone opens this menu, and onCreateContextMenu fills it.
		registerForContextMenu(findViewById(R.id.ringtone_button));

		repeat = PreferenceManager.getDefaultSharedPreferences(this)
				.getBoolean("Repeat", false);

		// Play Conch Sound as Start
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
				"conch", true)) {
			// The conch player is not kept in a field, so onDestroy never stops it; it releases itself
			// when it ends. The preference defaults to playing it.
			MediaPlayer conch = MediaPlayer.create(this, R.raw.conch);
			conch.setOnCompletionListener(MediaPlayer::release);
			conch.start();
		}

		Typeface font = Typeface.createFromAsset(getAssets(), "COLUMBUS.TTF");
		tital_bar.setTypeface(font);

		// Runs before any click so track 0's text is shown and shareText is filled before share
		// can be pressed.
		textshow();

		Startbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				startchalisa();
			}
		});

		Nextbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				nextchalisa();
				AdManager.maybeShowAd(MainActivity.this);
			}
		});

		Previusbtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				previuschalisa();
				AdManager.maybeShowAd(MainActivity.this);
			}
		});


	}

	
	private void textshow() {
		// Looks the string up by a composed name, e.g. selected 2 gives "chalisa3_name"; resource
		// names must follow this pattern for all four tracks.
		int resIdchalisa = getResources().getIdentifier(
				"chalisa" + (selected + 1) + "_name", "string", getPackageName());
		text_chlisa.setText(resIdchalisa);
		int restitle = getResources().getIdentifier(
				"chalisa" + (selected + 1) + "_title", "string",
				getPackageName());
		top_name.setText(restitle);
		// shareText is the text that onshare and onwhatsaap send, so it must be rebuilt whenever
		// selected changes.
		shareText=getString(restitle)+"\n"+getString(resIdchalisa);
	}
	
	
	/**
	 * Sends shareText plus the app name and a store link through the system chooser; request code
	 * 200 brings control back to onActivityResult, and any exception is swallowed so the button
	 * then does nothing.
	 */
	public void onshare(View v)
	{
	try{
		Intent i=new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT,"Try This "+getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT,
                
        		shareText+" \n" +
        		"via "+getString(R.string.app_name)+" app \n" +
                "You can also download it from \"https://play.google.com/store/apps/details?id="+
                getPackageName()+"\"");
        startActivityForResult(Intent.createChooser(i, "Share via"),200);
	}catch (Exception e) {
	
}
	}
	
	/**
	 * Opens the market: URI for this package; with no app to handle it the exception is caught and
	 * nothing happens.
	 */
	public void onrate(View v){
		try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="
                    + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
 
        }
	}
	
	public void onback(View v){
		onBackPressed();
	}
	/**
	 * Runs for every returning request, both 200 from sharing and 12 from the settings screen, and
	 * shows ads whatever the result code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AdManager.getInstance().showAds(MainActivity.this);
		
	}
	
	public void onringtone(View v){
		v.showContextMenu();
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle("Select The Action");
		// Both items carry the same view id, so onContextItemSelected tells them apart by title
		// alone.
		menu.add(0, v.getId(), 0, "Set as Ringtone");
		menu.add(0, v.getId(), 0, "Set as alarm tone");

	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// From API 23 the WRITE_SETTINGS grant is checked at run time; without it the dialog opens
		// and nothing is set, so the user must pick the item again after granting. Below API 23 no
		// check is made.
		if (item.getTitle() == "Set as Ringtone") {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.System.canWrite(this)) {
					showRingtoneDialog();
				} else {
					// selected stays in 0..3, so the modulo leaves it unchanged, e.g. 3 % 4 = 3.
					String tone = songs_names[selected % songs_names.length];
					setringtone(tone);
				}

			} else {
				String tone = songs_names[selected % songs_names.length];
				setringtone(tone);
			}
		} else if (item.getTitle() == "Set as alarm tone") {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.System.canWrite(this)) {
					showRingtoneDialog();


				} else {

					String tone = songs_names[selected % songs_names.length];
					setalarmtone(tone);
				}
			} else {

				String tone = songs_names[selected % songs_names.length];
				setalarmtone(tone);

			}
		} else {
			// Returning false lets other handlers see items this menu did not add.
			return false;
		}
		return true;
		
	}
		

	/**
	 * Sends the user to the system screen that grants write-settings access to this package;
	 * request code 12 returns to onActivityResult, which does not retry the tone.
	 */
	private void showRingtoneDialog() {

		// Have User Permission To Change Settings
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Require Permission!!");
		builder.setMessage(
				"We need write system settings permission to change your ringtone/alarm tone" +
						",Proceed to permit");
		builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_MANAGE_WRITE_SETTINGS);
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					intent.setData(uri);
					startActivityForResult(intent, 12);
				} catch (Exception e) {
				}
			}
		});

		builder.setNegativeButton("Cancel", null);
		builder.create().show();
	
	}

	@Override
	protected void onDestroy() {
		// Stops and frees the track player so its audio and native resources do not outlive the
		// activity.
		if (mPlayer != null) {
			mPlayer.stop();
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		super.onDestroy();
	}


	/**
	 * The folder is the public Music directory above API 32 and the storage root below that, each
	 * with GaneshRingtonFolder/Audio under it. A file already there is reused, not copied again.
	 */
	private void setringtone(final String tone) {
		
		String extState = Environment.getExternalStorageState();
		if (!extState.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getApplicationContext(), "No Storage", Toast.LENGTH_LONG).show();
			return;
		} else {
			File folder = new File(Build.VERSION.SDK_INT > 32 ? Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
					: Environment.getExternalStorageDirectory(), "/GaneshRingtonFolder/Audio/");
			if ((!folder.exists())) {
				folder.mkdirs();
			}
			File file = new File(folder, tone + ".mp3");
			final ContentResolver r = getContentResolver();
			if (!file.exists()) {

				Uri uri = Uri.parse("android.resource://" + getPackageName() + "/"
						+ "raw/" + tone);
				AssetFileDescriptor descriptor;
				try {
					descriptor = r.openAssetFileDescriptor(uri, "r");
				} catch (FileNotFoundException e) {
					// A missing resource ends the call without any message.
					return;
				}

				// The streams and descriptor are closed however the copy ends. A failed copy leaves no
				// file and sets nothing.
				try (descriptor; FileInputStream fis = descriptor.createInputStream();
						FileOutputStream fos = new FileOutputStream(file)) {
					// Copies in 1 KB chunks; read returns -1 at end of stream, and only the i
					// bytes actually read are written.
					byte[] readData = new byte[1024];
					int i = fis.read(readData);

					while (i != -1) {
						fos.write(readData, 0, i);
						i = fis.read(readData);
					}
				} catch (IOException io) {
					// Removing the partial file matters because an existing file is never copied
					// again, so a truncated copy would otherwise be reused.
					file.delete();
					Toast.makeText(MainActivity.this, "Error setting Ringtone", Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// The scan enters the file into the media store, and its callback supplies the content
			// URI that the ringtone settings need.
			String destPath = file.getAbsolutePath();
			// Scan File For Writing Path
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[]{destPath}, new String[]{"audio/mp3"},
					new MediaScannerConnection.OnScanCompletedListener() {

						// If the scan fails, uri can be null; uri.toString() then throws and the
						// catch shows the error toast.
						public void onScanCompleted(String path, Uri uri) {
							
							try {

								//Assigned As Ringtone
								RingtoneManager.setActualDefaultRingtoneUri(
										getApplicationContext(),
										RingtoneManager.TYPE_RINGTONE, uri);

								/*To Make it Default Ringtone In devices ROMS
                                Start*/
								final boolean saved = Settings.System.putString(
										getContentResolver(),
										Settings.System.RINGTONE, uri.toString());

								runOnUiThread(new Runnable() {
                                        /*Set UI from Worker Thread
                                        Do not change any UI element from worker Thread ,
                                        Although It is changed uses runOnUiThread(new Runnable())
                                      */

									public void run() {
										Toast.makeText(MainActivity.this,
												saved ? "Ringtone Set"
														: "Error setting Ringtone",
												Toast.LENGTH_LONG).show();
									}
								});
								/*
								End
								*/
							} catch (Exception e) {

								// Any failure here, for example a SecurityException when
								// write-settings access is missing, ends in the short error toast.
								runOnUiThread(new Runnable() {

									public void run() {
										Toast.makeText(MainActivity.this, "Error setting Ringtone", Toast.LENGTH_SHORT).show();

									}
								});
							}
						}
					});
		}}

	/**
	 * Mirrors setringtone but assigns TYPE_ALARM and ALARM_ALERT; it uses the same folder and file
	 * name, so a copy made for the ringtone is reused here.
	 */
	private void setalarmtone(String tone) {
		String extState = Environment.getExternalStorageState();
		if (!extState.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getApplicationContext(), "No Storage", Toast.LENGTH_LONG).show();
		} else {
			File folder = new File(Build.VERSION.SDK_INT > 32 ? Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
					: Environment.getExternalStorageDirectory(), "/GaneshRingtonFolder/Audio"+"/");
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// Resolves to the same folder/tone.mp3 path as in setringtone.
			File file = new File(folder.getAbsolutePath() + "/", tone + ".mp3");
			ContentResolver r = getContentResolver();
			if (!file.exists()) {
				Uri uri = Uri.parse("android.resource://" + getPackageName()
						+ "/" + "raw/" + tone);
				AssetFileDescriptor descriptor;
				try {
					descriptor = r.openAssetFileDescriptor(uri, "r");
				} catch (FileNotFoundException e) {
					return;
				}

				try (descriptor; FileInputStream fis = descriptor.createInputStream();
						FileOutputStream fos = new FileOutputStream(file)) {
					byte[] readData = new byte[1024];
					int i = fis.read(readData);

					while (i != -1) {
						fos.write(readData, 0, i);
						i = fis.read(readData);
					}
				} catch (IOException io) {
					file.delete();
					Toast.makeText(MainActivity.this, "Error setting Alarm tone", Toast.LENGTH_SHORT).show();
					return;
				}

			}

			String path = file.getAbsolutePath();
			MediaScannerConnection.scanFile(getApplicationContext(),
					new String[]{path}, new String[]{"audio/mp3"},
					new MediaScannerConnection.OnScanCompletedListener() {

						public void onScanCompleted(String path, Uri uri) {
							try {

								RingtoneManager.setActualDefaultRingtoneUri(
										getApplicationContext(),
										RingtoneManager.TYPE_ALARM, uri);
								// Uses the resolver r taken before the scan, which the callback
								// can capture because it is never reassigned.
								final boolean saved = Settings.System
										.putString(r,
												Settings.System.ALARM_ALERT,
												uri.toString());

								runOnUiThread(new Runnable() {

									public void run() {
										Toast.makeText(
												MainActivity.this,
												saved ? "Alarm tone Set"
														: "Error setting Alarm tone",
												Toast.LENGTH_LONG).show();
									}
								});
							} catch (Exception e) {

								runOnUiThread(new Runnable() {

									public void run() {
										Toast.makeText(MainActivity.this,
												"Error setting Alarm tone", Toast.LENGTH_SHORT)
												.show();

									}
								});

							}
						}
					});

		}

	}

	/**
	 * Wraps past the end, 3 to 0. A playing track is swapped for the new one and started; a paused
	 * one is released and the button reset, so the next Start plays the new track from its
	 * beginning; with no player only the text changes.
	 */
	private void nextchalisa() {
		selected++;
		if (selected >= songs.length) {
			selected = 0;
		}
		textshow();
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
				mPlayer = MediaPlayer.create(getApplicationContext(),
						songs[selected]);
				mPlayer.setLooping(repeat);
				mPlayer.start();
				Startbtn.setImageResource(R.drawable.pause_selector);
				
				// With repeat on, looping keeps the track going, and the early return keeps the
				// player if completion fires anyway. Otherwise it is released and cleared so the
				// next Start builds a new one.
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						Startbtn.setImageResource(R.drawable.play_selector);
						if (repeat) {
							return;
						}
						mPlayer.release();mPlayer = null;
					}
				});

			} else {
				mPlayer.reset();
				mPlayer.release();
				mPlayer = null;

				Startbtn.setImageResource(R.drawable.play_selector);

			}
		}
	}

	/**
	 * Wraps below zero to the last track, 0 to 3, then handles the player as nextchalisa does.
	 */
	private void previuschalisa() {
		selected--;
		if (selected < 0) {
			selected = songs.length - 1;
		}
		textshow();
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
				mPlayer.reset();
				mPlayer.release();
				mPlayer = MediaPlayer.create(getApplicationContext(),
						songs[selected]);
				mPlayer.setLooping(repeat);
				mPlayer.start();
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						Startbtn.setImageResource(R.drawable.play_selector);
						if (repeat) {
							return;
						}
						mPlayer.release();
						mPlayer = null;

					}
				});
				Startbtn.setImageResource(R.drawable.pause_selector);

			} else {
				mPlayer.reset();
				mPlayer.release();
				mPlayer = null;

				Startbtn.setImageResource(R.drawable.play_selector);

			}
		}
	}

	// Start Player Option
	private void startchalisa() {
		// Toggles in three cases: no player creates and starts the selected track, a playing one
		// pauses, and a paused one resumes from where it stopped.
		textshow();
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();

				Startbtn.setImageResource(R.drawable.play_selector);

			} else {
				mPlayer.start();
				// Looping is set again on resume so the player picks up the current repeat value.
				mPlayer.setLooping(repeat);
				Startbtn.setImageResource(R.drawable.pause_selector);

			}
		} else {
			if (mPlayer == null) {
				mPlayer = MediaPlayer.create(getApplicationContext(),
						songs[selected]);
				// Looping is set before start, so with repeat on the track loops from its first
				// play.
				mPlayer.setLooping(repeat);
				mPlayer.start();
				Startbtn.setImageResource(R.drawable.pause_selector);
				mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {
						Startbtn.setImageResource(R.drawable.play_selector);
						if(repeat)
                      {
						return;
					  }
						else{
						mPlayer.release();mPlayer = null;
				}
					}
				});
			}

		}
	}
	
	/**
	 * Sends shareText straight to one fixed target package with no chooser; if that app is absent
	 * the launch throws, and the catch shows a toast instead.
	 */
	public void onwhatsaap(View v)
	{
	try{
		 Intent sendIntent = new Intent();
         sendIntent.setAction(Intent.ACTION_SEND);
         sendIntent.setPackage("com.whatsapp");
         sendIntent.setType("text/plain");
         sendIntent.putExtra(Intent.EXTRA_TEXT,   shareText);
         startActivityForResult(sendIntent,200);

     } catch (Exception e) {
 		Toast.makeText(MainActivity.this, "WhatsApp not installed", Toast.LENGTH_SHORT).show();
 	}
	}
}
