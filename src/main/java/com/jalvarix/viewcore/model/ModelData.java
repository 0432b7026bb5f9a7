package com.jalvarix.viewcore.model;

/** A mesh read from an OBJ file: vertices, texture coordinates and the triangle corners indexing them. */
public class ModelData {
    private final Vertex[] vertices;
    private final TexCoord[] texCoords;
    private final int[] vertexIndices;
    private final int[] texCoordIndices;

    public ModelData(Vertex[] vertices, TexCoord[] texCoords, int[] vertexIndices, int[] texCoordIndices) {
        this.vertices = vertices;
        this.texCoords = texCoords;
        this.vertexIndices = vertexIndices;
        this.texCoordIndices = texCoordIndices;
    }

    public Vertex[] getVertices() {
        return vertices;
    }

    public TexCoord[] getTexCoords() {
        return texCoords;
    }

    public int[] getVertexIndices() {
        return vertexIndices;
    }

    public int[] getTexCoordIndices() {
        return texCoordIndices;
    }
}
