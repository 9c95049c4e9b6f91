package unnamed;

import org.telegram.ui.TextListAdapter;

/**
 * Passes each list-update callback straight to the adapter, keeping positions, counts and payload
 * in the same order.
 */
public final class ListUpdateCallbackAdapter implements Xj0 {
   final EV0 adapter;

   public ListUpdateCallbackAdapter(TextListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void c(int position, Object payload, int count) {
      this.adapter.p(position, payload, count);
   }

   @Override
   public final void i(int position, int count) {
      this.adapter.r(position, count);
   }

   @Override
   public final void k(int position, int count) {
      this.adapter.q(position, count);
   }

   @Override
   public final void l(int fromPosition, int toPosition) {
      this.adapter.m(fromPosition, toPosition);
   }
}
