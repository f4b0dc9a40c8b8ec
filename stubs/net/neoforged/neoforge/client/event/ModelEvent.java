// Stand-in for NeoForge 21.1's ModelEvent.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public abstract class ModelEvent extends Event implements IModBusEvent {
    public static class RegisterAdditional extends ModelEvent { public void register(ModelResourceLocation m) { Minecraft.getInstance().getModelManager().models.add(m); } }
}
