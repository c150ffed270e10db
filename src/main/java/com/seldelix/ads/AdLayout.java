/*
 * Builds an ad view that shows a network AdView when the device is online, and falls back to
 * rotating offline text or images when it is not. A constructor reads the size, type and ad unit
 * id. initAds then inflates the layout, extracts the offline ad archive from assets to storage,
 * picks the offline text or image view with a matching AdSize, and adds the AdView. setupView
 * chooses between the two modes, first from initAds and then on every connectivity broadcast
 * through ConnectivityReceiver.
 */
package com.seldelix.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdLayout extends LinearLayout {

	private static final String TAG = AdLayout.class.getName();
	private AdView adView;
	private Context context;
	
	public boolean receiverRegistered = false;
	 private String adType;
	 /**
	  * Holds the decoded offline images of one size folder. Only setOffLineAdsImage fills it, and
	  * it goes to the image rotation only when it is non-empty.
	  */
	 List bitmaps = new ArrayList ();
	 /**
	  * initAds sets this true for any type other than 2. In that case adContentView is the
	  * TextView and sizing goes through setOffLineAdsText.
	  */
	 boolean textMode = false;
	 
	 // Variables declared for processing the off line ads.
	 private File baseDir = null;
	 private File dataDir = null;
	 /**
	  * Absolute path of the extraction folder. It stays empty when no archive is listed in assets,
	  * and image folder paths then resolve against the filesystem root.
	  */
	 String offlineDirPath = "";
	 File offlineAdsDir = null;
	 
	 
	 /**
	  * Stays empty with the one-argument constructor or when the attribute is absent, and is
	  * passed as it stands to the AdView.
	  */
	 String adUnitId = ""; 
	 private SharedPreferences prefs = null;
	 /**
	  * Preference key under which the version of the last extracted archive is stored.
	  */
	 private String versionKey = "version_code";

	 /**
	  * Set by checkExternalStorage. External storage is used for extraction only when both flags
	  * are true.
	  */
	 boolean externalReadable = false; 
	 boolean externalWritable = false;
	 
	 
	 private View adContentView = null;
	 private String adSizeStr;
	 private int adSizeType;
	 /**
	  * Takes the same defaults as a layout that leaves out the size and type attributes.
	  */
	 public AdLayout(Context context) {
		super(context);
		this.context = context;
		// initAds also parses the default size string as an integer, so this resource must hold a
		// numeric size code or parseInt throws NumberFormatException.
		adSizeStr = context.getString(StringResources.FOLDER_BANNER);
		adType = "1";
		initAds();
	}
	
	public AdLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		TypedArray customAttributes = getContext().obtainStyledAttributes(
                attrs,
                StyleableAttributes.com_seldelix_ads_AdLayout);
		
		adSizeStr = customAttributes.getString(StyleableAttributes.com_seldelix_ads_AdLayout_adSize);
		adType = customAttributes.getString(StyleableAttributes.com_seldelix_ads_AdLayout_type);
		adUnitId  = customAttributes.getString(StyleableAttributes.com_seldelix_ads_AdLayout_adUnitId);
		
		System.out.println("@@@@@@@@@@@@@@@************** adSizeStr : "+adSizeStr+" type : "+adType+" adUnitId : "+adUnitId);
		if(adSizeStr == null){
			adSizeStr = context.getString(StringResources.FOLDER_BANNER);
		}
		
		if(adType == null){
			// Type 1: text ads.
			adType = "1";
		}
		
		if(adUnitId == null){
			// add default ID
			adUnitId = "";
		}
		
		initAds();
	}
	
	
	/**
	 * From now on, each CONNECTIVITY_CHANGE broadcast reruns setupView through
	 * ConnectivityReceiver. The flag records that a matching unregister call is still pending.
	 */
	private void registerConnectivityReceiver() {
		IntentFilter filter = 
			new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		context.registerReceiver(connectivityReceiver, filter);

		receiverRegistered = true;
	}
	
	// Reads a string value from the default shared preferences.
	public String getPrefValue(String prefName) {
		// prefs is assigned in initAds, so a call before that throws NullPointerException. A key
		// that was never written returns null.
		return prefs.getString(prefName, null); 
	}
	
	 public BroadcastReceiver connectivityReceiver = 
		                  new ConnectivityReceiver(this); 

		 
		 /**
		  * Order matters here. prefs must exist before checkExternalStorage reads the stored
		  * version, and extraction must set offlineDirPath before setOffLineAdsImage lists
		  * folders. adContentView must also be chosen before setOffLineAdsText casts it.
		  */
		 public void initAds() {
		 
			LayoutInflater li = (LayoutInflater)getContext().getSystemService
			 					(Context.LAYOUT_INFLATER_SERVICE);
		 	// Inflating with this as the root attaches the children to this layout and returns
		 	// this layout, so the lookups below search it.
		 	View view = li.inflate(LayoutIds.ads, this);
		 	
		 	prefs = PreferenceManager.getDefaultSharedPreferences(context);
		 	checkExternalStorage();
		 	
		 	// Sizes 1 to 5 have cases below. Any other integer falls to the default banner, with
		 	// no offline sizing or images.
		 	adSizeType = Integer.parseInt(adSizeStr);

		 	// A type of 2 selects images, and every other number selects text; for example "1"
		 	// selects the text view.
		 	if(Integer.parseInt(adType)==2){
		 		adContentView = view.findViewById(ViewIds.offLineImageAds);
		 	}
		 	else{
		 		textMode = true;
		 		adContentView = view.findViewById(ViewIds.offLineAds);
		 	}

		 	adContentView.setVisibility(View.VISIBLE);
		 	AdSize adSize = null;
		 	
			// For example, size 4 in text mode gives AdSize.IAB_LEADERBOARD and a text view of 728
			// by 90 pixels. In image mode, the same size loads bitmaps from the leaderboard folder
			// of the extracted archive instead.
			switch(adSizeType){
			case 1 :
				adSize = AdSize.BANNER;
				if(textMode){
		 			setOffLineAdsText(320,50);
		 		}
		 		else{
		 			setOffLineAdsImage(context.getString(StringResources.FOLDER_BANNER));
		 		}
					
				break;
			case 2 : 
				adSize = AdSize.IAB_MRECT;
				
				if(textMode)
					setOffLineAdsText(300,250);
				else
					setOffLineAdsImage(context.getString(StringResources.FOLDER_IAB_MRECT));
				
				break;
			case 3 :
				adSize = AdSize.IAB_BANNER;	
				if(textMode)
					setOffLineAdsText(468,60);
				else
					setOffLineAdsImage(context.getString(StringResources.FOLDER_IAB_BANNER));
				
				break;
			case 4 : 
				adSize = AdSize.IAB_LEADERBOARD;
				if(textMode)
					setOffLineAdsText(728,90);
				else
					setOffLineAdsImage(context.getString(StringResources.FOLDER_IAB_LEADERBOARD));
				
				break;
			case 5 : 
				adSize = new AdSize(300,50);
				if(textMode)
					setOffLineAdsText(300,50);
				else
					setOffLineAdsImage(context.getString(StringResources.FOLDER_XL_Image_Banner));
				
				break;
			default : adSize = AdSize.BANNER;
			
			}
			// The cast requires the context to be an Activity; any other Context throws
			// ClassCastException here.
			adView = new AdView((Activity) context, adSize, adUnitId);
			
		  	LinearLayout adsLayout = (LinearLayout)view.findViewById(ViewIds.adsLayout);

			adsLayout.addView(adView, new LinearLayout.LayoutParams(
			                          LayoutParams.FILL_PARENT, 
			                          LayoutParams.WRAP_CONTENT));

			// setupView uses adView, so it must run after the AdView is created and added.
			setupView();
			
		    registerConnectivityReceiver(); 
		}
		
		
		/**
		 * Mode 1 uses a folder on external storage and mode 2 the internal files dir;
		 * checkExternalStorage passes only these two. Any exception is logged and not rethrown.
		 */
		public void extractOfflineAds(int accessMode){
			try{
				
				/*
				 * Takes the offline ads archive from the assets folder "data/offlineads",
				 * compares the version stored in the shared preferences with the Version_Code
				 * string resource and unzips the archive when the two differ or its folder is missing.
				 */
				switch(accessMode){
				case 1 : 
					baseDir = Environment.getExternalStorageDirectory();
					dataDir = new File(baseDir,"/Android/data/"+context.getPackageName()+"/files/contents");
					
					break;
				case 2 : 
					
					baseDir = context.getFilesDir();
					dataDir = baseDir;
					break;
				}
				
				System.out.println("***** Create new directory ********");
				dataDir.mkdirs();
				
			
				AssetManager assetManager = context.getAssets();
				
				String assetName[] = assetManager.list("data/offlineads");
				// Get the base name of the zip file.
				String offlineZipName = null;
				try{
					// Only the first listed asset is used; for example "ads.zip" gives the base
					// name "ads" and the folder dataDir/ads. An empty asset folder ends extraction
					// here, and a name without a dot makes substring throw, which the outer catch
					// logs.
					offlineZipName = assetName[0];
					offlineZipName = offlineZipName.substring(0,offlineZipName.lastIndexOf('.'));
				}
				catch(ArrayIndexOutOfBoundsException ex){
					Log.e("Warning", "Offline Ads not found in Assets Folder or not having  a proper name",ex);
					return;
				}
				
				String locOfflineFile = dataDir.getAbsolutePath()+File.separator+ offlineZipName;
				
				// Directory to store the contents of the offline zip file.
				File offlineFile = new File(locOfflineFile);
				
				offlineDirPath = offlineFile.getAbsolutePath();// Path of the extraction directory.
				
				// Check if version code has been modified or the extracted folder is gone.
				if(org.apache.commons.lang.StringUtils.equals(getPrefValue(versionKey),context.getString(StringResources.Version_Code)) && offlineFile.isDirectory())
			 	{
					
					System.out.println("***** Files Not unzipped .. Files not changed  ********"+assetName[0]);
			 	}
			 	else
			 	{
			 		// This branch runs on the first launch, because the stored version is null and
			 		// StringUtils.equals returns false. It also runs after a Version_Code change
			 		// or when the folder is missing. The version is stored only after unzip
			 		// returns, so a failed unzip is retried next time.
			 		System.out.println("***** Unizipping ********"+assetName[0]);
			 		AdUtils.unzip(assetManager.open("data/offlineads"+File.separator+assetName[0]),offlineFile);
			 		// set the preferences .. Update the version code for future reference
			 		setPrefValue(versionKey,context.getString(StringResources.Version_Code));
			 	}
			
				System.out.println("***** Done ********");
			
			}catch(Exception e){
				Log.e("Exception", e.getMessage(),e);
			}
		}
		
		/**
		 * Android throws IllegalArgumentException for a receiver that is not registered, so
		 * receiverRegistered can be checked first.
		 */
		public void unregisterConnectivityReceiver() {
			context.unregisterReceiver(connectivityReceiver);

			receiverRegistered = false;
		}
		
	      /**
	       * Only mounted, writable external storage selects mode 1. Read-only or absent storage
	       * falls back to internal storage, since extraction writes files.
	       */
	      public void checkExternalStorage() {
	          String state = Environment.getExternalStorageState(); 
	          Log.d(TAG, "Inside checkExternalStorageState");
	          try {  
	              
	        	  if (Environment.MEDIA_MOUNTED.equals(state)) {  
	                   
	                  externalReadable = externalWritable = true;  
	              
	        	  } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {   
	                  externalWritable = false; 
	                  externalReadable = true;
	              } else {  
	                  externalWritable =  externalReadable = false;  
	              }
	              
	              if (externalReadable && externalWritable) {  
	                  extractOfflineAds(1);   
	              }
	              else {  
	            	  extractOfflineAds(2);   
	              } 
	          }
	          catch(Exception ex){
	        	  Log.e(TAG, ex.getMessage(),ex); 
	          }
	      }

		/**
		 * The value is parsed only in initAds, so a change takes effect only if initAds runs
		 * again.
		 */
		public void setAdSizeStr(String adSizeStr) {
			this.adSizeStr = adSizeStr;
		} 

		// Loads the offline ad images of the given folder of the extracted ads into the bitmap list.
		public void setOffLineAdsImage(String folderPath){

			// listFiles returns null when this path is not a readable directory, which leaves the
			// bitmap list unchanged.
			offlineAdsDir = new File(offlineDirPath+"/"+folderPath);
			File []files = offlineAdsDir.listFiles();
			if(files == null){
				return;
			}
			for(int k=0;k < files.length;k++){
				bitmaps.add(BitmapFactory.decodeFile(files[k].getAbsolutePath()));
			}
		}
		
		/**
		 * Valid only in text mode, since the cast fails on the ImageView. The values are pixels,
		 * for example 320 by 50 for size 1.
		 */
		public void setOffLineAdsText(int width,int height){
			((TextView)adContentView).setWidth(width);
			((TextView)adContentView).setHeight(height);
			
		}
		
		public void setPrefValue(String key,String value) { 
			SharedPreferences.Editor edit = prefs.edit();  
			edit.putString(key,value); 
			// commit writes synchronously, and its boolean result is ignored.
			edit.commit();
		}
		 
		/**
		 * Runs from initAds and on each connectivity broadcast. Online, it stops the offline
		 * rotation timer held in AdUtils, shows the AdView and requests an ad. Offline, it hides
		 * the AdView and starts the offline rotation.
		 */
		public void setupView() { 

		    if (AdUtils.isNetworkConnected(context)) { 

		    	if(AdUtils.currentTimer != null)
		    		AdUtils.currentTimer.cancel();
		    	adView.setVisibility(View.VISIBLE);

				adView.loadAd(new AdRequest());
			
		    	adContentView.setVisibility(View.GONE); 
			
		    } else {
		    	adView.setVisibility(View.GONE);
		    	adContentView.setVisibility(View.VISIBLE);
		    	// Start the rotation of the offline ads.

		    	if(adContentView instanceof TextView){
		    		AdUtils.startTextRotation(((TextView)adContentView),context);
		    	}
		    	else{
		    		// An empty list leaves the image view shown without rotation; a missing folder
		    		// or the default size case produces one.
		    		if(!bitmaps.isEmpty())
		    		AdUtils.startImageRotation(((ImageView)adContentView),context,bitmaps);
		    	}
		    }
		  }
}
