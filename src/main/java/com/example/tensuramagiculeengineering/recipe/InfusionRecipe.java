/*
 * One infusion recipe: input item id and count, magicule cost, time, and output item id and count,
 * with checks against a stack and a factory for the output.
 */
package com.example.tensuramagiculeengineering.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** One entry of {@code recipes.json}. */
public record InfusionRecipe(String id, String inputItem, int inputCount, double magicule, int time,
                             String outputItem, int outputCount) {

    /**
     * Needs at least inputCount; a larger stack also matches.
     */
    public boolean matches(ItemStack stack) { return matchesItem(stack) && stack.getCount() >= inputCount; }

    public boolean matchesItem(ItemStack stack) {
        return !stack.isEmpty() && BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals(inputItem);
    }

    /**
     * Builds a fresh stack on each call; parse throws on a malformed id.
     */
    public ItemStack result() { return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(outputItem)), outputCount); }
}
