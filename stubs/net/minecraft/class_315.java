// Stand-in for Minecraft's client.option.GameOptions (class_315).
package net.minecraft;

public class class_315 {
	public boolean field_1842;
}
