package com.example.tensuramagiculeengineering;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.client.main.StandInGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** The stand-in game in a fresh world, with its game directory in a temp folder for the test. */
abstract class TempConfigGameTest {
    protected final StandInGame game = StandInGame.get();
    @TempDir
    protected Path dir;
    private String gameDir;

    @BeforeEach
    void useTempGameDir() {
        gameDir = System.getProperty("game.dir");
        System.setProperty("game.dir", dir.toString());
        game.newWorld();
    }

    @AfterEach
    void restoreGameDir() {
        if (gameDir == null) System.clearProperty("game.dir");
        else System.setProperty("game.dir", gameDir);
        game.run("/tme reload");
    }

    protected Path config(String file) {
        return dir.resolve("config/tensura_magicule_engineering").resolve(file);
    }

    protected void edit(String file, Consumer<JsonObject> change) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(config(file))).getAsJsonObject();
        change.accept(root);
        Files.writeString(config(file), root.toString());
    }

    protected static ItemStack stack(String id) {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)));
    }

    protected static String id(ItemStack stack) {
        return stack.isEmpty() ? "" : BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
    }

    @SuppressWarnings("unchecked")
    protected <T> T blockEntity(int x, int y, int z) {
        return (T) game.level().getBlockEntity(new BlockPos(x, y, z));
    }
}
