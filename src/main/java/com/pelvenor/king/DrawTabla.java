/*
 * Custom view that draws two three-ring drums and six round instrument buttons, and plays
 * SoundPool samples when they are touched. The constructor loads twelve samples and all the
 * bitmaps. onDraw centres each drum's shadow and rings at a quarter and at three quarters of the
 * width, half the height down, and puts the buttons in the corners and at the top and bottom
 * middle. onTouchEvent acts only on ACTION_DOWN: it hit-tests the button boxes and, through
 * inCircle, the rings, then plays a sample and may vibrate, as the "settingdetail" preferences
 * say. With animation on, a ring hit briefly enlarges that drum's bitmaps; a delayed runnable then
 * plays the sound and restores them, sharing the bitmap fields with onDraw.
 */
package com.pelvenor.king;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class DrawTabla extends View {
	

	/**
	 * Set by the load-complete listener when any sample finishes loading, whatever its status;
	 * every play call checks it, so taps before then stay silent.
	 */
	boolean loaded = false;
	private RectF acrRect = new RectF();
	static MediaPlayer mPlayer;
	static MediaPlayer mPlayer1;
	static MediaPlayer mPlayer2;
	static MediaPlayer mPlayer3;
	static MediaPlayer mPlayer4;
	static MediaPlayer mPlayerc1;
	static MediaPlayer mPlayerc2;
	int height;
	float touchX;
	float touchY;
	int width;
	/**
	 * Static, so shared by every instance: the top-left button sets it to 1 and the bottom-left
	 * button to 2.
	 */
	static int currenttab = 0;
	boolean isplaying = false;
	boolean flag = true;
	int radlarge = 200;
	int radmed = 150;
	int radsmal = 100;
	/**
	 * Twelve sample IDs returned by SoundPool.load and indexed by the play calls in onTouchEvent;
	 * slots 10 and 11 load the same resource.
	 */
	private int[] soundID = new int[12];
	SoundPool soundPool;
	/**
	 * The ring widths here and in b11width to b33width are read once in the constructor, before
	 * any scaling; animated taps scale to these plus 30 and back, so rings never grow past that
	 * however often they are tapped.
	 */
	int b1width;
	int b1height;
	int b2width;
	int b2height;
	int b3width;
	int b3height;
	Bitmap b1, b2, b3;
	Bitmap b11, b22, b33;
	Bitmap shadow,shadow2;
	int b11width;
   int b22width;
   int b33width;
	Bitmap b4, b5, b6;
	Bitmap instrum1;
	Bitmap drum;
	Bitmap cymbals;
	Bitmap sitar;
	Bitmap circle;
	Bitmap instrum2;
	Bitmap tamboo;
	Paint p, p1, p2, pp, pp1, pp2;
	Vibrator vibe;
	Context context;

	public DrawTabla(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		vibe = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);

		// Up to ten streams at once on the music stream; the listener is registered before any
		// load below starts.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		soundPool
				.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					public void onLoadComplete(SoundPool soundPool,
							int sampleId, int status) {
						loaded = true;
					}
				});
		soundID[0] = soundPool.load(context, R.raw.instrum1, 1);
		soundID[1] = soundPool.load(context, R.raw.timbali, 1);
		soundID[2] = soundPool.load(context, R.raw.two, 1);
		soundID[3] = soundPool.load(context, R.raw.three, 1);
		soundID[4] = soundPool.load(context, R.raw.t3, 1);
		soundID[5] = soundPool.load(context, R.raw.five, 1);
		soundID[6] = soundPool.load(context, R.raw.six, 1);
		soundID[7] = soundPool.load(context, R.raw.t6, 1);
		soundID[8] = soundPool.load(context, R.raw.star, 1);
		soundID[9] = soundPool.load(context, R.raw.conga2, 1);
		soundID[10] = soundPool.load(context, R.raw.oooo, 1);
		soundID[11] = soundPool.load(context, R.raw.oooo, 1);

		// b1, b2 and b3 are the outer, middle and centre rings of the left drum; b11, b22 and b33
		// decode the same drawables separately, so the right drum can be scaled without touching
		// the left drum's bitmaps.
		b1 = BitmapFactory.decodeResource(getResources(), R.drawable.outer);
		b2 = BitmapFactory.decodeResource(getResources(), R.drawable.mid);
		b3 = BitmapFactory.decodeResource(getResources(), R.drawable.center);
		b1width = b1.getWidth();
		b2width = b2.getWidth();
		b3width = b3.getWidth();
		b11 = BitmapFactory.decodeResource(getResources(), R.drawable.outer);
		b22 = BitmapFactory.decodeResource(getResources(), R.drawable.mid);
		b33 = BitmapFactory.decodeResource(getResources(), R.drawable.center);
		shadow=BitmapFactory.decodeResource(getResources(),R.drawable.shadow);
		shadow2=BitmapFactory.decodeResource(getResources(),R.drawable.shadow);
		b11width = b11.getWidth();
		b22width = b22.getWidth();
		b33width = b33.getWidth();
		instrum1 = BitmapFactory
				.decodeResource(getResources(), R.drawable.instrum1);
		drum = BitmapFactory.decodeResource(getResources(), R.drawable.drum);
		cymbals = BitmapFactory.decodeResource(getResources(),
				R.drawable.cymbals);
		sitar = BitmapFactory.decodeResource(getResources(), R.drawable.star);
		circle = BitmapFactory.decodeResource(getResources(), R.drawable.circle);
		instrum2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.instrum2);
		tamboo = BitmapFactory.decodeResource(getResources(), R.drawable.tambo);
		p = new Paint();
		p.setColor(Color.BLACK);
		p1 = new Paint();
		p1.setColor(Color.GREEN);
		p2 = new Paint();
		p2.setColor(Color.RED);
		pp = new Paint();
		pp.setColor(Color.BLUE);
		pp1 = new Paint();
		pp1.setColor(Color.YELLOW);
		pp2 = new Paint();
		pp2.setColor(Color.CYAN);
	}

	// ------------------------declarations-------------------------------------

	int centreX1;
	int centreY1;
	int centreY2;
	int centreY3;
	int centreX11;
	int centreY11;
	int centerXshadow1, centerYshadow1, centerXshadow2, centerYshadow2;
	int centreY22;
	int centreY33;
	int centreX2;
	int centreX3;
	int centreX22;
	int centreX33;

	@Override
	protected void onDraw(Canvas canvas) {
		// The canvas size is kept in the width and height fields, which onTouchEvent uses for
		// hit-testing; until the first draw they are 0.
		width = canvas.getWidth();
		height = canvas.getHeight();
		int diameter = Math.min(width, height);
		// Each top-left corner is the drum centre (a quarter of the width across, half the height
		// down) minus half the bitmap's size, so rings of different sizes share one centre; e.g.
		// width 1200, height 700 and a 200×200 outer ring give corner (200, 250). Because this
		// runs on every draw with the current sizes, an enlarged 230-px ring lands at (185, 235)
		// and stays centred.
		centerXshadow1 = canvas.getWidth() / 4 - shadow.getWidth() / 2;
		centerYshadow1 = (canvas.getHeight() / 2) - shadow.getHeight() / 2;
		centreX1 = canvas.getWidth() / 4 - b1.getWidth() / 2;
		centreY1 = (canvas.getHeight() / 2) - b1.getHeight() / 2;
		centreX2 = canvas.getWidth() / 4 - b2.getWidth() / 2;
		centreY2 = (canvas.getHeight() / 2) - b2.getHeight() / 2;
		centreX3 = canvas.getWidth() / 4 - b3.getWidth() / 2;
		centreY3 = (canvas.getHeight() / 2) - b3.getHeight() / 2;

		// to set the position of 2nd tabla

		centerXshadow2 = canvas.getWidth() / 2 + canvas.getWidth() / 4
				- shadow2.getWidth() / 2;
		centerYshadow2 = (canvas.getHeight() / 2) - shadow2.getHeight() / 2;
		// The right drum's centre is three quarters across: with width 1200 the 200-px outer ring
		// starts at 600 + 300 − 100 = 800.
		centreX11 = canvas.getWidth() / 2 + canvas.getWidth() / 4
				- b11.getWidth() / 2;
		centreY11 = (canvas.getHeight() / 2) - b11.getHeight() / 2;
		centreX22 = canvas.getWidth() / 2 + canvas.getWidth() / 4
				- b22.getWidth() / 2;
		centreY22 = (canvas.getHeight() / 2) - b22.getHeight() / 2;
		centreX33 = canvas.getWidth() / 2 + canvas.getWidth() / 4
				- b33.getWidth() / 2;
		centreY33 = (canvas.getHeight() / 2) - b33.getHeight() / 2;		
		Log.d("bitmapsize", "flag b1.getWidth() " + b1.getWidth()
				+ "b1.getHeight() " + b1.getHeight());

		// for left circle
		canvas.drawBitmap(circle, 0f, 0f, null);
		// Each button draws the circle background first and its icon on top at the same corner;
		// the left column sits at x 0, at the top and bottom edges.
		canvas.drawBitmap(instrum1, 0f, 0f, null);
		canvas.drawBitmap(circle, 0f, canvas.getHeight() - circle.getHeight(),
				null);
		canvas.drawBitmap(drum, 0f, canvas.getHeight() - circle.getHeight(),
				null);
		// Order matters: shadow first, then outer, middle and centre rings, so each smaller ring
		// is painted over the larger one.
		canvas.drawBitmap(shadow, centerXshadow1, centerYshadow1, null);
		canvas.drawBitmap(b1, centreX1, centreY1, null);
		canvas.drawBitmap(b2, centreX2, centreY2, null);
		canvas.drawBitmap(b3, centreX3, centreY3, null);

		// for middle
		canvas.drawBitmap(circle,
				canvas.getWidth() / 2 - circle.getWidth() / 2, 0f, null);
		// The middle icons are placed using the circle's width rather than their own, so they line
		// up with the circle behind them.
		canvas.drawBitmap(instrum2, canvas.getWidth() / 2 - circle.getWidth()
				/ 2, 0f, null);
		canvas.drawBitmap(circle,
				canvas.getWidth() / 2 - circle.getWidth() / 2, canvas
						.getHeight()
						- circle.getHeight(), null);
		canvas.drawBitmap(tamboo,
				canvas.getWidth() / 2 - circle.getWidth() / 2, canvas
						.getHeight()
						- circle.getHeight(), null);
		Log.d("bitmapsize", "not flag b1.getWidth() " + b1.getWidth()
				+ "b1.getHeight() " + b1.getHeight());

		// for right circle
		canvas.drawBitmap(circle, canvas.getWidth() - circle.getWidth(), 0f,
				null);
		// Right-column buttons sit flush with the right edge: x is the width minus the circle
		// width.
		canvas.drawBitmap(sitar, canvas.getWidth() - circle.getWidth(), 0f,
				null);
		canvas.drawBitmap(circle, canvas.getWidth() - circle.getWidth(), canvas
				.getHeight()
				- circle.getHeight(), null);
		canvas.drawBitmap(cymbals, canvas.getWidth() - circle.getWidth(),
				canvas.getHeight() - circle.getHeight(), null);
		canvas.drawBitmap(shadow2, centerXshadow2, centerYshadow2, null);	
		canvas.drawBitmap(b11, centreX11, centreY11, null);
		canvas.drawBitmap(b22, centreX22, centreY22, null);
		canvas.drawBitmap(b33, centreX33, centreY33, null);	
		super.onDraw(canvas);
	}

	public void setAnimation(){
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// getting the motion's axis
		int action = event.getAction();
		float widthmid = getWidth() / 2.0f;
		float heightmid = getHeight() / 2.0f;
		touchX = event.getX();
		touchY = event.getY();
		// Settings are read from SharedPreferences on every touch; a missing key yields "nothing",
		// so only the exact value "on" turns vibration or animation on.
		SharedPreferences preferences = context.getSharedPreferences("settingdetail", Context.MODE_PRIVATE);
		String animationsetting = preferences.getString("animation", "nothing");
		String vibratesetting = preferences.getString("vibrate","nothing");
		Log.d("settingtext", "animationsetting " + animationsetting + "vibratesetting "
				+ vibratesetting);
		
		// check whether the touch falls inside each ring of the two drums
		if (action == MotionEvent.ACTION_DOWN) {
			// Three radii per drum come from the current ring bitmaps, innermost first; since the
			// rings are nested, a touch inside the centre ring is inside all three, and the choice
			// below picks the innermost ring hit. While a ring is enlarged, its radius is 15 px
			// larger too.
			boolean isInsideCircle1 = inCircle(touchX, touchY, width / 4,
					height / 2, b3.getWidth() / 2);		
			boolean isInsideCircle2 = inCircle(touchX, touchY, width / 4,
					height / 2, b2.getWidth() / 2);
			boolean isInsideCircle3 = inCircle(touchX, touchY, width / 4,
					height / 2, b1.getWidth() / 2);

			boolean isInsideCircle11 = inCircle(touchX, touchY, width / 2
					+ width / 4, height / 2, b33.getWidth() / 2);
			boolean isInsideCircle22 = inCircle(touchX, touchY, width / 2
					+ width / 4, height / 2, b22.getWidth() / 2);
			boolean isInsideCircle33 = inCircle(touchX, touchY, width / 2
					+ width / 4, height / 2, b11.getWidth() / 2);
			// Middle top button: a box half the icon width either side of centre, from 10 px down
			// to the icon height plus 10; plays sample 9. Each button region is tested on its own,
			// so a touch inside two regions plays both sounds.
			if (touchX > width / 2 - (instrum2.getWidth() / 2)
					&& touchX < width / 2 + (instrum2.getWidth() / 2)) {
				if (touchY > 10 && touchY < instrum2.getHeight() + 10){
					
				if (vibratesetting.equals("on")) {
					// Ten-millisecond buzz, only when the vibrate setting is "on".
					vibe.vibrate(10);
				}
				if (loaded){
					// Full volume on both channels, priority 1, no loop, normal rate.
					soundPool.play(soundID[9], 1, 1, 1, 0, 1f);
				}
				}
			}
			if (touchX > width / 2 - (instrum2.getWidth() / 2)
					&& touchX < width / 2 + (instrum2.getWidth() / 2)) {
				// Middle bottom button: any touch below height − 130 within the same horizontal
				// span; plays sample 7, which the right drum's outer ring also uses.
				if (touchY > height - 130) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					if (loaded){
						soundPool.play(soundID[7], 1, 1, 1, 0, 1f);
					}
				}
			}
			// Top-left button: a box from 10 px to the circle size plus 10 px on both axes; sets
			// currenttab to 1 and plays sample 0.
			if (touchX > 10 && touchX < circle.getWidth() + 10) {
				if (touchY > 10 && touchY < circle.getHeight() + 10) {
					currenttab=1;
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					if (loaded){
						soundPool.play(soundID[0], 1, 1, 1, 0, 1f);
					}
				}
			}
			if (touchX > 10 && touchX < circle.getWidth() + 10) {
				// Bottom-left button: the bottom band one circle-height tall; sets currenttab to 2
				// and plays sample 1.
				if (touchY < height && touchY > height - circle.getHeight()) {
					Log.d("circletaouch", "touchX " + touchX + "touchY "
							+ touchY);
					currenttab=2;
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					if (loaded){
						soundPool.play(soundID[1], 1, 1, 1, 0, 1f);
					}
				}
			}
			Log.d("actiondown", "down");
			if(animationsetting.equals("on")){
				// Animated path for the left drum: any hit within the outer ring first enlarges
				// all three rings by 30 px and redraws. A Handler runnable 5 ms later plays the
				// ring's sound and restores the saved widths.
				if (isInsideCircle3) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}	
					// Both dimensions use the saved width and the size is absolute, so scaling an
					// already enlarged bitmap gives the same square, 30 px larger.
					b1 = Bitmap.createScaledBitmap(b1, b1width + 30,
							b1width + 30, false);
					b2 = Bitmap.createScaledBitmap(b2, b2width + 30,
							b2width + 30, false);
					b3 = Bitmap.createScaledBitmap(b3, b3width + 30,
							b3width + 30, false);
					invalidate();
					// The Handler is created on the UI thread that delivers touch events, so the
					// runnable later runs on that thread, alongside onDraw.
					Handler handle = new Handler();
					handle.postDelayed(new Runnable() {
						public void run() {
							// Innermost ring wins: centre gives sample 2, middle but not centre
							// gives 3, outer only gives 4. E.g. with a 100-px centre and a 150-px
							// middle ring, a touch 60 px right of centre misses radius 50, hits
							// radius 75, and plays sample 3.
							if (isInsideCircle1) {
								if(loaded){
								soundPool.play(soundID[2], 1, 1, 1, 0, 1f);
								}
							}
							if (isInsideCircle2 && !isInsideCircle1) {
								if (vibratesetting.equals("on")) {
									vibe.vibrate(10);
								}
								// Re-applies the enlarged size and vibrates again; the sizes are
								// absolute, so nothing grows further before the reset below.
								b1 = Bitmap.createScaledBitmap(b1, b1width + 30,
										b1width + 30, false);
								b2 = Bitmap.createScaledBitmap(b2, b2width + 30,
										b2width + 30, false);
								b3 = Bitmap.createScaledBitmap(b3, b3width + 30,
										b3width + 30, false);
								Log.d("actiondown", "in 2");
								if(loaded){
								soundPool.play(soundID[3], 1, 1, 1, 0, 1f);
								}
							}
							if (isInsideCircle3 && !isInsideCircle2 && !isInsideCircle1) {
								if (vibratesetting.equals("on")) {
									vibe.vibrate(10);
								}
								b1 = Bitmap.createScaledBitmap(b1, b1width + 30,
										b1width + 30, false);
								b2 = Bitmap.createScaledBitmap(b2, b2width + 30,
										b2width + 30, false);
								b3 = Bitmap.createScaledBitmap(b3, b3width + 30,
										b3width + 30, false);
								Log.d("actiondown", "in 3");
								if(loaded){
								soundPool.play(soundID[4], 1, 1, 1, 0, 1f);
								}
							}
							// The reset to the original widths runs in every case and invalidate
							// redraws, so the enlargement lasts only for the 5 ms delay.
							b1 = Bitmap.createScaledBitmap(b1, b1width,
									b1width, false);
							b2 = Bitmap.createScaledBitmap(b2, b2width,
									b2width, false);
							b3 = Bitmap.createScaledBitmap(b3, b3width,
									b3width, false);
							invalidate();
						}
					}, 5L);
				}	
			}
			else if (isInsideCircle3) {
				// Without animation the same innermost-ring choice plays at once with no
				// rescaling; any ring hit vibrates here, and a middle or outer hit vibrates a
				// second time.
				if (vibratesetting.equals("on")) {
					vibe.vibrate(10);
				}				
				if (isInsideCircle1) {
					if(loaded){
					soundPool.play(soundID[2], 1, 1, 1, 0, 1f);
					}
				}
				if (isInsideCircle2 && !isInsideCircle1) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					Log.d("actiondown", "in 2");	
					if(loaded){
					soundPool.play(soundID[3], 1, 1, 1, 0, 1f);
					}
				}
				if (isInsideCircle3 && !isInsideCircle2 && !isInsideCircle1) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					Log.d("actiondown", "in 3");
					if(loaded){
					soundPool.play(soundID[4], 1, 1, 1, 0, 1f);
					}
				}
			}

			// Top-right button: the top band, one circle wide at the right edge; plays sample 8.
			if (touchY > 10 && touchY < circle.getHeight() + 10) {
				if (touchX < width && touchX > width - circle.getWidth()) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					if(loaded){
					soundPool.play(soundID[8], 1, 1, 1, 0, 1f);
					}
				}
			}

			// Bottom-right button: plays sample 10.
			if (touchX < width && touchX > width - circle.getWidth()) {
				if (touchY > height - circle.getHeight()) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					if(loaded){
					soundPool.play(soundID[10], 1, 1, 1, 0, 1f);
					}
				}
			}

			// second drum circle starts ...
			if(animationsetting.equals("on")){
				// The right drum mirrors the left one with its own bitmaps and samples: centre 5,
				// middle 6, outer 7.
				if (isInsideCircle33) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}	
					b11 = Bitmap.createScaledBitmap(b11, b11width + 30,
							b11width + 30, false);
					b22 = Bitmap.createScaledBitmap(b22, b22width + 30,
							b22width + 30, false);
					b33 = Bitmap.createScaledBitmap(b33, b33width + 30,
							b33width + 30, false);
					invalidate();
					Handler handle = new Handler();
					handle.postDelayed(new Runnable() {
						public void run() {
							if (isInsideCircle11) {
								if(loaded){
								soundPool.play(soundID[5], 1, 1, 1, 0, 1f);
								}
							}
							if (isInsideCircle22 && !isInsideCircle11) {
								if (vibratesetting.equals("on")) {
									vibe.vibrate(10);
								}
								b11 = Bitmap.createScaledBitmap(b11, b11width + 30,
										b11width + 30, false);
								b22 = Bitmap.createScaledBitmap(b22, b22width + 30,
										b22width + 30, false);
								b33 = Bitmap.createScaledBitmap(b33, b33width + 30,
										b33width + 30, false);
								Log.d("actiondown", "in 2");
								if(loaded){
								soundPool.play(soundID[6], 1, 1, 1, 0, 1f);
								}
							}
							if (isInsideCircle33 && !isInsideCircle22 && !isInsideCircle11) {
								if (vibratesetting.equals("on")) {
									vibe.vibrate(10);
								}
								b11 = Bitmap.createScaledBitmap(b11, b11width + 30,
										b11width + 30, false);
								b22 = Bitmap.createScaledBitmap(b22, b22width + 30,
										b22width + 30, false);
								b33 = Bitmap.createScaledBitmap(b33, b33width + 30,
										b33width + 30, false);
								Log.d("actiondown", "in 3");
								if(loaded){
								soundPool.play(soundID[7], 1, 1, 1, 0, 1f);
								}
							}
							b11 = Bitmap.createScaledBitmap(b11, b11width,
									b11width, false);
							b22 = Bitmap.createScaledBitmap(b22, b22width,
									b22width, false);
							b33 = Bitmap.createScaledBitmap(b33, b33width,
									b33width, false);
							invalidate();
						}
					}, 5L);
				}} else if (isInsideCircle33) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
						
				// Non-animated right drum: the centre plays sample 5, and the middle without the
				// centre plays sample 6.
				if (isInsideCircle11) {
					if(loaded){
					soundPool.play(soundID[5], 1, 1, 1, 0, 1f);
					}
				}
				if (isInsideCircle22 && !isInsideCircle11) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					Log.d("actiondown", "in 2");
					if(loaded){
					soundPool.play(soundID[6], 1, 1, 1, 0, 1f);
					}
				}
				if (isInsideCircle33 && !isInsideCircle22 && !isInsideCircle1) {
					if (vibratesetting.equals("on")) {
						vibe.vibrate(10);
					}
					Log.d("actiondown", "in 3");
					if(loaded){
					soundPool.play(soundID[7], 1, 1, 1, 0, 1f);
					}
				}
			}
			
		}
		// Returning true claims every event, so the view keeps receiving the gesture; only
		// ACTION_DOWN triggers anything.
		return true;
	}

	
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Replaces the left drum's ring bitmaps and redraws; onDraw re-centres them by their new
	 * sizes, but animated taps still rescale to the widths saved in the constructor.
	 */
	public void setBitmap(Bitmap x, Bitmap y, Bitmap z) {
		b1 = x;
		b2 = y;
		b3 = z;
		invalidate();
	}

	// Calculate if touch co-ordinates are between the radius
	private boolean inCircle(float x, float y, float circleCenterX,
			float circleCenterY, float circleRadius) {
		// Compares the squared distance with the squared radius, so no square root is needed; the
		// test is strict, so a point exactly on the edge is outside. E.g. centre (300, 350),
		// radius 100, touch (360, 430): 3600 + 6400 = 10000, which is not less than 10000, so the
		// result is false.
		double dx = Math.pow(x - circleCenterX, 2);
		double dy = Math.pow(y - circleCenterY, 2);
		if ((dx + dy) < Math.pow(circleRadius, 2))
			return true;
		return false;

	}
}
