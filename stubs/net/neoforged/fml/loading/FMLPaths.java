// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;
import java.nio.file.*;
public enum FMLPaths { CONFIGDIR; public Path get() { return Path.of(System.getProperty("game.dir", "run"), "config"); } }
