// Stand-in for Minecraft's Main.
package net.minecraft.client.main;
public class Main {
	/**
	 * Reads commands from standard input and prints the replies, unlike Minecraft's Main, which
	 * parses launch options and starts the client.
	 */
	public static void main(String[] a) {
		var g = StandInGame.get();
		System.out.println("Stand-in game ready. Type lines; end of input quits.");
		for (var s = new java.util.Scanner(System.in); s.hasNextLine(); ) try { g.run(s.nextLine()).forEach(System.out::println); } catch (RuntimeException e) { e.printStackTrace(); }
	}
}
