// Stand-in for NeoForge's ModelEvent.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.*;
public class ModelEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	public static class RegisterAdditional extends ModelEvent { public void register(net.minecraft.client.resources.model.ModelResourceLocation m) { net.minecraft.client.Minecraft.getInstance().getModelManager().models.add(m); } }
}
