/*
 * Prepares a named module inside its constructor. It initialises the context, creates the shared
 * default ProviderFactory once, posts two callbacks to the handler, and installs a package when
 * the name is a key in the one-entry optional module map.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class OptionalModuleInitializer {
  public static final ModuleMap optionalModules =
      new ModuleMap(
          new Object[] {"optional-module-barcode", "com.google.android.gms.vision.barcode"});
  public final String moduleName;

  public OptionalModuleInitializer(Context context, ConfigSource source, String str) {
    new HashMap<>();
    new HashMap<>();
    context.getPackageName();
    ContextInitializer.init(context);
    // Locking on the class keeps two constructors from each creating a default instance.
    synchronized (ProviderFactory.class) {
      if (ProviderFactory.defaultInstance == null) {
        ProviderFactory.defaultInstance = new ProviderFactory(0);
      }
    }
    moduleName = str;
    MLHandlerHolder.getInstance().postTask(new ReadyCallback(this, 3));
    MLHandlerHolder
        .getInstance()
        .postTask(new SourceCallback(source, 0));
    ModuleMap optionalModules_ = optionalModules;
    // Only names listed in the map trigger an install; any other name skips this step.
    if (optionalModules_.containsKey(str)) {
      ModuleInstaller.install(context, (String) optionalModules_.get(str), false);
    }
  }
}
