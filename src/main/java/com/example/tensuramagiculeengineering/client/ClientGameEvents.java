/*
 * Hooks the client's logout event so that MachineSounds.clear() runs whenever the client leaves a
 * world or server.
 */
package com.example.tensuramagiculeengineering.client;

import com.example.tensuramagiculeengineering.TensuraMagiculeEngineering;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;

/** Machine loops are forgotten when the client leaves its world. */
@EventBusSubscriber(modid = TensuraMagiculeEngineering.MODID, value = Dist.CLIENT)
public final class ClientGameEvents {

    @SubscribeEvent
    public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        MachineSounds.clear();
    }
}
