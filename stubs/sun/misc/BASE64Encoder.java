// Stand-in for the JDK 8 internal class sun.misc.BASE64Encoder, removed in Java 9.
package sun.misc;

import java.util.Base64;

public class BASE64Encoder extends CharacterEncoder {
	public String encode(byte[] b) {
		return Base64.getMimeEncoder().encodeToString(b);
	}
}
