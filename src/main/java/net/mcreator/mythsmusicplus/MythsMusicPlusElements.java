/*
 * Collects and initialises the mod's elements and shared registration data. The constructor fills
 * a static sound map, scans the mod file's annotation data for classes tagged with ModElement.Tag,
 * builds each one with this object as its argument, sorts them by sortid, calls initElements on
 * each, registers a sync message on MythsMusicPlus.PACKET_HANDLER, and then subscribes itself to
 * the Forge event bus. The public supplier lists and their getters are shared with other code;
 * nothing in this class fills them. The two player event handlers push saved data to a player
 * through the registered message.
 */
package net.mcreator.mythsmusicplus;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class MythsMusicPlusElements {
	/**
	 * Filled only by the annotation scan in the constructor and sorted by sortid there, so later
	 * readers see elements in ascending sortid order.
	 */
	public final List<ModElement> elements = new ArrayList<>();
	/**
	 * Holding Suppliers rather than built objects lets whatever code reads these lists decide when
	 * each block, item, biome or entity type is created.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<Biome>> biomes = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static, so every instance shares one map; building a second instance puts the same keys
	 * again, and HashMap replaces the values without adding duplicates. HashMap iteration order is
	 * unspecified, so registerSounds does not follow the order of the put calls below.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public MythsMusicPlusElements() {
		// Each entry uses one ResourceLocation in namespace "mythsmusicplus" both as the map key
		// and as the SoundEvent's own name; registerSounds later reuses the key as the registry
		// name.
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexsoldierinstrumental"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexsoldierinstrumental")));
		sounds.put(new ResourceLocation("mythsmusicplus", "juicewrldlegends"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "juicewrldlegends")));
		sounds.put(new ResourceLocation("mythsmusicplus", "juicewrldluciddreams"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "juicewrldluciddreams")));
		sounds.put(new ResourceLocation("mythsmusicplus", "juicewrldrichandblind"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "juicewrldrichandblind")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexblessed"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexblessed")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexblowup"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexblowup")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexbrokendreams"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexbrokendreams")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcantlose"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcantlose")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexclimb"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexclimb")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcoldinthewater"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcoldinthewater")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcollege"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcollege")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcomeback"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcomeback")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcomingforyou"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcomingforyou")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdamngurl"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdamngurl")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdangerous"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdangerous")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdeepthoughts"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdeepthoughts")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdeepinthegame"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdeepinthegame")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdreamcatcher"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdreamcatcher")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffex100"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffex100")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexafeeling"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexafeeling")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexalive"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexalive")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexallthesethoughts"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexallthesethoughts")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexbackstage"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexbackstage")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexbadass"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexbadass")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexballer"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexballer")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexbestofme"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexbestofme")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexbrosb4hoes"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexbrosb4hoes")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcareless"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcareless")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexchance"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexchance")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcold"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcold")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexcrown"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexcrown")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdanceagain"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdanceagain")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexdestiny"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexdestiny")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexfailure"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexfailure")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexfightback"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexfightback")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexgrateful"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexgrateful")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexgraveyard"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexgraveyard")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexhope"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexhope")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexhype"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexhype")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexlife"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexlife")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexlosemymine"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexlosemymine")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexnevergiveup"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexnevergiveup")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexnumb"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexnumb")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexpartylikethe80s"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexpartylikethe80s")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexplay"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexplay")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexrip"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexrip")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexrumors"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexrumors")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexthingsaregonnagetbetter"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexthingsaregonnagetbetter")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffextornapart"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffextornapart")));
		sounds.put(new ResourceLocation("mythsmusicplus", "thescorebornforthis"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "thescorebornforthis")));
		sounds.put(new ResourceLocation("mythsmusicplus", "thescoreunstoppable"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "thescoreunstoppable")));
		sounds.put(new ResourceLocation("mythsmusicplus", "thescorerevolution"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "thescorerevolution")));
		sounds.put(new ResourceLocation("mythsmusicplus", "lilnasxoldtownroad"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "lilnasxoldtownroad")));
		sounds.put(new ResourceLocation("mythsmusicplus", "neffexnewbeginnings"),
				new SoundEvent(new ResourceLocation("mythsmusicplus", "neffexnewbeginnings")));
		try {
			// Any failure here, such as getModFileById finding no file for this id, is caught
			// below, and the scan is then abandoned.
			ModFileScanData scanResult = ModList.get().getModFileById("mythsmusicplus").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : scanResult.getAnnotations()) {
				// Annotation data holds class names rather than loaded classes, so the match is a
				// string comparison against the Tag annotation's name.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only classes whose direct superclass is ModElement are created; a tagged
					// class extending a subclass of ModElement is skipped. The constructor lookup
					// needs a public constructor whose single parameter type is exactly this
					// object's runtime class.
					if (clazz.getSuperclass() == MythsMusicPlusElements.ModElement.class)
						elements.add((MythsMusicPlusElements.ModElement) clazz.getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// An exception ends the whole loop, but elements added before it stay in the list and
			// construction goes on with sorting and initialisation.
			e.printStackTrace();
		}
		// Uses ModElement.compareTo, so sortids 3, 1, 2 end up in the order 1, 2, 3.
		Collections.sort(elements);
		// Runs after sorting, so initElements is called in ascending sortid order.
		elements.forEach(MythsMusicPlusElements.ModElement::initElements);
		// Registered after every initElements call, so this message's ID equals the number of
		// messages added before it: 0 when no element adds any.
		addNetworkMessage(MythsMusicPlusVariables.WorldSavedDataSyncMessage.class, MythsMusicPlusVariables.WorldSavedDataSyncMessage::buffer,
				MythsMusicPlusVariables.WorldSavedDataSyncMessage::new, MythsMusicPlusVariables.WorldSavedDataSyncMessage::handler);
		// Needed for the @SubscribeEvent handlers below to receive player events; registerSounds
		// carries no annotation, so a caller must pass it the sound registry event.
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Sets each SoundEvent's registry name to its map key and registers it; calling this twice for
	 * one registry would try to register the same names again.
	 */
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet()) {
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// Works only when the player's field_70170_p.field_72995_K flag is false. Map data is sent
		// with type 0 and world data with type 1, which is how the message tells the two apart.
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			WorldSavedData mapdata = MythsMusicPlusVariables.MapVariables.get(event.getPlayer().field_70170_p);
			WorldSavedData worlddata = MythsMusicPlusVariables.WorldVariables.get(event.getPlayer().field_70170_p);
			// A null result from either get call skips that message, so a player can receive one,
			// both or neither.
			if (mapdata != null)
				MythsMusicPlus.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new MythsMusicPlusVariables.WorldSavedDataSyncMessage(0, mapdata));
			if (worlddata != null)
				MythsMusicPlus.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new MythsMusicPlusVariables.WorldSavedDataSyncMessage(1, worlddata));
		}
	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Only the type 1 world data is re-sent on a dimension change; map data is sent only at
		// login.
		if (!event.getPlayer().field_70170_p.field_72995_K) {
			WorldSavedData worlddata = MythsMusicPlusVariables.WorldVariables.get(event.getPlayer().field_70170_p);
			if (worlddata != null)
				MythsMusicPlus.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new MythsMusicPlusVariables.WorldSavedDataSyncMessage(1, worlddata));
		}
	}

	/**
	 * Next ID to hand out; it starts at 0 and grows by one with each addNetworkMessage call.
	 */
	private int messageID = 0;

	/**
	 * IDs come purely from call order: the first call gets 0, the next 1, and so on. Both ends of
	 * the channel must therefore register the same messages in the same order for IDs to match.
	 */
	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		MythsMusicPlus.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Returns the live list rather than a copy, so callers can change the element list.
	 */
	public List<MythsMusicPlusElements.ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<Biome>> getBiomes() {
		return biomes;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	/**
	 * Base type for tagged elements; the constructor scan builds a subclass only if it extends
	 * this class directly and is marked with Tag.
	 */
	public static class ModElement implements Comparable<MythsMusicPlusElements.ModElement> {
		/**
		 * RUNTIME retention keeps the annotation in the class file and visible at run time.
		 */
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final MythsMusicPlusElements elements;
		/**
		 * Sort key used by compareTo; lower values are initialised first.
		 */
		protected final int sortid;

		/**
		 * Subclasses must call this from a public constructor that takes the elements object,
		 * since that is the only constructor shape the scan looks up.
		 */
		public ModElement(MythsMusicPlusElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Empty hook called once per element by the constructor, after sorting.
		 */
		public void initElements() {
		}

		/**
		 * Empty hook; nothing in this class calls it, so its caller is responsible for when it
		 * runs.
		 */
		public void init(FMLCommonSetupEvent event) {
		}

		/**
		 * Empty hook taking the server-starting event; like init, this class never calls it.
		 */
		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * The sign of the difference gives the order, for example 5 against 2 returns 3, so 2
		 * sorts first. For ids so far apart that the int subtraction wraps, the sign no longer
		 * follows their order.
		 */
		public int compareTo(MythsMusicPlusElements.ModElement other) {
			return this.sortid - other.sortid;
		}
	}
}
