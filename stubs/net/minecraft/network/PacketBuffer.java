// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.nbt.CompoundNBT;

public class PacketBuffer {
	/**
	 * Queues objects rather than bytes, unlike the game's ByteBuf wrapper; reads take them back in
	 * the order they were written.
	 */
	private final Queue<Object> written = new ArrayDeque<>();

	public void writeInt(int value) {
		written.add(value);
	}

	public int readInt() {
		return (Integer) written.remove();
	}

	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		written.add(nbt);
		return this;
	}

	public CompoundNBT func_150793_b() {
		return (CompoundNBT) written.remove();
	}
}
