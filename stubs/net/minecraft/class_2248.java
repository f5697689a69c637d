// Stand-in for Minecraft's block.Block (class_2248): every block placed is a solid full cube.
package net.minecraft;

public record class_2248(String name) {
}
