/*
 * Loads the star mesh from a binary asset into flat arrays ready for drawing. Three float pools
 * come first: positions, texture coordinates and normals. Then index triples per vertex pick
 * entries from each pool, and those entries are copied out in vertex order.
 */
package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class StarModel {
    public float[] normals;
    public float[] uvs;
    public float[] vertices;

    public StarModel(Context context) {
        ArrayList positions = new ArrayList();
        ArrayList normalList = new ArrayList();
        ArrayList texCoords = new ArrayList();
        // The stream is closed by try-with-resources. On IOException the trace is printed and
        // construction still completes, so arrays not yet allocated stay null and allocated ones
        // keep zeros past the failure point.
        try (DataInputStream stream = new DataInputStream(context.getAssets().open("models/star.binobj"))) {
            // Positions, texture coordinates and normals, each preceded by its count.
            int positionCount = stream.readInt();
            // Each count is a number of floats, not of points.
            for (int i = 0; i < positionCount; i++) {
                positions.add(Float.valueOf(stream.readFloat()));
            }
            // The second block holds texture coordinates and goes to texCoords. The third block
            // holds normals and goes to normalList.
            int texCoordCount = stream.readInt();
            for (int i = 0; i < texCoordCount; i++) {
                texCoords.add(Float.valueOf(stream.readFloat()));
            }
            int normalCount = stream.readInt();
            for (int i = 0; i < normalCount; i++) {
                normalList.add(Float.valueOf(stream.readFloat()));
            }
            // Each vertex is a triple of indices: position, texture coordinate, normal.
            int vertexCount = stream.readInt();
            // Positions and normals take 3 floats per vertex, UVs 2: 36 vertices give 108, 72 and
            // 108 slots.
            this.normals = new float[vertexCount * 3];
            this.uvs = new float[vertexCount * 2];
            this.vertices = new float[vertexCount * 3];
            int uvOut = 0;
            int normalOut = 0;
            int vertexOut = 0;
            for (int vertex = 0; vertex < vertexCount; vertex++) {
                // Scaling by 3 finds the first float of the indexed point: index 4 reads pool
                // entries 12, 13 and 14. An index past the pool throws IndexOutOfBoundsException,
                // which the catch does not handle.
                int positionIndex = stream.readInt() * 3;
                // Each output cursor advances by the floats written per vertex, so all three
                // arrays stay aligned by vertex.
                int vertexYOut = vertexOut + 1;
                this.vertices[vertexOut] = ((Float) positions.get(positionIndex)).floatValue();
                int vertexZOut = vertexYOut + 1;
                this.vertices[vertexYOut] = ((Float) positions.get(positionIndex + 1)).floatValue();
                vertexOut = vertexZOut + 1;
                this.vertices[vertexZOut] = ((Float) positions.get(positionIndex + 2)).floatValue();
                int texCoordIndex = stream.readInt() * 2;
                int uvVOut = uvOut + 1;
                this.uvs[uvOut] = ((Float) texCoords.get(texCoordIndex)).floatValue();
                uvOut = uvVOut + 1;
                // V is stored flipped: 0.25 in the file becomes 0.75.
                this.uvs[uvVOut] = 1.0f - ((Float) texCoords.get(texCoordIndex + 1)).floatValue();
                int normalIndex = stream.readInt() * 3;
                int normalYOut = normalOut + 1;
                this.normals[normalOut] = ((Float) normalList.get(normalIndex)).floatValue();
                int normalZOut = normalYOut + 1;
                this.normals[normalYOut] = ((Float) normalList.get(normalIndex + 1)).floatValue();
                normalOut = normalZOut + 1;
                this.normals[normalZOut] = ((Float) normalList.get(normalIndex + 2)).floatValue();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
