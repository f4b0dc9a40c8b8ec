// Stand-in for FML's ModList.
package net.neoforged.fml;
import java.util.*;
public class ModList {
	static final ModList M = new ModList();
	public final Set<String> ids = new HashSet<>();
	public static ModList get() { return M; }
	public boolean isLoaded(String id) { return ids.contains(id); }
}
