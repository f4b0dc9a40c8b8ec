/*
 * Binds the shared machine block to the infuser's block entity factory, with a machine-sound pitch
 * of 1.0.
 */
package com.example.tensuramagiculeengineering.block;

/** The Magicule Infuser. */
public class MagiculeInfuserBlock extends MagiculeMachineBlock {

    public MagiculeInfuserBlock(Properties properties) { super(properties, 1.0f, MagiculeInfuserBlockEntity::new); }
}
