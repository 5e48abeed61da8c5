// Stand-in for the JDK 8 internal class sun.misc.BASE64Decoder, removed in Java 9.
package sun.misc;

import java.util.Base64;

public class BASE64Decoder {
	public byte[] decodeBuffer(String s) {
		return Base64.getMimeDecoder().decode(s);
	}
}
