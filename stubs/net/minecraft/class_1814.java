// Stand-in for Minecraft's util.Rarity (class_1814).
package net.minecraft;

public enum class_1814 {
	field_8903
}
