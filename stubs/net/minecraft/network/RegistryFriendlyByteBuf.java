// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;
import java.util.*;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf {
	final ArrayDeque<Object> q = new ArrayDeque<>();
	public RegistryFriendlyByteBuf(RegistryAccess r) {}
	/**
	 * Objects are queued, not encoded to bytes.
	 */
	public RegistryFriendlyByteBuf writeBlockPos(BlockPos p) { q.add(p); return this; }
	public BlockPos readBlockPos() { return (BlockPos) q.poll(); }
}
