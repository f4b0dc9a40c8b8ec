// Stand-in for Minecraft 1.21.1's ResourceLocation.
package net.minecraft.resources;
public final class ResourceLocation {
    private final String namespace, path;
    private ResourceLocation(String ns, String p) {
        if (!ns.matches("[a-z0-9_.-]+") || !p.matches("[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9_.-] character in location " + ns + ":" + p);
        namespace = ns; path = p;
    }
    public static ResourceLocation fromNamespaceAndPath(String ns, String p) { return new ResourceLocation(ns, p); }
    public static ResourceLocation withDefaultNamespace(String p) { return new ResourceLocation("minecraft", p); }
    public static ResourceLocation parse(String s) { int i = s.indexOf(':'); return i < 0 ? withDefaultNamespace(s) : new ResourceLocation(i == 0 ? "minecraft" : s.substring(0, i), s.substring(i + 1)); }
    public static ResourceLocation tryParse(String s) { try { return parse(s); } catch (RuntimeException e) { return null; } }
    public String getNamespace() { return namespace; }
    public String getPath() { return path; }
    public String toLanguageKey(String type) { return type + "." + namespace + "." + path.replace('/', '.'); }
    public String toString() { return namespace + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    public int hashCode() { return toString().hashCode(); }
}
