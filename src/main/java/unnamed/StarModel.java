package unnamed;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads a mesh from a binary asset, read big-endian, into flat unindexed arrays. A failed read is
 * only printed, which leaves the arrays null or partly filled.
 */
public final class StarModel {
    public float[] normals;
    public float[] uvs;
    public float[] vertices;

    public StarModel(Context context) {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        try (DataInputStream openRawResource = new DataInputStream(context.getAssets().open("models/star.binobj"))) {
            // Positions, texture coordinates and normals, each preceded by its count.
            int readInt = openRawResource.readInt();
            for (int i = 0; i < readInt; i++) {
                arrayList.add(Float.valueOf(openRawResource.readFloat()));
            }
            // The second block holds texture coordinates and goes to arrayList3. The third block
            // holds normals and goes to arrayList2.
            int readInt2 = openRawResource.readInt();
            for (int i2 = 0; i2 < readInt2; i2++) {
                arrayList3.add(Float.valueOf(openRawResource.readFloat()));
            }
            int readInt3 = openRawResource.readInt();
            for (int i3 = 0; i3 < readInt3; i3++) {
                arrayList2.add(Float.valueOf(openRawResource.readFloat()));
            }
            // Each vertex is a triple of indices: position, texture coordinate, normal.
            int readInt4 = openRawResource.readInt();
            // Positions and normals take three floats per vertex and texture coordinates two, so
            // 100 vertices give arrays of 300, 200 and 300.
            this.normals = new float[readInt4 * 3];
            this.uvs = new float[readInt4 * 2];
            this.vertices = new float[readInt4 * 3];
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            for (int i7 = 0; i7 < readInt4; i7++) {
                // File indices are zero-based and are scaled by the component count, so index 4
                // reads position floats 12 to 14. An out-of-range index throws
                // IndexOutOfBoundsException, which is not caught.
                int readInt5 = openRawResource.readInt() * 3;
                int i8 = i6 + 1;
                this.vertices[i6] = ((Float) arrayList.get(readInt5)).floatValue();
                int i9 = i8 + 1;
                this.vertices[i8] = ((Float) arrayList.get(readInt5 + 1)).floatValue();
                i6 = i9 + 1;
                this.vertices[i9] = ((Float) arrayList.get(readInt5 + 2)).floatValue();
                int readInt7 = openRawResource.readInt() * 2;
                int i11 = i4 + 1;
                this.uvs[i4] = ((Float) arrayList3.get(readInt7)).floatValue();
                i4 = i11 + 1;
                // The V coordinate is flipped, so 0.25 in the file becomes 0.75.
                this.uvs[i11] = 1.0f - ((Float) arrayList3.get(readInt7 + 1)).floatValue();
                int readInt6 = openRawResource.readInt() * 3;
                int i12 = i5 + 1;
                this.normals[i5] = ((Float) arrayList2.get(readInt6)).floatValue();
                int i13 = i12 + 1;
                this.normals[i12] = ((Float) arrayList2.get(readInt6 + 1)).floatValue();
                i5 = i13 + 1;
                this.normals[i13] = ((Float) arrayList2.get(readInt6 + 2)).floatValue();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
