package com.belvenix.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public
abstract class CharacterEncoder 
{
	protected                   PrintStream           out;

	/**
	 * Return the number of bytes handed to each encodeAtom call.
	 */
	protected abstract int      getBytesPerAtom();

	/**
	 * Return the number of input bytes encoded on a single line.
	 */
	protected abstract int      getBytesPerLine();

	/**
	 * Called once before encoding starts; wraps the output stream
	 * in a PrintStream.
	 */
	protected void              encodeStart(OutputStream aStream)
					throws IOException {
		out = new PrintStream(aStream);
	}

	/**
	 * Called once after encoding has ended.
	 */
	protected void              encodeEnd(OutputStream aStream) 
					throws IOException {
	}

	/**
	 * Called before each line is encoded, with the number of bytes
	 * in that line.
	 */
	protected void              encodeLinePrefix(OutputStream aStream,
						 int size)            
					throws IOException {
	}

	/**
	 * Encode bytesToEncode bytes of dataInput, starting at offset,
	 * and write the result to aStream.
	 */
	protected abstract void     encodeAtom(OutputStream aStream,
										   byte dataInput[], 
										   int offset,
										   int bytesToEncode) 
					throws IOException;

	/**
	 * Called after each full line; writes a line break.
	 */
	protected void              encodeLineEnd(OutputStream aStream)     
					throws IOException {
		out.println();
	}

	/**
	 * Encode the whole input stream, reading it in lines of
	 * getBytesPerLine() bytes.
	 *
	 * @param     	inStream 	The stream to read the bytes from
	 * @param     	outStream 	The stream to write the bytes to after
	 * encoding
	 * @exception	IOException if there is an error reading or writing data.
	 */
	public void                 encodeStream(InputStream inStream, 
											 OutputStream outStream)
					throws IOException {
		int         j;
		int         numBytes;
		byte        tmpbuffer[] = new byte[getBytesPerLine()];

		encodeStart(outStream);

		while (true) {
			numBytes = readBytes(inStream, tmpbuffer);
			if (numBytes==0) {
				break;
			}
			encodeLinePrefix(outStream, numBytes);

			for (j = 0; j < numBytes; j += getBytesPerAtom()) {
				if (j + getBytesPerAtom() <= numBytes) {
					encodeAtom(outStream, tmpbuffer, j, getBytesPerAtom());
				}
				else {
					encodeAtom(outStream, tmpbuffer, j, (numBytes)-j);
				}
			}

			if (numBytes < getBytesPerLine()) {
				break;
			}
			else {
				encodeLineEnd(outStream);
			}
		}
		encodeEnd(outStream);
	}

	/**
	 * Fill buffer from inStream one byte at a time.
	 *
	 * @return the number of bytes read.
	 */
	protected int               readBytes(InputStream inStream, 
										  byte buffer[]) 
											  throws IOException {
		int     i;

		for (i = 0; i < buffer.length; i++) {
			int read = inStream.read();
			if (read==-1) {
				return(i);
			}
			buffer[i]=(byte)read;
		}
		return(buffer.length);
	}

	/**
	 * Encode the bytes in <i>aBytes</i> and return the encoded 
	 * result as an ISO-8859-1 string.
	 *
	 * @param     aBytes         the bytes to encode
	 */
	public String               encodeBytes(byte aBytes[]) {
		ByteArrayOutputStream   outStream = new ByteArrayOutputStream();
		ByteArrayInputStream    inStream = new ByteArrayInputStream(aBytes);

		try {
			encodeStream(inStream, outStream);
			return(outStream.toString("8859_1"));
		} 
		catch (Exception e) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}
}
