// Stand-in of Minecraft Forge 1.15.2, not the game.
package net.minecraft.entity;

public class EntityType<T> {
}
