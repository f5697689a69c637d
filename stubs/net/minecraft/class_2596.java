// Stand-in for Minecraft's network.packet.Packet (class_2596).
package net.minecraft;

public interface class_2596 {
}
