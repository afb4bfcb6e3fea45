/*
 * Holds the mod's saved variables at two scopes, and the message that copies them to a client. On
 * a server world, get asks a saved-data manager for the object by its name and passes the
 * no-argument constructor in case none exists yet. On any other world it returns a static client
 * copy, which the sync message's handler replaces. Map variables are always looked up through the
 * overworld, so every dimension gets one shared object, while world variables come from each
 * dimension's own manager. The message writes a type number and then the data's NBT, and its
 * decoding constructor builds a fresh object of the matching type and reads that NBT into it.
 */
package net.mcreator.mythsmusicplus;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.fml.network.NetworkEvent;

public class MythsMusicPlusVariables {
	/**
	 * Kept once per dimension. The mod defines no variables yet, so read and write carry nothing.
	 */
	public static class WorldVariables extends WorldSavedData {
		public static final String DATA_NAME = "mythsmusicplus_worldvars";
		/**
		 * Starts as an empty object, so client code can read it before any sync arrives.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public WorldVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			return nbt;
		}

		public static WorldVariables get(World world) {
			if (world instanceof ServerWorld)
				return ((ServerWorld) world).func_217481_x().func_215752_a(WorldVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Kept once per save, in the overworld's saved data, whichever dimension asks.
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "mythsmusicplus_mapvars";
		static MapVariables clientSide = new MapVariables();

		public MapVariables() {
			super(DATA_NAME);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			return nbt;
		}

		public static MapVariables get(World world) {
			if (world instanceof ServerWorld)
				return world.func_73046_m().func_71218_a(DimensionType.field_223227_a_).func_217481_x().func_215752_a(MapVariables::new, DATA_NAME);
			return clientSide;
		}
	}

	/**
	 * Type 0 carries MapVariables and type 1 WorldVariables; the receiver makes the data its client copy.
	 */
	public static class WorldSavedDataSyncMessage {
		public final int type;
		public final WorldSavedData data;

		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			type = buffer.readInt();
			// Any type other than 0 is read as world variables, so the sender must use exactly 0
			// for map data.
			data = type == 0 ? new MapVariables() : new WorldVariables();
			data.func_76184_a(buffer.func_150793_b());
		}

		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (message.type == 0)
					MapVariables.clientSide = (MapVariables) message.data;
				else
					WorldVariables.clientSide = (WorldVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}
}
