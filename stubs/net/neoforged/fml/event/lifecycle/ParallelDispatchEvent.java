// Stand-in for FML's ParallelDispatchEvent.
package net.neoforged.fml.event.lifecycle;
import java.util.*;
import java.util.concurrent.*;
import net.neoforged.bus.api.*;
public abstract class ParallelDispatchEvent extends Event implements net.neoforged.fml.event.IModBusEvent {
	public final List<Runnable> work = new ArrayList<>();
	public CompletableFuture<Void> enqueueWork(Runnable r) { return CompletableFuture.runAsync(r, work::add); }
}
