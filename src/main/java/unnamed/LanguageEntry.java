package unnamed;

/** A language the app can show: its codes, names, where it came from and its place in the list. */
public class LanguageEntry {
    public String id;
    public String name;
    public String unofficialName;
    public String code;
    public String baseCode;
    public String alias;
    /** "remote" for a language that the server lists. */
    public String source;
    public int position;

    public String getKey() {
        return "remote".equals(source) ? "remote_" + code : code;
    }
}
