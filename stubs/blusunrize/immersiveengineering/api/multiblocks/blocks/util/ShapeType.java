// Stand-in for Immersive Engineering's ShapeType.
package blusunrize.immersiveengineering.api.multiblocks.blocks.util;
public enum ShapeType { COLLISION, SELECTION }
