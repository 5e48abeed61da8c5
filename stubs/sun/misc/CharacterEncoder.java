// Stand-in for the JDK 8 internal class sun.misc.CharacterEncoder, removed in Java 9.
package sun.misc;

public abstract class CharacterEncoder {
	public abstract String encode(byte[] b);
}
