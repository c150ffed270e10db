package com.seldelix.mobilestudy.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

public class ZipUtil {
	
	//always returns null, decoding is not implemented
	public static byte[] decodeBytes(byte[] buf){
		byte[] decodedBytes = null;
		
		return decodedBytes;
	}
	
	/**
	 * subPackagePath must contain a dot, or substring gets -1 and throws; "bio.zip" unpacks into
	 * rootDestFolder/bio. Entries whose names start with "settings" go to rootDestFolder itself
	 * instead.
	 */
	public static void unzip(InputStream is, File rootDestFolder, String subPackagePath) throws IOException {
			ZipInputStream zip = null;
			FileOutputStream out = null;
			
			String outputRoot = subPackagePath.substring(0, subPackagePath.lastIndexOf('.'));
			File courseFolder = new File(rootDestFolder.getAbsolutePath()+File.separator+outputRoot);
			
				if(!courseFolder.exists() || courseFolder.isFile()){
					courseFolder.mkdir();
				}
				try {
						zip = new ZipInputStream(new BufferedInputStream(is));
						ZipEntry zipEntry = null;
						while ((zipEntry = zip.getNextEntry()) != null) {
							//skip entries that would be written outside their destination folder
							File entryFolder = zipEntry.getName().startsWith("settings") ? rootDestFolder : courseFolder;
							if(!isInside(entryFolder, zipEntry.getName())){
								continue;
							}
							//folder entries become folders, and each file's folder is made first
							if(zipEntry.isDirectory()){
								new File(entryFolder, zipEntry.getName()).mkdirs();
								continue;
							}
							new File(entryFolder, zipEntry.getName()).getParentFile().mkdirs();
							 if(zipEntry.getName().startsWith("settings")){
								  out = new FileOutputStream( rootDestFolder.getAbsolutePath()+File.separator+ zipEntry.getName(),false);  
							}else{
							out = new FileOutputStream(courseFolder.getAbsolutePath()+File.separator+zipEntry.getName(),false);	
							}
							//loop through zipEntries, reading to output streams and flushing
							IOUtils.copy(zip, out);
							out.flush();
							out.close();
						}
						//create the hidden .nomedia file in the package folder
						File noMediaFile = new File(courseFolder.getAbsolutePath()+File.separator+".nomedia");
						if (!noMediaFile.exists()) {
							// The stream for .nomedia is closed in finally, leaving an empty file.
							out = new FileOutputStream(noMediaFile, false);
						}
					} catch (Exception e) {
						// Printed first and then rethrown.
						e.printStackTrace();
						//the caller must not take a part-unpacked package as done
						throw e;
					} finally {
						// Only the last stream opened is still open here; the loop closes each
						// earlier one.
						if(out!=null){
							out.close();
						}
						if (zip != null) {
							zip.close();
						}
					}
			
	}
	
	private static boolean isInside(File folder, String entryName) throws IOException {
		// The trailing separator stops a sibling such as "bio2" from passing as inside "bio".
		String folderPath = folder.getCanonicalPath() + File.separator;
		return new File(folder, entryName).getCanonicalPath().startsWith(folderPath);
	}
}
