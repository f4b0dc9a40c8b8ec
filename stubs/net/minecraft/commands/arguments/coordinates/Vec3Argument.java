// Stand-in for Minecraft 1.21.1's Vec3Argument.
package net.minecraft.commands.arguments.coordinates;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;
public class Vec3Argument {
    public static ArgumentType<Coordinates> vec3() { return r -> Coordinates.parse(r, true); }
    public static Vec3 getVec3(CommandContext<CommandSourceStack> c, String name) { return c.getArgument(name, Coordinates.class).getPosition(c.getSource()); }
}
