package com.jalvarix.viewcore.util;

import android.content.res.Resources;

import com.jalvarix.viewcore.model.ModelData;
import com.jalvarix.viewcore.model.TexCoord;
import com.jalvarix.viewcore.model.Vertex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Reads a Wavefront OBJ asset: "v x y z", "vt u v" and triangle faces "f v/vt v/vt v/vt" (1-based). */
public class ObjLoader {
    public static ModelData load(Resources resources, String filename) {
        List<Vertex> vertices = new ArrayList<Vertex>();
        List<TexCoord> texCoords = new ArrayList<TexCoord>();
        List<Integer> vertexIndices = new ArrayList<Integer>();
        List<Integer> texIndices = new ArrayList<Integer>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(resources.getAssets().open(filename)))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] parts = line.trim().split("\\s+");
                if (parts[0].equals("v")) {
                    vertices.add(new Vertex(Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3])));
                } else if (parts[0].equals("vt")) {
                    texCoords.add(new TexCoord(Float.parseFloat(parts[1]), Float.parseFloat(parts[2])));
                } else if (parts[0].equals("f")) {
                    for (int i = 1; i < 4; i++) {
                        String[] corner = parts[i].split("/");
                        vertexIndices.add(Integer.parseInt(corner[0]) - 1);
                        texIndices.add(Integer.parseInt(corner[1]) - 1);
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + filename, e);
        }
        return new ModelData(vertices.toArray(new Vertex[0]), texCoords.toArray(new TexCoord[0]),
                toArray(vertexIndices), toArray(texIndices));
    }

    private static int[] toArray(List<Integer> list) {
        int[] array = new int[list.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
        return array;
    }
}
