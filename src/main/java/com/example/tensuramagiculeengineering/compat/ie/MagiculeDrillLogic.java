package com.example.tensuramagiculeengineering.compat.ie;

import blusunrize.immersiveengineering.api.multiblocks.blocks.component.IClientTickableComponent;
import blusunrize.immersiveengineering.api.multiblocks.blocks.component.IMultiblockComponent;
import blusunrize.immersiveengineering.api.multiblocks.blocks.component.IServerTickableComponent;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IInitialMultiblockContext;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockContext;
import blusunrize.immersiveengineering.api.multiblocks.blocks.env.IMultiblockLevel;
import blusunrize.immersiveengineering.api.multiblocks.blocks.logic.IMultiblockLogic;
import blusunrize.immersiveengineering.api.multiblocks.blocks.util.ShapeType;

import com.example.tensuramagiculeengineering.compat.ie.client.DrillSound;
import com.example.tensuramagiculeengineering.config.InfuserConfig;
import com.example.tensuramagiculeengineering.world.DrillReserves;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemHandlerHelper;
import net.neoforged.neoforge.items.wrapper.RangedWrapper;

/**
 * Behaviour shared by every Magicule Drill tier. All tuning and geometry come from the tier's
 * {@link DrillSpec}, so correcting a tier's block layout means editing its spec, not this class.
 *
 * <p>Mining draws from a <b>finite reserve in the drill's chunk</b>, tracked by {@link DrillReserves};
 * an empty reserve only slows extraction down, it never stops it.
 */
public class MagiculeDrillLogic implements
		IMultiblockLogic<MagiculeDrillState>,
		IServerTickableComponent<MagiculeDrillState>,
		IClientTickableComponent<MagiculeDrillState> {

	/** Server work runs only once every this many ticks. */
	private static final int TICK_MODULO = 4;

	private final DrillSpec spec;

	public MagiculeDrillLogic(DrillSpec spec) {
		this.spec = spec;
	}

	/** The spec this instance mines. */
	public DrillSpec spec() {
		return this.spec;
	}

	@Override
	public MagiculeDrillState createInitialState(IInitialMultiblockContext<MagiculeDrillState> context) {
		return new MagiculeDrillState(this.spec);
	}

	@Override
	public Function<BlockPos, VoxelShape> shapeGetter(ShapeType type) {
		return pos -> Shapes.block();
	}

	// ---- ticking -------------------------------------------------------------------------

	@Override
	public void tickServer(IMultiblockContext<MagiculeDrillState> context) {
		final IMultiblockLevel level = context.getLevel();
		if (!level.shouldTickModulo(TICK_MODULO))
			return;
		if (!(level.getRawLevel() instanceof ServerLevel serverLevel))
			return;

		final MagiculeDrillState state = context.getState();
		// The reserve is keyed by the chunk holding the multiblock's absolute origin, so every
		// block of the drill draws from that one chunk.
		final ChunkPos chunk = new ChunkPos(level.getAbsoluteOrigin());

		// Look up what is left in this chunk's reserve.
		final DrillReserves reserves = DrillReserves.get(serverLevel);
		final int remaining = reserves.remainingIn(serverLevel, chunk);
		// Any count at or below zero counts as depleted.
		final boolean depleted = remaining <= 0;

		// Sync the readout only when it actually changed.
		if (depleted != state.exhausted || remaining != state.remaining) {
			state.exhausted = depleted;
			state.remaining = remaining;
			context.markDirtyAndSync();
		}

		// Slow down once there's nothing left, but never stop.
		final int base = Math.max(1, this.spec.ticksPerOre().getAsInt());
		final int ticksPerCatch = depleted
				? (int) Math.max(1, Math.round(base * InfuserConfig.drillDepletedSlowdown))
				: base;

		final int perTick = this.spec.energyPerTick().getAsInt();
		// Work runs once every TICK_MODULO ticks, so one pass draws four ticks' worth of energy.
		// For example, 32 per tick draws 128 per pass.
		final int idleDraw = perTick * TICK_MODULO;

		// Coast if there is no energy or nowhere to put a finished ore.
		if (state.energy.getEnergyStored() < idleDraw || !hasRoomForOutput(state)) {
			setRunning(context, state, false); // stalled, so the visuals wind down too
			pushOutput(context);
			return;
		}
		setRunning(context, state, true);

		state.energy.extractEnergy(idleDraw, false);
		// Progress moves in steps of 4, so an ore lands on the first multiple of 4 at or past
		// ticksPerCatch. For example, with 10 ticks per ore it lands at 12, every third pass.
		state.progress += TICK_MODULO;

		// an ore that no output slot takes waits for room; the seam gives nothing up for it
		if (state.progress >= ticksPerCatch && give(state, rollOre(serverLevel.getRandom()))) {
			state.progress = 0;
			// The reserve only shrinks after an ore has actually been placed.
			reserves.take(serverLevel, chunk); // bring one more ore down; may finally empty it
		}

		pushOutput(context);
		// output + progress change every pass and drive the GUI bars.
		context.markMasterDirty();
	}

	@Override
	public void tickClient(IMultiblockContext<MagiculeDrillState> context) {
		final IMultiblockLevel level = context.getLevel();
		// Ticks on the logical server side are ignored, so the sound only plays on a client level.
		if (!level.getRawLevel().isClientSide)
			return;
		DrillSound.tick(this.spec, level.getAbsoluteOrigin());
	}

	/**
	 * Sync the running flag to the client only when it actually changes; the renderer and the
	 * sound loop read it there.
	 */
	private static void setRunning(IMultiblockContext<MagiculeDrillState> context, MagiculeDrillState state, boolean running) {
		if (state.running == running)
			return;
		state.running = running;
		context.markDirtyAndSync();
	}

	/** Whether at least one output slot can still take an ore. */
	private static boolean hasRoomForOutput(MagiculeDrillState state) {
		for (int i = 0; i < state.output.getSlots(); i++) {
			ItemStack slot = state.output.getStackInSlot(i);
			if (slot.isEmpty() || slot.getCount() < slot.getMaxStackSize())
				return true;
		}
		return false;
	}

	/**
	 * An empty roll counts as delivered, so all-zero weights still reset progress and draw down
	 * the reserve. Rolled stacks hold a single item, so each slot takes all of it or none.
	 */
	private static boolean give(MagiculeDrillState state, ItemStack stack) {
		if (stack.isEmpty())
			return true;
		ItemStack leftover = stack;
		for (int i = 0; i < state.output.getSlots() && !leftover.isEmpty(); i++)
			leftover = state.output.insertItem(i, leftover, false);
		return leftover.isEmpty();
	}

	/**
	 * Roll one ore from the configured weights: plain magic ore, deepslate magic ore or a magic ore
	 * shard. Returns an empty stack if every weight is zero.
	 */
	private static ItemStack rollOre(RandomSource random) {
		// Negative weights are treated as zero.
		final int ore = Math.max(0, InfuserConfig.drillOreWeight);
		final int deepslate = Math.max(0, InfuserConfig.drillDeepslateWeight);
		final int shard = Math.max(0, InfuserConfig.drillShardWeight);
		final int total = ore + deepslate + shard;
		if (total <= 0)
			return ItemStack.EMPTY;

		// For example, weights 6, 3 and 1 give a total of 10. Picks 0–5 are plain ore, 6–8
		// deepslate and 9 a shard.
		final int pick = random.nextInt(total);
		final String id =
				pick < ore ? "tensura:magic_ore"
						: pick < ore + deepslate ? "tensura:deepslate_magic_ore"
						: "tensura:magic_ore_shard";
		return stackOf(id);
	}

	/**
	 * An unparseable or unregistered id yields an empty stack, which give treats as delivered.
	 */
	private static ItemStack stackOf(String id) {
		ResourceLocation location = ResourceLocation.tryParse(id);
		if (location != null && BuiltInRegistries.ITEM.containsKey(location))
			return new ItemStack(BuiltInRegistries.ITEM.get(location));
		return ItemStack.EMPTY;
	}

	// ---- capabilities and I/O ------------------------------------------------------------

	@Override
	public void registerCapabilities(IMultiblockComponent.CapabilityRegistrar<MagiculeDrillState> registrar) {
		// Energy can enter through any block of the multiblock, but never leaves through a
		// capability.
		registrar.registerEverywhere(Capabilities.EnergyStorage.BLOCK,
				state -> new IntakeOnlyEnergy(state.energy));
		registrar.registerEverywhere(Capabilities.ItemHandler.BLOCK, MagiculeDrillLogic::outputView);
	}

	/**
	 * Wrapper that keeps the energy capability input-only: it accepts power but never gives any
	 * back out.
	 */
	private record IntakeOnlyEnergy(IEnergyStorage backing)
			implements IEnergyStorage {
		@Override
		public int receiveEnergy(int toReceive, boolean simulate) {
			return this.backing.receiveEnergy(toReceive, simulate);
		}

		@Override
		public int extractEnergy(int toExtract, boolean simulate) {
			return 0;
		}

		@Override
		public int getEnergyStored() {
			return this.backing.getEnergyStored();
		}

		@Override
		public int getMaxEnergyStored() {
			return this.backing.getMaxEnergyStored();
		}

		@Override
		public boolean canExtract() {
			return false;
		}

		@Override
		public boolean canReceive() {
			return true;
		}
	}

	/**
	 * Push finished ores from the output slots into every inventory next to the item port.
	 */
	private void pushOutput(IMultiblockContext<MagiculeDrillState> context) {
		final MagiculeDrillState state = context.getState();
		final IMultiblockLevel level = context.getLevel();

		// The port is given relative to the spec's layout, so it is converted to a world position
		// before looking at its neighbours.
		final BlockPos chute = level.toAbsolute(this.spec.relative(this.spec.itemPort()));
		for (Direction side : Direction.values()) {
			final BlockPos neighbour = chute.relative(side);
			IItemHandler target = level.getRawLevel().getCapability(
					Capabilities.ItemHandler.BLOCK, neighbour, side.getOpposite());
			if (target == null)
				continue;
			for (int slot = 0; slot < state.output.getSlots(); slot++) {
				ItemStack held = state.output.getStackInSlot(slot);
				if (held.isEmpty())
					continue;
				// Insert a copy and replace the slot only when the count changed, so a target that
				// takes nothing leaves the slot untouched.
				ItemStack leftover = ItemHandlerHelper.insertItem(target, held.copy(), false);
				if (leftover.getCount() != held.getCount()) {
					state.output.setStackInSlot(slot, leftover);
					context.markMasterDirty();
				}
			}
		}
	}

	/**
	 * Read-only item view: machines can be pulled from, never inserted into. Without this a hopper
	 * stuffing items into the output slots could stop mining for the whole multiblock.
	 */
	private static IItemHandler outputView(MagiculeDrillState state) {
		// Extraction passes through to every output slot; only insertion is blocked.
		return new RangedWrapper(state.output, 0, state.output.getSlots()) {
			@Override
			public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
				return stack; // automation never feeds the miner; output is drained, not looped
			}
		};
	}

	/** Drops whatever is still held in the output slots. */
	@Override
	public void dropExtraItems(MagiculeDrillState state, Consumer<ItemStack> drop) {
		for (int i = 0; i < state.output.getSlots(); i++) {
			ItemStack held = state.output.getStackInSlot(i);
			if (!held.isEmpty())
				drop.accept(held);
		}
	}
}
