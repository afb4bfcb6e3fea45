// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.world.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.storage.DimensionSavedDataManager;

public class ServerWorld extends World {
	/**
	 * Starts empty and never touches disk, unlike the game, which loads and saves this data with
	 * the world.
	 */
	private final DimensionSavedDataManager savedData = new DimensionSavedDataManager();

	public ServerWorld(MinecraftServer server) {
		super(server, false);
	}

	public DimensionSavedDataManager func_217481_x() {
		return savedData;
	}
}
