// Stand-in for FML's FMLPaths: the game directory is the system property game.dir (default run).
package net.neoforged.fml.loading;
import java.nio.file.*;
public enum FMLPaths {
    GAMEDIR(""), CONFIGDIR("config");
    private final String sub;
    FMLPaths(String sub) { this.sub = sub; }
    public Path get() { Path p = Path.of(System.getProperty("game.dir", "run"), sub).toAbsolutePath(); p.toFile().mkdirs(); return p; }
}
