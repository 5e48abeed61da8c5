// Stand-in for the JDK 8 internal class sun.misc.CharacterDecoder, removed in Java 9.
package sun.misc;

import java.io.IOException;

public abstract class CharacterDecoder {
	public abstract byte[] decodeBuffer(String s) throws IOException;
}
