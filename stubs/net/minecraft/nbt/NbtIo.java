// Stand-in for Minecraft 1.21.1's NbtIo: the game's gzipped binary NBT.
package net.minecraft.nbt;
import java.io.*;
import java.nio.file.*;
import java.util.zip.GZIPInputStream;
public final class NbtIo {
    public static CompoundTag readCompressed(Path p, NbtAccounter a) throws IOException { try (InputStream in = Files.newInputStream(p)) { return readCompressed(in, a); } }
    public static CompoundTag readCompressed(InputStream in, NbtAccounter a) throws IOException {
        DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)));
        if (d.readByte() != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag");
        d.readUTF();
        return (CompoundTag) read(d, Tag.TAG_COMPOUND);
    }
    private static Tag read(DataInput in, int id) throws IOException {
        switch (id) {
            case 1: return ByteTag.valueOf(in.readByte());
            case 3: return IntTag.valueOf(in.readInt());
            case 4: return LongTag.valueOf(in.readLong());
            case 5: return FloatTag.valueOf(in.readFloat());
            case 6: return DoubleTag.valueOf(in.readDouble());
            case 8: return StringTag.valueOf(in.readUTF());
            case 9: { int t = in.readByte(), n = in.readInt(); ListTag l = new ListTag(); for (int i = 0; i < n; i++) l.add(read(in, t)); return l; }
            case 10: { CompoundTag c = new CompoundTag(); for (int t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); c.put(k, read(in, t)); } return c; }
            default: throw new IOException("Unsupported tag type " + id);
        }
    }
}
