// Stand-in for Minecraft 1.21.1's client Main: boots the stand-in game and plays standard input line by line.
package net.minecraft.client.main;
import java.io.*;
import java.nio.charset.StandardCharsets;
public class Main {
    public static void main(String[] args) throws IOException {
        StandInGame game = StandInGame.get();
        System.out.println("Stand-in game ready. Type lines; end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try { game.run(line).forEach(System.out::println); }
            catch (RuntimeException e) { e.printStackTrace(); }
        }
    }
}
