// Stand-in for NeoForge 21.1's ClientPlayerNetworkEvent.
package net.neoforged.neoforge.client.event;
import net.neoforged.bus.api.Event;
public abstract class ClientPlayerNetworkEvent extends Event {
    public static class LoggingOut extends ClientPlayerNetworkEvent {}
}
