/*
 * Activity base class with helpers that build, load and place Google Mobile Ads banners and
 * interstitials, Facebook Audience Network banner, native and interstitial ads, an icon ad and an
 * InterstitialAD object. Native ads flow from createAndLoadNativeAd through its listener. On
 * success the listener calls reloadAdContainer to render into nativeAdContainer. On failure it
 * swaps in an inflated AdMob banner layout. Several fields are static, so interstitial objects,
 * the visibility flag and the loading flag are shared by every AdScreen instance. Lifecycle
 * callbacks keep isVisible and isDestroyed current and destroy fbAdView.
 */
package com.pelvenor.king;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.advert.icon.IconAd;
import com.advert.moreapp.InterstitialAD;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.List;

/**
 * Every helper uses the activity itself as the Context for the ad views it creates, so those views
 * are tied to this activity's lifetime.
 */
public class AdScreen extends FragmentActivity {
    public static final String ADMOB_BANNER_ID="YOUR_ADMOB_BANNER_ID";
   public static final String ADMOB_BANNER_IMAGE_ID="YOUR_ADMOB_BANNER_ID";
   public static final String ADMOB_INTERSTITIAL_ID="YOUR_ADMOB_INTERSTITIAL_ID";
	
    public static final String MOBILECORE_ID="YOUR_MOBILECORE_ID";
    
	public static final String MOBAD_PUBLISHER_ID="YOUR_MOBAD_PUBLISHER_ID";
	public static final String FB_NATIVEAD_ID="YOUR_FB_NATIVE_PLACEMENT_ID";
	public static final String FB_BANNERAD_ID="YOUR_FB_NATIVE_PLACEMENT_ID";
	public static final String FB_INTERSTITIAL_ID="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	
	public static final String PRIVACY_POLICY="http://www.sample-studio.example/privacypolicy/index.html";
	/**
	 * Passed to NativeAdView.render by reloadAdContainer() to pick the rendered height, and
	 * switched on in the native error fallback.
	 */
	public NativeAdView.Type viewType = NativeAdView.Type.HEIGHT_300;
    public NativeAdViewAttributes adViewAttributes;
    /**
     * Set true by loadAdmobInterstitial; being static, one load from any AdScreen flips it for all
     * of them, and no shown code sets it back to false.
     */
    protected static boolean isLoadingInterstitial=false;
	
	AdView adView;
	NativeAd nativeAd;
	ViewGroup nativeAdContainer;
	/**
	 * Becomes true once onDestroy has run.
	 */
	boolean isDestroyed;
	/**
	 * Set true only when the Facebook interstitial finishes loading while the app is in the
	 * foreground.
	 */
	protected boolean fbInterstitialShown;
	/**
	 * Static, so each loadAdmobInterstitial call from any instance replaces the object the others
	 * see.
	 */
	public static com.google.android.gms.ads.InterstitialAd  interstitial;
	int themeColor=Color.parseColor("#0080FF");
	public AdScreen(){
		adViewAttributes=new NativeAdViewAttributes();
	}
	/**
	 * Static and written by each instance's onResume and onPause, so it holds whichever of those
	 * calls ran last in any AdScreen.
	 */
	protected static boolean isVisible=false;
	public static InterstitialAD moreapp;
	@Override
	protected void onResume() {
		super.onResume();
		isVisible=true;
	}
	@Override
	protected void onPause() {
		super.onPause();
		isVisible=false;
	}
	/**
	 * Builds a fresh PublisherAdView, sets its unit ID and size before requesting an ad, then
	 * appends it to parent with parent's default layout params.
	 */
	public void loadAdmobBanner(ViewGroup parent,AdSize adSize){
		PublisherAdView adView=new PublisherAdView(this);
		adView.setAdUnitId(ADMOB_BANNER_ID);
		adView.setAdSizes(adSize);
		PublisherAdRequest adRequest=null;
		if(adView!=null){
		 adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		}
		parent.addView(adView);
	}
	 /**
	  * Scans the running processes for one named after this package with FOREGROUND importance; a
	  * null process list counts as not in the foreground.
	  */
	 private boolean isAppOnForeground(Context context) {
		    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		    List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
		    if (appProcesses == null) {
		        return false;
		    }
		    final String packageName = context.getPackageName();
		    for (RunningAppProcessInfo appProcess : appProcesses) {
		        if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
		                && appProcess.processName.equals(packageName)) {
		            return true;
		        }
		    }
		    return false;
		}
	/**
	 * Needs a view with id adViewbanner somewhere in the current hierarchy; the native-ad error
	 * path inflates such a layout into the container just before calling this.
	 */
	public void loadAdmobBanner(int width,int height){
		AdSize adSize=new AdSize(width,height);
		PublisherAdView adView=findViewById(R.id.adViewbanner);
		adView.setAdSizes(adSize);
		PublisherAdRequest adRequest=null;
		if(adView!=null){
		 adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		}
	}
	/**
	 * Loads an ad into an existing view looked up by the given id and returns it; if no view has
	 * that id, no request is made and null is returned.
	 */
	public PublisherAdView loadAdmobBanner(int admobid){
		AdSize adSize=new AdSize(120,20);
		PublisherAdView adView=findViewById(admobid);
		PublisherAdRequest adRequest=null;
		if(adView!=null){
		 adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		}
		return adView;
	}
	
	/**
	 * Width and height go to AdSize, so 320 and 50 request a 320x50 slot; the view is added with
	 * full width and wrapped height RelativeLayout params.
	 */
	public PublisherAdView loadPublisherAdMobBanner(ViewGroup parent,String adID,int width, int height){
		PublisherAdView adView=new PublisherAdView(this);
		adView.setAdUnitId(adID);
		AdSize adSize=new AdSize(width,height);
		adView.setAdSizes(adSize);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parent.addView(adView, lp);
		return adView;
	}
	/**
	 * Returns the loading view without attaching it, so the caller must add it to a hierarchy for
	 * it to show.
	 */
	public PublisherAdView loadPublisherAdMobBanner(String adID,AdSize adSize){
		PublisherAdView adView=new PublisherAdView(this);
		adView.setAdUnitId(adID);
		adView.setAdSizes(adSize);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		return adView;
	}
	
	public PublisherAdView loadPublisherAdMobBanner(ViewGroup parent,String adID,AdSize adSize){
		PublisherAdView adView=new PublisherAdView(this);
		adView.setAdUnitId(adID);
		adView.setAdSizes(adSize);
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		adView.loadAd(adRequest);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		parent.addView(adView, lp);
		return adView;
	}
	/**
	 * The static InterstitialAD is created once, with the Context of the first activity that calls
	 * this, and is reloaded on each call.
	 */
	public void loadMoreapp(){
		if(moreapp==null){
			moreapp=new InterstitialAD(this);
		}
		moreapp.load();
		
	}
	/**
	 * Hands the view found by imageviewid to a new IconAd; the instance is not stored.
	 */
	public void loadIconad(int imageviewid){
		IconAd ad=new IconAd(this,MOBAD_PUBLISHER_ID,findViewById(imageviewid));
	}
	
	
	/**
	 * Each call builds a new interstitial and starts a request, so a previous one that is still
	 * loading is dropped from the static field.
	 */
	public void loadAdmobInterstitial(){
		Log.d("test", "loadAdmobInterstitial()");
		
		
		interstitial=new com.google.android.gms.ads.InterstitialAd(this);
		interstitial.setAdUnitId(AdScreen.ADMOB_INTERSTITIAL_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		isLoadingInterstitial=true;
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isDestroyed=true;
		if(fbAdView!=null)fbAdView.destroy();
	}
	protected com.facebook.ads.AdView loadFBBannerAd(ViewGroup parent){
		com.facebook.ads.AdView adview=new com.facebook.ads.AdView(this, AdScreen.FB_BANNERAD_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
		adview.loadAd();
		parent.addView(adview);
		return adview;
	}
	public com.facebook.ads.AdView fbAdView;
	/**
	 * nativeAdContainer should be set before the load finishes, since both callbacks draw into it.
	 */
	protected void createAndLoadNativeAd(){
		nativeAd=new NativeAd(this,FB_NATIVEAD_ID);
		nativeAd.setAdListener(new AdListener() {
			
			@Override
			public void onError(Ad arg0, AdError arg1) {
				// Falls back to an AdMob banner when the native ad fails
				if(nativeAdContainer==null)return;
				nativeAdContainer.removeAllViews();
				// The layout is inflated and added first so that loadAdmobBanner(320,100) can find
				// adViewbanner inside it; each branch asks for the same 320x100 size.
				View admobBanner=getLayoutInflater().inflate(R.layout.admobview, null);
				nativeAdContainer.addView(admobBanner);
				switch (viewType) {
		        case HEIGHT_300:
		        	loadAdmobBanner(320,100);
		        	break;
		        case HEIGHT_400:
		        	loadAdmobBanner(320,100);
		        	break;
		        default:
		        	loadAdmobBanner(320,100);
		        	break;
		        
				}
			}
			
			@Override
			public void onAdLoaded(Ad arg0) {
				// Ignores callbacks from an older NativeAd after createAndLoadNativeAd has
				// replaced the field with a newer one.
				if(nativeAd!=null && nativeAd==arg0){
					reloadAdContainer();
				}
			}
			
			@Override
			public void onAdClicked(Ad arg0) {
				
			}
		});
		nativeAd.loadAd();
	}
	/**
	 * Does nothing until the current native ad reports loaded, then clears the container and
	 * renders the ad with fixed colors plus a label and an AdChoices view.
	 */
	void reloadAdContainer(){
		if(nativeAd==null || !nativeAd.isAdLoaded())return;
		
		nativeAdContainer.removeAllViews();

		adViewAttributes.setBackgroundColor(Color.parseColor("#E0F8F7"));
		adViewAttributes.setTitleTextColor(themeColor);
		adViewAttributes.setDescriptionTextColor(themeColor);
		adViewAttributes.setButtonBorderColor(Color.parseColor("#38a683"));
		adViewAttributes.setButtonTextColor(Color.WHITE);
		adViewAttributes.setButtonColor(themeColor);
		View adView = NativeAdView.render(this, nativeAd, viewType, adViewAttributes);
		AdChoicesView adChoicesView=new AdChoicesView(AdScreen.this, nativeAd, true);
		nativeAdContainer.addView(adView);
		
		// The fixed id lets the label's ALIGN_BOTTOM rule refer to the rendered ad; that rule only
		// takes effect when the container is a RelativeLayout.
		adView.setId(201);
		// "Sponsored" label aligned to the bottom of the rendered ad
		Button tv=new Button(AdScreen.this);
		// Two density-independent pixels converted to pixels, e.g. density 3.0 gives 6 px of
		// padding and margin.
		int padding = (int) (getResources().getDisplayMetrics().density * 2);
		tv.setPadding(padding, 0, padding, 0);
		tv.setText("Sponsored");
		tv.setBackgroundColor(Color.TRANSPARENT);
		tv.setTextColor(Color.GRAY);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
		tv.setClickable(false);
		tv.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_BOTTOM,adView.getId());
		lp.setMargins(padding, padding, padding, padding);
		tv.setLayoutParams(lp);
		nativeAdContainer.addView(tv);
		
		// Added last with no alignment rules, so in a RelativeLayout it sits at the top-left over
		// the ad.
		AdChoicesView adchoiceView=new AdChoicesView(AdScreen.this, nativeAd, true);
		RelativeLayout.LayoutParams adchoiceparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adchoiceView.setLayoutParams(adchoiceparam);
		nativeAdContainer.addView(adchoiceView);
		nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
	}
	/**
	 * Same rendering as the no-argument version, but with the container, attributes and type
	 * passed in, which shadow the fields of the same names.
	 */
	protected void reloadAdContainer(ViewGroup nativeAdContainer,NativeAdViewAttributes adViewAttributes,NativeAdView.Type viewType){
		if(nativeAd==null || !nativeAd.isAdLoaded())return;
		
		nativeAdContainer.removeAllViews();
		
		View adView = NativeAdView.render(this, nativeAd, viewType, adViewAttributes);
		adView.setId(1010);
		// Inserted at index 0 so the ad is drawn beneath any children added after it, such as the
		// label below.
		nativeAdContainer.addView(adView, 0);
		nativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
		TextView tv=new TextView(AdScreen.this);
		// Three dp in pixels, e.g. density 2.0 gives 6 px.
		int padding = (int) (getResources().getDisplayMetrics().density * 3);
		tv.setPadding(padding,0, padding, 0);
		tv.setText("Sponsored");
		tv.setTextColor(Color.GRAY);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		tv.setLayoutParams(lp);
		nativeAdContainer.addView(tv);
	}
	public static InterstitialAd fbInterstitialAd;
	/**
	 * Each call makes a new static instance and starts loading it; the listener from
	 * setFBIntersttialListener is attached to whichever instance the field holds when that method
	 * runs.
	 */
	public void loadFBInterstitialAd(){
		fbInterstitialAd = new InterstitialAd(this, FB_INTERSTITIAL_ID);
		fbInterstitialAd.loadAd();
		
	}
	/**
	 * Must run after loadFBInterstitialAd, since it dereferences fbInterstitialAd.
	 */
	public void setFBIntersttialListener(){
		fbInterstitialAd.setAdListener(new InterstitialAdListener() {
			
			@Override
			public void onInterstitialDisplayed(Ad arg0) {
				
				
				
			}
			
			@Override
			public void onInterstitialDismissed(Ad arg0) {
				// Starts loading a fresh interstitial once the shown one is closed.
				loadFBInterstitialAd();
				
			}
			
			@Override
			public void onError(Ad arg0, AdError arg1) {
				
				
			}
			
			@Override
			public void onAdLoaded(Ad arg0) {
				// The foreground check stops SplashScreen from being launched while the app is in
				// the background.
				if(isAppOnForeground(AdScreen.this)){
					startActivity(new Intent(AdScreen.this, SplashScreen.class));
					fbInterstitialShown = true;
				}
				
			}
			
			@Override
			public void onAdClicked(Ad arg0) {
				loadFBInterstitialAd();
				
			}
		});
		
	}
}
