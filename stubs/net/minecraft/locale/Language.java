// Stand-in for Minecraft 1.21.1's Language: en_us from every assets/*/lang/en_us.json on the classpath; vanilla names made from their ids.
package net.minecraft.locale;
import com.google.gson.JsonParser;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
public class Language {
    private static Language instance;
    private final Map<String, String> map = new HashMap<>();
    public static synchronized Language getInstance() { return instance == null ? instance = new Language() : instance; }
    private Language() {
        try {
            for (Enumeration<java.net.URL> e = Language.class.getClassLoader().getResources("assets"); e.hasMoreElements(); ) {
                URI u = e.nextElement().toURI();
                Path root = u.getScheme().equals("jar") ? fs(u).getPath("/assets") : Path.of(u);
                try (DirectoryStream<Path> spaces = Files.newDirectoryStream(root)) {
                    for (Path ns : spaces) {
                        Path f = ns.resolve("lang/en_us.json");
                        if (Files.exists(f)) JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(x -> map.put(x.getKey(), x.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot read the lang files", e); }
    }
    private static FileSystem fs(URI u) throws java.io.IOException { try { return FileSystems.newFileSystem(u, Map.of()); } catch (FileSystemAlreadyExistsException e) { return FileSystems.getFileSystem(u); } }
    public boolean has(String key) { return map.containsKey(key); }
    public String getOrDefault(String key) {
        String[] k = key.split("\\.");
        if (map.containsKey(key) || k.length != 3 || !k[1].equals("minecraft")) return map.getOrDefault(key, key);
        StringBuilder name = new StringBuilder();
        for (String w : k[2].split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return name.toString();
    }
}
