/*
 * Declares a contract for a component with start and reset, a state, listeners, scope collection
 * for a request target, diagnostic dumping, tagging and building an Intent.
 */
package unnamed;

import android.content.Intent;

import java.io.PrintWriter;
import java.util.Set;

public interface ActionProvider {
   void start();

   void collect(RequestTarget target, Set scopes);

   int getState();

   void addListener(StateListener listener);

   boolean isActive();

   boolean isEnabled();

   void dump(String prefix, PrintWriter writer);

   Set getParticipants();

   void setTag(String tag);

   boolean isRunning();

   void reset();

   Intent createIntent();
}
