// Stand-in for Immersive Engineering's ManualEntry.
package blusunrize.lib.manual;
import net.minecraft.resources.*;
public record ManualEntry(ResourceLocation location, String[] text) {
	public static class ManualEntryBuilder {
		ResourceLocation l;
		String[] t;
		public ManualEntryBuilder(ManualInstance m) {}
		public void readFromFile(ResourceLocation n) { try (var in = ManualEntry.class.getResourceAsStream("/assets/" + n.getNamespace() + "/manual/en_us/" + n.getPath() + ".txt")) { t = new String(in.readAllBytes()).split("\n", 3); } catch (Exception e) { throw new RuntimeException(e); } }
		public void setLocation(ResourceLocation n) { l = n; }
		public ManualEntry create() { return new ManualEntry(l, t); }
	}
}
