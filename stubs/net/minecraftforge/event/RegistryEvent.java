// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
	public static class Register<T> extends RegistryEvent {
		private final Class<?> type;
		private final List<T> values = new ArrayList<>();

		public Register(Class<?> type) {
			this.type = type;
		}

		public Class<?> getGenericType() {
			return type;
		}

		public IForgeRegistry<T> getRegistry() {
			// Each call wraps the same list, so values registered through one view show in later
			// ones. Nothing is checked, unlike the game's registry, which rejects an object that
			// has no registry name.
			return new IForgeRegistry<T>() {
				public void register(T value) {
					values.add(value);
				}

				public Collection<T> getValues() {
					return values;
				}
			};
		}
	}
}
