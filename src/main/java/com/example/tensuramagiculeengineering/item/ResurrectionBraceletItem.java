/*
 * Defines a bracelet item whose tooltip depends on a flag fixed when the item is constructed. The
 * charged instance shows a light-purple description and the other a gray one, and both then add
 * the same dark-gray line.
 */
package com.example.tensuramagiculeengineering.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/**
 * A resurrection bracelet. The charged variant is the infused one; the other is empty.
 */
public class ResurrectionBraceletItem extends Item {

    /**
     * The flag is set once per item instance, so charged and uncharged bracelets are separate
     * items rather than data stored on a stack.
     */
    private final boolean charged;

    public ResurrectionBraceletItem(Properties properties, boolean charged) {
        super(properties);
        this.charged = charged;
    }

    public boolean isCharged() {
        return charged;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The parent's lines come first, so the two lines added here always follow them.
        super.appendHoverText(stack, context, tooltip, flag);
        tooltip.add(Component.translatable(charged
                        ? "item.tensura_magicule_engineering.infused_resurrection_bracelet.desc"
                        : "item.tensura_magicule_engineering.resurrection_bracelet.desc")
                .withStyle(charged ? ChatFormatting.LIGHT_PURPLE : ChatFormatting.GRAY));
        tooltip.add(Component.translatable("item.tensura_magicule_engineering.resurrection_bracelet.where")
                .withStyle(ChatFormatting.DARK_GRAY));
    }
}
