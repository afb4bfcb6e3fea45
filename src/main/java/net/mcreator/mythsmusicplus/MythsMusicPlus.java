/*
 * Acts as the mod's entry point and hands each loader event on to the element set it builds first.
 * The constructor subscribes this object to the mod event bus and an anonymous object to the Forge
 * event bus. Setup and server start call every element's hook in the order getElements returns.
 * Sound registration goes to the element set whole, while blocks, items, biomes and entity types
 * come from its supplier lists and are registered one at a time.
 */
package net.mcreator.mythsmusicplus;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("mythsmusicplus")
public class MythsMusicPlus {
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both acceptance checks compare the other side's version string with "1" exactly, so any
	 * other version is refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("mythsmusicplus", "mythsmusicplus"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public final MythsMusicPlusElements elements;

	public MythsMusicPlus() {
		elements = new MythsMusicPlusElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		// Server start arrives on the Forge bus rather than the mod bus, so its listener is
		// registered there; it reaches the elements through the mod object.
		MinecraftForge.EVENT_BUS.register(new Object() {
			@SubscribeEvent
			public void serverLoad(FMLServerStartingEvent event) {
				elements.getElements().forEach(element -> element.serverLoad(event));
			}
		});
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		elements.registerSounds(event);
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		register(event, elements.getBlocks());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		register(event, elements.getItems());
	}

	@SubscribeEvent
	public void registerBiomes(RegistryEvent.Register<Biome> event) {
		register(event, elements.getBiomes());
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		register(event, elements.getEntities());
	}

	/**
	 * Each supplier is asked for its value only here, while the registry event is being handled;
	 * an empty list registers nothing.
	 */
	private static <T> void register(RegistryEvent.Register<T> event, List<Supplier<T>> values) {
		values.forEach(value -> event.getRegistry().register(value.get()));
	}
}
