package org.telegram.ui.Components;

import java.util.ArrayList;

import unnamed.DocumentRef;
import unnamed.GifDocument;
import unnamed.GifMenuDelegate;

/** Result of a task run from a GIF menu; kind 10 sends the GIF (or the inline result) with the code. */
public final class ResultCallback implements unnamed.ResultCallback {
    private final GifMenuDelegate delegate;
    private final GifDocument document;
    private final DocumentRef inlineResult;
    private final Object parent;
    private final int kind;

    public ResultCallback(GifMenuDelegate delegate, GifDocument document, DocumentRef inlineResult, Object parent, int kind) {
        this.delegate = delegate;
        this.document = document;
        this.inlineResult = inlineResult;
        this.parent = parent;
        this.kind = kind;
    }

    @Override
    public void onResult(int code, ArrayList items) {
        if (kind == 10) {
            delegate.onOpen(document != null ? document : inlineResult, parent, true, code);
        }
    }
}
