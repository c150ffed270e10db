/*
 * Holds the study app's process-wide state in static fields, so every screen reads and writes the
 * same module, paper, counters and loaded configurations without passing them along.
 * loadConfigurations has to run before the module lookups, because getSubjectList, findConfig and
 * getEntriesOfType all search the list it stores and otherwise see an empty one. Content files
 * resolve against baseDir, and the screen size needs setWindowManager first. Font and text size
 * come from the shared preferences that ScreenSettings holds. HTML pages load through one path
 * that puts content into a template and exposes a MediaPlayerHelper to the page's scripts.
 */
package com.seldelix.mobilestudy.view.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelix.config.Configuration;
import com.seldelix.config.SubMenu;
import com.seldelix.mobilestudy.model.StudyException;
import com.seldelix.mobilestudy.qbank.QBankLoader;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.adapter.TextSizeDefaults;
import com.seldelix.mobilestudy.view.billing.BillingHelper;
import com.seldelix.mobilestudy.view.webview.MediaPlayerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The study app's current state, shared by its screens: the chosen module, paper and course, the
 * loaded configurations, the content folder, the screen, fonts and the purchase-dependent flags.
 */
public class AppConfig {

	/** Preference key of the font size (a SeekBarPreference) and the size it starts from. */
	public static final String FONT_SIZE_KEY = "font_size";
	/**
	 * Used when the preference has no stored value, and as the size before applyFontSettings first
	 * runs.
	 */
	private static final int DEFAULT_FONT_SIZE = 15;

	private static String moduleId;
	private static String paperId;
	private static String courseName;
	private static int moduleCount;
	private static int subMenuCount;
	/**
	 * -1 marks that no row is selected yet, in both row fields.
	 */
	private static int selectedSubMenuRow = -1;
	private static int selectedMenuRow = -1;
	private static boolean trialMode;
	private static String timer = "";
	private static SubMenu activeConfig;
	private static File baseDir;
	private static String packageName;
	private static Drawable backgroundDrawable;
	private static WindowManager windowManager;
	/**
	 * Starts as the system font so text can be styled before any asset font is loaded.
	 */
	private static Typeface typeface = Typeface.DEFAULT;
	private static int questionFontSize = DEFAULT_FONT_SIZE;
	/**
	 * Starts empty, so lookups made before loadConfigurations find no module and return an empty
	 * list or null.
	 */
	private static List configurations = new ArrayList();

	public static String getModuleId() { return moduleId; }
	public static void setModuleId(String id) { moduleId = id; }
	public static String getPaperId() { return paperId; }
	public static void setPaperId(String id) { paperId = id; }
	public static String getCourseName() { return courseName; }
	public static void setCourseName(String name) { courseName = name; }
	public static int getModuleCount() { return moduleCount; }
	public static void setModuleCount(int count) { moduleCount = count; }
	public static int getSubMenuCount() { return subMenuCount; }
	public static void setSubMenuCount(int count) { subMenuCount = count; }
	public static int getSelectedSubMenuRow() { return selectedSubMenuRow; }
	public static void setSelectedSubMenuRow(int row) { selectedSubMenuRow = row; }
	public static int getSelectedMenuRow() { return selectedMenuRow; }
	public static void setSelectedMenuRow(int row) { selectedMenuRow = row; }
	public static boolean isTrialMode() { return trialMode; }
	public static void setTrialMode(boolean mode) { trialMode = mode; }
	public static void setTimer(String value) { timer = value; }
	public static SubMenu getActiveConfig() { return activeConfig; }
	public static void setActiveConfig(SubMenu config) { activeConfig = config; }
	public static File getBaseDir() { return baseDir; }
	public static void setBaseDir(File dir) { baseDir = dir; }
	public static String getPackageName() { return packageName; }
	public static void setPackageName(String name) { packageName = name; }
	public static Drawable getBackgroundDrawable() { return backgroundDrawable; }
	public static void setBackgroundDrawable(Drawable drawable) { backgroundDrawable = drawable; }
	public static void setWindowManager(WindowManager manager) { windowManager = manager; }
	public static Typeface getTypeface() { return typeface; }
	public static int getQuestionFontSize() { return questionFontSize; }

	/**
	 * Builds fresh metrics on each call from the stored WindowManager, so width and height reflect
	 * the display at the time of the call. It throws NullPointerException if setWindowManager was
	 * never called.
	 */
	private static DisplayMetrics metrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	public static int getScreenWidth() { return metrics().widthPixels; }
	public static int getScreenHeight() { return metrics().heightPixels; }

	/** Reads the font size setting and the font shipped in the assets folder "typeface". */
	public static void applyFontSettings(Context context) {
		// This must come first: besides restoring night mode, it fills ScreenSettings' preferences
		// when they are still null, and the next line reads them.
		ScreenSettings.restoreKeepScreenOn(context);
		questionFontSize = ScreenSettings.getPreferences().getInt(FONT_SIZE_KEY, DEFAULT_FONT_SIZE);
		try {
			// Only the first name returned for the assets folder "typeface" is used. With no file
			// there, the previous typeface stays.
			String[] fonts = context.getAssets().list("typeface");
			if (fonts.length > 0)
				typeface = Typeface.createFromAsset(context.getAssets(), "typeface/" + fonts[0]);
		} catch (Exception e) {
			// Any failure, such as a missing folder or an unreadable font file, falls back to the
			// system font.
			typeface = Typeface.DEFAULT;
		}
	}

	/**
	 * Re-reads the preferences on every call, so a font size changed in settings shows the next
	 * time a view is styled.
	 */
	public static void applyTextStyle(TextView textView, Context context) {
		applyFontSettings(context);
		textView.setTypeface(typeface);
		textView.setTextSize(questionFontSize);
	}

	public static List loadConfigurations(File dir) throws StudyException {
		// Replaces the whole list. A StudyException from the loader is thrown before the
		// assignment, so the previous list stays in place.
		configurations = QBankLoader.getAllConfigurations(dir);
		return configurations;
	}

	/**
	 * Linear search by head id that returns the first match, or null when no loaded configuration
	 * has that id.
	 */
	private static Configuration findModule(String id) {
		for (Object configuration : configurations) {
			if (((Configuration) configuration).getHead().getId().equals(id))
				return (Configuration) configuration;
		}
		return null;
	}

	/** The papers and entries of a module, in the order of its settings file. */
	public static List<SubMenu> getSubjectList(String id) {
		Configuration configuration = findModule(id);
		// Returns a new list, so callers can add or remove entries without altering the
		// configuration's own sub-menus. An unknown id gives an empty list rather than null.
		return configuration == null ? new ArrayList<SubMenu>() : new ArrayList<SubMenu>(configuration.getSubMenus());
	}

	/**
	 * Returns the first sub-menu of the module whose id equals subMenuId. It returns null when the
	 * module is unknown or has no such entry.
	 */
	public static SubMenu findConfig(String id, String subMenuId) {
		for (SubMenu subMenu : getSubjectList(id)) {
			if (subMenu.getId().equals(subMenuId))
				return subMenu;
		}
		return null;
	}

	/** The module's entries of one FileType, such as "qp" (question papers) or "facebook". */
	public static List<SubMenu> getEntriesOfType(String id, String fileType) {
		List<SubMenu> entries = new ArrayList<SubMenu>();
		for (SubMenu subMenu : getSubjectList(id)) {
			// The comparison ignores case, so "QP" in a settings file matches "qp". A sub-menu
			// whose FileType is null simply does not match, but a null fileType argument throws.
			if (fileType.equalsIgnoreCase(subMenu.getFileType()))
				entries.add(subMenu);
		}
		return entries;
	}

	private static File contentFile(Object path) {
		// Relative paths resolve under baseDir. String.valueOf turns whatever object is passed
		// into its text form first.
		return new File(baseDir, String.valueOf(path));
	}

	public static void loadImage(ImageView imageView, Object path) {
		// A null path, or a file that is missing or cannot be decoded, gives a null bitmap, and
		// then the view keeps the image it already had.
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(contentFile(path).getPath());
		if (bitmap != null)
			imageView.setImageBitmap(bitmap);
	}

	public static Drawable loadDrawable(Context context, Object path) {
		Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(contentFile(path).getPath());
		// Returns null under the same conditions in which loadImage leaves its view unchanged.
		return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
	}

	/**
	 * Puts the content at the template's marker and shows it with the custom asset folder as base,
	 * so the page's zoom(...) and player(...) calls reach a MediaPlayerHelper.
	 */
	public static void loadHtml(WebView webView, Context context, String template, String content, String marker) {
		// JavaScript has to be on for the page's zoom(...) and player(...) calls to reach the
		// helper object.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new MediaPlayerHelper(context), "MediaPlayerHelper");
		// Every occurrence of marker is replaced; without a marker the template shows unchanged.
		// The base URL makes relative links resolve inside the assets under www/custom.
		webView.loadDataWithBaseURL("file:///android_asset/www/custom/", template.replace(marker, content), "text/html", "UTF-8", null);
	}

	public static void loadStyledHtml(WebView webView, Context context, String template, String content, String marker) {
		// Reads the font size first, so the WebView's default font size matches the size used for
		// text views.
		applyFontSettings(context);
		webView.getSettings().setTextSize(TextSizeDefaults.DEFAULT_TEXT_SIZE);
		webView.getSettings().setDefaultFontSize(questionFontSize);
		loadHtml(webView, context, template, content, marker);
	}

	/** Whether the ticker and the ad strip show: until a purchase is stored. */
	public static boolean resolveFlag(Context context, boolean fallback) {
		try {
			// A stored purchase gives false, which hides the ticker and ads. Any exception from
			// the billing check returns the caller's fallback instead.
			return !BillingHelper.isPurchaseFlagSet();
		} catch (Exception e) {
			return fallback;
		}
	}

	/** The result text that Share offers, from the paper's SHARE_TEMPLATE. */
	public static String getShareText(Context context) {
		return AppUtils.loadTemplateMessage(context, "SHARE_TEMPLATE");
	}
}
