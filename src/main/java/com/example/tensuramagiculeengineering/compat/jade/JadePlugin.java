package com.example.tensuramagiculeengineering.compat.jade;

import com.example.tensuramagiculeengineering.api.MagiculeStore;
import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlock;
import com.example.tensuramagiculeengineering.block.MagiculeBarrierBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlock;
import com.example.tensuramagiculeengineering.block.MagiculeCapacitorPortBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeConduitBlock;
import com.example.tensuramagiculeengineering.block.MagiculeConduitBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlock;
import com.example.tensuramagiculeengineering.block.MagiculeExtractorBlockEntity;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlock;
import com.example.tensuramagiculeengineering.block.MagiculeInfuserBlockEntity;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlock;
import com.example.tensuramagiculeengineering.block.ReactorControllerBlockEntity;
import com.example.tensuramagiculeengineering.block.RestorationPodBlock;
import com.example.tensuramagiculeengineering.block.RestorationPodBlockEntity;
import com.example.tensuramagiculeengineering.compat.ie.IECompat;
import com.example.tensuramagiculeengineering.compat.ie.jade.DrillJade;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.BoxStyle;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.api.ui.ProgressStyle;

/**
 * Jade waila readouts.
 *
 * <p>Every component follows the same two-step pattern: an {@link IServerDataProvider} reads the live
 * block entity on the server and writes a handful of numbers into NBT, and a component provider on the
 * client turns those numbers into the tooltip.
 */
@WailaPlugin("tensura_magicule_engineering")
public class JadePlugin implements IWailaPlugin {

    private static final ResourceLocation CONDUIT =
            ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "conduit_network");
    private static final ResourceLocation BUFFER =
            ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "magicule_buffer");
    private static final ResourceLocation CAPACITOR =
            ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "magicule_capacitor");
    private static final ResourceLocation REACTOR =
            ResourceLocation.fromNamespaceAndPath("tensura_magicule_engineering", "magicule_reactor");
    private static final String BAR_KEY = "jade.tensura_magicule_engineering.bar";

    @Override
    public void register(IWailaCommonRegistration registration) {
        // The conduit reports its whole network rather than its own store.
        registration.registerBlockDataProvider(ConduitNetwork.INSTANCE, MagiculeConduitBlockEntity.class);

        // Everything else holds its own reserve and reports it directly.
        registration.registerBlockDataProvider(MagiculeBuffer.INSTANCE, MagiculeInfuserBlockEntity.class);
        registration.registerBlockDataProvider(MagiculeBuffer.INSTANCE, MagiculeExtractorBlockEntity.class);
        registration.registerBlockDataProvider(MagiculeBuffer.INSTANCE, MagiculeBarrierBlockEntity.class);
        registration.registerBlockDataProvider(MagiculeBuffer.INSTANCE, RestorationPodBlockEntity.class);

        // A capacitor is a structure; its ports are what Jade points at, so the data provider lives there.
        registration.registerBlockDataProvider(Capacitor.INSTANCE, MagiculeCapacitorPortBlockEntity.class);

        // A reactor is read off its controller.
        registration.registerBlockDataProvider(Reactor.INSTANCE, ReactorControllerBlockEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        // Every block registered here needs its block entity registered in register above.
        // Otherwise getServerData never holds the keys, and the tooltip stays empty.
        registration.registerBlockComponent(ConduitNetwork.INSTANCE, MagiculeConduitBlock.class);
        registration.registerBlockComponent(MagiculeBuffer.INSTANCE, MagiculeInfuserBlock.class);
        registration.registerBlockComponent(MagiculeBuffer.INSTANCE, MagiculeExtractorBlock.class);
        registration.registerBlockComponent(MagiculeBuffer.INSTANCE, MagiculeBarrierBlock.class);
        registration.registerBlockComponent(MagiculeBuffer.INSTANCE, RestorationPodBlock.class);
        registration.registerBlockComponent(Capacitor.INSTANCE, MagiculeCapacitorPortBlock.class);
        registration.registerBlockComponent(Reactor.INSTANCE, ReactorControllerBlock.class);

        // The Immersive Engineering drill readout, only when IE is loaded so its api classes are never
        // touched otherwise.
        if (IECompat.LOADED) {
            DrillJade.register(registration);
        }
    }

    /**
     * Capacitor readout, served off the port being looked at. A port that is not part of a formed
     * structure says so explicitly.
     */
    private enum Capacitor implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            if (!(accessor.getBlockEntity() instanceof MagiculeCapacitorPortBlockEntity port)) return;

            data.putBoolean("Formed", port.isFormed());
            // An unformed port writes nothing but Formed. The tooltip returns before reading any
            // of the figures below.
            if (!port.isFormed()) return;

            data.putDouble("CapStored", port.getMagicule());
            data.putDouble("CapCapacity", port.getCapacity());
            data.putInt("Cells", port.getCells());
            data.putInt("SizeX", port.getWidth());
            data.putInt("SizeY", port.getHeight());
            data.putInt("SizeZ", port.getDepth());
            data.putString("Mode", port.getMode().translationKey());
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            // If Formed is absent, the server side wrote nothing for this port, so no line is
            // added.
            if (!data.contains("Formed")) return;

            if (!data.getBoolean("Formed")) {
                tooltip.add(Component.translatable("message.tensura_magicule_engineering.capacitor.unformed"));
                return;
            }

            JadePlugin.bar(tooltip, data.getDouble("CapStored"), data.getDouble("CapCapacity"));
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.capacitor",
                    data.getInt("SizeX"), data.getInt("SizeY"), data.getInt("SizeZ"), data.getInt("Cells")));
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.capacitor_mode",
                    Component.translatable(data.getString("Mode"))));
        }

        @Override public ResourceLocation getUid() { return CAPACITOR; }
    }

    /**
     * Reactor readout, served off the controller itself.
     *
     * <p>Besides size and reserve it reports the live rate, the heat as a percentage, and a meltdown
     * countdown when there is one.
     */
    private enum Reactor implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            if (!(accessor.getBlockEntity() instanceof ReactorControllerBlockEntity controller)) return;

            data.putBoolean("RxFormed", controller.isFormed());

            // An unformed structure says what stopped it, and where when there is a specific position.
            if (!controller.isFormed()) {
                data.putString("RxProblem", controller.getProblem().translationKey());
                BlockPos at = controller.getProblemAt();
                // When there is no specific position, no RxAt keys are written. The client then
                // tests RxAtX alone, because all three coordinates are always written together.
                if (at != null) {
                    data.putInt("RxAtX", at.getX());
                    data.putInt("RxAtY", at.getY());
                    data.putInt("RxAtZ", at.getZ());
                }
                return;
            }

            data.putDouble("RxStored", controller.getMagicule());
            data.putDouble("RxCapacity", controller.getCapacity());
            data.putInt("RxCoils", controller.getCoils());
            data.putInt("RxSizeX", controller.getWidth());
            data.putInt("RxSizeY", controller.getHeight());
            data.putInt("RxSizeZ", controller.getDepth());
            data.putDouble("RxRate", controller.getCurrentRate());
            data.putDouble("RxHeat", controller.getHeat());
            data.putInt("RxMeltdown", controller.getSecondsToMeltdown());
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            // Each provider writes its own distinct keys into the server data. Checking for one
            // key therefore means this provider's server side actually ran for this block.
            if (!data.contains("RxFormed")) return;

            if (!data.getBoolean("RxFormed")) {
                tooltip.add(Component.translatable("message.tensura_magicule_engineering.reactor.unformed"));
                // The reason and the location, each only when the server had one to give.
                if (data.contains("RxProblem")) {
                    // RxProblem is written only on the unformed path. The check keeps an empty key
                    // from being shown as a line.
                    tooltip.add(Component.translatable(data.getString("RxProblem")));
                }
                if (data.contains("RxAtX")) {
                    tooltip.add(Component.translatable("jade.tensura_magicule_engineering.reactor_at",
                            data.getInt("RxAtX"), data.getInt("RxAtY"), data.getInt("RxAtZ")));
                }
                return;
            }

            JadePlugin.bar(tooltip, data.getDouble("RxStored"), data.getDouble("RxCapacity"));
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.reactor",
                    data.getInt("RxSizeX"), data.getInt("RxSizeY"), data.getInt("RxSizeZ"), data.getInt("RxCoils")));
            tooltip.add(Component.translatable("jade.tensura_magicule_engineering.reactor_output",
                    String.format(Locale.ROOT, "%,d", Math.round(data.getDouble("RxRate"))),
                    Math.round(data.getDouble("RxHeat") * 100)));

            // Only shown when a meltdown countdown is running.
            int seconds = data.getInt("RxMeltdown");
            // Zero still shows, so a countdown at 0 seconds is displayed. Any negative value hides
            // the line.
            if (seconds >= 0) {
                tooltip.add(Component.translatable("jade.tensura_magicule_engineering.reactor_meltdown", seconds));
            }
        }

        @Override public ResourceLocation getUid() { return REACTOR; }
    }

    /** Conduit readout: the stored total and capacity of the whole network the conduit belongs to. */
    private enum ConduitNetwork implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            if (!(accessor.getBlockEntity() instanceof MagiculeConduitBlockEntity conduit)) return;

            MagiculeConduitBlockEntity.NetworkStats stats = conduit.surveyNetwork();
            data.putDouble("Stored", stats.stored());
            data.putDouble("Capacity", stats.capacity());
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            // Stored and Capacity are always written together, so checking one of them is enough.
            if (!data.contains("Capacity")) return;

            JadePlugin.bar(tooltip, data.getDouble("Stored"), data.getDouble("Capacity"));
        }

        @Override public ResourceLocation getUid() { return CONDUIT; }
    }

    /**
     * Any {@link MagiculeStore} that is not a conduit, showing its own stored amount and capacity.
     */
    private enum MagiculeBuffer implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
        INSTANCE;

        @Override
        public void appendServerData(CompoundTag data, BlockAccessor accessor) {
            if (!(accessor.getBlockEntity() instanceof MagiculeStore store)) return;
            // A conduit is its own component and lands on ConduitNetwork instead: it is a MagiculeStore
            // but its useful reading is the whole network.
            if (store instanceof MagiculeConduitBlockEntity) return;

            data.putDouble("BufferStored", store.getMagicule());
            data.putDouble("BufferCapacity", store.getCapacity());
        }

        @Override
        public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            // Conduits and non-store block entities leave no BufferCapacity key here, so they get
            // no bar from this provider.
            if (!data.contains("BufferCapacity")) return;

            JadePlugin.bar(tooltip, data.getDouble("BufferStored"), data.getDouble("BufferCapacity"));
        }

        @Override public ResourceLocation getUid() { return BUFFER; }
    }

    /**
     * A fill bar with the stored/max figures in it, drawn in a fixed style rather than a colour ramp.
     */
    private static void bar(ITooltip tooltip, double stored, double capacity) {
        // A capacity of zero or less gives an empty bar instead of dividing by it. A store above
        // capacity is capped at a full bar, although the label still shows the raw figures.
        float progress = capacity > 0 ? (float) Math.min(1.0, stored / capacity) : 0f;
        Component label = Component.translatable(BAR_KEY, format(stored), format(capacity))
                .withStyle(style -> style.withColor(0xFFFFFF));
        IElementHelper helper = IElementHelper.get();
        tooltip.add(helper.progress(progress, label, new LightBarStyle(), BoxStyle.getNestedBox(), true));
    }

    private static String format(double value) {
        // Locale.ROOT keeps the grouping separator a comma in every client language. For example,
        // 1234567.6 becomes "1,234,568".
        return String.format(Locale.ROOT, "%,d", Math.round(value));
    }

    /**
     * A flat bar filled with the conduit energy animation (16×16 frames scrolling down the sheet).
     */
    private static final class LightBarStyle extends ProgressStyle {
        private static final ResourceLocation LIGHT = ResourceLocation.fromNamespaceAndPath(
                "tensura_magicule_engineering", "textures/block/magicule_conduit_energy.png");
        private static final int FRAME = 16;
        /**
         * This must match the number of frames stacked in the texture. At 100 ms each, 32 frames
         * loop every 3.2 seconds.
         */
        private static final int FRAMES = 32;
        // Full height of the animation sheet, needed to map texels.
        private static final int SHEET_HEIGHT = FRAMES * FRAME;
        private static final long FRAME_MILLIS = 100;

        /**
         * This is the opaque ARGB background for the unfilled part. textColour -1 is 0xFFFFFFFF,
         * which is opaque white.
         */
        private int empty = 0xFF0C1116;
        private int textColour = -1;

        /**
         * The filled colour is ignored, because the filled part is always the animated texture.
         */
        @Override public ProgressStyle color(int filled, int unfilled) { empty = unfilled; return this; }
        @Override public ProgressStyle textColor(int color) { textColour = color; return this; }

        @Override
        public void render(GuiGraphics gui, float x, float y, float width, float height, float progress, Component text) {
            int left = Math.round(x), top = Math.round(y);
            int w = Math.round(width), h = Math.round(height);
            // Progress is clamped again here, so a value outside 0..1 cannot overdraw or
            // underdraw. For example, w = 100 and progress 0.456 give 46 filled pixels.
            int filled = Math.round(w * Mth.clamp(progress, 0f, 1f));

            // The unfilled remainder is painted only when the bar is not full. When filled equals
            // w it is skipped.
            if (filled < w) gui.fill(left + filled, top, left + w, top + h, empty);

            // Row of the current animation frame on the sheet.
            int v = (int) ((System.currentTimeMillis() / FRAME_MILLIS) % FRAMES) * FRAME;
            // The fill is tiled in 16-pixel steps, and the last step is cut to what remains. For
            // example, filled = 40 draws segments of 16, 16 and 8.
            for (int done = 0; done < filled; done += FRAME) {
                int segment = Math.min(FRAME, filled - done);
                // This draws a segment-wide strip of the current frame, FRAME texels tall,
                // stretched to the bar height h. The texture size is given as FRAME by
                // SHEET_HEIGHT so that v maps to the right row. For example, at 3450 ms the frame
                // is 34 % 32 = 2, so v = 32.
                gui.blit(LIGHT, left + done, top, segment, h, 0f, v, segment, FRAME, FRAME, SHEET_HEIGHT);
            }

            Font font = Minecraft.getInstance().font;
            // This centres the label horizontally. For example, w = 100 and a text 40 wide give tx
            // = left + 30. The +1 on ty moves the text one pixel down from exact centre.
            int tx = left + (w - font.width(text)) / 2;
            int ty = top + (h - font.lineHeight) / 2 + 1;
            gui.drawString(font, text, tx, ty, textColour, true);
        }
    }
}
