/*
 * Startup activity that unpacks the study content, loads the module configurations on a background
 * thread and then shows either the terms dialog or the module menu. onCreate opens the database
 * and starts MainDataLoader. MainDataLoader chooses storage through checkExternalStorage and
 * loadPapers, fills the static configurations list and posts MainInitTask to the UI thread.
 * MainInitTask checks background purchases, builds the shared menuAdapter and calls showMainMenu
 * or showTermsDialog. The menu, billing and open methods all index into configurations, so they
 * must run only after the loader has replaced the empty list set in onCreate.
 */
package com.seldelix.mobilestudy.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.seldelix.config.Configuration;
import com.seldelix.config.SubMenu;
import com.seldelix.inappbilling.BillingService;
import com.seldelix.inappbilling.ResponseHandler;
import com.seldelix.mobilestudy.database.DatabaseManager;
import com.seldelix.mobilestudy.database.DbConstants;
import com.seldelix.mobilestudy.database.SystemPropertiesTable;
import com.seldelix.mobilestudy.util.ZipUtil;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.adapter.MenuGridAdapter;
import com.seldelix.mobilestudy.view.adapter.MenuListAdapter;
import com.seldelix.mobilestudy.view.adapter.ModuleIdComparator;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.billing.BillingObserver;
import com.seldelix.mobilestudy.view.billing.CustomBilling;
import com.seldelix.mobilestudy.view.billing.InappBilling;
import com.seldelix.mobilestudy.view.instruction.Instruction;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.settings.ScreenSettings;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Main extends CommonBase {

    static final String tag = Main.class.getName();

  
    /**
     * Static so that MainDataLoader and MainInitTask can reach it. Set in onCreate from
     * BaseActivity.getAppContext(), which is this activity by then.
     */
    static Context context = null;
    
    /**
     * Stays null until showMainMenu inflates the multi-module layout, so refreshView checks it
     * before use.
     */
    TextView menuTicker = null;
  
    SharedPreferences prefs = null;

    ListView listView = null;
    private GridView gridView = null;
    private ToggleButton toggleButton = null;

 
    /**
     * Set by checkExternalStorage together with storageReadable; external storage is chosen only
     * when both are true.
     */
    boolean storageWritable = false;

    boolean storageReadable = false;

    private File storageRoot = null;

    /**
     * Root of the extracted content, set by loadPapers; MainDataLoader passes it to
     * AppConfig.loadConfigurations.
     */
    File contentsDir = null;

    /**
     * MainDataLoader replaces it from the background thread, and showMainMenu sorts it in place.
     */
    static List configurations = null;

    boolean pendingFlag = false;

    boolean termsAccepted = false;
    

    List subMenus = null;
    private static Runnable mainLoader;
    static MenuListAdapter menuAdapter;
    private BillingService billingService=null;
    BillingObserver billingHandler;
    public static boolean billingReady=false;
    InappBilling inappBilling=new InappBilling();
    
    /**
     * The observer is registered with ResponseHandler before the service is created and started.
     * The restore flag is passed to BillingService.
     */
    private void startBilling(boolean restore){
		Handler responseHandler=new Handler();
		 billingHandler = new BillingObserver(inappBilling,responseHandler,false);
		ResponseHandler.register(billingHandler);
		billingService=new com.seldelix.inappbilling.BillingService(this, restore);
		billingService.setContext(this);
		
		billingService.start();
	}
    
    /**
     * Records the module's id and name in AppConfig and keeps its submenus in the subMenus field
     * for openInstruction. The product id is built from the launching intent's "packageName" extra
     * and the module id. With one or zero submenus, openInstruction(0) is called directly.
     */
    final void openConfiguration(int index) {
		Configuration configuration=(Configuration)configurations.get(index);

		AppConfig.setModuleId(configuration.getHead().getId());	
		AppConfig.setCourseName(configuration.getHead().getName());		 
		subMenus= AppConfig.getSubjectList(AppConfig.getModuleId());
		AppConfig.setSubMenuCount(subMenus.size());
		BillingHelper.buildProductId(getIntent().getStringExtra("packageName"), AppConfig.getModuleId());
			if (subMenus.size() > 1) {
				Intent intent = new Intent(context, SubMenuLoader.class);
				intent.putExtra("ConfigurationName", configuration.getHead().getName());
				startActivity(intent);
			} else {
				openInstruction(0);
			}
		}
    
    /**
     * index refers to the subMenus list filled by openConfiguration. The paper id and active
     * config are set before findConfig, because the lookup reads them back from AppConfig.
     */
    private void openInstruction(int index) {			
		SubMenu subMenu=(SubMenu)subMenus.get(index);		
		Intent intent = new Intent(context, Instruction.class);
		AppConfig.setPaperId(subMenu.getId());
		AppConfig.setActiveConfig(subMenu);
		SubMenu menuClass = AppConfig.findConfig(AppConfig.getModuleId(), AppConfig.getPaperId());
		intent.putExtra("SubMenuName", subMenu.getName());
		intent.putExtra("MenuClass", menuClass);
		startActivity(intent);
	}
    
    /**
     * Re-parses the view's current text as HTML so markup stored in the layout text renders, then
     * applies the app typeface. This only works after the mainmenu layout has been set.
     */
    private void styleSubjectText(){
    	
    	TextView theTextView =  (TextView) findViewById(R.id.instructionSubjectText);
    	String s = theTextView.getText().toString();
     	Spanned sp = Html.fromHtml(s);
     	theTextView.setText(sp);
     	theTextView.setTypeface(AppConfig.getTypeface());
    }
    
    
    /**
     * The terms asset is read as bytes and decoded with the platform default charset. It is then
     * loaded as HTML with the www/custom asset folder as base URL, so relative references resolve
     * there. If anything fails, for example a missing asset, the stack trace is printed, no dialog
     * appears and the welcome layout stays.
     */
    final void showTermsDialog() {
    try {
	AlertDialog.Builder builder=new AlertDialog.Builder(context);
	builder.setTitle(R.string.termsAndCondition_title);
	LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	WebView webview=(WebView) inflater.inflate(R.layout.terms_condition_weblayout, null);	
	byte[] data = IOUtils.toByteArray(getResources().getAssets().open("www/custom/TermsAndConditions.txt"));
	String webTerms = new String(data);
	webview.loadDataWithBaseURL("file:///android_asset/www/custom/", webTerms, "text/html", "UTF-8", "about:blank");
	builder.setView(webview);
	builder.setPositiveButton(R.string.termsAndCondition_iAgree_btn_label,new TermsAgreeListener(this));									
	builder.setNegativeButton(R.string.termsAndCondition_iDisagree_btn_label,new TermsDeclineListener(this));
	builder.show();
    }catch(Exception e){
    	e.printStackTrace();
    }
    }
    
    /**
     * Runs only when the "background_data" preference is true; an exception while reading it
     * counts as false. Each module gets its product id rebuilt before anyLocked checks its
     * submenus, and the loop stops at the first module with a lock. With a lock and a connection,
     * billing starts with restore requested unless RESTORED_KEY already reads "true".
     */
    final void checkBackgroundPurchases() {
		
		boolean restore=false;
		try{
			restore=ScreenSettings.getPreferences().getBoolean("background_data", false);
		}catch(Exception e){
			
		}
		if(restore){
			
			SystemPropertiesTable table=new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
			// parseBoolean yields false for null or any text other than "true" (case ignored), so
			// a missing row means not yet restored.
			boolean restored=Boolean.parseBoolean(table.getValue(DbConstants.RESTORED_KEY));
		
			AppUtils.showProgress(context);
			boolean anyLock=false;
			for(int i=0;i<configurations.size();i++){
				Configuration c2=(Configuration)configurations.get(i);
				List<SubMenu> subMenus=new ArrayList<SubMenu>();
				subMenus=AppConfig.getSubjectList(c2.getHead().getId());
				BillingHelper.buildProductId(getIntent().getStringExtra("packageName"), c2.getHead().getId());
				if(BillingHelper.anyLocked(subMenus))
				{
					anyLock=true;
					break;
				}
			}
			if(anyLock){
				if(AppUtils.isInternetConnected(context)){
					startBilling(!restored);
				}
				else{
					Toast.makeText(getBaseContext(), R.string.inappbilling_no_connectivity, Toast.LENGTH_LONG).show();
					
		    		AppUtils.dismissProgress();
				}
				
			}
			table.close();
		}
		
	}
    
    /**
     * With two or more configurations the menu is sorted by id and shown. With exactly one, the
     * menu is skipped and that configuration opens directly. An empty list throws in
     * openConfiguration(0).
     */
    final void showMainMenu() {
		

		// Stored before branching; SubMenuLoader.onBackPressed reads it to tell whether this menu
		// was skipped.
		AppConfig.setModuleCount(configurations.size());
		AppConfig.applyFontSettings(context);
			
		if (configurations.size() > 1) {
			// Sorting happens before the grid adapter is built and click positions are resolved,
			// so the visible order matches the indices later passed to openConfiguration.
			Collections.sort(configurations, new ModuleIdComparator());
			setContentView(R.layout.mainmenu);
			menuTicker = (TextView) findViewById(R.id.menuTicker);
			listView = (ListView) findViewById(R.id.listView);
			gridView = (GridView) findViewById(R.id.gridView);
			toggleButton = (ToggleButton) findViewById(R.id.toggle_button);
			styleSubjectText();
			// The ticker text comes from the first configuration's "MenuTicker" option. When that
			// option is absent, the ticker keeps the layout's own visibility.
			if (AppConfig.resolveFlag(context,false)) {
				Object tickerNode = ((Configuration) configurations.get(0)).getHead().getOptionalConfiguration().getValue("MenuTicker");
				if (tickerNode != null) {
					menuTicker.setVisibility(View.VISIBLE);
					menuTicker.setText(Html.fromHtml(tickerNode.toString()));
					menuTicker.setTypeface(AppConfig.getTypeface());
				}
			}
							
			listView.setAdapter(menuAdapter);
			listView.setOnItemClickListener(new MenuSelectListener(this));
			gridView.setAdapter(new MenuGridAdapter(this, configurations));
			gridView.setOnItemClickListener(new MenuClickListener(this));	
			// The list is shown only when the toggle is unchecked and the showGridMenu resource is
			// false. Otherwise the grid shows and the toggle is checked so its state matches.
			if(!toggleButton.isChecked() && !getResources().getBoolean(R.bool.showGridMenu))				
				showListMenu();		
				else {
						showGridMenu();
						toggleButton.setChecked(true);
				}		
		} else {
			openConfiguration(0);
		}
	}
    
    private void showGridMenu() {
		listView.setVisibility(View.GONE);
		gridView.setVisibility(View.VISIBLE);
	}
     
	private void showListMenu() {
		listView.setVisibility(View.VISIBLE);
		gridView.setVisibility(View.GONE);
	}   
  
    @Override
    public void refreshView() {
    	super.refreshView();
    	
		if (menuTicker != null) {
			if (AppConfig.resolveFlag(context,false)) {
				menuTicker.setVisibility(View.VISIBLE);
			} else {
				menuTicker.setVisibility(View.GONE);
			}
	}
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
    try {
	super.onCreate(savedInstanceState);
	context = BaseActivity.getAppContext();
	prefs =  getSharedPreferences("Cred_Pref", 0);
	if(prefs.getBoolean("user_tried_to_hack", false)) {
	Intent myIntent = new Intent(this, CustomBilling.class);
	myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(myIntent);
	}
	else if (getIntent().getBooleanExtra("killApp", false))
	finish();
    else {	
	setContentView(R.layout.welcome);
	
    // The list is static and outlives the activity, so it is reset here before the loader fills it
    // again.
    configurations = new ArrayList<Configuration>();
	// -1 clears the selected submenu row before loading.
	AppConfig.setSelectedSubMenuRow(-1);

	AppConfig.setWindowManager(getWindowManager());
	AppConfig.setPackageName(getPackageName());
	mainLoader = new MainDataLoader(this);
	initDatabase();
	Thread  mainMenuLoader = new Thread(null, mainLoader,"LoadMainMenuBackground");
	mainMenuLoader.start();
    }
	
  }catch(Exception e){
    Log.e(tag, e.getMessage(), e);
  }
    }

    @Override
	protected void onDestroy() {
    if(billingService!=null)
    	billingService.unbind();
    super.onDestroy();
    finish();
	if (menuAdapter != null)
	menuAdapter.clear();
	if (configurations != null)
	configurations.clear();
	   if(DatabaseManager.getInstance()!=null) {
	    	DatabaseManager.getInstance().closeDatabase();
	}
    
	}
    
    
    /**
     * Posted to the UI thread by MainDataLoader after the configurations are loaded.
     */
    Runnable uiUpdater = new MainInitTask(this);
	    
    /**
     * storageType 1 selects the app folder on external storage and 2 selects internal files. Any
     * other value leaves contentsDir unchanged. Bundled zips are extracted again when the app
     * versionName differs from the stored one, or when the contents folder is missing.
     */
    public void loadPapers(int storageType) {

	// -1 means no extraction; only 1 triggers unzipping and the version update.
	int versionChanged = -1;
	// It is never changed in this method, so the version is stored whenever extraction runs.
	boolean entitlementFlag = true;
	SystemPropertiesTable table = null;
	try {
	     switch(storageType){
	         // external storage
	         case 1:
	        	 storageRoot = Environment.getExternalStorageDirectory();			
	    	     contentsDir = new File(storageRoot, "/Android/data/"+AppConfig.getPackageName()+"/files/contents");
	     
	         break;
	         
	         // internal storage
	         case 2:
	         storageRoot = getFilesDir();  
	         contentsDir = storageRoot;
	         break;
	   }
			
	    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
	    table= new SystemPropertiesTable(DbConstants.SYSTEM_PROPERTIES_TABLE);
	    String previousVersion= table.getVersion();
	    String newVersion = packageInfo.versionName ;			
	    AppUtils.logDebug("******Old Version = "+previousVersion + "  New Version = "+newVersion);
	    // A null stored version, as on a first run, never equals versionName, so that case
	    // extracts too. Example: stored "1.2" and versionName "1.3" gives versionChanged 1.
	    if (!newVersion.equals(previousVersion)){
	    	versionChanged = 1;
	    	AppUtils.logDebug("*********New Version *****ees**");
	    }
	    else if(!contentsDir.exists() ){
	    	versionChanged = 1;	
	    	AppUtils.logDebug("*********papers path doesnt exists *******");
	    }
	    
	    if (versionChanged == 1) {
		AppUtils.logDebug("***** Create new directory ********");
		contentsDir.mkdirs();
		
		// Each file listed under data/contents is unzipped into contentsDir, with its file name
		// passed along.
		String[] assets = getAssets().list("data/contents");
		for(int a=0; a<assets.length;a++){
			AppUtils.logDebug("***** Unizipping ********" + assets[a]);
			ZipUtil.unzip(getAssets().open(
					"data/contents" + File.separator + assets[a]), contentsDir, assets[a]);
			AppUtils.logDebug("***** Done ********");
		}
		
		
	    }
	    if (versionChanged == 1 && entitlementFlag) {
	    	AppUtils.logDebug("***Database updated******");
		// This is reached only after every unzip succeeds; an exception jumps to the catch, so the
		// old version stays and the next launch extracts again.
		table.setVersion(newVersion);
	    }
	    // Set on every successful pass, even when nothing was extracted.
	    AppConfig.setBaseDir(contentsDir);
	
	   
    }
    catch(Exception e){
	Log.e(tag, e.getMessage(), e);
    }
    finally{
    	table.close();
    }
    }

    /**
     * Called from the loader thread. A state of mounted selects external storage (loadPapers(1));
     * read-only or any other state selects internal files (loadPapers(2)).
     */
    public void checkExternalStorage() {
	String state = Environment.getExternalStorageState();
	Log.d(tag, "Inside checkExternalStorageState");

	try{

		//Storage Checking
	if (Environment.MEDIA_MOUNTED.equals(state)) {
	    storageReadable = true;
	    storageWritable = true;
	} else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	    storageWritable = false;
	    storageReadable = true;
	} else {
	    storageReadable = false;
	    storageWritable = false;
	}
	
	if(storageWritable && storageReadable){
		loadPapers(1);
	}else{
		loadPapers(2);
	}

	
    }
    catch(Exception e){
	Log.e(tag, e.getMessage(), e);
    }
    }
 
    public void initDatabase() {
		DatabaseManager.initialize(context);
		DatabaseManager.getInstance().getDatabase();
	}
 
    /**
     * The toggle's checked state picks the grid (checked) or the list (unchecked).
     */
    public void onToggleButtonClick(View view) {
	if (((ToggleButton) view).isChecked()) 
    	showGridMenu();
	else
    	showListMenu();       
}
}
