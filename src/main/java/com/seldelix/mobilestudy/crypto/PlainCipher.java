/*
 * StreamCipher that copies the input unchanged to the output in both directions, for the "none"
 * type.
 */
package com.seldelix.mobilestudy.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.seldelix.mobilestudy.util.AppException;

import org.apache.commons.io.IOUtils;

public class PlainCipher implements StreamCipher {

	@Override
	public void decrypt(InputStream inputStream, byte[] buf,
			OutputStream outStream) throws AppException {
		copyForDecrypt(inputStream,buf, outStream);
	}

	@Override
	public void encrypt(InputStream inStream, byte[] buf, OutputStream outStream)
			throws AppException {
		copyForEncrypt(inStream,buf, outStream);
	}
	
	/**
	 * The two copy methods differ only in name; buf is ignored and neither stream is closed.
	 */
	public void copyForDecrypt(InputStream input, byte[] buf, OutputStream output) throws AppException{
		try{
			IOUtils.copy(input,output);
		}catch(IOException e){
			throw new AppException(e);
		}
	}
	
	public void copyForEncrypt(InputStream input, byte[] buf, OutputStream output) throws AppException{
		try{
			IOUtils.copy(input,output);
		}catch(IOException e){
			throw new AppException(e);
		}
	}
	
}
