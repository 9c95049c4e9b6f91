package it.owlgram.android.magic;

/** Types of the app's update service that the code reads. */
public class OWLENC {
    /** An offered update: its version code and where its package is downloaded from. */
    public static class UpdateAvailable {
        public int version;
        public String fileLink;
    }
}
