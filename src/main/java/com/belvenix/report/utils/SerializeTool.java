/*
 * Turns a Serializable object into a String and back through Java object serialization. Failures
 * yield null instead of an exception.
 */
package com.belvenix.report.utils;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;

public class SerializeTool
{
	public static String object2String(Object obj)
	{
		String string = null;
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = null;
		try{
			baos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(baos);
			oos.writeObject(obj);
			byte[] byteArray =  baos.toByteArray();
			// ISO-8859-1 maps each byte to exactly one char and back, so the bytes survive the
			// String round trip. A multi-byte charset such as UTF-8 would alter arbitrary bytes.
			Charset cs =Charset.forName("ISO-8859-1");
			string = new String(byteArray, cs);
		}catch (IOException e){
			return null;
		}finally{
			try{
				if(oos != null){
					oos.close();
				}
				if(baos != null){
					baos.close();
				}
			}catch (IOException e){
				
			}
		}
		return string;
	}
	
	public static Object getObjectFromString(String string)
	{
		Object obj = null;
		// Must use the same charset as object2String to recover the original bytes. A null string
		// throws here, before the try block.
		byte[] byteArray = string.getBytes(Charset.forName("ISO-8859-1"));
		ObjectInputStream ois = null;
		try{
			ois = new ObjectInputStream(new ByteArrayInputStream(byteArray));
			obj = ois.readObject();
		}catch (IOException e){
			Log.d("Serialize Error", e.getMessage());
		}catch (ClassNotFoundException e){
			
		}finally{
			if(ois != null){
				try{
					ois.close();
				}catch (IOException e){
					
				}
			}
		}
		return obj;
	}
}
