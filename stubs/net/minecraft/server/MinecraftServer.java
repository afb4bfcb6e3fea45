// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

/**
 * Unlike the game's MinecraftServer, which is abstract, this stub can be constructed directly.
 */
public class MinecraftServer {
	private final Map<DimensionType, ServerWorld> worlds = new HashMap<>();

	public ServerWorld func_71218_a(DimensionType dimension) {
		return worlds.computeIfAbsent(dimension, key -> new ServerWorld(this));
	}
}
