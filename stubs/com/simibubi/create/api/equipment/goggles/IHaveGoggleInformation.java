// Stand-in for Create's IHaveGoggleInformation.
package com.simibubi.create.api.equipment.goggles;
import java.util.*;
public interface IHaveGoggleInformation { default boolean addToGoggleTooltip(List<net.minecraft.network.chat.Component> t, boolean s) { return false; } }
