// Example, not the game: does the loader's and the server's part so the mod can be started here.
package example;

import java.util.stream.Collectors;

import net.mcreator.mythsmusicplus.MythsMusicPlus;
import net.mcreator.mythsmusicplus.MythsMusicPlusVariables.MapVariables;
import net.mcreator.mythsmusicplus.MythsMusicPlusVariables.WorldVariables;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class LoaderExample {
	private static final World CLIENT = new World(null, true);

	public static void main(String[] args) {
		MythsMusicPlus mod = new MythsMusicPlus();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		RegistryEvent.Register<SoundEvent> sounds = new RegistryEvent.Register<>(SoundEvent.class);
		modBus.post(sounds);
		System.out.println("registered " + sounds.getRegistry().getValues().size() + " sound events: "
				+ sounds.getRegistry().getValues().stream().map(sound -> sound.getRegistryName().toString()).sorted().collect(Collectors.joining(", ")));
		modBus.post(new FMLCommonSetupEvent());
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
		System.out.println("loaded " + mod.elements.getElements().size() + " mod elements");
		MinecraftServer server = new MinecraftServer();
		ServerPlayerEntity player = new ServerPlayerEntity(server.func_71218_a(DimensionType.field_223227_a_));
		sync("player logged in to the overworld", new PlayerEvent.PlayerLoggedInEvent(player));
		player.field_70170_p = server.func_71218_a(DimensionType.field_223228_b_);
		sync("player moved to the nether", new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	private static void sync(String what, Event event) {
		MapVariables map = MapVariables.get(CLIENT);
		WorldVariables world = WorldVariables.get(CLIENT);
		MinecraftForge.EVENT_BUS.post(event);
		System.out.println(what + ": client map data replaced: " + (MapVariables.get(CLIENT) != map) + ", client world data replaced: "
				+ (WorldVariables.get(CLIENT) != world));
	}
}
