package unnamed;

import org.telegram.tgnet.TLRPC;

/** Keeps the last translation and the last failure. */
public class TranslationController {
    public TLRPC.TL_textWithEntities translated;
    public Exception error;

    public static void onTranslated(TranslationController controller, TLRPC.TL_textWithEntities result, Exception error, ErrorDetails details) {
        controller.error = error;
        if (error == null) {
            controller.translated = result;
        }
    }
}
