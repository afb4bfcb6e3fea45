/*
 * Starts the mod once against the stub loader and checks four things: sound registration, element
 * discovery and callback order, the scope of saved variables, and their sync to a client. The
 * tests share static state: the calls log, the mod, and both event buses. Only one test posts the
 * setup and server-start events, which keeps the calls log exact.
 */
package net.mcreator.mythsmusicplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.asm.Type;

import net.mcreator.mythsmusicplus.MythsMusicPlusVariables.MapVariables;
import net.mcreator.mythsmusicplus.MythsMusicPlusVariables.WorldVariables;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;

public class MythsMusicPlusTest {
	/**
	 * Every element callback appends here, so the list shows the order in which the mod made the
	 * calls.
	 */
	static final List<String> calls = new ArrayList<>();
	static final Block block = new Block();
	static final Item item = new Item();
	static final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
	/**
	 * Built without a server and flagged as client; since it is not a ServerWorld, both get
	 * methods return their client copies for it.
	 */
	static final World client = new World(null, true);
	static MythsMusicPlus mod;

	/**
	 * Has sort order 2 but is tagged first in the scan, so the expected list shows that elements
	 * follow sort order, not scan order.
	 */
	public static class Late extends MythsMusicPlusElements.ModElement {
		public Late(MythsMusicPlusElements elements) {
			super(elements, 2);
		}

		@Override
		public void initElements() {
			calls.add("initElements 2");
			elements.blocks.add(() -> block);
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			calls.add("init 2");
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			calls.add("serverLoad 2");
		}
	}

	public static class Early extends MythsMusicPlusElements.ModElement {
		public Early(MythsMusicPlusElements elements) {
			super(elements, 1);
		}

		@Override
		public void initElements() {
			calls.add("initElements 1");
			elements.items.add(() -> item);
		}

		@Override
		public void init(FMLCommonSetupEvent event) {
			calls.add("init 1");
		}

		@Override
		public void serverLoad(FMLServerStartingEvent event) {
			calls.add("serverLoad 1");
		}
	}

	/**
	 * Inherits Early's sort order and has its own Tag entry; the test expects no element for it.
	 */
	public static class Extended extends Early {
		public Extended(MythsMusicPlusElements elements) {
			super(elements);
		}
	}

	/**
	 * Its constructor is package-private, not public; the test expects no element from it either.
	 */
	public static class NoConstructor extends MythsMusicPlusElements.ModElement {
		NoConstructor(MythsMusicPlusElements elements) {
			super(elements, 0);
		}
	}

	@BeforeClass
	public static void startMod() {
		Set<AnnotationData> scan = ModList.get().getModFileById("mythsmusicplus").getFile().getScanResult().getAnnotations();
		Type tag = Type.getType(MythsMusicPlusElements.ModElement.Tag.class);
		scan.add(new AnnotationData(tag, Type.getType(Late.class)));
		// An entry under an annotation other than Tag, placed ahead of Early's Tag entry; Early
		// must still appear exactly once.
		scan.add(new AnnotationData(Type.getType(Test.class), Type.getType(Early.class)));
		scan.add(new AnnotationData(tag, Type.getType(Early.class)));
		scan.add(new AnnotationData(tag, Type.getType(Extended.class)));
		scan.add(new AnnotationData(tag, Type.getType(NoConstructor.class)));
		// A second Tag entry for Late. AnnotationData does not override equals, so the set keeps
		// both entries, and the test still expects Late only once.
		scan.add(new AnnotationData(tag, Type.getType(Late.class)));
		// Built only after the scan data is filled, because the elements are collected while the
		// mod is being constructed.
		mod = new MythsMusicPlus();
	}

	@Test
	public void registersEverySoundUnderItsOwnId() {
		RegistryEvent.Register<SoundEvent> event = new RegistryEvent.Register<>(SoundEvent.class);
		modBus.post(event);
		// Every name must have been set through setRegistryName, because the stub's constructor
		// drops its argument; a sound without a name makes toString throw here.
		Set<String> ids = event.getRegistry().getValues().stream().map(sound -> sound.getRegistryName().toString()).collect(Collectors.toSet());
		// The list and the name set both count 54, which means no two sounds share a name.
		assertEquals(54, event.getRegistry().getValues().size());
		assertEquals(54, ids.size());
		assertTrue(ids.stream().allMatch(id -> id.startsWith("mythsmusicplus:")));
	}

	@Test
	public void loadsTaggedElementsInSortOrderUpToABrokenOne() {
		// Compares the classes exactly, so a second Late, an Extended or a NoConstructor element
		// would all fail it.
		assertEquals(Arrays.asList(Early.class, Late.class), mod.elements.getElements().stream().map(Object::getClass).collect(Collectors.toList()));
		RegistryEvent.Register<Block> blocks = new RegistryEvent.Register<>(Block.class);
		RegistryEvent.Register<Item> items = new RegistryEvent.Register<>(Item.class);
		modBus.post(blocks);
		modBus.post(items);
		// initElements ran during construction, so the suppliers each element added are already in
		// the lists these events read.
		assertEquals(Arrays.asList(block), new ArrayList<>(blocks.getRegistry().getValues()));
		assertEquals(Arrays.asList(item), new ArrayList<>(items.getRegistry().getValues()));
		modBus.post(new FMLCommonSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		// The initElements entries come first because they ran when startMod built the mod; init
		// and serverLoad then follow element order on each bus.
		assertEquals(Arrays.asList("initElements 1", "initElements 2", "init 1", "init 2", "serverLoad 1", "serverLoad 2"), calls);
	}

	@Test
	public void keepsMapDataPerSaveAndWorldDataPerDimension() {
		MinecraftServer server = new MinecraftServer();
		ServerWorld overworld = server.func_71218_a(DimensionType.field_223227_a_), nether = server.func_71218_a(DimensionType.field_223228_b_);
		// Map data is looked up through the overworld even from the nether, so both calls return
		// one object.
		assertSame(MapVariables.get(overworld), MapVariables.get(nether));
		// World data comes from each world's own manager.
		assertNotSame(WorldVariables.get(overworld), WorldVariables.get(nether));
	}

	@Test
	public void syncsSavedDataToThePlayer() {
		MinecraftServer server = new MinecraftServer();
		ServerPlayerEntity player = new ServerPlayerEntity(server.func_71218_a(DimensionType.field_223227_a_));
		Object map = MapVariables.get(client), world = WorldVariables.get(client);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		// Java evaluates the first argument before the assignment, so this compares the old copy
		// with the new one and leaves map holding the new one.
		assertNotSame(map, map = MapVariables.get(client));
		assertNotSame(world, world = WorldVariables.get(client));
		// A login by a plain PlayerEntity, not a ServerPlayerEntity, must leave both client copies
		// untouched.
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(new PlayerEntity(client)));
		assertSame(map, MapVariables.get(client));
		assertSame(world, WorldVariables.get(client));
		// After a dimension change only the world data is expected to be replaced; the map copy
		// must stay the same object.
		player.field_70170_p = server.func_71218_a(DimensionType.field_223228_b_);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
		assertSame(map, MapVariables.get(client));
		assertNotSame(world, WorldVariables.get(client));
	}
}
