// Stand-in for Minecraft 1.21.1's Coordinates: three numbers, each absolute or ~relative.
package net.minecraft.commands.arguments.coordinates;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
public record Coordinates(double[] v, boolean[] rel) {
    static Coordinates parse(StringReader r, boolean center) throws CommandSyntaxException {
        double[] v = new double[3];
        boolean[] rel = new boolean[3];
        for (int i = 0; i < 3; i++) {
            if (i > 0) { if (!r.canRead() || r.peek() != ' ') throw r.error("Incomplete (expected 3 coordinates)"); r.skip(); }
            rel[i] = r.canRead() && r.peek() == '~';
            if (rel[i]) r.skip();
            if (!rel[i] || r.canRead() && r.peek() != ' ') v[i] = r.readDouble();
            if (center && !rel[i] && i != 1 && v[i] % 1 == 0) v[i] += 0.5;
        }
        return new Coordinates(v, rel);
    }
    public Vec3 getPosition(CommandSourceStack s) { Vec3 o = s.getPosition(); return new Vec3(v[0] + (rel[0] ? o.x : 0), v[1] + (rel[1] ? o.y : 0), v[2] + (rel[2] ? o.z : 0)); }
    public BlockPos getBlockPos(CommandSourceStack s) { return BlockPos.containing(getPosition(s)); }
}
