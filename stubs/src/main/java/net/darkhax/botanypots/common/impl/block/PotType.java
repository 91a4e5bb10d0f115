// Stand-in for Botany Pots' pot types.
package net.darkhax.botanypots.common.impl.block;

public enum PotType { BASIC, HOPPER, WAXED }
