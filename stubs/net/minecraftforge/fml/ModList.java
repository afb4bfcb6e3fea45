// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.fml;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList LIST = new ModList();
	private final Map<String, ModFileInfo> files = new HashMap<>();

	public static ModList get() {
		return LIST;
	}

	public ModFileInfo getModFileById(String modId) {
		// Creates an empty entry for any id, unlike Forge, which returns null for a mod it did not
		// load.
		return files.computeIfAbsent(modId, id -> new ModFileInfo());
	}

	public static class ModFileInfo {
		private final ModFile file = new ModFile();

		public ModFile getFile() {
			return file;
		}
	}

	public static class ModFile {
		private final ModFileScanData scanResult = new ModFileScanData();

		public ModFileScanData getScanResult() {
			return scanResult;
		}
	}
}
