// Stand-in for brigadier's Suggestions.
package com.mojang.brigadier.suggestion;
public record Suggestions(java.util.List<String> getList) {}
