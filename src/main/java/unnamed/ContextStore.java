/*
 * Binds a context and options to BaseClient with the fixed ClientApi.API and default settings.
 */
package unnamed;

import android.content.Context;

/* loaded from: classes3.dex */
public final class ContextStore extends BaseClient {
    public ContextStore(Context context, ClientOptions options) {
        super(context, ClientApi.API, options, ClientSettings.DEFAULT);
    }
}
