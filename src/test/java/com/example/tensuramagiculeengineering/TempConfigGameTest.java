package com.example.tensuramagiculeengineering;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.tensuramagiculeengineering.api.MagiculeStore;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in game in a fresh world with its game directory in a temp folder; the config is reloaded after. */
public abstract class TempConfigGameTest {
    protected static final String MOD = "tensura_magicule_engineering:", LOW = "tensura:low_quality_magic_crystal";
    /**
     * This is read when the class loads, before any test changes the property.
     */
    private static final String HOME = System.getProperty("game.dir", "run");
    protected final StandInGame game = StandInGame.get();
    @TempDir
    protected Path dir;

    @BeforeEach
    void start() {
        // This must be set before newWorld, so the world and config use the temp folder.
        System.setProperty("game.dir", dir.toString());
        game.newWorld();
    }

    @AfterEach
    void end() {
        System.setProperty("game.dir", HOME);
        // Reloading after the directory is restored resets any config fields a test assigned.
        game.run("/tme reload");
    }

    /** Runs the console lines; what they printed. */
    protected String run(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines) out.addAll(game.run(line));
        return String.join("\n", out);
    }

    protected static void has(String text, String... parts) {
        for (String part : parts) assertTrue(text.contains(part), text);
    }

    /** Sets a block (this mod's unless namespaced); its block entity. */
    protected <T> T put(String pos, String block) {
        // A block without a namespace is taken to be this mod's.
        run("/setblock " + pos + " " + (block.contains(":") ? block : MOD + block));
        return at(pos);
    }

    /** Gives the items and shift-clicks them from the first hotbar slot into the menu of the block at pos. */
    protected void load(String pos, String item, int count) {
        // Slot 28 is the first hotbar slot as seen from the menu.
        run("/give @s " + item + " " + count, "use " + pos, "click 28", "close");
    }

    /** A box of casing with cells or air inside and a port on top. */
    protected void box(int x, int y, int z, int size, String inside) {
        // For size 3, casing spans x..x+2 with one inner block, and the port sits at the top
        // centre (x+1, y+2, z+1). Sizes up to 2 get no interior fill.
        int e = size - 1;
        run("/fill " + x + " " + y + " " + z + " " + (x + e) + " " + (y + e) + " " + (z + e) + " " + MOD + "magicule_capacitor_casing");
        if (e > 1) run("/fill " + (x + 1) + " " + (y + 1) + " " + (z + 1) + " " + (x + e - 1) + " " + (y + e - 1) + " " + (z + e - 1) + " " + inside);
        put(x + size / 2 + " " + (y + e) + " " + (z + size / 2), "magicule_capacitor_port");
    }

    protected static BlockPos pos(String pos) {
        String[] p = pos.split(" ");
        return new BlockPos(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /**
     * The cast is unchecked, so a wrong type fails where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    protected <T> T at(String pos) {
        return (T) game.level().getBlockEntity(pos(pos));
    }

    protected double mag(String pos) {
        return this.<MagiculeStore>at(pos).getMagicule();
    }
}
