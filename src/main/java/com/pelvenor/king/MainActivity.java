/*
 * Runs a tabla screen that loops a sitar sample, records microphone audio into numbered files and
 * lists them in a playlist dialog, with settings and ad hooks inherited from AdScreen. onCreate
 * loads preferences, ads and the sound, looks up the views and wires every click handler; later
 * taps only flip fields and preference keys that those handlers share. Recording follows a fixed
 * order: makeOutputFile, the recorder set-up in record, then stop, which releases the recorder and
 * nulls it so the next record builds a new one. The "settingdetail" and "editdetail" preferences
 * store a flag as the string "on", and a removed key means off.
 */
package com.pelvenor.king;

import Adapters.PlaylistAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.advert.util.Constants;
import com.advert.util.RateApp;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MainActivity extends AdScreen implements
MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {

	PlaylistAdapter playlistAdapter;

	DrawTabla tabla1, tabla2;
	RelativeLayout view1, view2;
	RelativeLayout setting, exit, aboutus, rateus, moreapp, menulayout;
	/**
	 * Directory for recordings; makeOutputFile writes into it and the play dialog lists it.
	 */
	public static final String DEFAULT_STORAGE_LOCATION = "/sdcard/CgTabla";
	ImageButton play, record, menuicon;
	ImageButton sitar, stop;
	Dialog dialog;
	/**
	 * streamId stays 0 until the sitar loop first plays, which tells the sitar handler whether to
	 * start or resume it.
	 */
	int width, height, streamId;
	SharedPreferences settingpreferences, editpreferences;
	/**
	 * The recorder is built up front; stop nulls it, and record creates a new one when it finds it
	 * null.
	 */
	private boolean mShowing = false;

	private MediaRecorder recorder = new MediaRecorder();
	private File recording = null;
	private MediaPlayer mPlayer = null;
	File file = null;
	SoundPool soundPool;
	Button test;
	boolean visible = true;
	/**
	 * A single slot holding the SoundPool id of the sitar sample loaded in onCreate.
	 */
	private int soundID[] = new int[1];
	boolean loaded = false;
	SharedPreferences prefs = null;
	/**
	 * True while the sitar loop is not sounding, so the next tap on the sitar button starts or
	 * resumes it.
	 */
	boolean visibleloop = true;

	@Override
	protected void onResume() {
		super.onResume();

		// prefs is assigned in onCreate, which runs before onResume. The default of true makes a
		// missing key count as a first run, so animation is switched on once and the flag is then
		// stored as false.
		if (prefs.getBoolean("firstrun", true)) {

			Log.d("firstrun", "firstrun");
			SharedPreferences.Editor editor = settingpreferences.edit();
			editor.putString("animation", "on");
			editor.commit();

			prefs.edit().putBoolean("firstrun", false).commit();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);


		prefs = getSharedPreferences("com.pelvenor.king.LauncherActivity",
				MODE_PRIVATE);

		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		loadAdmobInterstitial();
		loadMoreapp();
		final PublisherAdView publisherAdView = loadAdmobBanner(R.id.adViewbanner);
		// When the banner fails to load, a fallback banner is loaded into the same parent view.
		publisherAdView.setAdListener(new AdListener() {
		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		        super.onAdFailedToLoad(errorCode);
		        loadFBBannerAd((ViewGroup)publisherAdView.getParent());
		    }
		});
		loadFBInterstitialAd();
		setFBIntersttialListener();

		dialog = new Dialog(this);

		// Allows up to 10 streams on the music stream; the sample is loaded asynchronously and the
		// listener only sets loaded.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {

						loaded = true;
					}
				});
		soundID[0] = soundPool.load(this, R.raw.sitarsound, 1);

		settingpreferences = getSharedPreferences("settingdetail",
				Context.MODE_PRIVATE);
		editpreferences = getSharedPreferences("editdetail",
				Context.MODE_PRIVATE);

		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();

		play = findViewById(R.id.play);
		record = findViewById(R.id.record);

		menuicon = findViewById(R.id.menuicon);

		menulayout = findViewById(R.id.menudialog);
		setting = findViewById(R.id.setting);
		exit = findViewById(R.id.exit);
		aboutus = findViewById(R.id.aboutus);
		rateus = findViewById(R.id.rateus);
		moreapp = findViewById(R.id.moreapp);

		sitar = findViewById(R.id.sitar);
		stop = findViewById(R.id.stop);

		tabla1 = findViewById(R.id.tabla1);
		view1 = findViewById(R.id.view1);

		// toggles the looping sitar sound between playing and paused
		sitar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {


				// On the first tap streamId is 0, so play starts the sample at full volume,
				// priority 1, rate 1f, and loop -1 (repeat until paused). Later taps call
				// autoPause and autoResume, which act on every stream in this pool rather than on
				// streamId alone.
				if (visibleloop) {
					visibleloop = false;
					if (streamId != 0) {
						soundPool.autoResume();
					} else {
						streamId = soundPool.play(
								soundID[0], 1, 1, 1, -1, 1f);
					}
				} else {
					visibleloop = true;
					soundPool.autoPause();
				}

			}

		});

		aboutus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Constants.showPrivacyPolicy(MainActivity.this,
						"http://www.policyhost.example/privacypolicy/apps/index.html");

			}
		});

		rateus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				RateApp.showRatePage(MainActivity.this);

			}
		});

		moreapp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Prefers the more-apps ad, otherwise shows the fallback interstitial and starts
				// loading the next one, because a shown interstitial cannot be shown again.
				if(AdScreen.moreapp!=null&&AdScreen.moreapp.isAdLoaded()){
					AdScreen.moreapp.show();
				}else if(fbInterstitialAd!=null&&fbInterstitialAd.isAdLoaded()){
					fbInterstitialAd.show();
					loadFBInterstitialAd();
				}
			}
		});

		exit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		tabla1.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Touching the tabla hides the menu without changing visible, so the next
				// menu-icon tap still takes the branch that matches the old value. Returning false
				// lets the tabla view handle the touch as well.
				menulayout.setVisibility(View.INVISIBLE);
				return false;
			}
		});
		setting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Toast.makeText(MainActivity.this, "setting clicked",
						Toast.LENGTH_LONG).show();

				final Dialog settingdialog = new Dialog(MainActivity.this);

				settingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				settingdialog.setContentView(R.layout.setting_layout);

				settingdialog.show();

				final CheckBox animcheckbox = settingdialog
						.findViewById(R.id.checkbox1);

				final CheckBox vibratecheckbox = settingdialog
						.findViewById(R.id.checkbox2);

				Button close = settingdialog
						.findViewById(R.id.close);

				SharedPreferences preferences = getSharedPreferences(
						"settingdetail", Context.MODE_PRIVATE);

				// A missing key reads as "nothing", which leaves the checkbox unchecked, the same
				// as a stored "off".
				String animationsetting = preferences.getString("animation",
						"nothing");
				String vibratesetting = preferences.getString("vibrate",
						"nothing");

				if (animationsetting.equals("on")) {

					animcheckbox.setChecked(true);
				} else {
					animcheckbox.setChecked(false);

				}

				if (vibratesetting.equals("on")) {

					vibratecheckbox.setChecked(true);
				} else {
					vibratecheckbox.setChecked(false);

				}

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						settingdialog.dismiss();
					}
				});

				animcheckbox.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						// Checking stores "on" and unchecking removes the key, so only "on" is
						// ever written.
						if (animcheckbox.isChecked()) {

							SharedPreferences.Editor editor = settingpreferences
									.edit();
							editor.putString("animation", "on");
							editor.commit();

						} else {

							SharedPreferences.Editor e = settingpreferences
									.edit();
							e.remove("animation");
							e.commit();

						}
					}
				});

				vibratecheckbox.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						if (vibratecheckbox.isChecked()) {

							SharedPreferences.Editor editor = settingpreferences
									.edit();
							editor.putString("vibrate", "on");
							editor.commit();

						} else {

							SharedPreferences.Editor e = settingpreferences
									.edit();
							e.remove("vibrate");
							e.commit();
						}

					}
				});
			}
		});

		menuicon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// visible starts true, so the first tap hides the menu with GONE, and the next
				// shows it again.
				if (visible) {
					visible = false;

					menulayout.setVisibility(View.GONE);
				} else {
					visible = true;

					menulayout.setVisibility(View.VISIBLE);

				}
			}
		});

		stop.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Stopping finishes and saves the current file. The recorder is then released and
				// nulled, so the next record tap must create a new one.
				recorder.stop();
				recorder.release();

				recorder = null;
				stop.setVisibility(View.INVISIBLE);
				play.setVisibility(View.VISIBLE);

			}
		});

		play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Clearing "edit" makes every playlist dialog open outside edit mode, matching the
				// "Edit" button label.
				SharedPreferences.Editor e = editpreferences.edit();
				e.remove("edit");
				e.commit();

				Toast.makeText(MainActivity.this, "play clicked",
						Toast.LENGTH_LONG).show();

				File allrecordings = new File(DEFAULT_STORAGE_LOCATION);
				// listFiles returns null when the directory is missing or cannot be read, and the
				// null check below treats that like an empty folder by showing the no-file view.
				File[] files = allrecordings.listFiles();

				final Dialog recordingdialog = new Dialog(MainActivity.this);

				recordingdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				recordingdialog.setContentView(R.layout.playlist_layout);

				recordingdialog.show();

				final ListView listview = recordingdialog
						.findViewById(R.id.listview);

				RelativeLayout nofiledetected = recordingdialog
						.findViewById(R.id.nofiledetected);

				listview.setItemsCanFocus(true);

				Button close = recordingdialog.findViewById(R.id.close);
				final Button edit = recordingdialog.findViewById(R.id.edit);

				if (files != null && files.length > 0) {

					nofiledetected.setVisibility(View.GONE);

					playlistAdapter = new PlaylistAdapter(MainActivity.this, files);

					listview.setAdapter(playlistAdapter);
					playlistAdapter.notifyDataSetChanged();

				} else {
					nofiledetected.setVisibility(View.VISIBLE);
				}

				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						recordingdialog.dismiss();
					}
				});

				// toggles the playlist's edit mode, stored under the "edit" preference
				edit.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						SharedPreferences preferences = getSharedPreferences(
								"editdetail", Context.MODE_PRIVATE);
						// Edit mode flips between "on" and a removed key, the button text flips
						// between "Ok" and "Edit", and the adapter is told to redraw its rows
						// after each change.
						String edit_setting = preferences.getString(
								"edit", "nothing");

						if (edit_setting.equals("on")) {

							Log.d("okvalue", "in on");

							SharedPreferences.Editor e = editpreferences.edit();

							edit.setText("Edit");
							e.remove("edit");
							e.commit();
							if (playlistAdapter != null) playlistAdapter.notifyDataSetChanged();

						} else {

							Log.d("okvalue", "in off");
							edit.setText("Ok");
							SharedPreferences.Editor editor = editpreferences
									.edit();
							editor.putString("edit", "on");
							editor.commit();

							if (playlistAdapter != null) playlistAdapter.notifyDataSetChanged();
						}

					}
				});

			}
		});

		record.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// A second tap while recording would reset the recorder and lose the recording.
				if (stop.getVisibility() == View.VISIBLE) return;
				play.setVisibility(View.INVISIBLE);
				stop.setVisibility(View.VISIBLE);

				// makeOutputFile returns null when the folder or file cannot be made.
				// getAbsolutePath then throws, and the catch below puts the controls back.
				file = makeOutputFile();

				try {

					// The recorder is null after a stop or a failed prepare, so a new one is made
					// here.
					if (recorder == null) {

						recorder = new MediaRecorder();
					}

					// The MediaRecorder setters must run in this order: source before format, and
					// format before the encoder and the output file, with prepare before start.
					recorder.reset();
					recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
					recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
					recorder.setOutputFile(file.getAbsolutePath());
					recorder.setOnInfoListener(MainActivity.this);
					recorder.setOnErrorListener(MainActivity.this);
					try {
						recorder.prepare();

					} catch (IOException e) {
						// After a failed prepare the recorder is released and nulled so the next
						// tap builds a fresh one, and the rethrow sends control to the outer
						// catch.
						recorder.release();
						recorder = null;
						throw e;
					}
					recorder.start();

				} catch (Exception e) {

					// Nothing records, so the controls go back to play.
					e.printStackTrace();
					stop.setVisibility(View.INVISIBLE);
					play.setVisibility(View.VISIBLE);
				}
			}

		});
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {

	}

	@Override
	public void onError(MediaRecorder mr, int what, int extra) {

	}

	/**
	 * Makes the recording folder if needed and creates a uniquely named file in it. On a folder or
	 * file error it shows a toast and returns null.
	 */
	private File makeOutputFile() {
		File file = null;
		File dir = new File(DEFAULT_STORAGE_LOCATION);
		if (!dir.exists()) {
			try {

				dir.mkdirs();
			} catch (Exception e) {
				Toast t = Toast.makeText(getApplicationContext(),
						"Tabla was unable to create the directory " + dir
								+ " to store recordings: " + e,
						Toast.LENGTH_LONG);
				t.show();

				return file;
			}
		} else {
			// An existing but unwritable folder stops here, before any file creation is tried.
			if (!dir.canWrite()) {
				Toast t = Toast.makeText(
						getApplicationContext(),
						"Tabla does not have write permission for the directory directory "
								+ dir + " to store recordings",
						Toast.LENGTH_LONG);
				t.show();
				return file;
			}
		}

		Date date = new Date();

		// The suffix is the wall-clock time and the 3GPP extension, for example "14-05-09.3gp".
		// createTempFile puts a generated number between prefix and suffix, giving names like
		// "Record<digits>14-05-09.3gp".
		DateFormat dateFormat = new SimpleDateFormat("HH-mm-ss");
		String recordtime = dateFormat.format(date);

		String prefix = "Record";
		String suffix = recordtime + ".3gp";
		try {
			// createTempFile adds a generated number, so two recordings started in the same second
			// still get different names.
			file = File.createTempFile(prefix, suffix, dir);

		} catch (IOException e) {
			Log.e("Tabla", "RecordService::makeOutputFile unable to create temp file in "
					+ dir + ": " + e);
			Toast t = Toast.makeText(getApplicationContext(),
					"Tabla was unable to create temp file in " + dir + ": "
							+ e, Toast.LENGTH_LONG);
			t.show();
			return file;
		}

		return file;
	}
	
	@Override
	public void onBackPressed() {
		// With an interstitial loaded, back shows it and the activity finishes when the ad is
		// dismissed or clicked; with no ad it finishes at once.
		if(fbInterstitialAd!=null&&fbInterstitialAd.isAdLoaded()){
			
				fbInterstitialAd.setAdListener(new InterstitialAdListener() {
		
				@Override
				public void onInterstitialDismissed(Ad arg0) {
					MainActivity.this.finish();
				}
		
				@Override
				public void onInterstitialDisplayed(Ad arg0) {

				}
		
				@Override
				public void onError(Ad arg0, AdError arg1) {

				}
		
				@Override
				public void onAdLoaded(Ad arg0) {
				}
		
				@Override
				public void onAdClicked(Ad arg0) {
					MainActivity.this.finish();
				}
			});
			fbInterstitialAd.show();
			// Starts loading the next interstitial, because the shown one is used up.
			loadFBInterstitialAd();
		}else{
			finish();
		}
	   }

	@Override
	protected void onDestroy() {
		// A recording still running is stopped and saved; the recorder and the sitar loop are
		// released.
		if (stop.getVisibility() == View.VISIBLE) stop.performClick();
		if (recorder != null) recorder.release();
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
}
