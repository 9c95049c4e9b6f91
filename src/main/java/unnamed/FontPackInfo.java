package unnamed;

import java.io.File;

public class FontPackInfo {
    public String fontPath;
    public long fontLength;
    public String previewPath;
    public String version;
    public String name;

    public FontPackInfo(String str, String str2, String str3, String str4, long j) {
        name = str;
        version = str2;
        fontPath = str3;
        previewPath = str4;
        fontLength = j;
    }

    public FontPackInfo() {
        this(null, null, null, null, 0L);
    }

    public final void loadFromDirectory(File file) {
        name = file.getName();
        // The directory name must contain "_v". For "Sans_v2", name becomes "Sans" and version
        // becomes "_v2", suffix included. Without "_v", substring throws.
        int indexOf = name.lastIndexOf("_v");
        this.name = this.name.substring(0, indexOf);
        version = file.getName().substring(indexOf);
        File file2 = new File(file, this.name + ".ttf");
        fontPath = file2.getAbsolutePath();
        previewPath = file.getAbsolutePath() + "/preview.png";
        // If the .ttf file is missing, File.length() gives 0.
        fontLength = file2.length();
    }
}
