// Stand-in for Minecraft's world.chunk.WorldChunk (class_2818).
package net.minecraft;

public record class_2818(class_1937 world, int x, int z) {
}
