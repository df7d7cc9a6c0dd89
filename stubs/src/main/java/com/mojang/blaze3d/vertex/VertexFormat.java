// Stand-in for Blaze3D's vertex layout (com.mojang.blaze3d.vertex.VertexFormat): a name only.
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {}
