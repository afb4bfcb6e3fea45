// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
	private final Map<Integer, Consumer<PacketBuffer>> receivers = new HashMap<>();

	public <T> void registerMessage(int index, Class<T> type, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> handler) {
		if (receivers.putIfAbsent(index, buffer -> handler.accept(decoder.apply(buffer), NetworkEvent.Context::new)) != null)
			throw new IllegalArgumentException("message index " + index + " is taken");
		encoders.put(type, (message, buffer) -> {
			buffer.writeInt(index);
			encoder.accept(type.cast(message), buffer);
		});
	}

	// One process plays both sides: the message is encoded for the target player, then decoded and handled as received.
	public void send(PacketDistributor.PacketTarget target, Object message) {
		// Asks for the target but then delivers regardless of who it is, unlike Forge, which sends
		// only to that player's connection.
		target.target.get();
		PacketBuffer buffer = new PacketBuffer();
		encoders.get(message.getClass()).accept(message, buffer);
		receivers.get(buffer.readInt()).accept(buffer);
	}
}
