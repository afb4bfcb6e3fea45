// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class PlayerEntity {
	public World field_70170_p;

	/**
	 * Takes only a world, unlike the game's PlayerEntity, which also takes a GameProfile.
	 */
	public PlayerEntity(World world) {
		field_70170_p = world;
	}
}
