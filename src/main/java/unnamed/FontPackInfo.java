/*
 * Describes one font pack: name, version, font file path and size, and preview image path. These
 * are set directly or derived from a pack directory by loadFromDirectory.
 */
package unnamed;

import java.io.File;

public class FontPackInfo {
    public String fontPath;
    public long fontLength;
    public String previewPath;
    public String version;
    public String name;

    public FontPackInfo(String fontName, String fontVersion, String fontFilePath, String previewFilePath, long fileLength) {
        name = fontName;
        version = fontVersion;
        fontPath = fontFilePath;
        previewPath = previewFilePath;
        fontLength = fileLength;
    }

    public FontPackInfo() {
        this(null, null, null, null, 0L);
    }

    public final void loadFromDirectory(File file) {
        name = file.getName();
        // For a directory named "Sans_v3", name becomes "Sans" and version "_v3", keeping the
        // prefix. A name without "_v" yields -1, and substring then throws
        // StringIndexOutOfBoundsException.
        int versionStart = name.lastIndexOf("_v");
        this.name = this.name.substring(0, versionStart);
        version = file.getName().substring(versionStart);
        File fontFile = new File(file, this.name + ".ttf");
        fontPath = fontFile.getAbsolutePath();
        previewPath = file.getAbsolutePath() + "/preview.png";
        // File.length returns 0 when the .ttf file does not exist.
        fontLength = fontFile.length();
    }
}
