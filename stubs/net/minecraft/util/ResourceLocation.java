// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.util;

public class ResourceLocation {
	private final String id;

	/**
	 * No character check here, unlike the game, which throws for an invalid namespace or path.
	 */
	public ResourceLocation(String namespace, String path) {
		id = namespace + ":" + path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation && id.equals(other.toString());
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	@Override
	public String toString() {
		return id;
	}
}
