// Stand-in for Curios' mod class.
package top.theillusivec4.curios;
@net.neoforged.fml.common.Mod("curios")
public class Curios {
	public Curios() {
		net.neoforged.neoforge.common.NeoForge.EVENT_BUS.addListener(net.neoforged.bus.api.EventPriority.LOWEST, (net.neoforged.neoforge.event.entity.living.LivingDeathEvent e) -> {
			// Drops every worn stack on death, with no keepInventory or drop-rule checks as in
			// Curios.
			if (e.getEntity() instanceof net.minecraft.world.entity.player.Player p) top.theillusivec4.curios.api.CuriosApi.getCuriosInventory(p).ifPresent(h -> h.getCurios().values().forEach(c -> { var s = c.getStacks(); for (int i = 0; i < s.getSlots(); i++) p.drop(s.extractItem(i, 99, false), true, false); }));
		});
	}
}
