package com.example.tensuramagiculeengineering.recipe;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * One entry of {@code recipes.json}: {@code inputCount} of {@code inputItem} and {@code magicule}
 * from the infuser's buffer become {@code outputCount} of {@code outputItem} after {@code time} ticks.
 */
public record InfusionRecipe(String id, String inputItem, int inputCount, double magicule, int time,
                             String outputItem, int outputCount) {

    /** The input item, at least {@link #inputCount} of it. */
    public boolean matches(ItemStack stack) {
        return matchesItem(stack) && stack.getCount() >= inputCount;
    }

    /** The input item, any count. */
    public boolean matchesItem(ItemStack stack) {
        return !stack.isEmpty() && BuiltInRegistries.ITEM.getKey(stack.getItem()).toString().equals(inputItem);
    }

    /** A fresh stack of what the recipe makes. */
    public ItemStack result() {
        return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(outputItem)), outputCount);
    }
}
