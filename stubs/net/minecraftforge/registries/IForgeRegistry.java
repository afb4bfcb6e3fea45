// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<T> {
	void register(T value);

	Collection<T> getValues();
}
