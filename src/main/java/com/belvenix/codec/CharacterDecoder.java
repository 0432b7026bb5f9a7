package com.belvenix.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public 
abstract class CharacterDecoder 
{
	/**
	 * Return the number of bytes handed to each decodeAtom call.
	 */
	protected abstract int 		getBytesPerAtom();

	/**
	 * Return the default line length returned by readLineLength.
	 */
	protected abstract int 		getBytesPerLine();

	/**
	 * Called once before decoding starts.
	 */
	protected void 				decodeStart(PushbackInputStream aStream, 
												OutputStream bStream)
					throws IOException {
	}

	/**
	 * Called once after decoding has ended.
	 */
	protected void 				decodeEnd(PushbackInputStream aStream, 
											  OutputStream bStream) 
					throws IOException {
	}

	/**
	 * Called after each line has been decoded.
	 */
	protected void 				decodeLineEnd(PushbackInputStream aStream, 
											  OutputStream bStream) 
					throws IOException {
	}


	/**
	 * Return the number of bytes in the next line; by default
	 * getBytesPerLine().
	 */
	protected int 				readLineLength(PushbackInputStream aStream,
					OutputStream bStream) 
					throws IOException {
		return getBytesPerLine();
	}

	/**
	 * Read an atom from the input stream, decode it, and write
	 * any resulting bytes to the output stream.
	 */
	protected void 				decodeAtom(PushbackInputStream aStream,
					OutputStream bStream,
					int atomSize) 
					throws IOException {
		// Default implementation signals the end of the data.
		throw new EndOfDataException();
	}

	/**
	 * This reads all of the character atoms, and writes their decoded
	 * values in to the output stream, until an EndOfDataException
	 * ends the decoding.
	 *
	 * @param  aStream   This is the input stream we decode.
	 * @param  bStream   This is the output stream we decode to.
	 */
	public void 				decodeStream(InputStream aStream, OutputStream bStream)
					throws IOException {
		int									j;
		int									numBytes;
		int			totalNum = 0;

		PushbackInputStream	ps=new PushbackInputStream(aStream);

		decodeStart(ps, bStream);
		try {
			while(true) {
				numBytes = readLineLength(ps, bStream);
				for (j = 0; j + getBytesPerAtom() < numBytes; 
					 j += getBytesPerAtom()) {
					decodeAtom(ps, bStream, getBytesPerAtom());
					totalNum += getBytesPerAtom();
				}
				if (j + getBytesPerAtom() == numBytes) {
					decodeAtom(ps, bStream, getBytesPerAtom());
					totalNum += getBytesPerAtom();
				}
				else {
					decodeAtom(ps, bStream, numBytes-j);
					totalNum += numBytes-j;
				}
				decodeLineEnd(ps, bStream);
			}
		}
		catch (EndOfDataException e) {
		}
		decodeEnd(ps, bStream);
	}

	/**
	 * Read up to bytesPerAtom bytes into tmpbuffer, starting at offset.
	 *
	 * @return the number of bytes read, or -1 if the stream was
	 * already at its end.
	 */
	protected int 				readBytes(InputStream aStream, 
											  byte tmpbuffer[], int offset, int bytesPerAtom)
					throws IOException {
		int i=0;
		for (i = 0; i < bytesPerAtom;i++) {
			int	z=aStream.read();
			if (z==-1) {
				return(i==0?-1:i);
			}
			tmpbuffer[i+offset]=(byte)z;
		}
		return(bytesPerAtom);
	}

	/**
	 * Decode a string, using the low byte of each character as input.
	 */
	public byte[] 				decodeString(String inString) 
										throws IOException {
		byte 				raw[] = new byte[inString.length()];
		InputStream 		aStream;
		ByteArrayOutputStream  	bStream;

		inString.getBytes(0, inString.length(), raw, 0);
		aStream = new ByteArrayInputStream(raw);
		bStream = new ByteArrayOutputStream();

		decodeStream(aStream, bStream);

		return(bStream.toByteArray());
	}
}
