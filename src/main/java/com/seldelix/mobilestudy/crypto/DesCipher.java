package com.seldelix.mobilestudy.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import com.seldelix.mobilestudy.util.AppException;

import org.a.a.a.a_2;
import org.a.a.b.d;

public class DesCipher implements StreamCipher{
	
	// 24-byte triple DES key
	private static byte[] keyBytes = new byte[] {
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00
	};
	
	static SecretKey secretKey = null;
	
	@Override
	public void decrypt(InputStream inStream, byte[] buf, OutputStream outStream)
			throws AppException {

			try{
					//Generate triple DES key.
					if(secretKey == null){
						DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
						SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
						secretKey = keyFactory.generateSecret(keySpec);
					}
					Cipher cipher = Cipher.getInstance("DESede");
					cipher.init(Cipher.DECRYPT_MODE, secretKey);
								
					//decode string
					byte[] outBytes = org.a.a.a.a.a.a(d.b(inStream));
					
					byte[] plainTextBytes = cipher.doFinal(outBytes);
					
			
	                d.a(plainTextBytes, outStream);
			
			}catch(IOException e){
				throw new AppException(e);
			}catch (InvalidKeyException iEx) {
					throw new AppException(iEx);
			}catch (GeneralSecurityException e) {
					throw new AppException(e);
			} catch (a_2 e) {
					throw new AppException(e);
			}

	}
	
	public byte[] encryptBytes(InputStream is) throws AppException{
		try{
				//Generate triple DES key.
				if(secretKey == null){
					DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
					SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
					secretKey = keyFactory.generateSecret(keySpec);
				}
				// Encrypt data.
				Cipher cipher = Cipher.getInstance("DESede");
				cipher.init(Cipher.ENCRYPT_MODE, secretKey);
				return cipher.doFinal(d.a(is));
		}catch(IOException e){
			throw new AppException(e);
		}catch (InvalidKeyException iEx) {
			throw new AppException(iEx);
		}catch (GeneralSecurityException e) {
			throw new AppException(e);
		} 
	}
	
	@Override
	public void encrypt(InputStream inStream, byte[] buf,
			OutputStream outStream) throws AppException {
		try{
				//base64 encoded
				byte[] encData = org.a.a.a.a.a.a(encryptBytes(inStream));
				d.a(encData, outStream);
		}catch(IOException e){
			throw new AppException(e);
		}
	}

}
