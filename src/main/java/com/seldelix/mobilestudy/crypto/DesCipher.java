/*
 * Triple DES cipher behind the StreamCipher interface whose encrypted form is Base64 text. encrypt
 * reads the whole input, encrypts it through encryptBytes and writes Base64 bytes. decrypt
 * reverses this: it reads the input as a string, Base64-decodes it, decrypts it and writes the raw
 * plain bytes. Both directions build the same static key on first use, so output from encrypt is
 * valid input to decrypt. The buf argument is never read, and all checked failures are rethrown as
 * AppException.
 */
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

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class DesCipher implements StreamCipher{
	
	// 24-byte triple DES key
	private static byte[] keyBytes = new byte[] {
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00
	};
	
	/**
	 * Built lazily from keyBytes by whichever of decrypt or encryptBytes runs first, then reused
	 * by every instance.
	 */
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
					// The bare "DESede" name takes the provider's default mode and padding. With
					// the standard JCE default of PKCS5 padding, 5 plain bytes fill one 8-byte
					// block, which Base64 writes as 12 characters.
					Cipher cipher = Cipher.getInstance("DESede");
					cipher.init(Cipher.DECRYPT_MODE, secretKey);
								
					//decode string
					byte[] outBytes = (byte[]) new Base64().decode((Object) IOUtils.toString(inStream));
					
					// doFinal handles the whole decoded buffer at once, so the full input is held
					// in memory. Wrong padding or a length that is not a multiple of 8 raises a
					// GeneralSecurityException, which is wrapped below.
					byte[] plainTextBytes = cipher.doFinal(outBytes);
					
			
	                IOUtils.write(plainTextBytes, outStream);
			
			}catch(IOException e){
				throw new AppException(e);
			}catch (InvalidKeyException iEx) {
					throw new AppException(iEx);
			}catch (GeneralSecurityException e) {
					throw new AppException(e);
			} catch (DecoderException e) {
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
				// Reads the stream to its end before encrypting, and returns raw cipher bytes that
				// are not Base64-encoded.
				return cipher.doFinal(IOUtils.toByteArray(is));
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
				byte[] encData = Base64.encodeBase64(encryptBytes(inStream));
				// The output stream is written to but not closed, so the caller still owns it.
				IOUtils.write(encData, outStream);
		}catch(IOException e){
			throw new AppException(e);
		}
	}

}
