// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.util;

public class SoundEvent {
	private ResourceLocation registryName;

	/**
	 * Ignores the name, unlike the game's SoundEvent, which keeps it; getRegistryName returns only
	 * what setRegistryName stored.
	 */
	public SoundEvent(ResourceLocation name) {
	}

	public SoundEvent setRegistryName(ResourceLocation name) {
		registryName = name;
		return this;
	}

	public ResourceLocation getRegistryName() {
		return registryName;
	}
}
