// Stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;
import java.io.*;
import java.util.zip.*;
public interface NbtIo {
	static CompoundTag readCompressed(InputStream i, NbtAccounter a) throws IOException { var d = new DataInputStream(new GZIPInputStream(i)); d.readByte(); d.readUTF(); return (CompoundTag) read(d, 10); }
	private static Tag read(DataInput in, int id) throws IOException {
		return switch (id) {
			case 3 -> new Tag.Value(3, in.readInt());
			case 8 -> new Tag.Value(8, in.readUTF());
			case 9 -> { ListTag l = new ListTag(); int t = in.readByte(); for (int n = in.readInt(); n > 0; n--) l.add(read(in, t)); yield l; }
			case 10 -> { CompoundTag c = new CompoundTag(); for (int t; (t = in.readByte()) != 0; ) c.put(in.readUTF(), read(in, t)); yield c; }
			// Only int, string, list and compound tags are read; any other type throws here,
			// unlike Minecraft.
			default -> throw new IOException("Tag type " + id);
		};
	}
}
