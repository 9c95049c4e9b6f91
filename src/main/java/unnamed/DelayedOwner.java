package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Owner of a painting's bitmap. Its handler's thread restores saved regions: a SegmentTree made
 * from a region's pixels keeps the region (store) and its raw-deflated pixel file (source).
 */
public class DelayedOwner {
    public final Handler handler;
    public final Bitmap bitmap;
    /** GL state of the renderer that draws this owner (see TaskRunnable4 kind 26). */
    public java.util.Map<Object, ShaderProgram> programs;
    public Playlist playlist;
    public PlaylistListener defaultListener;
    public float fadeIn;
    public float fadeOut;
    public final float[] matrix = new float[16];
    public Texture blur;
    public Texture blitTexture;
    public Texture mask;
    public Texture texture;
    public int maskTextureId;
    public int fadeTexture;
    public java.nio.FloatBuffer vertices;
    public java.nio.FloatBuffer texCoords;

    public int getTextureId() {
        return texture == null ? 0 : texture.getTextureId();
    }

    /** The mask texture id. */
    public int getTexture() {
        return maskTextureId;
    }

    /** Draws textureId masked by maskId through the "mask" program of overlay at alpha. */
    public void drawTexture(int textureId, int maskId, Texture overlay, float alpha) {
        ShaderProgram program = programs.get("mask");
        if (program == null || textureId == 0) {
            return;
        }
        android.opengl.GLES20.glUseProgram(program.id);
        android.opengl.GLES20.glUniformMatrix4fv(program.uniform("mvpMatrix"), 1, false, java.nio.FloatBuffer.wrap(matrix));
        android.opengl.GLES20.glUniform1f(program.uniform("alpha"), alpha);
        android.opengl.GLES20.glActiveTexture(android.opengl.GLES20.GL_TEXTURE0);
        android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, textureId);
        android.opengl.GLES20.glActiveTexture(android.opengl.GLES20.GL_TEXTURE1);
        android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, maskId);
        android.opengl.GLES20.glActiveTexture(android.opengl.GLES20.GL_TEXTURE2);
        android.opengl.GLES20.glBindTexture(android.opengl.GLES20.GL_TEXTURE_2D, overlay.getTextureId());
        android.opengl.GLES20.glVertexAttribPointer(0, 2, android.opengl.GLES20.GL_FLOAT, false, 8, vertices);
        android.opengl.GLES20.glEnableVertexAttribArray(0);
        android.opengl.GLES20.glVertexAttribPointer(1, 2, android.opengl.GLES20.GL_FLOAT, false, 8, texCoords);
        android.opengl.GLES20.glEnableVertexAttribArray(1);
        android.opengl.GLES20.glDrawArrays(android.opengl.GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    public DelayedOwner(Handler handler, Bitmap bitmap) {
        this.handler = handler;
        this.bitmap = bitmap;
    }

    /** Saves the region's pixels (an undo step) for a later restore. */
    public SegmentTree save(RectF region) {
        int width = (int) region.width();
        int height = (int) region.height();
        int[] colors = new int[width * height];
        bitmap.getPixels(colors, 0, width, (int) region.left, (int) region.top, width, height);
        Bitmap part = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        part.copyPixelsToBuffer(pixels);
        part.recycle();
        pixels.rewind();
        return new SegmentTree(pixels, region);
    }

    /** Restores the saved region on the handler's thread; callable from any thread. */
    public void restore(SegmentTree saved) {
        new DelayedCallback(this, saved, 1).run();
    }

    /** Draws the saved region back into the bitmap; deleteFile drops the saved file after. */
    public void process(SegmentTree saved, boolean deleteFile) {
        RectF rect = (RectF) saved.store;
        File file = (File) saved.source;
        int width = (int) rect.width();
        int height = (int) rect.height();
        ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
        try (InputStream in = new InflaterInputStream(new FileInputStream(file), new Inflater(true))) {
            in.readNBytes(pixels.array(), 0, pixels.capacity());
        } catch (Exception e) {
            DebugLog.logException(e);
            return;
        }
        Bitmap region = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        region.copyPixelsFromBuffer(pixels);
        int[] colors = new int[width * height];
        region.getPixels(colors, 0, width, 0, 0, width, height);
        bitmap.setPixels(colors, 0, width, (int) rect.left, (int) rect.top, width, height);
        region.recycle();
        if (deleteFile) {
            file.delete();
        }
    }
}
