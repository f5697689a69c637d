// Stand-in for Fabric API's FabricGameTest: what a class of game tests implements.
package net.fabricmc.fabric.api.gametest.v1;

public interface FabricGameTest {
}
