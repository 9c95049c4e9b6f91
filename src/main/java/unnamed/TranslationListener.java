package unnamed;

/** Told when the translation settings changed, so that their rows show the new values. */
public interface TranslationListener {
    void refresh(boolean animated);
}
