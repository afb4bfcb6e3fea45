// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.entity.player;

import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	/**
	 * Takes only the world, unlike the game's constructor, which also needs the server, a
	 * GameProfile and an interaction manager.
	 */
	public ServerPlayerEntity(ServerWorld world) {
		super(world);
	}
}
