// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

/**
 * Concrete here so tests can build a client world, while the game's World is abstract.
 */
public class World {
	public final boolean field_72995_K;
	private final MinecraftServer server;

	public World(MinecraftServer server, boolean client) {
		this.server = server;
		field_72995_K = client;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}
}
