/*
 * Opens media for the given context in alert dialogs. openPlayer plays a URL as video or audio,
 * and showImage shows an image file inside a zoomable WebView built from an asset template. A
 * blank URL does nothing, and an exception while building a dialog ends in a toast. Each dialog's
 * button or cancel goes to a small listener class holding this helper; the audio listener reaches
 * back into audioPlayer to release the current player.
 */
package com.seldelix.mobilestudy.view.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.seldelix.mobilestudy.view.media.AudioPlayer;
import com.seldelix.mobilestudy.view.media.VideoPlayer;
import com.seldelix.mobilestudy.view.adapter.AppUtils;
import com.seldelix.mobilestudy.view.settings.AppConfig;
import com.seldelix.mobilestudy.view.DrawableRes;
import com.seldelix.mobilestudy.view.LayoutRes;
import com.seldelix.mobilestudy.view.ResourceIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class MediaPlayerHelper {

	/**
	 * Package-private so AudioDialogDismissListener can release it; each audio call replaces it,
	 * so the listeners release the most recent player.
	 */
	AudioPlayer audioPlayer;
	private VideoPlayer videoPlayer;
	private Context context;

	/**
	 * Base URL for loadDataWithBaseURL, so relative references in the image template resolve
	 * against the same asset folder that assetDirectory reads from.
	 */
	private String assetBaseUrl = "file:///android_asset/www/custom/";
	private String assetDirectory = "www/custom/";

	public MediaPlayerHelper(Context context){
		this.context = context;        
	}

	public void openPlayer(String url, String mimeType){
		if (org.apache.commons.lang.StringUtils.isNotBlank(url)) {
			try {
				// Only the exact string VIDEO picks the video dialog; any other value, including
				// lowercase video, plays audio. A null mimeType throws here and ends in the
				// media_not_found toast.
				if(mimeType.equals("VIDEO")){
					AlertDialog.Builder ad = new AlertDialog.Builder(context);                                        
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(LayoutRes.media_player_video, null);
					// The wrapper's minimum size is set to the screen size, so the video area is
					// at least screen sized.
					LinearLayout videoLayout = new LinearLayout(context);
					videoLayout.setMinimumHeight(AppConfig.getScreenHeight());
					videoLayout.setMinimumWidth(AppConfig.getScreenWidth());
					videoPlayer = new VideoPlayer(context, layout);                    									
					videoPlayer.playUrl(url);
					ad.setIcon(DrawableRes.video);
					ad.setTitle(ResourceIds.video);
					videoLayout.addView(layout);
					ad.setView(videoLayout);
					// Only the audio dialog releases its player, on its button or when cancelled.
					ad.setNegativeButton(ResourceIds.ok, new VideoDialogDismissListener(this));
					ad.show();
				}else{
					AlertDialog.Builder ad = new AlertDialog.Builder(context);                                        
					LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(LayoutRes.media_player_audio, null);
					audioPlayer = new AudioPlayer(context, layout);
					audioPlayer.playUrl(url);
					ad.setIcon(DrawableRes.audio);
					ad.setTitle(ResourceIds.audio);
					ad.setView(layout);
					ad.setNegativeButton(ResourceIds.ok, new AudioDialogDismissListener(this));
					// Cancelling with the back key or an outside tap bypasses the button, so the
					// same release is attached to cancel too.
					ad.setOnCancelListener(new AudioDialogDismissListener(this));
					ad.show();
				}
			} catch (Exception e) {				
				AppUtils.showToast(ResourceIds.media_not_found);
			}
		}
	}

	public void showImage(String url){
		if (org.apache.commons.lang.StringUtils.isNotBlank(url)) {
			try {
				AlertDialog.Builder imageDialog = new AlertDialog.Builder(context);
				LinearLayout mainLayout = new LinearLayout(context);
				mainLayout.setMinimumHeight(AppConfig.getScreenHeight());
				mainLayout.setMinimumWidth(AppConfig.getScreenWidth());
				mainLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				mainLayout.setGravity(Gravity.CENTER);
				WebView webView = new WebView(context);

				webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				// A fully transparent background, so the dialog shows behind the image.
				webView.setBackgroundColor(0x00000000);

				WebSettings webSettings = webView.getSettings();
				webSettings.setJavaScriptEnabled(true);
				webSettings.setAppCacheEnabled(true);
				webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
				webSettings.setSupportMultipleWindows(true);
				webSettings.setBuiltInZoomControls(true);
				webSettings.setSupportZoom(true);

				InputStream inputStream = context.getAssets().open(assetDirectory + "ImageZoom.html");

				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
				String str;
				String inputStringline = "";
				// Each line gets a newline back, since readLine strips line endings.
				while ((str = in.readLine()) != null) {
					inputStringline += str + "\n";
				}

				try {
					inputStream.close();
				} catch (IOException e) {
					com.seldelix.mobilestudy.view.error.ErrorDialogException.logException(e);
				}

				// the template positions the image by half its size
				Bitmap bitmap = BitmapFactory.decodeFile(url);
				// url is read as a file path; a failed decode yields null, and the exception that
				// follows shows the image_not_found toast. A 400 by 300 image gives marginleft 200
				// and margintop 150.
				int marginLeft = bitmap.getWidth() / 2;
				int marginTop = bitmap.getHeight() / 2;

				// String.replace substitutes every occurrence of each placeholder.
				inputStringline = inputStringline.replace("$(imgpath)", url);
				inputStringline = inputStringline.replace("$(marginleft)",
						Integer.toString(marginLeft));
				inputStringline = inputStringline.replace("$(margintop)",
						Integer.toString(marginTop));

				webView.loadDataWithBaseURL(assetBaseUrl, inputStringline,
						"text/html", "UTF-8", null);
				mainLayout.addView(webView);

				imageDialog.setView(mainLayout);
				imageDialog.setNegativeButton(ResourceIds.ok,
						new ImageDialogDismissListener(this));
				imageDialog.show();

			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.showToast(ResourceIds.image_not_found);
			}
		}
	}
}
