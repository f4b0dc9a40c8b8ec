// Stand-in for Minecraft 1.21.1's FriendlyByteBuf: values read back in the order written.
package net.minecraft.network;
import java.util.ArrayDeque;
import net.minecraft.core.BlockPos;
public class FriendlyByteBuf {
    private final ArrayDeque<Object> values = new ArrayDeque<>();
    @SuppressWarnings("unchecked") private <T> T take() { return (T) values.removeFirst(); }
    public FriendlyByteBuf writeBlockPos(BlockPos p) { values.add(p); return this; }
    public BlockPos readBlockPos() { return take(); }
    public FriendlyByteBuf writeInt(int v) { values.add(v); return this; }
    public int readInt() { return take(); }
}
