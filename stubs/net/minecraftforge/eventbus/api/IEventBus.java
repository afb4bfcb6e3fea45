// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.eventbus.api;

/**
 * Offers only register and post, while Forge's IEventBus also has addListener and unregister.
 */
public interface IEventBus {
	void register(Object target);

	void post(Event event);
}
