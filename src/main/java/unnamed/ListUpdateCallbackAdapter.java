/*
 * Forwards each list change report to a TextListAdapter by calling the matching notify method with
 * the same arguments. Change, insert, remove and move map one to one, so the adapter sees exactly
 * the ranges reported.
 */
package unnamed;

import org.telegram.ui.TextListAdapter;

public final class ListUpdateCallbackAdapter implements ListChangeCallback {
   final TextListAdapter adapter;

   public ListUpdateCallbackAdapter(TextListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void onChanged(int position, Object payload, int count) {
      // Arguments keep their order of position, payload, then count.
      this.adapter.notifyItemRangeChanged(position, payload, count);
   }

   @Override
   public final void onInserted(int position, int count) {
      this.adapter.notifyItemRangeInserted(position, count);
   }

   @Override
   public final void onRemoved(int position, int count) {
      this.adapter.notifyItemRangeRemoved(position, count);
   }

   @Override
   public final void onMoved(int fromPosition, int toPosition) {
      this.adapter.notifyItemMoved(fromPosition, toPosition);
   }
}
