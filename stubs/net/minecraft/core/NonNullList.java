// Stand-in for Minecraft's NonNullList.
package net.minecraft.core;
import java.util.*;
/**
 * Null elements are accepted here; Minecraft's NonNullList rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
	final E def;
	NonNullList(int n, E d) { super(Collections.nCopies(n, d)); def = d; }
	public static <E> NonNullList<E> create() { return withSize(0, null); }
	public static <E> NonNullList<E> withSize(int n, E d) { return new NonNullList<>(n, d); }
	public void clear() { if (def == null) super.clear(); else Collections.fill(this, def); }
}
