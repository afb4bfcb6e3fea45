// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraftforge.fml.network;

public class NetworkEvent {
	public static class Context {
		/**
		 * Runs the work at once on the calling thread, unlike Forge, which schedules it on the
		 * game's main thread.
		 */
		public void enqueueWork(Runnable work) {
			work.run();
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
