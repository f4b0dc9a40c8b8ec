// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;
public record ResourceLocation(String getNamespace, String getPath) {
	public static ResourceLocation fromNamespaceAndPath(String ns, String p) { return new ResourceLocation(ns, p); }
	public static ResourceLocation withDefaultNamespace(String p) { return new ResourceLocation("minecraft", p); }
	/**
	 * Characters are not checked, so tryParse never gives null here, unlike Minecraft.
	 */
	public static ResourceLocation parse(String s) { int i = s.indexOf(':'); return new ResourceLocation(i < 1 ? "minecraft" : s.substring(0, i), s.substring(i + 1)); }
	public static ResourceLocation tryParse(String s) { try { return parse(s); } catch (RuntimeException e) { return null; } }
	public String toLanguageKey(String t) { return t + "." + getNamespace + "." + getPath.replace('/', '.'); }
	public String toString() { return getNamespace + ":" + getPath; }
}
