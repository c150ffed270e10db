/*
 * Rotates offline ads through an ImageView or TextView on a repeating timer, unpacks ad archives
 * into a directory, and reports network connectivity. The static currentTimer holds the rotation
 * that is running. Starting either rotation cancels that timer first. The timer classes restart
 * currentTimer from their onFinish, so rotation goes on past each one-hour run.
 */
package com.seldelix.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AdUtils
{
	/**
	 * Shared with ImageRotationTimer and TextRotationTimer, whose onFinish restarts whatever timer
	 * this field holds at that moment.
	 */
	static CountDownTimer currentTimer = null;

	/**
	 * The list elements must be Bitmaps, because onTick casts them. The list must also be
	 * non-empty, because the first tick reads index 0.
	 */
	public static void startImageRotation(ImageView imageView, Context context, List images)
	{
		int count = images.size() ;
		// The resource must hold a whole number of seconds, or parseInt throws
		// NumberFormatException; for example "5" gives a tick every 5000 ms.
		int interval = Integer.parseInt(context.getString(StringResources.offlineAds_interval));

		// A timer started earlier is cancelled, so only one rotation runs.
		if(currentTimer != null)
			currentTimer.cancel();
		currentTimer = null;
		// Each run lasts 3600000 ms, one hour; with a 5-second interval that is about 720 ticks
		// before onFinish restarts it.
		currentTimer = new ImageRotationTimer(
			3600000,1000*interval,imageView,images,count);
		currentTimer.start();
	}

	public static void startTextRotation(TextView text, Context context)
	{
		// The array must be non-empty, because the first tick reads index 0.
		String[] strings = getOfflineAdsList(context);

		int count = strings.length;
		int interval = Integer.parseInt(context.getString(StringResources.offlineAds_interval));
		
		if(currentTimer != null)
			currentTimer.cancel();
		currentTimer = null;
		currentTimer = new TextRotationTimer(3600000,1000*interval,text,strings,count);
		currentTimer.start();
	}

	/**
	 * Extracts every entry of the archive into the target directory and closes the stream. Any
	 * error is logged and thrown, and ends extraction, which leaves the files written so far.
	 */
	public static void unzip(InputStream is, File targetDirectory) throws IOException {
		try {
			if(!targetDirectory.exists() || targetDirectory.isFile())
				targetDirectory.mkdir();
			ZipInputStream zis = new ZipInputStream(
					new BufferedInputStream(is));          
			ZipEntry ze;

			// keeps the media scanner away from the extracted ad files
			File nomediaFile = new File(targetDirectory, ".nomedia");
			nomediaFile.createNewFile();

			// The trailing separator stops a sibling such as "/data/ads2" from passing as inside
			// "/data/ads"; an entry "../x" resolves outside the prefix and is skipped.
			String targetPath = targetDirectory.getCanonicalPath() + File.separator;
			while ((ze = zis.getNextEntry()) != null) {
				Log.e("Ads ", "Unzipping " + ze.getName());
				// entries that would land outside the target directory are skipped
				if (!new File(targetDirectory, ze.getName()).getCanonicalPath().startsWith(targetPath)) {
					continue;
				}
				// mkdirs also creates any missing parent directories of a directory entry.
				if (ze.isDirectory()) {
					String path = targetDirectory.getAbsolutePath() + File.separator + ze.getName();

					File unzipFile = new File(path);
					if(!unzipFile.isDirectory())
						unzipFile.mkdirs();
				} else {
					// A file entry's parent directory must already exist, for example from an
					// earlier directory entry; otherwise this constructor throws and extraction
					// stops.
					FileOutputStream fout = new FileOutputStream(targetDirectory + File.separator + ze.getName());     
					try {
						// Copies one byte at a time until read returns -1, which marks the end of
						// the current entry.
						int c = zis.read();
						while (c != -1) {
							fout.write(c);
							c = zis.read();

						}
						zis.closeEntry();
					} finally {
						fout.close();  
					}
				}           
			}
			zis.close();
		} catch(Exception e)  {
			Log.e("Ads ", "unzip", e);
			// Rethrowing the caught Exception compiles under "throws IOException" because only
			// IOException can reach this point.
			throw e;
		} finally {
			is.close();
		}
	}

	public static boolean isNetworkConnected(Context context) 
	{
		ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		boolean bConnected =false;
		// Returns false when there is no active network, so a null result never gets dereferenced.
		if(null!= ni&&ni.isConnected())
		{
			bConnected=true;
		}
		Log.i(" Internet Connected : ", bConnected+"");
		return bConnected;
	}

	public static String[] getOfflineAdsList(Context context) {
		// Returns the string array resource whose id is MenuIds.offlineAds_list; startTextRotation
		// rotates these strings.
		return context.getResources().getStringArray(MenuIds.offlineAds_list);
	}

}
