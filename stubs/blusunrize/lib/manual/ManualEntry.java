// Stand-in for Immersive Engineering's ManualEntry.
package blusunrize.lib.manual;

import java.io.*;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public record ManualEntry(ResourceLocation location, String[] text) {
    public static class ManualEntryBuilder {
        private ResourceLocation location;
        private String[] text;
        public ManualEntryBuilder(ManualInstance manual) {}
        public void readFromFile(ResourceLocation name) {
            String path = "/assets/" + name.getNamespace() + "/manual/en_us/" + name.getPath() + ".txt";
            try (InputStream in = ManualEntry.class.getResourceAsStream(path)) {
                if (in == null) throw new IOException("No manual page at " + path);
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n", 3);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        public void setLocation(ResourceLocation location) { this.location = location; }
        public ManualEntry create() { return new ManualEntry(location, text); }
    }
}
