/*
 * Contract for transforming everything from an input stream into an output stream, with failures
 * reported as AppException.
 */
package com.seldelix.mobilestudy.crypto;

import java.io.InputStream;
import java.io.OutputStream;

import com.seldelix.mobilestudy.util.AppException;

public interface StreamCipher {
	
	public void decrypt(InputStream inStream, byte[] buf, OutputStream outStream) throws AppException;
	public void encrypt(InputStream inStream, byte[] buf, OutputStream outStream) throws AppException;
}
