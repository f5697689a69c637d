// Stand-in for Minecraft's client.font.TextRenderer (class_327).
package net.minecraft;

public class class_327 {
}
