/*
 * Turns an encrypted configuration stream into a Configuration. The input is decrypted into an
 * in-memory buffer, the resulting text is parsed with SAX, and ConfigurationHandler builds the
 * object tree as events arrive. Cipher, parser and I/O failures are all rethrown as
 * ConfigurationException.
 */
package com.seldelix.load;

import com.seldelix.config.Configuration;
import com.seldelix.config.ConfigurationException;
import com.seldelix.parse.ConfigurationHandler;
import com.seldelix.mobilestudy.crypto.CipherUtil;
import com.seldelix.mobilestudy.crypto.StreamCipher;
import com.seldelix.mobilestudy.util.AppException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class ConfigurationLoader{

	public static Configuration load(InputStream in) throws ConfigurationException{
	
			try{
				// The whole decrypted document is held in memory before parsing starts.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				StreamCipher streamCipher = CipherUtil.createCipher("des");
				try {
					
					streamCipher.decrypt(in, "".getBytes(), baos);
				} catch (AppException e) {
					e.printStackTrace();
					throw new ConfigurationException(e);
				}

				SAXParserFactory factory = SAXParserFactory.newInstance();
				// do not resolve external entities where the parser allows switching them off
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// feature not supported by this parser
				} catch (ParserConfigurationException e) {
					// feature not supported by this parser
				}
				
				//Now use the parser to parse the xml and catch the output
				SAXParser parser = factory.newSAXParser();
				ConfigurationHandler configHandler = new ConfigurationHandler();
			
				// Registering the handler as lexical handler is what delivers startCDATA. Without
				// it, CDATA text would be stored as plain String values instead of byte arrays.
				parser.setProperty("http://xml.org/sax/properties/lexical-handler", configHandler);
				// The buffer is turned into a String and back into a stream, and each step uses
				// the platform default charset.
				parser.parse(org.apache.commons.io.IOUtils.toInputStream(baos.toString()) , configHandler);
				return configHandler.getConfiguration();
			}catch(SAXException e){
				throw new ConfigurationException(e);
			}catch (IOException e) {
				throw new ConfigurationException(e);
			} catch (ParserConfigurationException e) {
				throw new ConfigurationException(e);
			}
	}
}
