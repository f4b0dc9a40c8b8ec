// Stand-in for Minecraft 1.21.1's NumericTag.
package net.minecraft.nbt;
public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();
    public int getAsInt() { return getAsNumber().intValue(); }
    public long getAsLong() { return getAsNumber().longValue(); }
    public double getAsDouble() { return getAsNumber().doubleValue(); }
    public byte getAsByte() { return getAsNumber().byteValue(); }
    public Tag copy() { return this; }
    public String getAsString() { return getAsNumber() + "bs Lfd".substring(getId() - 1, getId()).trim(); }
    public String toString() { return getAsString(); }
    public boolean equals(Object o) { return o instanceof NumericTag t && t.getId() == getId() && t.getAsNumber().equals(getAsNumber()); }
    public int hashCode() { return getAsNumber().hashCode(); }
}
